/*
 * Shows payment options as selectable rows, each with a title, an icon and a checked or unchecked
 * mark taken from the item's own selected flag. Selection state lives in the items rather than in
 * the adapter. A tap clears every flag, sets the tapped one, tells the listener and redraws the
 * whole list. getSelectedItem reads those flags back, which is how the owning picker finds the
 * choice when its OK button is pressed.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.ItemClass.PaymentRVItem;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.interfaces.PaymentPickerListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentRVAdapter extends RecyclerView.Adapter<PaymentRVAdapter.ViewHolder> {

    private Context context;
    private List<PaymentRVItem> dataList;
    private PaymentPickerListener listener;

    /**
     * Appends without notifying the view; the owner calls notifyDataSetChanged, for example
     * through PaymentPicker.refresh, to show the item.
     */
    public void addItem(PaymentRVItem item) {
        dataList.add(item);
    }

    public PaymentRVAdapter(Context context, PaymentPickerListener listener) {
        this.context = context;
        this.listener = listener;
        dataList = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to those items are what gets
     * displayed and selected here.
     */
    public PaymentRVAdapter setData(List<PaymentRVItem> modelClasses) {
        this.dataList = modelClasses;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_item, parent, false);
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


    /**
     * Returns the first item with its flag set, scanning in list order. Returns null when none is
     * set, for example after a tap while no listener was present.
     */
    public PaymentRVItem getSelectedItem() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelected())
                return dataList.get(i);
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView titleTV;
        private AppCompatImageView selectionIV;
        private ImageView paymentIV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            selectionIV = itemView.findViewById(R.id.selectionIV);
            paymentIV = itemView.findViewById(R.id.paymentIV);
            titleTV.setTypeface(AppConfig.openSansRegular);
            itemView.setOnClickListener(this);
        }

        public void setData(final PaymentRVItem item) {
            // Items with the ids borrow or by_card, matched case-insensitively, show the styled
            // title instead of the plain one.
            if (item.getId().equalsIgnoreCase("borrow")||item.getId().equalsIgnoreCase("by_card")){
                titleTV.setText(item.getSpannabletTitle());
            }else {
                titleTV.setText(item.getTitle());
            }
            paymentIV.setImageResource(item.getDrawableId());
            selectionIV.setImageResource(item.isSelected() ? R.drawable.ic_check_circle_24dp : R.drawable.ic_uncheck_24dp);

        }

        @Override
        public void onClick(View v) {
            PaymentRVItem item = dataList.get(getAdapterPosition());
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelected(false);
            }
            // With no listener the tap stops here, after the flags are cleared, leaving no item
            // selected and no redraw requested.
            if (listener == null){
                return;
            }else{
                item.setSelected(true);
                listener.onSelectPaymentItem(item);
                // Redraws every row because the row that was checked before can be anywhere in the
                // list.
                notifyDataSetChanged();
            }
        }
    }
}
