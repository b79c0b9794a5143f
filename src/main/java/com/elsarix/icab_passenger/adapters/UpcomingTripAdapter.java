package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.model.futureHistoryModel.FutureTripItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Upcoming (booked) trips as cards that expand and collapse on tap. The cab type and status are
 * visible only on an expanded card.
 */
public class UpcomingTripAdapter extends RecyclerView.Adapter<UpcomingTripAdapter.ViewHolder> {

    private Context context;
    private List<FutureTripItem> dataList;

    public UpcomingTripAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference; the expanded flags toggled below are written into
     * those items.
     */
    public UpcomingTripAdapter setList(List<FutureTripItem> list) {
        this.dataList = list;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Drops every row; the previous list itself is left as it was.
     */
    public void clearList() {
        this.dataList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_upcoming_trip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tripIdTV, fromTV, toTV, startTV, cabTypeTV, statusTV;
        View detailsLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tripIdTV = itemView.findViewById(R.id.tripIdTV);
            fromTV = itemView.findViewById(R.id.fromTV);
            toTV = itemView.findViewById(R.id.toTV);
            startTV = itemView.findViewById(R.id.startTV);
            cabTypeTV = itemView.findViewById(R.id.cabTypeTV);
            statusTV = itemView.findViewById(R.id.statusTV);
            detailsLayout = itemView.findViewById(R.id.detailsLayout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The flag is stored on the item, not the holder, so it survives recycling.
            FutureTripItem item = dataList.get(getAdapterPosition());
            item.setExpanded(!item.isExpanded());
            notifyDataSetChanged();
        }

        public void setData(FutureTripItem data) {
            tripIdTV.setText(data.getTripDetails().getTripId());
            fromTV.setText(data.getTripDetails().getStartLocation());
            toTV.setText(data.getTripDetails().getEndLocation());
            startTV.setText(data.getTripDetails().getStartDate());
            cabTypeTV.setText(data.getCabDetails().getCabType());
            statusTV.setText(data.getStatus());

            setExpandedView(data.isExpanded());
        }

        /**
         * Expanded: full addresses with the cab type and status shown. Collapsed: one line per
         * address and the details hidden.
         */
        private void setExpandedView(boolean expanded) {
            if (expanded) {
                fromTV.setMaxLines(7);
                toTV.setMaxLines(7);
                detailsLayout.setVisibility(View.VISIBLE);
            } else {
                fromTV.setMaxLines(1);
                toTV.setMaxLines(1);
                detailsLayout.setVisibility(View.GONE);
            }
        }
    }
}
