package com.elsarix.icab_passenger.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elsarix.icab_passenger.view.PastTripsFragment;
import com.elsarix.icab_passenger.view.UpcomingTripsFragment;

/**
 * The two pages of the trip history: index 0 is past trips and index 1 is upcoming trips, the
 * same order as the tabs.
 */
public class TripsPagerAdapter extends FragmentPagerAdapter {

    public TripsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return new PastTripsFragment();
        return new UpcomingTripsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
