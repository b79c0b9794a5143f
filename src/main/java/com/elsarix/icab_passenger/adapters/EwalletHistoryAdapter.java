/*
 * Shows wallet transaction history in a RecyclerView: each row inflates a layout with amount,
 * amount type and duration text, and the amount is coloured from the item's colour string. The
 * adapter starts with an empty list so it can be attached before data arrives; setList replaces
 * the whole list and redraws every row.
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
import com.elsarix.icab_passenger.model.ewalletHistoryModel.WalletHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class EwalletHistoryAdapter extends RecyclerView.Adapter<EwalletHistoryAdapter.ViewHolder> {

    private Context context;
    private List<WalletHistoryItem> dataList;

    public EwalletHistoryAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public EwalletHistoryAdapter setList(List<WalletHistoryItem> dataList) {
        this.dataList = dataList;
        // Full refresh, since no per-item change information is tracked.
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_wallet_history_item, parent, false);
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

        /**
         * Looked up once per holder and reused across binds; fonts are set in the constructor
         * because they don't depend on the item.
         */
        TextView amountTV, creditedByTV, timeTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            amountTV = itemView.findViewById(R.id.amountTV);
            creditedByTV = itemView.findViewById(R.id.creditedByTV);
            timeTV = itemView.findViewById(R.id.timeTV);

            amountTV.setTypeface(AppConfig.openSansRegular);
            creditedByTV.setTypeface(AppConfig.openSansLight);
            timeTV.setTypeface(AppConfig.openSansLight);
        }

        private void setData (WalletHistoryItem walletHistoryItem) {
            amountTV.setText(walletHistoryItem.getAmount());
            // An empty colour falls back to black; a non-empty one must be a form Color.parseColor
            // accepts, such as #RRGGBB, or it throws IllegalArgumentException. The black branch
            // matters because a recycled row would otherwise keep the previous row's colour.
            if (walletHistoryItem.getColor().length() > 0)
                amountTV.setTextColor(Color.parseColor(walletHistoryItem.getColor()));
            else
                amountTV.setTextColor(Color.BLACK);
            creditedByTV.setText(walletHistoryItem.getAmountType());
            timeTV.setText(walletHistoryItem.getDuration());
        }
    }
}
