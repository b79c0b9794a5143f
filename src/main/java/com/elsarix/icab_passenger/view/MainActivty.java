/*
 * Runs the passenger's main map screen, from choosing a destination to following a booked trip
 * until it completes or is cancelled. User actions call MainViewModel methods, and the results
 * come back through LiveData observers that either open the next screen or update the map and the
 * trip panel. A trip is tracked through the last trip id in preferenceManager:
 * checkForIncompleteTrip either starts tracking that id or asks the server to recover an active
 * trip. Each tracking response goes through setTripDetails, which moves the UI through the trip
 * statuses. resetTrip clears the stored id and the ride flag. Screen results return through
 * onActivityResult and are told apart by the request codes.
 */
package com.elsarix.icab_passenger.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsarix.icab_passenger.ItemClass.NavItem;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.CustomAlertDialog;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreLocation;
import com.elsarix.icab_passenger.databinding.ActivityMainBinding;
import com.elsarix.icab_passenger.interfaces.LocationListener;
import com.elsarix.icab_passenger.model.NearestDriverModel.NearestDriver;
import com.elsarix.icab_passenger.model.NearestDriverModel.NearestDriverModel;
import com.elsarix.icab_passenger.model.cabFareModel.CabFareModel;
import com.elsarix.icab_passenger.model.quoteModel.NearestQuote;
import com.elsarix.icab_passenger.model.quoteModel.QuoteModel;
import com.elsarix.icab_passenger.model.recoverTripModel.RecoverTripModel;
import com.elsarix.icab_passenger.model.trackTripModel.DriverDetails;
import com.elsarix.icab_passenger.model.trackTripModel.ReceiptItem;
import com.elsarix.icab_passenger.model.trackTripModel.TrackTripModel;
import com.elsarix.icab_passenger.model.trackTripModel.TripData;
import com.elsarix.icab_passenger.model.trackTripModel.TripDetails;
import com.elsarix.icab_passenger.utilities.Address.GetAddress;
import com.elsarix.icab_passenger.utilities.Address.GetAddressListener;
import com.elsarix.icab_passenger.utilities.Address.PlaceItem;
import com.elsarix.icab_passenger.utilities.MapNavigation.MapNavigation;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.viewModel.MainViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivty extends CoreLocation implements LocationListener {
    private ActivityMainBinding mainBinding;
    private MainViewModel mainViewModel;
    private DrawerFragment drawerFragment;
    /**
     * Request codes let onActivityResult tell which launched screen is returning: the location
     * picker, the quote screen or the driver-requesting window.
     */
    private static final int REQ_PLACE_PICKER = 100;
    private static final int REQ_QUOTE = 101;
    private static final int REQ_REQ_DRIVER = 102;
    /**
     * Created lazily by navigate once a trip reaches the Started status, and set back to null by
     * stopNavigation so the next trip builds a new one.
     */
    private MapNavigation driverNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindView must run before any use of mainBinding, because the toolbar, the drawer and
        // setFont all read views from it.
        super.onCreate(savedInstanceState);
        bindView();
        setSupportActionBar(mainBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously, and this activity is passed as the callback. Code that
        // needs the map, such as trip recovery, is left to onReadyForUpdateUi instead of running
        // here.
        mapFragment.getMapAsync(this);


        setProgress(mainViewModel);

        setLocationListener(this);
        drawerFragment.initializeDrawer(mainBinding.drawerLayout, mainBinding.toolbar, mainViewModel);


        // The observers are tied to this activity's lifecycle, so responses are only delivered
        // while the activity is active.
        mainViewModel._drawerSelectedPage.observe(this, drawerPageSelectObserver);
        mainViewModel._nearDriverResp.observe(this, nearestDriverObserver);
        mainViewModel._quoteResp.observe(this, quoteObserver);
        mainViewModel._recoverTripResp.observe(this, recoverTripRespObserver);
        mainViewModel._cabFareResp.observe(this, cabFaresObserver);
        mainViewModel._trackTripResp.observe(this, trackTripRespObserver);
        setFont();
        // Starts in the idle layout: the where-to card and the nearest-driver button are shown and
        // the trip panel is hidden.
        showTripContainer(false);
        // Any broadcast with this action runs the trip check again, so a trip started outside this
        // screen is picked up. onDestroy unregisters the receiver.
        registerReceiver(beginBookedTripExecution, new IntentFilter("com.elsarix.icab_passenger_UPDATE_TRIP_INTENT"));


    }

    /**
     * Re-checks for an active trip whenever the update-trip broadcast arrives while the activity
     * exists.
     */
    BroadcastReceiver beginBookedTripExecution = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkForIncompleteTrip();
        }
    };

    Observer<? super NavItem> drawerPageSelectObserver = new Observer<NavItem>() {
        @Override
        public void onChanged(NavItem navItem) {
            // The drawer is closed before the ride check, so it closes even when navigation is
            // refused.
            if (navItem == null) return;
            mainBinding.drawerLayout.closeDrawer(Gravity.START);

            // While a ride is in progress, every drawer destination is blocked so the tracking
            // screen stays in front.
            if (mainViewModel.isOnRide) {
                Toast.makeText(context, getString(R.string.you_cannot_access_here_finish_the_ride), Toast.LENGTH_SHORT).show();
                return;
            }


            // Items without a target activity are actions, not screens. Only the logout title is
            // handled; any other such item is ignored.
            if (navItem.getActivity() == null) {
                if (navItem.getTitle().equalsIgnoreCase(getString(R.string.logout))) {
                    logout();
                }
                return;
            }

            Intent intent = new Intent(context, navItem.getActivity());
            startActivity(intent);
        }
    };
    Observer<? super QuoteModel> quoteObserver = new Observer<QuoteModel>() {
        @Override
        public void onChanged(QuoteModel quoteModel) {
            // A null response is treated as an internal error. A response that carries an error
            // object shows the server's message. Either way no screen opens.
            if (quoteModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }
            if (quoteModel.getError() != null) {
                Toast.makeText(context, quoteModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            // The quote list is passed to QuoteActivity as a JSON string typed as a list of
            // NearestQuote, because an Intent extra cannot hold the list object itself.
            Type listType = new TypeToken<List<NearestQuote>>() {
            }.getType();

            String quoteArrayJson = gson.toJson(quoteModel.getData().getNearestQuotes(), listType);


            Intent intent = new Intent(getBaseContext(), QuoteActivity.class);
            intent.putExtra("quoteArray", quoteArrayJson);
            intent.putExtra("polyline", quoteModel.getData().getPolyline());
            if (mainViewModel.sourceLoc != null) {
                // Appending "" turns each double into a String extra, for example 12.9716 becomes
                // "12.9716". A coordinate is only added when it is set.
                intent.putExtra("fromLatitude", mainViewModel.sourceLoc.latitude + "");
                intent.putExtra("fromLongitude", mainViewModel.sourceLoc.longitude + "");
            }
            if (mainViewModel.destLoc != null) {
                intent.putExtra("toLatitude", mainViewModel.destLoc.latitude + "");
                intent.putExtra("toLongitude", mainViewModel.destLoc.longitude + "");
            }
            // Marks this request as an instant trip. cabFaresObserver opens the same screen
            // without this extra.
            intent.putExtra("is_instant", true);
            // QuoteActivity's result comes back as REQ_QUOTE, where a returned trip_id either
            // starts the driver request or confirms a future booking.
            startActivityForResult(intent, REQ_QUOTE);
        }
    };
    Observer<? super CabFareModel> cabFaresObserver = new Observer<CabFareModel>() {
        @Override
        public void onChanged(CabFareModel cabFareModel) {
            // Follows the same path as quoteObserver, but builds the quote list from the cab
            // details and sends no is_instant extra.
            if (cabFareModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }
            if (cabFareModel.getError() != null) {
                Toast.makeText(context, cabFareModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            Type listType = new TypeToken<List<NearestQuote>>() {
            }.getType();

            // The cab details are serialised with the NearestQuote list type, so QuoteActivity
            // receives them in the same "quoteArray" format as instant quotes.
            String quoteArrayJson = gson.toJson(cabFareModel.getData().getCabDetails(), listType);


            Intent intent = new Intent(getBaseContext(), QuoteActivity.class);
            intent.putExtra("quoteArray", quoteArrayJson);
            intent.putExtra("polyline", cabFareModel.getData().getPolyline());
            if (mainViewModel.sourceLoc != null) {
                intent.putExtra("fromLatitude", mainViewModel.sourceLoc.latitude + "");
                intent.putExtra("fromLongitude", mainViewModel.sourceLoc.longitude + "");
            }
            if (mainViewModel.destLoc != null) {
                intent.putExtra("toLatitude", mainViewModel.destLoc.latitude + "");
                intent.putExtra("toLongitude", mainViewModel.destLoc.longitude + "");
            }

            startActivityForResult(intent, REQ_QUOTE);
        }
    };


    Observer<? super RecoverTripModel> recoverTripRespObserver = new Observer<RecoverTripModel>() {
        @Override
        public void onChanged(RecoverTripModel recoverTripModel) {
            if (recoverTripModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }
            // No active trip could be recovered, so the where-to card that checkForIncompleteTrip
            // hid is shown again and any tracking timer is stopped.
            if (recoverTripModel.getError() != null) {
                Toast.makeText(context, recoverTripModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                mainBinding.whereToCV.setVisibility(View.VISIBLE);
                mainViewModel.stopTrackDriverTimer();
                return;
            }

            String tripId = recoverTripModel.getData().getActiveTrips().getTripId();
            // The id is stored first so that the next checkForIncompleteTrip goes straight to
            // tracking and skips the recovery request.
            preferenceManager.setLastTripId(tripId);
            mainViewModel.startTrackDriverTimer(tripId);
        }
    };

    private void setTripData(TripData trip) {
        // isOnRide blocks drawer navigation, and tripData supplies the driver's number to
        // onClikCall. Both stay set until resetTrip.
        mainViewModel.isOnRide = true;
        mainViewModel.tripData = trip;
        setTripDetails(trip);
    }

    private void showTripContainer(boolean isVisible) {
        // true shows the trip panel and hides the booking controls; false restores the idle
        // layout.
        if (isVisible) {
            mainBinding.whereToCV.setVisibility(View.GONE);
            mainBinding.nearesrDriverIV.setVisibility(View.GONE);
            mainBinding.tripContainer.setVisibility(View.VISIBLE);
        } else {
            mainBinding.whereToCV.setVisibility(View.VISIBLE);
            mainBinding.nearesrDriverIV.setVisibility(View.VISIBLE);
            mainBinding.tripContainer.setVisibility(View.GONE);
        }
    }

    Observer<? super TrackTripModel> trackTripRespObserver = new Observer<TrackTripModel>() {
        @Override
        public void onChanged(TrackTripModel trackTripModel) {
            if (trackTripModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }
            // On a null or error response the trip state is left as it is. Only a valid TripData
            // reaches setTripData.
            if (trackTripModel.getError() != null) {
                Toast.makeText(context, trackTripModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }


            TripData trip = trackTripModel.getData();
            setTripData(trip);
        }
    };

    private void setTripDetails(TripData data) {
        DriverDetails driverDetails = data.getDriverDetails();
        mainBinding.driverNameTV.setText(driverDetails.getName());
        mainBinding.driverRating.setRating(driverDetails.getRating());
        // The driver photo is cropped to a circle, and the avatar drawable is shown while it loads
        // or if loading fails.
        Glide.with(context).load(driverDetails.getProfilePic())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar).error(R.drawable.ic_avatar))
                .into(mainBinding.driverIV);
        TripDetails trip = data.getTripDetails();

        mainBinding.fromTV.setText(trip.getStartLocation());
        mainBinding.toTV.setText(trip.getEndLocation());

        String status = data.getStatus();
        // Statuses are compared case-insensitively. Arriving and Arrived show the driver and
        // pickup markers; Started swaps the pickup marker for the destination marker and begins
        // navigation. A status not listed here changes nothing beyond the texts already set.
        if (status.equalsIgnoreCase("Arriving")) {
            showTripContainer(true);
            mainViewModel.showDriverMarker(true);
            mainBinding.tripStatusTV.setText(getString(R.string.your_taxi_is_on_the_way));
            mainViewModel.showPickupMarker(true);
            mainViewModel.showDestMarker(false);

        } else if (status.equalsIgnoreCase("Arrived")) {
            showTripContainer(true);
            mainViewModel.showDriverMarker(true);
            mainBinding.tripStatusTV.setText(getString(R.string.your_taxi_is_there));
            mainViewModel.showPickupMarker(true);
            mainViewModel.showDestMarker(false);

        } else if (status.equalsIgnoreCase("Started")) {
            showTripContainer(true);
            mainViewModel.showDriverMarker(true);
            mainBinding.tripStatusTV.setText(getString(R.string.you_are_in_trip));
            mainViewModel.showPickupMarker(false);
            mainViewModel.showDestMarker(true);

            // Runs on every Started response. navigate itself keeps the route from being restarted
            // once it is running.
            navigate(trip);
        } else if (status.equalsIgnoreCase("Completed")) {
            mainBinding.tripStatusTV.setText(getString(R.string.you_are_in_trip));
            // The stored id is read before resetTrip, because resetTrip clears it. After a reset
            // the id is empty, so a repeated Completed response returns here and the completion
            // screen is not opened a second time.
            String tripId = preferenceManager.getLastTripId();
            if (tripId.length() == 0) return;

            resetTrip();

            Gson gson = new Gson();
            Type listType = new TypeToken<List<ReceiptItem>>() {
            }.getType();

            // The receipt rows are passed as a JSON string of ReceiptItem objects, together with
            // the trip id, to TripCompletionActivity.
            String receipt = gson.toJson(data.getReceiptRows(), listType);

            Intent intent = new Intent(context, TripCompletionActivity.class);
            intent.putExtra("receipt", receipt);
            intent.putExtra("trip_id", tripId);
            startActivity(intent);


        } else if (status.equalsIgnoreCase("Cancelled")) {
            // A cancellation shows an alert and returns the screen to its idle state.
            CustomAlertDialog.makeSimpleAlert(context, "", "Your trip has been cancelled by driver");
            resetTrip();
        }
    }

    private void resetTrip() {
        // Clearing the id makes the next checkForIncompleteTrip ask the server for an active trip
        // instead of tracking the finished one.
        preferenceManager.setLastTripId("");
        mainViewModel.stopTrackDriverTimer();
        mainViewModel.showPickupMarker(false);
        mainViewModel.showDestMarker(false);
        mainViewModel.showDriverMarker(false);
        stopNavigation();
        showTripContainer(false);
        // Cleared last, after the markers, navigation and layout are reset, which lets drawer
        // navigation work again.
        mainViewModel.isOnRide = false;
    }

    private void navigate(TripDetails trip) {
        LatLng from = new LatLng(trip.getStartLatitude(), trip.getStartLongitude());
        LatLng to = new LatLng(trip.getEndLatitude(), trip.getEndLongitude());
        // Built with the map stored in onReadyForUpdateUi, so navigation can only start once the
        // map has arrived.
        if (driverNavigation == null)
            driverNavigation = new MapNavigation(MainActivty.this, mainViewModel.map);

        // Tracking responses repeat the Started status, and this check keeps each one from
        // restarting the route on the driver marker.
        if (!driverNavigation.isInitialised())
            driverNavigation.startNavigation(mainViewModel.driverMarker, from, to);
    }

    private void stopNavigation() {
        if (driverNavigation != null) {
            driverNavigation.stopNavigation();
            driverNavigation = null;
        }
    }

    private void bindView() {
        // The view model is fetched before the layout is bound, because the binding receives it
        // right after.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        mainBinding.setMainViewModel(mainViewModel);
        mainBinding.setLifecycleOwner(this);
        // The drawer fragment is declared in the layout, so it can only be found after
        // setContentView.
        drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentNavDrawer);
        mainBinding.futureTripBT.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white));

    }

    private void showNearestCabs(List<NearestDriver> nearestDrivers) {
        final List<Marker> nearestMarkers = new ArrayList<>();
        // The button stays disabled while the temporary markers are shown, so repeated taps cannot
        // stack more marker sets before the timer removes them.
        mainBinding.nearesrDriverIV.setEnabled(false);
        for (int i = 0; i < nearestDrivers.size(); i++) {
            LatLng latLng = new LatLng(nearestDrivers.get(i).getLatitude(), nearestDrivers.get(i).getLongitude());
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View marker = mInflater.inflate(R.layout.marker_distance, null);
            Random rand = new Random();
            // nextInt(180) returns 0 to 179, so each car icon gets a random rotation in degrees,
            // for example 137. The added 0 does not change the value.
            int randomNum = rand.nextInt(180) + 0;

            // Each marker's icon is a bitmap drawn from the inflated marker_distance view. It is
            // flat and centred on the driver's position.
            Marker newMarker = mainViewModel.map.addMarker(new MarkerOptions().position(latLng).rotation(randomNum).anchor(0.5f, 0.5f).flat(true).icon(BitmapDescriptorFactory.fromBitmap(Utility.createDrawableFromView(this, marker))));
            nearestMarkers.add(newMarker);
        }
        // Remove the temporary driver markers after five seconds
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                int count = nearestMarkers.size();
                for (int i = 0; i < count; i++) {
                    nearestMarkers.get(i).remove();
                }
                mainBinding.nearesrDriverIV.setEnabled(true);
            }
        }.start();


    }


    Observer<? super NearestDriverModel> nearestDriverObserver = new Observer<NearestDriverModel>() {
        @Override
        public void onChanged(NearestDriverModel nearestDriverModel) {
            // Unlike the other observers, a null response here is ignored without a message.
            if (nearestDriverModel == null) return;
            if (nearestDriverModel.getError() != null) {
                Toast.makeText(context, nearestDriverModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            showNearestCabs(nearestDriverModel.getData().getNearestDrivers());

        }
    };

    private void setFont() {
        // Regular weight for the value texts, light weight for the From and To titles.
        Utility.setFonts(AppConfig.openSansRegular, mainBinding.whereToTV, mainBinding.tripStatusTV, mainBinding.fromTV, mainBinding.toTV, mainBinding.driverNameTV);
        Utility.setFonts(AppConfig.openSansLight, mainBinding.fromTitleTV, mainBinding.toTitleTV);
    }

    private void logout() {
        CustomAlertDialog.create(context).setMessage(getString(R.string.message_logout_confirmation))
                .setOkButton(getString(R.string.logout), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The session is cleared before LoginActivity starts. The flags clear the
                        // task, so Back cannot return to this screen, and finish closes it.
                        preferenceManager.clearSession();
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(intent);
                        finish();
                    }
                }).setCancelButton(getString(R.string.cancel), null).show();

    }

    public void onClickCurrentLocation(View view) {
        // Delegates to getDeviceLocation, inherited from CoreLocation.
        getDeviceLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onClickWhereTo(View view) {
        final Intent intent = new Intent(context, LocationPickerActivity.class);

        // myLocation is only set once onChangeLocation has been called. Until then the picker does
        // not open and the user sees a waiting message.
        if (mainViewModel.myLocation != null) {
            final LatLng latLng = new LatLng(mainViewModel.myLocation.getLatitude(), mainViewModel.myLocation.getLongitude());
            // The current position is turned into an address asynchronously. The picker opens only
            // in the callback, with the serialised place as its starting point, and returns as
            // REQ_PLACE_PICKER.
            new GetAddress(context, latLng).getAddress(new GetAddressListener() {
                @Override
                public void onGetAddress(String address) {
                    PlaceItem place = new PlaceItem(address, latLng);
                    intent.putExtra("current_place", place.serialise());
                    startActivityForResult(intent, REQ_PLACE_PICKER);
                }
            });
        } else {
            Toast.makeText(context, "Waiting for location", Toast.LENGTH_SHORT).show();
        }


    }

    private void onClikCall() {
        // Needs a trip from setTripData for the driver's mobile number.
        if (mainViewModel.tripData == null) return;
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mainViewModel.tripData.getDriverDetails().getMobile()));
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 9000 is matched in onRequestPermissionsResult. When permission is
            // missing, this call only asks for it and does not dial; a later call places the call
            // once permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9000);
            return;
        } else
            startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9000) {
            // Only the denied case is handled here. If permission was granted, nothing more
            // happens.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                boolean should = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, a false rationale after a denial means the system will
                    // not show the prompt again. Below 23, should stays false.
                    should = shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE);
                }
                if (!should) {
                    // The dialog can only be closed with its buttons. OK opens this app's system
                    // settings page, where the user can grant the call permission by hand.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Message");
                    builder.setCancelable(false);
                    builder.setMessage("Inorder to continue, Please grant Call permission");
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        }
    }


    public void onClickFutureTrip(View view) {
        openNextActivity(FutureTripBookingActivity.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQ_PLACE_PICKER && resultCode == Activity.RESULT_OK) {
            try {
                // Both picked places arrive as JSON strings under these extra keys, spelled as
                // shown, and are rebuilt into PlaceItem objects for their coordinates.
                PlaceItem sourcePlace = new PlaceItem(new JSONObject(data.getStringExtra("source_plcae")));
                PlaceItem destPlace = new PlaceItem(new JSONObject(data.getStringExtra("dest_plcae")));
                mainViewModel.sourceLoc = sourcePlace.latLng;
                mainViewModel.destLoc = destPlace.latLng;
                // The picker's is_instant extra decides which request runs: an instant quote or
                // the cab fare list. The reply arrives through quoteObserver or cabFaresObserver.
                if (data.hasExtra("is_instant")) {
                    mainViewModel._getQuote();
                } else
                    mainViewModel._getcabFare();

            } catch (JSONException e) {
                // A malformed place is only logged. No request is sent and the stored locations
                // may be left partly updated.
                e.printStackTrace();
            }
        } else if (requestCode == REQ_QUOTE && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            if (data.hasExtra("trip_id")) {
                String tripId = data.getStringExtra("trip_id");
                // A future booking only confirms the trip id to the user. Drivers are notified
                // only for a trip that is not marked as a future trip.
                if (data.hasExtra("isFutureTrip")) {
                    CustomAlertDialog.makeSimpleAlert(context, "", "Your trip " + tripId + " has booked successfully");
                    return;
                }
                mainViewModel._notifyDrivers(tripId);
                // The driver-requesting window returns as REQ_REQ_DRIVER.
                Intent intent = new Intent(context, RequestingWindowActivity.class);
                intent.putExtra("trip_id", tripId);
                startActivityForResult(intent, REQ_REQ_DRIVER);
            }
        } else if (requestCode == REQ_REQ_DRIVER) {
            if (data != null) {
                if (data.hasExtra("message")) {
                    Toast.makeText(context, data.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                }
            }
            checkForIncompleteTrip();
        }
        // The base class is called last for every request code, including the handled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChangeLocation(Location location) {
        // Only cached here. onClickWhereTo reads it as the pickup position.
        mainViewModel.myLocation = location;
    }

    @Override
    public void onReadyForUpdateUi(GoogleMap map) {
        // The map is stored before the trip check, because markers and navigation for a recovered
        // trip draw on mainViewModel.map.
        mainViewModel.map = map;
        checkForIncompleteTrip();

        // On API 23 and above, the my-location layer is only enabled when fine or coarse location
        // is granted. If both are denied, the method returns and leaves the map's defaults in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mainViewModel.map.setMyLocationEnabled(true);
        mainViewModel.map.getUiSettings().setCompassEnabled(false);
        // The built-in location button is hidden; the layout's own button calls
        // onClickCurrentLocation instead.
        mainViewModel.map.getUiSettings().setMyLocationButtonEnabled(false);

    }

    public void checkForIncompleteTrip() {
        // The where-to card stays hidden while the check runs. The recovery error path or
        // resetTrip shows it again.
        mainBinding.whereToCV.setVisibility(View.GONE);
        String tripId = preferenceManager.getLastTripId();
        // An empty stored id means no known trip, so the server is asked to recover one and the
        // answer comes to recoverTripRespObserver. A stored id starts polling right away.
        if (tripId.equalsIgnoreCase("") || tripId.length() == 0) {
            mainViewModel._recoverActiveTrip();
        } else {
            mainViewModel.startTrackDriverTimer(tripId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped in try, so an exception, for example if the receiver is no
        // longer registered, is only logged and does not interrupt destruction.
        try {
            unregisterReceiver(beginBookedTripExecution);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
