/*
 * Lets the user choose a place by panning a map, where the camera target at the map's centre is
 * the chosen point. The camera first moves once both the map and a device fix exist, whichever
 * comes last. It goes to the latitude and longitude passed in the intent if given, or else to that
 * fix. Touch events from the map wrapper fade the bottom controls and flag a drag. When the camera
 * settles after the finger lifts, the centre is turned into an address shown in the label.
 * Confirming returns the label and centre as a serialised PlaceItem with RESULT_OK, and location
 * updates run only between onResume and onPause.
 */
package com.elsarix.icab_passenger.view.CustomPickUpLocation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityCustomPlacePickerBinding;
import com.elsarix.icab_passenger.utilities.Address.GetAddress;
import com.elsarix.icab_passenger.utilities.Address.GetAddressListener;
import com.elsarix.icab_passenger.utilities.Address.PlaceItem;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.viewModel.CustomPlacePickerViewmodel;

public class CustomPlacePickerActivity extends CoreActivity implements OnMapReadyCallback {

    private ActivityCustomPlacePickerBinding placePickerBinding;

    private CustomPlacePickerViewmodel customPlacePickerViewmodel;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Latest device fix from the fused provider; it is null until the first callback, and that
     * null is how the callback tells its first fix apart.
     */
    private Location mylocation;

    private GoogleMap map;
    /**
     * Starts true so camera idle events before the first finger lift, such as the initial
     * centring, neither touch the controls nor start a lookup.
     */
    private boolean isTouchDown = true;
    /**
     * Set by any ACTION_MOVE and cleared in onCameraIdle once the lookup for that drag has
     * started.
     */
    private boolean isMoved;

    /**
     * Null means no intent coordinates, and moveToCurrentLocation then falls back to the device
     * fix.
     */
    private LatLng initialLocation = null;

