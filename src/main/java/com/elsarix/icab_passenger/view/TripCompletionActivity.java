/*
 * Shows the receipt of a finished trip and lets the passenger rate the driver. onCreate binds the
 * layout and ViewModel, then fills the receipt list from a JSON intent extra and stores the trip
 * id on the ViewModel. The rate button opens a RatingAlert, and its callback, onRateDriver, either
 * sends the rating through the ViewModel or closes the screen. The rating response comes back
 * through an observed LiveData, and a successful response closes the screen.
 */
package com.elsarix.icab_passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.ReciptAdapter;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityTripCompletionBinding;
import com.elsarix.icab_passenger.interfaces.RatingListener;
import com.elsarix.icab_passenger.model.simpleModel.SimpleModel;
import com.elsarix.icab_passenger.model.trackTripModel.ReceiptItem;
import com.elsarix.icab_passenger.utilities.RatingAlert;
import com.elsarix.icab_passenger.viewModel.TripcompletionViewModel;

import java.lang.reflect.Type;
import java.util.List;

public class TripCompletionActivity extends CoreActivity implements RatingListener {
    TripcompletionViewModel tripcompletionViewModel;
    ActivityTripCompletionBinding tripCompletionBinding;
    ReciptAdapter reciptAdapter;
    /**
     * Set only when the rate button is clicked, and onRateDriver dismisses this instance, so the
     * callback depends on the alert having been opened first.
     */
    RatingAlert ratingAlert;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the action bar and list setup, because tripCompletionBinding stays null
        // until the content view is set here.
        bindView();
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        tripCompletionBinding.recyclerView.setLayoutManager(linearLayoutManager);
        reciptAdapter = new ReciptAdapter(TripCompletionActivity.this);
        tripCompletionBinding.recyclerView.setAdapter(reciptAdapter);
        tripCompletionBinding.rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingAlert = new RatingAlert(context).setListener(TripCompletionActivity.this);
            }
        });
        // The observer field is set when the activity is constructed, so it is non-null here even
        // though it is declared further down.
        tripcompletionViewModel._rateDriverResp.observe(this,_rateDriverRespObserver);
        setData();
    }

    private void bindView() {
        tripcompletionViewModel = ViewModelProviders.of(this).get(TripcompletionViewModel.class);
        tripCompletionBinding = DataBindingUtil.setContentView(this, R.layout.activity_trip_completion);
        tripCompletionBinding.setLifecycleOwner(this);
        tripCompletionBinding.setTripcompletionViewModel(tripcompletionViewModel);
        setProgress(tripcompletionViewModel);
}

    private void setData() {
        tripcompletionViewModel.tripId = getIntent().getStringExtra("trip_id");
        Type type = new TypeToken<List<ReceiptItem>>() {}.getType();
        // A missing "receipt" extra gives a null string, for which Gson returns null, and that
        // null is passed to the adapter unchanged.
        List<ReceiptItem> receiptItems = new Gson().fromJson(getIntent().getStringExtra("receipt"), type);
        reciptAdapter.setRecieptList(receiptItems);

    }

    @Override
    public void onRateDriver(float rating, String comment) {
        ratingAlert.dissmiss();
        // Any positive rating is sent with the comment; for example, 3.5 is sent, while 0.0 sends
        // nothing and closes the screen.
        if (rating >0.0) {
            tripcompletionViewModel._ratedriver(comment, rating);
        }else
            finish();

    }
    Observer<? super SimpleModel> _rateDriverRespObserver = new Observer<SimpleModel>() {
        @Override
        public void onChanged(SimpleModel simpleModel) {
            // A null response shows a generic error and an error response shows its own message,
            // and both leave the screen open; only a response without an error closes it.
            if (simpleModel == null)
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            else if (simpleModel.getError() != null)
                Toast.makeText(context, simpleModel.getError().getMessage(), Toast.LENGTH_SHORT).show();

            else {
                finish();
            }
        }
    };
}
