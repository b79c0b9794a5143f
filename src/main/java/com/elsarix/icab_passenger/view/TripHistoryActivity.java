/*
 * Shows the passenger's trip history as two swipeable pages, past and upcoming, under a tab strip
 * with custom tab views. onCreate binds the layout to a TripHistoryViewModel, then initViews
 * builds the headings, the tabs and the pager adapter. Tabs and pager are linked both ways:
 * swiping a page moves the tab indicator through a TabLayoutOnPageChangeListener, and tapping a
 * tab moves the pager in onTabSelected.
 */
package com.elsarix.icab_passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.TripsPagerAdapter;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityTripHistoryBinding;
import com.elsarix.icab_passenger.viewModel.TripHistoryViewModel;

public class TripHistoryActivity extends CoreActivity {

    private TripHistoryViewModel historyViewModel;
    private ActivityTripHistoryBinding tripHistoryBinding;
    private String[] tabHeadings;
    private TripsPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        setFont();
        initViews();

    }

    private void bindView() {
        historyViewModel = ViewModelProviders.of(this).get(TripHistoryViewModel.class);
        tripHistoryBinding = DataBindingUtil.setContentView(this, R.layout.activity_trip_history);
        tripHistoryBinding.setLifecycleOwner(this);
        tripHistoryBinding.setTripHistoryViewModel(historyViewModel);
        setProgress(historyViewModel);
    }

    private void initViews() {
        // Headings are filled before setTabLayout runs, because it reads them by index; index 0 is
        // the past tab and index 1 is the upcoming tab.
        tabHeadings = new String[2];
        tabHeadings[0] = getString(R.string.past);
        tabHeadings[1] = getString(R.string.upcoming);
        adapter = new TripsPagerAdapter(getSupportFragmentManager());
        setTabLayout();
        tripHistoryBinding.fragmentPager.setAdapter(adapter);
        // Swiping the pager updates the selected tab, and the tab listener below handles the other
        // direction.
        tripHistoryBinding.fragmentPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tripHistoryBinding.tabLayout));
        tripHistoryBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tripHistoryBinding.fragmentPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setTabLayout() {
        // The loop count of 2 matches the length of tabHeadings. Each pass inflates a custom tab
        // view without attaching it, so TabLayout can attach it when the tab is added.
        for (int i = 0; i < 2; i++) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_your_trips_custom_tab_view, tripHistoryBinding.tabLayout, false);
            // The view id is the tab index, 0 or 1.
            v.setId(i);
            TextView textView = v.findViewById(R.id.tabText);
            textView.setTypeface(AppConfig.openSansRegular);
            textView.setText(tabHeadings[i]);
            TabLayout.Tab tab = tripHistoryBinding.tabLayout.newTab().setCustomView(v);
            tripHistoryBinding.tabLayout.addTab(tab);
            // After addTab, the custom view sits inside a LinearLayout tab container, whose
            // padding is set to zero so the custom view fills the tab.
            LinearLayout parent = (LinearLayout) tab.getCustomView().getParent();
            parent.setPadding(0, 0, 0, 0);
        }
        tripHistoryBinding.tabLayout.getTabAt(0).isSelected();
        tripHistoryBinding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.grey_light));
    }

    private void setFont() {
    }

    /**
     * Takes a View so it matches the click-handler signature, and only ends the activity.
     */
    public void onClickClose(View view) {
        finish();
    }

}
