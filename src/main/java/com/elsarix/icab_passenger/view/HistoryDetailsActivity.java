/*
 * Shows one past trip as a collapsing app bar over a map that draws the trip route, with a receipt
 * list below. onCreate binds the layout and view model. init then stores the decoded route on the
 * view model and asks for the map. When the map arrives it is stored on the view model too, and a
 * one-shot layout listener asks the view model to draw the route using the screen width. An
 * app-bar offset listener swaps the back icon and the title as the bar collapses or expands.
 */
package com.elsarix.icab_passenger.view;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.ReciptAdapter;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityHistoryDetailsBinding;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.viewModel.HistoryDetailsViewModel;

public class HistoryDetailsActivity extends CoreActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    private ActivityHistoryDetailsBinding historyDetailsBinding;
    private HistoryDetailsViewModel detailsViewModel;
    private MapFragment mapFragment;
    private ReciptAdapter reciptAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bindView must run first, because the toolbar setup below and init both read the binding
        // and view model that it assigns.
        bindView();

        setSupportActionBar(historyDetailsBinding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.trip_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        setFont();

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(appbarChangeListener);
    }

    private void init() {
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap mGoogleMap) {
                // The view model keeps the map so that its addPolyline can draw on it later.
                detailsViewModel.mGoogleMap = mGoogleMap;
                // Waiting for a global layout of the map view delays drawing until that view has
                // been laid out; the activity itself serves as the listener.
                mapFragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(HistoryDetailsActivity.this);
            }
        });

        reciptAdapter = new ReciptAdapter(context);

        historyDetailsBinding.reciptRV.setLayoutManager(new LinearLayoutManager(context));
        historyDetailsBinding.reciptRV.setAdapter(reciptAdapter);

        // The trip's route comes as an encoded polyline extra, as QuoteActivity's does.
        detailsViewModel.pathList = Utility.decodePolyline(getIntent().getStringExtra("polyline"));


    }

    private void setFont() {
    }

    private void bindView() {
        detailsViewModel = ViewModelProviders.of(this).get(HistoryDetailsViewModel.class);
        historyDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_details);
        historyDetailsBinding.setLifecycleOwner(this);
        historyDetailsBinding.setHistoryDetailViewModel(detailsViewModel);
        setProgress(detailsViewModel);
    }

    @Override
    public void onGlobalLayout() {
        // The route is drawn once, on the first layout after the map is ready.
        mapFragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The whole display width in pixels is passed, not the map view's own measured width.
        int width = getResources().getDisplayMetrics().widthPixels;
        detailsViewModel.addPolyline(width);
    }

    /**
     * This listener is created together with the activity object, so it exists before onCreate
     * registers it; it reads the binding only when an offset arrives.
     */
    private AppBarLayout.BaseOnOffsetChangedListener appbarChangeListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

            // The offset is zero when the bar is expanded and grows negative as it collapses. With
            // a scroll range of 600 and a 150-pixel toolbar, offsets from -450 to -600 count as
            // collapsed and get the white arrow and the title. An offset of -300 gets the black
            // arrow and an empty title.
            if (Math.abs(offset) >= appBarLayout.getTotalScrollRange() - historyDetailsBinding.toolbar.getHeight()) {
                historyDetailsBinding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white_24);
                historyDetailsBinding.toolbarLayout.setTitle(getString(R.string.trip_details));
            } else {
                historyDetailsBinding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_black_24);
                historyDetailsBinding.toolbarLayout.setTitle("");
            }

        }
    };
}
