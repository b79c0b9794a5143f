/*
 * Shows driver details through a layout bound to ViewDriverDetailsViewModel, with a fixed title
 * and an up arrow in the action bar.
 */
package com.elsarix.icab_passenger.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityViewDriverDetailsBinding;
import com.elsarix.icab_passenger.viewModel.ViewDriverDetailsViewModel;

public class ViewDriverDetailsActivity extends CoreActivity {
    private ViewDriverDetailsViewModel driverDetailsViewModel;
    private ActivityViewDriverDetailsBinding driverDetailsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("View Driver Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindView();
        setFont();
    }

    private void bindView() {
        driverDetailsViewModel = ViewModelProviders.of(this).get(ViewDriverDetailsViewModel.class);
        driverDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_driver_details);
        // With this activity as lifecycle owner, LiveData used in the layout updates the views by
        // itself; setProgress then receives the same ViewModel.
        driverDetailsBinding.setLifecycleOwner(this);
        driverDetailsBinding.setDriverDetailsViewmodel(driverDetailsViewModel);
        setProgress(driverDetailsViewModel);
    }

    private void setFont() {
    }
}
