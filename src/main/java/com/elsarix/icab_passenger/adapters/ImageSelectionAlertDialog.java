/*
 * Wraps an AppCompat AlertDialog with a custom layout offering camera and gallery choices.
 * Construction inflates the layout, styles the title and labels, shows the dialog immediately and
 * then wires both rows; a tap reports "camera" or "gallery" to the ImageSelectorListner and
 * dismisses. Because the listener is read at tap time, setListener can be chained after the
 * constructor; taps before any listener is set do nothing and leave the dialog open.
 */
package com.elsarix.icab_passenger.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.interfaces.ImageSelectorListner;

public class ImageSelectionAlertDialog {

    private Context context;
    AlertDialog.Builder alertBuilder;
    AlertDialog dialog;
    LinearLayout cameraLL;
    LinearLayout galleryLL;

    private final TextView titleTextView;

    private final TextView cameraTV;

    private final TextView galleryTV;

    private View tittleLine;

    ImageSelectorListner imageSelectorListner;

    public ImageSelectionAlertDialog setListener(ImageSelectorListner imageSelectorListner) {
        this.imageSelectorListner = imageSelectorListner;
        return this;
    }

    private View.OnClickListener defaultListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };

    public ImageSelectionAlertDialog(Context context) {
        this.context = context;
        alertBuilder = new AlertDialog.Builder(context);

        // Inflated with a null parent because the dialog supplies its own window, so the root
        // element's layout params are not applied.
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootv = li.inflate(R.layout.imageselection_dialog_boxnew, null);

        alertBuilder.setView(rootv);
        dialog = alertBuilder.create();

        titleTextView = rootv.findViewById(R.id.title_text_view);

        cameraTV = rootv.findViewById(R.id.cameraTV);
        galleryTV = rootv.findViewById(R.id.galleryTV);

        cameraLL = rootv.findViewById(R.id.cameraLL);
        galleryLL = rootv.findViewById(R.id.galleryLL);
        tittleLine = rootv.findViewById(R.id.dash);

        titleTextView.setText(context.getString(R.string.choose_an_action));


        titleTextView.setTypeface(AppConfig.openSansSemiBold);
        cameraTV.setTypeface(AppConfig.openSansRegular);
        galleryTV.setTypeface(AppConfig.openSansRegular);

        // Showing before the click listeners are attached still works, since taps are only handled
        // after this constructor returns on the UI thread.
        show();
        cameraLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelectorListner == null)
                    return;
                imageSelectorListner.onSelected("camera");
                dismiss();
            }
        });
        galleryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelectorListner == null)
                    return;
                imageSelectorListner.onSelected("gallery");
                dismiss();
            }
        });
    }

    /**
     * The title text is always replaced, but the divider is only hidden for a null or empty title
     * and never made visible again.
     */
    public ImageSelectionAlertDialog setTitle(String title) {
        titleTextView.setText(title);
        if (title == null || title.equalsIgnoreCase("")) {
            tittleLine.setVisibility(View.GONE);
        }
        return this;
    }

    public ImageSelectionAlertDialog setCancelable(Boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        // Skips showing when the context Activity is finishing, so no dialog window is attached to
        // an Activity that is closing.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }
        dialog.show();
    }

}
