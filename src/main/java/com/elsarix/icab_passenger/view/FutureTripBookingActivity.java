/*
 * Collects the details of a trip booked for later: the pickup and destination places, a date and a
 * payment method. Each place is chosen in CustomPlacePickerActivity, which returns it as a JSON
 * string in the place_item extra. That string is parsed into a PlaceItem and stored in the view
 * model's LiveData, whose observers copy the address into the matching text view. Because the
 * places live in the view model, they survive recreation of the activity, and the observers fill
 * the texts again. The date and payment choices are written only to their text views.
 */
package com.elsarix.icab_passenger.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.elsarix.icab_passenger.ItemClass.PaymentRVItem;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.DatePickerAdapter;
import com.elsarix.icab_passenger.adapters.PaymentPicker;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityFutureTripBookingBinding;
import com.elsarix.icab_passenger.interfaces.DateListener;
import com.elsarix.icab_passenger.interfaces.PaymentPickerListener;
import com.elsarix.icab_passenger.utilities.Address.PlaceItem;
import com.elsarix.icab_passenger.view.CustomPickUpLocation.CustomPlacePickerActivity;
import com.elsarix.icab_passenger.viewModel.FutureTripViewModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FutureTripBookingActivity extends CoreActivity {
   private ActivityFutureTripBookingBinding tripBookingBinding;
   private FutureTripViewModel futureTripViewModel;

   /**
    * Both codes start the same picker, and the code tells onActivityResult which field the
    * returned place fills.
    */
   private static final int REQ_SOURCE_ADDRESS=100;
   private static final int REQ_DEST_ADDRESS=101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        setFont();
        getSupportActionBar().setTitle("Book FutureTripItem");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

       futureTripViewModel.sourcePlaceItem.observe(this, new Observer<PlaceItem>() {
           @Override
           public void onChanged(PlaceItem item) {
               // A null item leaves the text as it is, and the destination observer below does the
               // same.
               if(item==null)return;

               tripBookingBinding.pickupTV.setText(item.getAddress());
           }
       });
        futureTripViewModel.destPlaceItem.observe(this, new Observer<PlaceItem>() {
            @Override
            public void onChanged(PlaceItem item) {
                if(item==null)return;

                tripBookingBinding.destTV.setText(item.getAddress());
            }
        });

    }

    private void bindView() {
        futureTripViewModel=ViewModelProviders.of(this).get(FutureTripViewModel.class);
        tripBookingBinding= DataBindingUtil.setContentView(this,R.layout.activity_future_trip_booking);
        tripBookingBinding.setLifecycleOwner(this);
        tripBookingBinding.setFutureTripViewModel(futureTripViewModel);
        setProgress(futureTripViewModel);
    }
    private void setFont(){


    }

    public void onClickPickupLoc(View view) {
        Intent intent = new Intent(context, CustomPlacePickerActivity.class);
        startActivityForResult(intent, REQ_SOURCE_ADDRESS);
    }

    public void onClickDestLoc(View view) {
        Intent intent = new Intent(context, CustomPlacePickerActivity.class);
        startActivityForResult(intent, REQ_DEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The pickup result is used only with RESULT_OK. A missing intent or a missing place_item
        // extra leaves the current value unchanged.
        if(requestCode== REQ_SOURCE_ADDRESS && resultCode== Activity.RESULT_OK){
            if(data==null)return;
            if(data.hasExtra("place_item")){
                String placeJSON=data.getStringExtra("place_item");
                try {
                    // setValue notifies the observer above, which writes the address into
                    // pickupTV. Malformed JSON only prints the stack trace and keeps the previous
                    // place.
                    futureTripViewModel.sourcePlaceItem.setValue(new PlaceItem(new JSONObject(placeJSON)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode==REQ_DEST_ADDRESS){
            if(data==null)return;
            if(data.hasExtra("place_item")){
                String placeJSON=data.getStringExtra("place_item");
                try {
                    futureTripViewModel.destPlaceItem.setValue(new PlaceItem(new JSONObject(placeJSON)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClickDate(View view) {
        new DatePickerAdapter(context).createDatePicker(new DateListener(){
            @Override
            public void onSelectdate(String dateTime, Date outDate) {
                // Only the formatted dateTime string is used, and only for display. The Date
                // argument is not stored anywhere.
                tripBookingBinding.dateTV.setText(dateTime);
            }
        });
    }

    public void onClickPayment(View view) {
        // Offers three fixed choices, ids 1 to 3, all with the same icon. Picking one shows its
        // title in paymentTV, and nothing is stored in the view model.
        PaymentPicker.create(context)
                .addItem(new PaymentRVItem("1","cash",R.drawable.location_icon))
                .addItem(new PaymentRVItem("2","Card",R.drawable.location_icon))
                .addItem(new PaymentRVItem("3","other",R.drawable.location_icon))
                .setListener(new PaymentPickerListener() {
                    @Override
                    public void onSelectPaymentItem(PaymentRVItem item) {
                        tripBookingBinding.paymentTV.setText(item.getTitle());
                    }
                });
    }
}
