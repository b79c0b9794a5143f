/*
 * Shows the user's promo codes, lets them pick one and validates it before handing it back to the
 * caller as an activity result. onCreate binds the layout to a PromocodeViewModel, asks it for the
 * list and observes two LiveData responses. The list response fills a RecyclerView whose adapter
 * calls onAddPromocode, which stores the chosen item and copies its code into the text field.
 * onClickSubmit sends that text for validation, and the validation observer returns the stored
 * item's code under the extra "promocode" with RESULT_OK.
 */
package com.elsarix.icab_passenger.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.PromocodeAdapter;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityPromocodeBinding;
import com.elsarix.icab_passenger.interfaces.PromocodeListener;
import com.elsarix.icab_passenger.model.promocodeModel.PromocodeItem;
import com.elsarix.icab_passenger.model.promocodeModel.PromocodeModel;
import com.elsarix.icab_passenger.model.simpleModel.SimpleModel;
import com.elsarix.icab_passenger.viewModel.PromocodeViewModel;

import java.util.List;

public class PromocodeActivity extends CoreActivity implements PromocodeListener {

    PromocodeViewModel promocodeViewModel;
    ActivityPromocodeBinding promocodeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.promocode));
        // The request is started before the observers are attached; LiveData hands its latest
        // value to an observer once it is registered and the activity is active, so a reply that
        // arrives first is still delivered.
        promocodeViewModel._getPromocode();
        promocodeViewModel._promocodeListResp.observe(this,promocodeRespObserver);
        promocodeViewModel._validateCouponResp.observe(this,_validateCouponObserver);
    }


    /**
     * Must run before anything touches promocodeViewModel or promocodeBinding, since onCreate and
     * both observers use them; the binding gets this activity as lifecycle owner so LiveData bound
     * in the layout updates while the screen is active.
     */
    private void bindView() {
        promocodeViewModel= ViewModelProviders.of(this).get(PromocodeViewModel.class);
        promocodeBinding = DataBindingUtil.setContentView(this,R.layout.activity_promocode);
        promocodeBinding.setLifecycleOwner(this);
        promocodeBinding.setPromoViewmodel(promocodeViewModel);
        setProgress(promocodeViewModel);
    }
    /**
     * Last item tapped in the list; the validation observer reads its code to build the result.
     */
    PromocodeItem item;

    @Override
    public void onAddPromocode(PromocodeItem item) {
        this.item=item;
        promocodeBinding.couponcodeTV.setText(item.getCouponCode());
    }

    Observer<? super PromocodeModel> promocodeRespObserver = new Observer<PromocodeModel>() {
        @Override
        public void onChanged(PromocodeModel response) {
         // A null or error response closes the screen after the toast, since there is then nothing
         // to choose from.
         if(response==null){
             Toast.makeText(context,getString(R.string.error_message_internal),Toast.LENGTH_SHORT).show();
             finish();
         }else if (response.getError() != null) {
                Toast.makeText(context,response.getError().getMessage(),Toast.LENGTH_SHORT).show();
                finish();
            }else {
             // An empty list shows the no-data label instead of building an adapter.
             if(response.getData().size()<1){
                 promocodeBinding.nodataTV.setVisibility(View.VISIBLE);
             } else{
                 promocodeBinding.nodataTV.setVisibility(View.GONE);
                 setAdapter(response.getData());
             }
                }
        }
        // A new adapter is built each time a list arrives, with this activity as listener so a
        // tapped row reaches onAddPromocode.
        private void setAdapter(List<PromocodeItem> data) {
            PromocodeAdapter mAdapter = new PromocodeAdapter(context).setList(data).setListener(PromocodeActivity.this);
            promocodeBinding.promocodeRV.setLayoutManager(new LinearLayoutManager(context));
            promocodeBinding.promocodeRV.setAdapter(mAdapter);
        }
    };

    Observer<? super SimpleModel> _validateCouponObserver = new Observer<SimpleModel>() {
        @Override
        public void onChanged(SimpleModel response) {
            if(response==null){
                Toast.makeText(context,getString(R.string.error_message_internal),Toast.LENGTH_SHORT).show();
                finish();
            }else if (response.getError() != null) {
                Toast.makeText(context,response.getError().getMessage(),Toast.LENGTH_SHORT).show();
            }else {
                // The incoming intent is reused as the result carrier; QuoteActivity reads the
                // "promocode" extra in onActivityResult.
                Intent intent=getIntent();
                intent.putExtra("promocode",item.getCouponCode());
                setResult(RESULT_OK,intent);
                finish();
                }
        }
    };


    public void onClickSubmit(View view) {
        // Empty text means no row has been tapped yet, so nothing is sent for validation.
        if (promocodeBinding.couponcodeTV.getText().toString().equals("")){
            Toast.makeText(context,"Please choose a promocode",Toast.LENGTH_SHORT).show();
        }else {
            promocodeViewModel._validateCoupon(promocodeBinding.couponcodeTV.getText().toString());
        }
    }
}
