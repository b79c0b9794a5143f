/*
 * Lists the passenger's upcoming trips in a RecyclerView and shows an empty-state text when there
 * are none. The ViewModel comes from the host activity, so it is shared with anything else in that
 * activity that asks for UpcomingTripViewModel. A fetch runs once the view exists, and again each
 * time a broadcast with the call-accepted action arrives. Each result comes back through
 * _historyResp to historyRespObserver, which fills or clears the adapter.
 */
package com.elsarix.icab_passenger.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.UpcomingTripAdapter;
import com.elsarix.icab_passenger.core.CoreFragment;
import com.elsarix.icab_passenger.databinding.FragmentUpcomingTripsBinding;
import com.elsarix.icab_passenger.model.futureHistoryModel.FutureTripModel;
import com.elsarix.icab_passenger.viewModel.UpcomingTripViewModel;

public class UpcomingTripsFragment extends CoreFragment {
    private UpcomingTripViewModel tripViewModel;
    private FragmentUpcomingTripsBinding upcomingTripsBinding;
    private UpcomingTripAdapter adapter;


    public UpcomingTripsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the same instance and its LiveData
        // last as long as the activity and are shared across its fragments.
        tripViewModel = ViewModelProviders.of(getActivity()).get(UpcomingTripViewModel.class);
        // With the fragment as lifecycle owner, results are delivered only while the fragment is
        // at least started, and the observer is removed when the fragment is destroyed.
        tripViewModel._historyResp.observe(this, historyRespObserver);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        upcomingTripsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming_trips, container, false);
        // No lifecycle owner is set on this binding, so LiveData used in the layout expressions is
        // not observed automatically.
        upcomingTripsBinding.setUpcomingViewModel(tripViewModel);
        return upcomingTripsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // The fetch starts only after init has created the adapter and the binding, because the
        // observer writes to both when the response arrives.
        tripViewModel._futureTripHistory();

    }

    private void init(View view) {
        adapter = new UpcomingTripAdapter(context);
        upcomingTripsBinding.upcomingTripsRV.setLayoutManager(new LinearLayoutManager(context));
        upcomingTripsBinding.upcomingTripsRV.setAdapter(adapter);
    }

    /**
     * Reloads the list whenever a broadcast with the action registered in onAttach arrives, so the
     * list refreshes while the screen stays open.
     */
    BroadcastReceiver requestAcceptedExecutions = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context appCon, Intent intent) {
            tripViewModel._futureTripHistory();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays registered on the attaching context for as long as the fragment is attached, and
        // the action string must match the sender's exactly.
        context.registerReceiver(requestAcceptedExecutions, new IntentFilter("com.elsarix.icab_passenger_CALL_ACCEPTED_INTENT"));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Each attach registers again, so each detach unregisters from the context it attached to.
        context.unregisterReceiver(requestAcceptedExecutions);
    }

    Observer<? super FutureTripModel> historyRespObserver = new Observer<FutureTripModel>() {
        @Override
        public void onChanged(FutureTripModel futureTripModel) {
            // A null response shows a generic error. An error response shows the empty-state text
            // and clears old rows, and so does an empty trip list. Without an error, getData is
            // assumed non-null.
            if (futureTripModel == null)
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            else if (futureTripModel.getError() != null) {
                upcomingTripsBinding.nodataTV.setVisibility(View.VISIBLE);
                adapter.clearList();
                Toast.makeText(context, futureTripModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
            } else if (futureTripModel.getData().getTrips().size() < 1) {
                upcomingTripsBinding.nodataTV.setVisibility(View.VISIBLE);
                adapter.clearList();
            } else {
                upcomingTripsBinding.nodataTV.setVisibility(View.GONE);
                adapter.setList(futureTripModel.getData().getTrips());
            }
        }
    };

}
