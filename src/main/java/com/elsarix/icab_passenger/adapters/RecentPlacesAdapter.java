/*
 * Supplies rows for a recent-places list, each holding one place text view that is set in the
 * regular typeface when the row is created; setData writes a PlaceItem's address into that view.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.utilities.Address.PlaceItem;

import java.util.ArrayList;
import java.util.List;

public class RecentPlacesAdapter extends RecyclerView.Adapter<RecentPlacesAdapter.ViewHolder> {

    private Context context;

    private List<PlaceItem> dataList;

    public RecentPlacesAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recent_places_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView placeTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so binding can reuse the reference instead of searching
            // the view tree each time.
            placeTV = itemView.findViewById(R.id.placeTV);
            placeTV.setTypeface(AppConfig.openSansRegular);

        }

        @Override
        public void onClick(View v) {

        }

        void setData(PlaceItem data) {
            // Only the address string is shown; no other field of the PlaceItem reaches the row.
            placeTV.setText(data.getAddress());
        }
    }
}
