/*
 * Shows the static terms layout as a screen that does not close when touched outside its window.
 */
package com.elsarix.icab_passenger.view;

import android.os.Bundle;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.CoreActivity;

public class TermsActivity extends CoreActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        setFinishOnTouchOutside(false);
    }
}
