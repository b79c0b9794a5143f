/*
 * Builds a message dialog from layout_custom_alert_dialog and lets callers set it up through
 * chained setters that each return the same instance. The constructor inflates the view, applies
 * the AppConfig typefaces and wires both buttons once. After that the setters only change text,
 * visibility and the stored listeners, which the button handlers read at click time.
 * makeSimpleAlert is the one-call path that sets up and shows the dialog at once.
 */
package com.elsarix.icab_passenger.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;

/**
 * Builder-style message dialog with an OK and an optional Cancel button. Nothing is shown until
 * show(). Each button dismisses the dialog and then runs its listener; a null listener only
 * dismisses.
 */
public class CustomAlertDialog {

    /**
     * Kept only so show can check whether an Activity is finishing.
     */
    private Context context;
    private AlertDialog dialog;
    private TextView titleTV;
    private TextView messageTV;
    private Button okBT;
    private Button cancelBT;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public CustomAlertDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null parent is passed because the AlertDialog supplies its own container through
        // setView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_alert_dialog, null);
        titleTV = rootView.findViewById(R.id.titleTV);
        messageTV = rootView.findViewById(R.id.messageTV);
        okBT = rootView.findViewById(R.id.okBT);
        cancelBT = rootView.findViewById(R.id.cancelBT);

        // AppConfig sets these typefaces in Application.onCreate, so they are loaded before any
        // screen builds this dialog.
        titleTV.setTypeface(AppConfig.openSansSemiBold);
        messageTV.setTypeface(AppConfig.openSansRegular);
        okBT.setTypeface(AppConfig.openSansRegular);
        cancelBT.setTypeface(AppConfig.openSansRegular);

        // No title unless makeSimpleAlert gives one; no cancel button unless setCancelButton.
        titleTV.setVisibility(View.GONE);
        cancelBT.setVisibility(View.GONE);

        okBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means a listener that opens another dialog or finishes the
                // activity does not leave this one on screen.
                dismiss();
                if (okListener != null)
                    okListener.onClick(v);
            }
        });
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null)
                    cancelListener.onClick(v);
            }
        });

        builder.setView(rootView);
        dialog = builder.create();
    }

    public static CustomAlertDialog create(Context context) {
        return new CustomAlertDialog(context);
    }

    /**
     * Shows at once a message with a single OK button that only dismisses. An empty title shows
     * no title.
     */
    public static CustomAlertDialog makeSimpleAlert(Context context, String title, String message) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(context);
        // A null or empty title leaves the title hidden; for example, makeSimpleAlert(ctx, "",
        // "Saved") shows only the message and OK.
        if (title != null && title.length() > 0) {
            alertDialog.titleTV.setText(title);
            alertDialog.titleTV.setVisibility(View.VISIBLE);
        }
        // OK gets a null listener, so tapping it only closes the dialog.
        alertDialog.setMessage(message)
                .setOkButton(context.getString(R.string.ok), null)
                .show();
        return alertDialog;
    }

    public CustomAlertDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CustomAlertDialog setMessage(String message) {
        messageTV.setText(message);
        return this;
    }

    public CustomAlertDialog setOkButton(String label, View.OnClickListener listener) {
        okBT.setText(label);
        // The handler reads this field when the button is tapped, so it may be replaced even after
        // show.
        okListener = listener;
        return this;
    }

    public CustomAlertDialog setCancelButton(String label, View.OnClickListener listener) {
        cancelBT.setText(label);
        // Cancel becomes visible only through this setter.
        cancelBT.setVisibility(View.VISIBLE);
        cancelListener = listener;
        return this;
    }

    public void show() {
        // Showing a dialog for a finishing Activity can fail with a window token error, so the
        // call is skipped then; other contexts show without the check.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing())
                return;
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