    private LocationRequest mLocationRequest;
    private LocationCallback locationCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        setSupportActionBar(placePickerBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().hasExtra("latitude") && getIntent().hasExtra("longitude")) {
            // Both extras must be strings holding numbers; parseDouble throws on anything else.
            double src_latitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
            double src_longitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
            initialLocation = new LatLng(src_latitude, src_longitude);
        }
        // Runs after bindView because the map fragment is looked up in the content view that
        // bindView sets.
        initmap();
        setFont();
    }

    private void bindView() {
        customPlacePickerViewmodel = ViewModelProviders.of(this).get(CustomPlacePickerViewmodel.class);
        placePickerBinding = DataBindingUtil.setContentView(this, R.layout.activity_custom_place_picker);
        placePickerBinding.setLifecycleOwner(this);
        placePickerBinding.setCustomPlacePickerViewmodel(customPlacePickerViewmodel);
        setProgress(customPlacePickerViewmodel);
    }


    private void initmap() {
        CustomMapFragment mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mapFragment.setOnDragListener(dragListener);
        mapFragment.getMapAsync(CustomPlacePickerActivity.this);

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Center the map on the first fix only
                if (mylocation == null) {
                    mylocation = locationResult.getLastLocation();
                    // With intent coordinates this centres on them rather than on the fix; if the
                    // map is not ready yet the call does nothing and onMapReady repeats it.
                    moveToCurrentLocation(initialLocation);
                }
                mylocation = locationResult.getLastLocation();

            }
        };

    }


    /**
     * On API 23 and above this silently does nothing when neither location permission is held;
     * either one is enough. The request is built once and reused across resumes, asking for
     * high-accuracy fixes every 2000 ms. With a null looper the callbacks arrive on the calling
     * thread, which is the main thread when called from onResume.
     */
    private void startLocationUpdates() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (mLocationRequest == null) {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(2000);
            mLocationRequest.setFastestInterval(2000);
        }

        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
    }

    private void stopLocationUpdates() {
        mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    private void setFont() {
        Utility.setFonts(AppConfig.openSansRegular, placePickerBinding.moveMapTv, placePickerBinding.selectLocation, placePickerBinding.confirmBtn);
        Utility.setFonts(AppConfig.openSansLight, placePickerBinding.confirmPickupLocatonTv);
    }

    /**
     * Fades the hint and confirm button; only alpha changes, so the views keep their place in the
     * layout.
     */
    private void _showBottom(Boolean show) {
        if (show) {
            placePickerBinding.moveMapTv.animate().alpha(1.0f);
            placePickerBinding.confirmBtn.animate().alpha(1.0f);
        } else {
            placePickerBinding.moveMapTv.animate().alpha(0.0f);
            placePickerBinding.confirmBtn.animate().alpha(0.0f);
        }
    }


    /**
     * Gets every touch on the map wrapper before the map does. A drag ends with one address lookup
     * when the camera stops after the finger lifts, and a plain tap triggers none.
     */
    private MapWrapperLayout.OnDragListener dragListener = new MapWrapperLayout.OnDragListener() {
        @Override
        public void onDrag(MotionEvent motionEvent) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                _showBottom(false);
                isTouchDown = true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                isTouchDown = false;
                _showBottom(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                isMoved = true;
                // The placeholder also blocks confirming: onClickConfirmBtn treats this text as no
                // name until a lookup replaces it.
                placePickerBinding.selectLocation.setText(getString(R.string.retrieving_data));
            }
        }
    };


    /**
     * The address the listener returns replaces the label, and that label text is what confirm
     * sends back as the place name.
     */
    private void setLocationName(LatLng latLng) {
        new GetAddress(CustomPlacePickerActivity.this, latLng).getAddress(new GetAddressListener() {
            @Override
            public void onGetAddress(String address) {
                if (placePickerBinding.selectLocation != null)
                    placePickerBinding.selectLocation.setText(address);
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The built-in my-location button is off; the compass click handler recentres on the
        // device fix instead.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The blue dot needs both permissions, while startLocationUpdates runs with either one.
        if (ActivityCompat.checkSelfPermission(CustomPlacePickerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CustomPlacePickerActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        // map stays null until this point. getSourceLatLng dereferences it, and
        // moveToCurrentLocation waits for it: a fix that came first centres the map now.
        map = googleMap;
        if (mylocation != null) moveToCurrentLocation(initialLocation);
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Shows the controls again when a camera move settles after the finger has already
                // lifted. A drag is named here, where the camera stops, also after a fling.
                if (!isTouchDown) {
                    _showBottom(true);
                    if (isMoved) {
                        setLocationName(getSourceLatLng());
                        isMoved = false;
                    }
                }
            }
        });
    }

    /**
     * There is no marker: the picked point is the camera target, which sits at the map's centre.
     */
    public LatLng getSourceLatLng() {
        return map.getCameraPosition().target;
    }

    /**
     * A null argument means the latest device fix. With no fix yet, this shows a toast and leaves
     * the camera where it is. The zoom is 15. Before the map is ready it does nothing.
     */
    public void moveToCurrentLocation(LatLng currentLocation) {
        if (map == null) return;
        if (currentLocation == null) {
            if (mylocation != null)
                currentLocation = new LatLng(mylocation.getLatitude(), mylocation.getLongitude());
            else {
                Toast.makeText(context, "Waiting for Location", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The lookup starts before the instant camera move. The idle event this move causes
        // normally starts no lookup of its own, since isMoved is set only by finger drags.
        setLocationName(currentLocation);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15f));
    }


    /**
     * Returns without a result when the label is empty or still shows the retrieving placeholder,
     * compared ignoring case. Otherwise it packs the label and the current centre under the extra
     * place_item and closes.
     */
    public void onClickConfirmBtn(View view) {

        LatLng latLng = getSourceLatLng();
        Intent intent = new Intent();
        String name;
        if (!placePickerBinding.selectLocation.getText().toString().equalsIgnoreCase(getString(R.string.retrieving_data))) {
            name = placePickerBinding.selectLocation.getText().toString();
        } else {
            name = "";
        }
        if (name.length() == 0) return;
        PlaceItem mPlaceItem = new PlaceItem(name, latLng);
        intent.putExtra("place_item", mPlaceItem.serialise());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Recentres on the latest device fix, ignoring any intent coordinates, or shows the waiting
     * toast when there is no fix yet.
     */
    public void onClickCompass(View view) {
        moveToCurrentLocation(null);
    }

    /**
     * With the label empty, confirm does nothing until a later drag or recentre fills it again.
     */
    public void onClickClearPlace(View view) {
        placePickerBinding.selectLocation.setText("");
    }

    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates resume here after each pause; mylocation survives the pause, so the camera is
        // not recentred again.
        startLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }
}
