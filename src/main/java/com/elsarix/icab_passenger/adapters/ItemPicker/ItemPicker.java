package com.elsarix.icab_passenger.adapters.ItemPicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder-style single-choice list dialog, like PaymentPicker. The dialog is shown as soon as it
 * is constructed, so the chained setters change a dialog that is already visible.
 */
public class ItemPicker implements PickerListener, View.OnClickListener {
    private Context context;
    private ItemAdapter adapter;
    private PickerListener listener;
    private AlertDialog alertDialog;
    private TextView tittleTV;
    private Button okBT;
    private String selection = "";

    public ItemPicker(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View pickerView = layoutInflater.inflate(R.layout.layout_picker, null);
        RecyclerView itemRV = pickerView.findViewById(R.id.itemRV);
        okBT = pickerView.findViewById(R.id.okBT);
        tittleTV = pickerView.findViewById(R.id.tittleTV);
        tittleTV.setTypeface(AppConfig.openSansRegular);
        okBT.setTypeface(AppConfig.openSansRegular);
        // The title and OK button stay hidden until setTitle.
        okBT.setVisibility(View.GONE);
        tittleTV.setVisibility(View.GONE);
        adapter = new ItemAdapter(context, this);
        itemRV.setLayoutManager(new LinearLayoutManager(context));
        itemRV.setAdapter(adapter);
        okBT.setOnClickListener(this);
        builder.setView(pickerView);
        alertDialog = builder.show();
    }

    public static ItemPicker create(Context context) {
        return new ItemPicker(context);
    }

    /**
     * OK button: dismisses first, then reports the checked item. Nothing is reported when no item
     * is checked or no listener is set.
     */
    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
        Item selectedItem = adapter.getSelectedItem();
        if (selectedItem != null && listener != null)
            listener.onSelectItem(selectedItem);
    }

    /**
     * Forwarded from row taps in the adapter. While the done button is shown a tap only checks the
     * row; without it the tap is the choice, so it is reported and the dialog closes.
     */
    @Override
    public void onSelectItem(Item item) {
        if (okBT.getVisibility() == View.VISIBLE)
            return;
        alertDialog.dismiss();
        if (listener != null)
            listener.onSelectItem(item);
    }

    /**
     * Applies only to items passed to setData afterwards. Titles are matched ignoring case.
     */
    public ItemPicker setSelection(String title) {
        selection = title;
        return this;
    }

    /**
     * Overwrites every item's selected flag to match the selection. The adapter keeps this same
     * list.
     */
    public ItemPicker setData(List<Item> data) {
        for (Item item : data) {
            item.setSelected(item.getTitle().equalsIgnoreCase(selection));
        }
        adapter.setData(data);
        return this;
    }

    public ItemPicker setListener(PickerListener listener) {
        this.listener = listener;
        return this;
    }

    public ItemPicker setTitle(String title) {
        tittleTV.setVisibility(View.VISIBLE);
        okBT.setVisibility(View.VISIBLE);
        tittleTV.setText(title);
        return this;
    }

    /**
     * Hides the done button that setTitle showed, so a row tap picks and closes.
     */
    public ItemPicker HideDoneButton() {
        okBT.setVisibility(View.GONE);
        return this;
    }

    public ItemPicker setCancelable(Boolean isCancelable) {
        alertDialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * Single-choice list on layout_picker_item. Selection state lives on the items themselves.
     */
    private static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        private Context context;
        private List<Item> dataList;
        private PickerListener listener;

        ItemAdapter(Context context, PickerListener listener) {
            this.context = context;
            this.listener = listener;
            dataList = new ArrayList<>();
        }

        void setData(List<Item> data) {
            this.dataList = data;
            notifyDataSetChanged();
        }

        /**
         * Returns the first selected item in list order, or null when none is selected.
         */
        Item getSelectedItem() {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelected())
                    return dataList.get(i);
            }
            return null;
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

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView titleTV;
            private AppCompatImageView selectionIV;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                titleTV = itemView.findViewById(R.id.titleTV);
                selectionIV = itemView.findViewById(R.id.selectionIV);
                // Items carry no icon.
                ImageView paymentIV = itemView.findViewById(R.id.paymentIV);
                paymentIV.setVisibility(View.GONE);
                titleTV.setTypeface(AppConfig.openSansRegular);
                itemView.setOnClickListener(this);
            }

            void setData(Item item) {
                titleTV.setText(item.getTitle());
                selectionIV.setImageResource(item.isSelected() ? R.drawable.ic_check_circle_24dp : R.drawable.ic_uncheck_24dp);
            }

            @Override
            public void onClick(View v) {
                Item item = dataList.get(getAdapterPosition());
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelected(false);
                }
                item.setSelected(true);
                // Full refresh, because the previously checked row also needs its icon swapped.
                notifyDataSetChanged();
                listener.onSelectItem(item);
            }
        }
    }
}
