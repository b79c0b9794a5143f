package com.elsarix.icab_passenger.utilities;

import android.content.Context;
import android.util.Patterns;

import com.elsarix.icab_passenger.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form checks. Each one shows its message as the layout's error and returns false, or clears the
 * error and returns true. A null value is invalid.
 */
public class Validation {

    private Context context;

    public Validation(Context context) {
        this.context = context;
    }

    /**
     * The country code comes from its own picker, so only the national number is checked: 6 to 15
     * digits and nothing else.
     */
    public boolean isMobileValid(TextInputLayout til, String mobile) {
        return check(til, mobile != null && mobile.matches("\\d{6,15}"), context.getString(R.string.message_error_mobile));
    }

    /**
     * Fails for a null or blank value and shows the caller's message.
     */
    public boolean isEmptyValidation(TextInputLayout til, String value, String message) {
        return check(til, value != null && value.trim().length() > 0, message);
    }

    /**
     * Any non-empty run of digits; the server decides whether the code is right.
     */
    public boolean isOtpValid(TextInputLayout til, String otp) {
        return check(til, otp != null && otp.matches("\\d+"), context.getString(R.string.message_error_otp));
    }

    public boolean isFullNameValid(TextInputLayout til, String name) {
        return check(til, name != null && name.trim().length() > 0, context.getString(R.string.message_error_full_name));
    }

    /**
     * The mail is required and must match Patterns.EMAIL_ADDRESS as typed.
     */
    public boolean isMailValid(TextInputLayout til, String mail) {
        return check(til, mail != null && Patterns.EMAIL_ADDRESS.matcher(mail).matches(), context.getString(R.string.message_error_mail));
    }

    private boolean check(TextInputLayout til, boolean valid, String message) {
        til.setError(valid ? null : message);
        return valid;
    }
}
