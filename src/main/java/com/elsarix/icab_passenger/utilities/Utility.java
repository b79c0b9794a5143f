package com.elsarix.icab_passenger.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers shared by the screens: fonts, map conversions, marker bitmaps, route decoding and
 * HTML text.
 */
public class Utility {

    /**
     * TextViews and Buttons get the typeface directly. A TextInputLayout is not a TextView, so it
     * gets it for its hint and error, and its EditText for the typed text. Nulls and other views
     * are skipped.
     */
    public static void setFonts(Typeface typeface, View... views) {
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof TextInputLayout) {
                TextInputLayout til = (TextInputLayout) view;
                til.setTypeface(typeface);
                if (til.getEditText() != null)
                    til.getEditText().setTypeface(typeface);
            }
        }
    }

    /**
     * Only latitude and longitude are set, which is all bearingTo and distanceTo read.
     */
    public static Location convertLatLngToLocation(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    /**
     * Draws a view that is not attached to any window, e.g. a freshly inflated marker layout. It is
     * measured against the screen size, laid out at its measured size and drawn into an ARGB_8888
     * bitmap of that size (at least 1x1 px).
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (view.getLayoutParams() == null)
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes Google's encoded polyline format: per point, latitude then longitude as deltas from
     * the previous point, in 1e-5 degrees, zig-zag signed, in 5-bit chunks offset by 63. Null or
     * empty input gives an empty list.
     */
    public static List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        if (encoded == null || encoded.length() == 0)
            return points;

        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] result = decodeValue(encoded, index);
            lat += result[0];
            index = result[1];
            if (index >= encoded.length())
                break;
            result = decodeValue(encoded, index);
            lng += result[0];
            index = result[1];
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }

    /**
     * Reads one signed value starting at index. Returns the value and the index after it.
     */
    private static int[] decodeValue(String encoded, int index) {
        int shift = 0;
        int result = 0;
        int b;
        do {
            b = encoded.charAt(index++) - 63;
            result |= (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20 && index < encoded.length());
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
