/*
 * Fills a navigation drawer list with a fixed set of four entries and reports taps through a
 * shared LiveData. The constructor builds the entries once. RecyclerView then inflates one row per
 * entry and binds its title. A row tap looks up the entry by its position and posts it to the
 * observer the caller supplied, which decides what to open.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.ItemClass.NavItem;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.view.EwalletHistoryActivity;
import com.elsarix.icab_passenger.view.ProfileActivity;
import com.elsarix.icab_passenger.view.TripHistoryActivity;

import java.util.ArrayList;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NavItem> navItems;
    /**
     * Supplied by the caller and written on each row tap; may be null, in which case taps do
     * nothing.
     */
    private MutableLiveData<NavItem> drawerSelectedPage;

    /**
     * The order here is the display order. The logout entry carries a null activity class, so
     * whoever observes the selection has to handle a null target rather than start an activity
     * from it.
     */
    void initializeDrawerItems() {
        navItems.add(new NavItem("Profile", ProfileActivity.class));
        navItems.add(new NavItem("History", TripHistoryActivity.class));
        navItems.add(new NavItem(context.getString(R.string.ewallet_history), EwalletHistoryActivity.class));
        navItems.add(new NavItem(context.getString(R.string.logout), null));
    }

    public NavigationAdapter(Context context, MutableLiveData<NavItem> drawerSelectedPage) {
        this.context = context;
        navItems = new ArrayList<>();
        this.drawerSelectedPage = drawerSelectedPage;
        // Must run after context is stored, because two of the titles are read from string
        // resources.
        initializeDrawerItems();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_navigation_drawer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(navItems.get(position));
    }

    @Override
    public int getItemCount() {
        return navItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTV;
        ImageView iconIV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            titleTV.setTypeface(AppConfig.openSansLight);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavItem item = navItems.get(getAdapterPosition());
                    if (drawerSelectedPage == null)
                        return;
                    // setValue delivers the item to active observers and, as LiveData requires,
                    // runs on the main thread, which click callbacks already do.
                    drawerSelectedPage.setValue(item);
                }
            });
        }

        public void setData(NavItem data) {
            titleTV.setText(data.getTitle());
        }
    }
}
