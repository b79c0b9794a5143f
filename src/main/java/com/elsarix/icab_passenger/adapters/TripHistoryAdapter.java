/*
 * Shows past trips as expandable cards with the driver's photo and details, the route, dates, fare
 * and distance. Expansion is stored on each Trip model, so it survives row recycling and is
 * restored by setExpandedView on every bind. Tapping a card flips that flag and redraws the list.
 * The receipt button, visible only when a card is expanded, passes that trip's receipt rows to the
 * listener, which the caller supplies through the chained setters.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.interfaces.PastHistoryListener;
import com.elsarix.icab_passenger.model.pastHistoryModel.Trip;

import java.util.ArrayList;
import java.util.List;

public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.ViewHolder> {

    /**
     * Optional; when it is null, receipt taps are ignored while expand taps still work.
     */
    private PastHistoryListener listener;
    private Context context;
    private List<Trip> dataList;

    public TripHistoryAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, including its expanded flags, and redraws all rows.
     */
    public TripHistoryAdapter setList(List<Trip> list) {
        this.dataList = list;
        notifyDataSetChanged();
        return this;
    }

    public TripHistoryAdapter setListener(PastHistoryListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_trip_history_item, parent, false);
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
        TextView driverDetailsTV, fromTV, toTV, startTV, endTV, fareTV, reciptBT, distTV, tripIdTV;
        ImageView photoIV;
        View endTitlesLayout, endLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tripIdTV = itemView.findViewById(R.id.tripIdTV);
            driverDetailsTV = itemView.findViewById(R.id.driverDetailsTV);
            fromTV = itemView.findViewById(R.id.fromTV);
            toTV = itemView.findViewById(R.id.toTV);
            startTV = itemView.findViewById(R.id.startTV);
            fareTV = itemView.findViewById(R.id.fareTV);
            endTV = itemView.findViewById(R.id.endTV);
            distTV = itemView.findViewById(R.id.distTV);
            reciptBT = itemView.findViewById(R.id.reciptBT);
            photoIV = itemView.findViewById(R.id.photoIV);
            endTitlesLayout = itemView.findViewById(R.id.endTitlesLayout);
            endLayout = itemView.findViewById(R.id.endLayout);

            // One handler serves both the card and the receipt button and tells them apart by view
            // id.
            itemView.setOnClickListener(this);
            reciptBT.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The receipt button is a child of the card, so its own listener consumes the tap and
            // the card is not toggled as well.
            if (v.getId() == R.id.reciptBT) {
                if (listener == null)
                    return;
                listener.onClickReceipt(dataList.get(getAdapterPosition()).getReceiptRows());
            } else {
                // Reads the current adapter position at tap time, flips the model's flag and
                // redraws everything; onBindViewHolder then calls setData, and setExpandedView
                // applies the new state.
                dataList.get(getAdapterPosition()).setExpanded(!dataList.get(getAdapterPosition()).isExpanded());
                notifyDataSetChanged();
            }
        }

        public void setData(Trip data) {
            // Loads the driver's profile picture circle-cropped, and the avatar drawable shows
            // while loading and when the load fails.
            Glide.with(context).load(data.getDriverDetails().getProfilePic()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.ic_avatar).error(R.drawable.ic_avatar)).into(photoIV);
            tripIdTV.setText(data.getTripDetails().getTripId());
            // Builds four lines: name, cab type, Rating : value, and mobile number. For example, a
            // driver rated 4.5 shows Rating : 4.5 on the third line.
            driverDetailsTV.setText(data.getDriverDetails().getName() + "\n" + data.getCabDetails().getCabType() + "\nRating : " + data.getDriverDetails().getRating() + "\n" + data.getDriverDetails().getMobile());
            fromTV.setText(data.getTripDetails().getStartLocation());
            toTV.setText(data.getTripDetails().getEndLocation());
            startTV.setText(data.getTripDetails().getStartDate());
            endTV.setText(data.getTripDetails().getEndDate());
            fareTV.setText(data.getFareArray().getTotalFare());
            distTV.setText(data.getFareArray().getDistance());

            setExpandedView(data.isExpanded());
        }

        /**
         * Both branches set every affected view, since a recycled holder may come from a row in
         * the other state. When collapsed, the details show two of those four lines and each
         * address shows one line. When expanded, seven lines leave room for all four detail lines
         * and for longer addresses.
         */
        private void setExpandedView(boolean expanded) {
            if (expanded){
                driverDetailsTV.setMaxLines(7);
                fromTV.setMaxLines(7);
                toTV.setMaxLines(7);
                endTitlesLayout.setVisibility(View.VISIBLE);
                endLayout.setVisibility(View.VISIBLE);
                reciptBT.setVisibility(View.VISIBLE);
            }
            else{
                driverDetailsTV.setMaxLines(2);
                fromTV.setMaxLines(1);
                toTV.setMaxLines(1);
                endTitlesLayout.setVisibility(View.GONE);
                endLayout.setVisibility(View.GONE);
                reciptBT.setVisibility(View.GONE);
            }
        }
    }
}
