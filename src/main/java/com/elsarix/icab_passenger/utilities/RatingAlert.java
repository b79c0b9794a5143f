/*
 * Inflates the rating layout into an AlertDialog, sets the app fonts and shows the dialog before
 * any listener exists. Both click handlers read ratingListener only when pressed, so setListener
 * can be chained after the constructor. A press made while no listener is set is ignored.
 */
package com.elsarix.icab_passenger.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.interfaces.RatingListener;

/**
 * Star rating and comment for the driver of a finished trip. The constructor already shows it.
 * Submit reports the chosen rating, Skip reports 0; both pass the comment. The listener closes the
 * dialog with dissmiss().
 */
public class RatingAlert {

    private Context context;
    AlertDialog.Builder alertBuilder;
    AlertDialog dialog;

    private final RatingBar ratingBar;

    private final EditText commentET;

    RatingListener ratingListener;

    public RatingAlert setListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
        return this;
    }

    public RatingAlert(Context context) {
        this.context = context;
        alertBuilder = new AlertDialog.Builder(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootv = li.inflate(R.layout.layout_rating_alert, null);

        alertBuilder.setView(rootv);
        dialog = alertBuilder.create();

        TextView titleTV = rootv.findViewById(R.id.titleTV);
        ratingBar = rootv.findViewById(R.id.ratingBar);
        commentET = rootv.findViewById(R.id.commentET);
        Button submitBt = rootv.findViewById(R.id.submitBt);
        Button skipBt = rootv.findViewById(R.id.skipBt);

        Utility.setFonts(AppConfig.openSansSemiBold, titleTV);
        Utility.setFonts(AppConfig.openSansRegular, commentET, submitBt, skipBt);

        // The dialog is shown before the click handlers are attached. That works because both
        // steps finish within this constructor call, before any press can be handled.
        show();
        submitBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingListener == null)
                    return;
                // The stars and comment are read when Submit is pressed, not when the dialog
                // opened. The comment is passed as typed and may be empty.
                ratingListener.onRateDriver(ratingBar.getRating(), commentET.getText().toString());
            }
        });
        skipBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingListener == null)
                    return;
                // A zero rating tells the listener the passenger skipped rating.
                ratingListener.onRateDriver(0f, commentET.getText().toString());
            }
        });
    }

    /**
     * Works even when show() skipped the dialog for a finishing activity, because dismissing a
     * dialog that is not showing does nothing.
     */
    public void dissmiss() {
        dialog.dismiss();
    }

    private void show() {
        // Does nothing while the owning activity is finishing.
        if (context instanceof Activity) {
            // For a context that is not an Activity, this check is skipped and the dialog is
            // always shown.
            if (((Activity) context).isFinishing())
                return;
        }
        dialog.show();
    }
}
