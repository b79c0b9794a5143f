/*
 * Renders receipt lines as title-value rows whose weight, text colour and background all come from
 * each ReceiptItem. setRecieptList replaces the rows with a private copy of the given list but
 * does not redraw. The view therefore updates only once notifyDataSetChanged runs or when the
 * adapter is attached afterwards.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.model.trackTripModel.ReceiptItem;

import java.util.ArrayList;
import java.util.List;

public class ReciptAdapter extends RecyclerView.Adapter<ReciptAdapter.ViewHolder> {

    private Context context;
    private List<ReceiptItem> recieptList;

    public ReciptAdapter(Context context) {
        this.context = context;
        recieptList = new ArrayList<>();
    }

    public ReciptAdapter setRecieptList(List<ReceiptItem> recieptList) {
        // Clears only the adapter's previous copy. The new list is then copied, so later changes
        // to the caller's list do not reach the adapter.
        this.recieptList.clear();
        this.recieptList = new ArrayList<>(recieptList);
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recipt_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(recieptList.get(position));
    }

    @Override
    public int getItemCount() {
        return recieptList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTV, valueTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            valueTV = itemView.findViewById(R.id.valueTV);

            titleTV.setTypeface(AppConfig.openSansRegular);
            valueTV.setTypeface(AppConfig.openSansRegular);
        }

        void setData(ReceiptItem item) {
            titleTV.setText(item.getTitle());
            valueTV.setText(item.getValue());
            // Every style attribute is set in both branches because holders are recycled; without
            // the else paths a row would keep the bold weight, colour or background of the item it
            // showed before.
            if (item.getBold().equalsIgnoreCase("Y"))
                titleTV.setTypeface(AppConfig.openSansSemiBold);
            else
                titleTV.setTypeface(AppConfig.openSansRegular);
            // An empty colour string means default black. A non-empty one must be in a format
            // Color.parseColor accepts, or binding throws.
            if (item.getColour().length() == 0){
                titleTV.setTextColor(Color.BLACK);
                valueTV.setTextColor(Color.BLACK);
            } else {
                titleTV.setTextColor(Color.parseColor(item.getColour()));
                valueTV.setTextColor(Color.parseColor(item.getColour()));
            }
            // The background follows the same rule: an empty string falls back to white, and
            // anything else is parsed as a colour.
            if (item.getBackground().length()>0)
            itemView.setBackgroundColor(Color.parseColor(item.getBackground()));
            else
                itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
