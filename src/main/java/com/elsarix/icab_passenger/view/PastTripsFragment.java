/*
 * Lists the user's past trips and shows a receipt overlay for a chosen trip. The view model comes
 * from the host activity's scope, and its history response is observed from onCreate. The history
 * request is sent in onViewCreated, once both adapters exist. The history adapter calls back into
 * onClickReceipt, which fills a second list and shows the overlay; the OK button or a tap on the
 * background hides it again.
 */
package com.elsarix.icab_passenger.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.ReciptAdapter;
import com.elsarix.icab_passenger.adapters.TripHistoryAdapter;
import com.elsarix.icab_passenger.core.CoreFragment;
import com.elsarix.icab_passenger.databinding.FragmentPastTripsBinding;
import com.elsarix.icab_passenger.interfaces.PastHistoryListener;
import com.elsarix.icab_passenger.model.pastHistoryModel.PastHistoryModel;
import com.elsarix.icab_passenger.model.trackTripModel.ReceiptItem;
import com.elsarix.icab_passenger.viewModel.PastTripViewModel;

import java.util.List;

public class PastTripsFragment extends CoreFragment implements PastHistoryListener {


    /**
     * Shared with any other component that gets PastTripViewModel from the same activity.
     */
    private PastTripViewModel pastTripViewModel;
    private FragmentPastTripsBinding pastTripsBinding;
    private TripHistoryAdapter historyAdapter;
    private ReciptAdapter reciptAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activity scope keeps the model, and its last response, alive when this fragment's view
        // is rebuilt.
        pastTripViewModel = ViewModelProviders.of(getActivity()).get(PastTripViewModel.class);
        // An observer owned by the fragment fires only once the fragment is at least started,
        // after onCreateView has assigned pastTripsBinding, which onChanged dereferences.
        pastTripViewModel._historyResp.observe(this,historyRespObserver);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        pastTripsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_past_trips, container, false);

        pastTripsBinding.setPastTripViewModel(pastTripViewModel);
        return pastTripsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        // Sent after initView so historyAdapter exists when the response arrives. Each recreation
        // of the view sends the request again.
        pastTripViewModel._tripHistory();
    }

    private void initView(View view) {
        pastTripsBinding.receiptOkBT.setOnClickListener(onClickReciptDismiss);
        pastTripsBinding.receiptBG.setOnClickListener(onClickReciptDismiss);

        // Registers this fragment as the PastHistoryListener, which routes receipt taps to
        // onClickReceipt.
        historyAdapter = new TripHistoryAdapter(context).setListener(this);
        pastTripsBinding.historyRV.setLayoutManager(new LinearLayoutManager(context));
        pastTripsBinding.historyRV.setAdapter(historyAdapter);

        reciptAdapter = new ReciptAdapter(context);
        pastTripsBinding.reciptRV.setLayoutManager(new LinearLayoutManager(context));
        pastTripsBinding.reciptRV.setAdapter(reciptAdapter);


    }

    /**
     * A null response shows the generic toast. An error shows both the no-data label and the
     * server message. Otherwise the trip list decides between the no-data label and the adapter.
     */
    Observer<? super PastHistoryModel> historyRespObserver = new Observer<PastHistoryModel>() {
        @Override
        public void onChanged(PastHistoryModel pastHistoryModel) {

            if (pastHistoryModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }

            if (pastHistoryModel.getError() != null) {
                pastTripsBinding.nodataTV.setVisibility(View.VISIBLE);
                Toast.makeText(context, pastHistoryModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // With zero trips only the label is shown, and the adapter keeps whatever list it was
            // last given.
            if (pastHistoryModel.getData().getTrips().size()<1){
                pastTripsBinding.nodataTV.setVisibility(View.VISIBLE);
            }else {
                pastTripsBinding.nodataTV.setVisibility(View.GONE);
                historyAdapter.setList(pastHistoryModel.getData().getTrips());
            }
        }

    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Replaces the receipt rows and refreshes the list before making the overlay visible, so it
     * never opens showing the previous trip's rows.
     */
    @Override
    public void onClickReceipt(List<ReceiptItem> recieptList) {
        reciptAdapter.setRecieptList(recieptList).notifyDataSetChanged();
        pastTripsBinding.recieptView.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the OK button and the background. It only hides the overlay, and the rows stay
     * until the next receipt tap replaces them.
     */
    View.OnClickListener onClickReciptDismiss = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            pastTripsBinding.recieptView.setVisibility(View.GONE);
        }
    };
}
