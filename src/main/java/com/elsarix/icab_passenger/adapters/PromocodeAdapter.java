/*
 * Lists promo codes as cards that show the code, description, type and amount, each with its own
 * background colour and an add button. setList swaps the whole list. Pressing a card's button
 * hands that card's item to the listener set with setListener.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.interfaces.PromocodeListener;
import com.elsarix.icab_passenger.model.promocodeModel.PromocodeItem;

import java.util.ArrayList;
import java.util.List;

public class PromocodeAdapter extends RecyclerView.Adapter<PromocodeAdapter.ViewHolder> {

    private Context context;
    private List<PromocodeItem> dataList;
    /**
     * Must be set before any add button is pressed, because the press handler calls it directly.
     */
    PromocodeListener listener;

    public PromocodeAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<PromocodeItem>();
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public PromocodeAdapter setList(List<PromocodeItem> list) {
        this.dataList = list;
        notifyDataSetChanged();
        return this;
    }

    public PromocodeAdapter setListener(PromocodeListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_promocode_item, parent, false);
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

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView titleTV, contentTV, typeTV, amountTV;
        LinearLayout typeLL;
        Button addbtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            contentTV = itemView.findViewById(R.id.contentTV);
            typeTV = itemView.findViewById(R.id.typeTV);
            amountTV = itemView.findViewById(R.id.amountTV);
            typeLL = itemView.findViewById(R.id.LL);
            addbtn = itemView.findViewById(R.id.addBtn);

            // Typefaces are set once per holder because they do not depend on the bound item.
            titleTV.setTypeface(AppConfig.openSansRegular);
            contentTV.setTypeface(AppConfig.openSansLight);
            typeTV.setTypeface(AppConfig.openSansLight);
            amountTV.setTypeface(AppConfig.openSansBold);

            addbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is pressed, not when the row was bound,
                    // so it follows the row after the list has changed.
                    int pos = getAdapterPosition();
                    PromocodeItem data = dataList.get(pos);
                    listener.onAddPromocode(data);
                }
            });
        }

        private void setData(PromocodeItem data) {
            titleTV.setText(data.getCouponCode());
            contentTV.setText(data.getCouponText());
            typeTV.setText(data.getCouponType());
            amountTV.setText(data.getAmountOrPercentage());
            // getColor must hold a colour string that Color.parseColor accepts, such as #RRGGBB or
            // a named colour; anything else makes parseColor throw IllegalArgumentException during
            // binding.
            typeLL.setBackgroundColor(Color.parseColor(data.getColor()));
        }
    }
}
