/*
 * Holds the user on a waiting screen while a trip request looks for a driver, then finishes with a
 * result for the caller. It returns RESULT_OK when a driver accepts, and RESULT_CANCELED when the
 * trip is cancelled or the wait reaches MAX_TIME_SEC, which is also the progress bar's maximum.
 * Acceptance arrives either as an app broadcast matched against tripId or as a successful
 * _trackDriverResp. Cancellation arrives through _cancelTripResp. The timer started and the
 * receiver registered in onCreate are both released in onDestroy.
 */
package com.elsarix.icab_passenger.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityRequestingWindowBinding;
import com.elsarix.icab_passenger.model.simpleModel.SimpleModel;
import com.elsarix.icab_passenger.model.trackTripModel.TrackTripModel;
import com.elsarix.icab_passenger.viewModel.RequestWindowViewmodel;

/**
 * Back presses are ignored, so the screen closes only through setTripResult.
 */
public class RequestingWindowActivity extends CoreActivity {
    private ActivityRequestingWindowBinding requestingWindowBinding;
    private RequestWindowViewmodel requestWindowViewmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        // tripId stays null without this extra, and the receiver then accepts any acceptance
        // broadcast.
        if (getIntent().hasExtra("trip_id")) {
            requestWindowViewmodel.tripId = getIntent().getStringExtra("trip_id");
        }
        // The timer starts before the observers attach. LiveData hands each observer only the
        // latest value, so earlier ticks are not replayed.
        requestWindowViewmodel.startTimer();
        // The bar's maximum equals the timeout, so it fills exactly when the timeout fires.
        requestingWindowBinding.progressBar.setMax(RequestWindowViewmodel.MAX_TIME_SEC);
        requestWindowViewmodel._cancelTripResp.observe(this, _cancelTripRespObserver);
        requestWindowViewmodel._trackDriverResp.observe(this, _trackDriverRespObserver);
        requestWindowViewmodel._progress.observe(this, progressRespObserver);
        // The receiver stays registered from here until onDestroy, including while the activity is
        // stopped.
        IntentFilter acceptedFilter = new IntentFilter("com.elsarix.icab_passenger_CALL_ACCEPTED_INTENT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only broadcasts from this app are delivered
            registerReceiver(requestAcceptedExecutions, acceptedFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before Android 13, the overload without an export flag is used.
            registerReceiver(requestAcceptedExecutions, acceptedFilter);
        }
    }

    private void bindView() {
        requestWindowViewmodel = ViewModelProviders.of(this).get(RequestWindowViewmodel.class);
        requestingWindowBinding = DataBindingUtil.setContentView(this, R.layout.activity_requesting_window);
        requestingWindowBinding.setRequestWidowViewmodel(requestWindowViewmodel);
        requestingWindowBinding.setLifecycleOwner(this);
    }

    Observer<? super SimpleModel> _cancelTripRespObserver = new Observer<SimpleModel>() {
        @Override
        public void onChanged(SimpleModel simpleModel) {
            if (simpleModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            } else if (simpleModel.getError() != null) {
                Toast.makeText(context, simpleModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                setTripResult(true, null);
            }
        }
    };
    /**
     * A successful tracking response counts as acceptance and returns RESULT_OK.
     */
    Observer<? super TrackTripModel> _trackDriverRespObserver = new Observer<TrackTripModel>() {
        @Override
        public void onChanged(TrackTripModel trackTripModel) {
            if (trackTripModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            } else if (trackTripModel.getError() != null) {
                Toast.makeText(context, trackTripModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                setTripResult(false, null);
            }
        }
    };

    /**
     * The message is used only when cancelled. With a null message the result carries no data.
     * With a message, it is added to the launching intent, which is returned as result data. The
     * accepted path ignores the message, so the broadcast's empty string still gives a plain
     * RESULT_OK.
     */
    private void setTripResult(boolean cancelled, String message) {
        if (cancelled) {
            if (message == null) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                // Reuses the launching intent, so its original extras, such as trip_id, travel
                // back with the message.
                Intent intent = getIntent();
                intent.putExtra("message", message);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * With a known tripId, a broadcast that lacks trip_id or names another trip is ignored, and
     * the match ignores case. With no tripId, every broadcast counts as acceptance.
     */
    BroadcastReceiver requestAcceptedExecutions = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String trip_id = intent.getStringExtra("trip_id");
            if (requestWindowViewmodel.tripId != null) {
                if (trip_id == null || !trip_id.equalsIgnoreCase(requestWindowViewmodel.tripId)) {
                    return;
                }
            }
            setTripResult(false, "");
        }
    };


    Observer<? super Integer> progressRespObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer progress) {
            // The Integer is unboxed here. Reaching or passing MAX_TIME_SEC finishes the screen as
            // cancelled with the timeout message.
            if (progress >= RequestWindowViewmodel.MAX_TIME_SEC) {
                setTripResult(true, "Unable to fetch nearby drivers! Please try again!");
            }
        }
    };

    /**
     * An empty override swallows Back, so the user cannot leave without a result being set.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestWindowViewmodel.stopTimer();
        // unregisterReceiver throws if the receiver is not registered, and catching that lets
        // teardown finish.
        try {
            unregisterReceiver(requestAcceptedExecutions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
