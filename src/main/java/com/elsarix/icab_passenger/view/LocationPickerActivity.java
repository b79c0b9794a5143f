/*
 * Lets the rider choose a pickup and a destination, then returns both to the screen that started
 * it. Each place lives in a LiveData on the view model, and observers copy its address into the
 * matching text view, so every change from the launch extra or from a picker result shows at once.
 * Tapping either field opens the map place picker for a result, and the request code tells the
 * replies apart. Each reply's place_item JSON becomes a PlaceItem. Continue checks that both
 * places are set, then returns them serialised together with the original launch extras.
 */
package com.elsarix.icab_passenger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.RecentPlacesAdapter;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityLocationPickerBinding;
import com.elsarix.icab_passenger.utilities.Address.PlaceItem;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.view.CustomPickUpLocation.CustomPlacePickerActivity;
import com.elsarix.icab_passenger.viewModel.LocationPickViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationPickerActivity extends CoreActivity {

    private ActivityLocationPickerBinding locationPickerBinding;
    private LocationPickViewModel locationPickViewModel;
    /**
     * These request codes tell onActivityResult which place a picker reply should fill.
     */
    private static final int REQ_SOURCE_ADDRESS = 100;
    private static final int REQ_DEST_ADDRESS = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();

        getSupportActionBar().setTitle("Select Place");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setFont();

        setRecentPlaces();

        // An optional current_place JSON extra seeds the pickup. If it fails to parse, the pickup
        // stays empty and the stack trace is only printed.
        if (getIntent().hasExtra("current_place")) {
            try {
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("current_place"));
                locationPickViewModel.sourcePlaceItem.setValue(new PlaceItem(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // These observers are added after the seed value is set, but LiveData hands its latest
        // value to an observer once the activity is started, so the seeded address still appears.
        // Null values leave the text untouched.
        locationPickViewModel.sourcePlaceItem.observe(this, new Observer<PlaceItem>() {
            @Override
            public void onChanged(@Nullable PlaceItem placeItem) {
                if (placeItem == null)
                    return;
                locationPickerBinding.pickupTV.setText(placeItem.getAddress());
            }
        });
        locationPickViewModel.destPlaceItem.observe(this, new Observer<PlaceItem>() {
            @Override
            public void onChanged(@Nullable PlaceItem placeItem) {
                if (placeItem == null)
                    return;
                locationPickerBinding.destTV.setText(placeItem.getAddress());
            }
        });
    }

    private void bindView() {
        locationPickViewModel = ViewModelProviders.of(this).get(LocationPickViewModel.class);
        locationPickerBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_picker);
        locationPickerBinding.setLocationPickerViewmodel(locationPickViewModel);
        locationPickerBinding.setLifecycleOwner(this);
    }

    private void setFont() {
        Utility.setFonts(AppConfig.openSansRegular, locationPickerBinding.pickupTV, locationPickerBinding.destTV,
                locationPickerBinding.pickLocTitleTV, locationPickerBinding.destLocTitleTV,
                locationPickerBinding.recentPlacesTitleTV);
    }

    public void onClickClose(View view) {
        onBackPressed();
    }

    /**
     * Only a layout manager and an adapter built from the context are set here; this activity
     * gives the adapter no list of places.
     */
    private void setRecentPlaces() {
        locationPickerBinding.recentLocRV.setLayoutManager(new LinearLayoutManager(context));
        RecentPlacesAdapter adapter = new RecentPlacesAdapter(context);
        locationPickerBinding.recentLocRV.setAdapter(adapter);
    }

    public void onClickPickupLoc(View view) {
        Intent intent = new Intent(context, CustomPlacePickerActivity.class);
        // Without a pickup yet, the map picker starts from the device fix.
        if (locationPickViewModel.sourcePlaceItem.getValue() != null) {
            Constants.makeLog("test lat : "+locationPickViewModel.sourcePlaceItem.getValue().latLng.latitude);
            // Coordinates travel as strings, made by concatenating each double with an empty
            // string, so 12.5 becomes "12.5".
            intent.putExtra("latitude",""+locationPickViewModel.sourcePlaceItem.getValue().latLng.latitude);
            intent.putExtra("longitude",""+locationPickViewModel.sourcePlaceItem.getValue().latLng.longitude);
        }
        startActivityForResult(intent, REQ_SOURCE_ADDRESS);
    }

    public void onClickDestLoc(View view) {
        // No coordinates are passed for the destination, even when one is already chosen.
        Intent intent = new Intent(context, CustomPlacePickerActivity.class);
        startActivityForResult(intent, REQ_DEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Pickup replies count only with RESULT_OK, so a cancelled picker leaves the current
        // pickup as it is.
        if (requestCode == REQ_SOURCE_ADDRESS && resultCode == RESULT_OK) {
            // Returning here on missing data also skips the super call at the end of the method.
            if (data == null)
                return;
            if (data.hasExtra("place_item")) {
                try {
                    locationPickViewModel.sourcePlaceItem.setValue(new PlaceItem(new JSONObject(data.getStringExtra("place_item"))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == REQ_DEST_ADDRESS) {
            if (data == null)
                return;
            if (data.hasExtra("place_item")) {
                try {
                    locationPickViewModel.destPlaceItem.setValue(new PlaceItem(new JSONObject(data.getStringExtra("place_item"))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClickContinue(View view) {

        // Pickup is checked before destination, so when both are missing only the pickup message
        // shows.
        if (locationPickViewModel.sourcePlaceItem.getValue() == null) {
            Toast.makeText(context, "Please select pickup location", Toast.LENGTH_SHORT).show();
            return;
        }
        if (locationPickViewModel.destPlaceItem.getValue() == null) {
            Toast.makeText(context, "Please select destination location", Toast.LENGTH_SHORT).show();
            return;
        }

        // TODO : here validation for this places is availble or not
        Intent intent = getIntent();
        // The launching intent is reused as the result, so whatever extras it came with,
        // current_place included, go back alongside the two serialised places.
        intent.putExtra("source_plcae", locationPickViewModel.sourcePlaceItem.getValue().serialise());
        intent.putExtra("dest_plcae", locationPickViewModel.destPlaceItem.getValue().serialise());

        // Any view wired to this handler lands here. Only pickNowBT adds is_instant; for other
        // views the extra is absent rather than false.
        if (view.getId() == R.id.pickNowBT) {
            intent.putExtra("is_instant", true);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
