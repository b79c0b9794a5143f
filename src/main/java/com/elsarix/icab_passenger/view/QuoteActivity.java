/*
 * Shows fare quotes for a trip as a swipeable cab pager over a map, lets the passenger choose
 * payment type, pickup time and promo code, and books the cab on the current page. onCreate binds
 * the layout to a QuoteViewModel and fills the view model from the launching intent: quotes as
 * JSON, pickup and drop coordinates, an encoded route polyline and an instant-trip flag. It then
 * hands the view model to the map fragment as its map callback and requests payment methods.
 * Booking and payment-method LiveData responses are observed here, and a successful booking
 * returns the trip id to the caller with RESULT_OK. The promo code comes back from
 * PromocodeActivity through onActivityResult.
 */
package com.elsarix.icab_passenger.view;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.CabPagerAdapter;
import com.elsarix.icab_passenger.adapters.DatePickerAdapter;
import com.elsarix.icab_passenger.adapters.ItemPicker.Item;
import com.elsarix.icab_passenger.adapters.ItemPicker.ItemPicker;
import com.elsarix.icab_passenger.adapters.ItemPicker.PickerListener;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityQuoteBinding;
import com.elsarix.icab_passenger.interfaces.DateListener;
import com.elsarix.icab_passenger.model.bookTripModel.BookTripModel;
import com.elsarix.icab_passenger.model.paymentMethodModel.PaymentModel;
import com.elsarix.icab_passenger.model.quoteModel.NearestQuote;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.utilities.ZoomOutPageTransformer;
import com.elsarix.icab_passenger.view.CustomPickUpLocation.CustomMapFragment;
import com.elsarix.icab_passenger.viewModel.QuoteViewModel;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuoteActivity extends CoreActivity {

    private CabPagerAdapter adapter;
    private QuoteViewModel quoteViewModel;
    private ActivityQuoteBinding quoteBinding;
    private ArrayList<Item> paymentList = new ArrayList<>();
    /**
     * Request code that ties the PromocodeActivity reply back to onActivityResult.
     */
    private static final int REC_PROMOCODE = 100;
    private CustomMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        setFont();
        setData();
        // The map fragment is declared in the layout, so it can be found only after bindView has
        // set the content view; getMapAsync passes the view model, which receives the map once it
        // is ready.
        mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.getMapAsync(quoteViewModel);
        quoteViewModel.getPaymentMethods();
        quoteViewModel._bookTripResp.observe(this, bookTripRespObserver);
        quoteViewModel._paymentMethodResp.observe(this,PaymentMethodRespObserver);
    }

    private void setFont() {

    }

    private void setData() {
        // Only the presence of "is_instant" matters, not its value; an instant trip hides the time
        // field and skips the pickup-time check in onClickReq.
        if (getIntent().hasExtra("is_instant"))
            quoteViewModel.isInstantTrip=true;
        Gson gson = new Gson();
        String jsonString = getIntent().getStringExtra("quoteArray");
        if (quoteViewModel.isInstantTrip)
            quoteBinding.timeTV.setVisibility(View.GONE);

        // Quotes arrive as a JSON array; the TypeToken keeps the element type NearestQuote so Gson
        // builds a typed list for the pager. Without this extra no pager adapter is set.
        if (jsonString != null) {
            Type type = new TypeToken<List<NearestQuote>>(){}.getType();
            List<NearestQuote> list = new ArrayList<NearestQuote>();
            list = gson.fromJson(jsonString, type);
            setViewPager(list);
        }

        // The coordinates arrive as strings; Double.parseDouble throws if any is missing or not a
        // number, so the caller must supply all four.
        String fromLatitude = getIntent().getStringExtra("fromLatitude");
        String fromLongitude = getIntent().getStringExtra("fromLongitude");
        String toLatitude = getIntent().getStringExtra("toLatitude");
        String toLongitude = getIntent().getStringExtra("toLongitude");

        quoteViewModel.fromLatLng = new LatLng(Double.parseDouble(fromLatitude), Double.parseDouble(fromLongitude));
        quoteViewModel.toLatLng = new LatLng(Double.parseDouble(toLatitude), Double.parseDouble(toLongitude));

        String polyline = getIntent().getStringExtra("polyline");
        quoteViewModel.pathList = Utility.decodePolyline(polyline);
    }

    private void bindView() {
        quoteViewModel = ViewModelProviders.of(this).get(QuoteViewModel.class);
        quoteBinding = DataBindingUtil.setContentView(this, R.layout.activity_quote);
        quoteBinding.setLifecycleOwner(this);
        quoteBinding.setQuoteViewmodel(quoteViewModel);
        setProgress(quoteViewModel);
    }

    /**
     * Pager index equals list index, which onClickReq relies on to look up the cab id. The padding
     * value is 24 percent of the screen width, e.g. 1080 px wide gives 25920 / 100 = 259 px after
     * integer division.
     */
    private void setViewPager(List<NearestQuote> list) {
        // Get the width of the screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        int padding = (24 * screenWidth) / 100;
        quoteBinding.cabViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        adapter = new CabPagerAdapter(context).setList(list);
        quoteBinding.cabViewPager.setAdapter(adapter);
    }

    public void onClickLeft(View view) {
        int prev = quoteBinding.cabViewPager.getCurrentItem();
        // Stays on the first page rather than wrapping around.
        if (prev > 0) {
            quoteBinding.cabViewPager.setCurrentItem(prev - 1, true);
        }
    }

    public void onClicRight(View view) {
        int next = quoteBinding.cabViewPager.getCurrentItem();
        // Stops at the last page: getCount() - 1 is the last index, so with 3 quotes the pager can
        // move up to index 2.
        if (next < adapter.getCount() - 1) {
            quoteBinding.cabViewPager.setCurrentItem(next + 1,true);
        }
    }

    /**
     * Checks run in order: a scheduled trip needs a pickup time, then a payment type must be set;
     * only then is the cab of the current page booked, and the reply arrives in
     * bookTripRespObserver.
     */
    public void onClickReq(View view) {
        int index = quoteBinding.cabViewPager.getCurrentItem();
        if (!quoteViewModel.isInstantTrip && quoteViewModel.time.length() == 0){
            Toast.makeText(context, getString(R.string.message_error_pickup_time), Toast.LENGTH_SHORT).show();
        }
        else if (quoteViewModel.paymentType.getValue().length() == 0){
            Toast.makeText(context, getString(R.string.message_error_select_payments_type), Toast.LENGTH_SHORT).show();
        }else {
            quoteViewModel._bookCab(adapter.getCabId(index));
        }
    }

    /**
     * The picker callback stores the raw date string in the view model for the booking and shows a
     * reformatted text in timeTV.
     */
    public void onClickSelectDate(View view) {
        new DatePickerAdapter(context).createDatePicker(new DateListener() {
            @Override
            public void onSelectdate(String date, Date pickedDate) {
                quoteViewModel.time = date;
                quoteBinding.timeTV.setText(chengeDateFormate(pickedDate));
            }
        });
    }

    /**
     * Pattern gives two-digit day, short month name and four-digit year, then 12-hour time with
     * seconds and an AM/PM marker, joined by " at ", using the default locale.
     */
    private String chengeDateFormate(Date date) {
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat targetFormatTime = new SimpleDateFormat("hh:mm:ss a");
        String dateTime= targetFormat.format(date)+" at "+targetFormatTime.format(date);
        return dateTime;
    }

    /**
     * The reply is handled in onActivityResult under REC_PROMOCODE.
     */
    public void OnClickPromocode(View view) {
        startActivityForResult(new Intent(this,PromocodeActivity.class),REC_PROMOCODE);
    }

    public void OnClickPayment(View view) {
        // Does nothing until the payment-method list has arrived.
        if (paymentList.size()==0)
            return;;
        // The dialog opens with the current payment type preselected and cannot be dismissed by
        // cancelling; picking an item writes its title back to the view model's paymentType.
        ItemPicker.create(context)
                .setSelection(quoteViewModel.paymentType.getValue())
                .setData(paymentList)
                .setCancelable(false)
                .setTitle(getString(R.string.select_payment_type))
                .setListener(new PickerListener() {
                    @Override
                    public void onSelectItem(Item item) {
                        quoteViewModel.paymentType.setValue(item.getTitle());
                    }
                });
    }

    /**
     * Errors only show a toast and keep the screen open so the request can be retried. On success
     * the incoming intent is reused as the result, flagged isFutureTrip for scheduled trips, and
     * carries the new trip id.
     */
    Observer<? super BookTripModel> bookTripRespObserver = new Observer<BookTripModel>() {
        @Override
        public void onChanged(BookTripModel response) {
            if (response == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            } else if (response.getError() != null) {
                Toast.makeText(context, response.getError().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = getIntent();
                if (!quoteViewModel.isInstantTrip)
                    intent.putExtra("isFutureTrip", true);
                intent.putExtra("trip_id", response.getData().getTripId());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * Rebuilds paymentList from the response and preselects the first method as paymentType, so a
     * payment type is already chosen whenever the list is non-empty.
     */
    private Observer<? super PaymentModel> PaymentMethodRespObserver   = new Observer<PaymentModel>() {
        @Override
        public void onChanged(PaymentModel response) {
            if (response == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            } else if (response.getError() != null) {
                Toast.makeText(context,response.getError().getMessage(),Toast.LENGTH_SHORT).show();
            }else {
                paymentList=new ArrayList<>();
              for (int i=0;i<response.getData().getPaymentMethods().size();i++){
                  String title=response.getData().getPaymentMethods().get(i);
                  if (i==0)
                      quoteViewModel.paymentType.setValue(title);
                paymentList.add(new Item(title));
              }
            }

        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only a RESULT_OK reply from the promo screen applies a code; any other reply leaves the
        // previous code in place. The code is shown on the button and stored in the view model's
        // promocode.
        if (requestCode == REC_PROMOCODE && resultCode == RESULT_OK) {
            quoteBinding.promoCodeBT.setText("Promocode Applied"+"("+data.getStringExtra("promocode")+")");
            quoteViewModel.promocode.setValue(data.getStringExtra("promocode"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
