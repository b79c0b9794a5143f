/*
 * Builds and immediately shows a dialog that lists payment options, then is configured through
 * chained setters. Rows live in a PaymentRVAdapter that reports taps back here, and each tap is
 * forwarded straight to the caller's listener. After setTitle is called, a title and an OK button
 * appear; OK closes the dialog and forwards whichever row is marked selected. Because the dialog
 * is already on screen when the setters run, items added one at a time need refresh() before they
 * appear.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.ItemClass.PaymentRVItem;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.interfaces.PaymentPickerListener;

import java.util.List;

public class PaymentPicker implements PaymentPickerListener, View.OnClickListener {
    private Context context;
    private PaymentRVAdapter adapter;
    private PaymentPickerListener listener;
    private AlertDialog alertDialog;
    private TextView tittleTV;
    private Button okBT;
    /**
     * Id of the option to pre-mark, compared case-insensitively as items are added, so call
     * setSelection before addItem or setData.
     */
    private String selectionId = "";

    public PaymentPicker(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View pickerView = layoutInflater.inflate(R.layout.layout_picker, null);
        RecyclerView itemRV = pickerView.findViewById(R.id.itemRV);
        okBT = pickerView.findViewById(R.id.okBT);
        tittleTV = pickerView.findViewById(R.id.tittleTV);
        tittleTV.setTypeface(AppConfig.openSansRegular);
        okBT.setTypeface(AppConfig.openSansRegular);
        okBT.setVisibility(View.GONE);
        tittleTV.setVisibility(View.GONE);
        adapter = new PaymentRVAdapter(context, this);
        itemRV.setLayoutManager(new LinearLayoutManager(context));
        itemRV.setAdapter(adapter);
        okBT.setOnClickListener(this);
        builder.setView(pickerView);
        // show() both creates and displays the dialog, so everything set later changes a dialog
        // that is already visible.
        alertDialog = builder.show();
    }


    @Override
    public void onClick(View v) {
        // Dismisses first, then reports; nothing is reported when no row is marked selected or no
        // listener is set.
        alertDialog.dismiss();
        PaymentRVItem selectedItem=adapter.getSelectedItem();
        if (selectedItem != null){
            if (listener != null){
                listener.onSelectPaymentItem(selectedItem);
            }
        }
    }

    @Override
    public void onSelectPaymentItem(PaymentRVItem paymentRVItem) {

        if (listener == null)
            return;

        listener.onSelectPaymentItem(paymentRVItem);

    }

    public PaymentPicker setSelection(String id) {
        selectionId=id;
        return this;
    }

    public PaymentPicker addItem(PaymentRVItem item) {
        // Only ever sets the flag to true, so an item that arrives already selected stays selected
        // whatever selectionId is. The adapter is not notified here.
        if (item.getId().equalsIgnoreCase(selectionId))
            item.setSelected(true);
        adapter.addItem(item);
        return this;
    }

    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    public PaymentPicker setData(List<PaymentRVItem> data) {

        // Unlike addItem, this resets every flag, so exactly the items whose id matches
        // selectionId end up selected.
        for (PaymentRVItem item: data) {
            if (item.getId().equalsIgnoreCase(selectionId))
                item.setSelected(true);
            else
                item.setSelected(false);
        }
        adapter.setData(data);
        return this;
    }

    public PaymentPicker setListener(PaymentPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public static PaymentPicker create(Context context) {
        return new PaymentPicker(context);
    }


    public PaymentPicker setTitle(String title) {
        tittleTV.setVisibility(View.VISIBLE);
        okBT.setVisibility(View.VISIBLE);
        tittleTV.setText(title);
        return this;
    }

    public PaymentPicker setCancelable(Boolean isCancelable){
        alertDialog.setCancelable(isCancelable);
        return this;
    }
}
