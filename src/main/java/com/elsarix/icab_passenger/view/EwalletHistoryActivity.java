/*
 * Shows the passenger's wallet balance, the credit and debit totals, and the list of wallet
 * entries. onCreate binds the layout to EwalletHistoryViewModel, starts the fetch with
 * _ewalletHistory and then observes _ewalletHistoryResp. The observer turns each response into
 * either a toast or a filled screen.
 */
package com.elsarix.icab_passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.EwalletHistoryAdapter;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityEwalletHistoryBinding;
import com.elsarix.icab_passenger.model.ewalletHistoryModel.EwalletHistoryModel;
import com.elsarix.icab_passenger.model.ewalletHistoryModel.WalletHistoryItem;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.viewModel.EwalletHistoryViewModel;

import java.util.List;

public class EwalletHistoryActivity extends CoreActivity {
    private EwalletHistoryViewModel ewalletHistoryViewModel;
    private ActivityEwalletHistoryBinding ewalletHistoryBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       bindView();
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setTitle(getString(R.string.ewallet_history));
       setFont();
       // The fetch starts before the observer is added. LiveData still delivers its latest value
       // once this activity is started, so a response that arrives first is not lost.
       ewalletHistoryViewModel._ewalletHistory();
       ewalletHistoryViewModel._ewalletHistoryResp.observe(this,ewalletHistoryRespObserver);
    }

    private void bindView() {
        ewalletHistoryViewModel= ViewModelProviders.of(this).get(EwalletHistoryViewModel.class);
        ewalletHistoryBinding= DataBindingUtil.setContentView(this,R.layout.activity_ewallet_history);
        ewalletHistoryBinding.setLifecycleOwner(this);
        ewalletHistoryBinding.setHistoryVirewModel(ewalletHistoryViewModel);
        setProgress(ewalletHistoryViewModel);
    }


    private void setFont(){

        Utility.setFonts(AppConfig.openSansRegular,ewalletHistoryBinding.balanceTitleTV);
        Utility.setFonts(AppConfig.openSansLight,ewalletHistoryBinding.creditTitleTV,ewalletHistoryBinding.debitTitleTV);
        Utility.setFonts(AppConfig.openSansSemiBold,ewalletHistoryBinding.balanceTV,ewalletHistoryBinding.creditTV,ewalletHistoryBinding.debittTV);
    }

    Observer<? super EwalletHistoryModel> ewalletHistoryRespObserver=new Observer<EwalletHistoryModel>() {
        @Override
        public void onChanged(EwalletHistoryModel model) {
            // A null model gets a generic internal-error toast, and a model carrying an error
            // shows that error's message. In both cases the screen keeps its previous values.
            if(model==null){
                Toast.makeText(context,getString(R.string.error_message_internal),Toast.LENGTH_SHORT).show();
                return;
            }
            else if (model.getError()!=null){
                Toast.makeText(context,model.getError().getMessage(),Toast.LENGTH_SHORT).show();
                return;
            }
            ewalletHistoryBinding.balanceTV.setText(model.getTotalWallet());
            ewalletHistoryBinding.creditTV.setText(model.getTotalCredit());
            ewalletHistoryBinding.debittTV.setText(model.getTotalDebit());

            // An empty data list shows the no-data text and leaves the list as it was. Otherwise
            // the text is hidden and a new adapter is built for each response.
            if(model.getData().size()<1){
                ewalletHistoryBinding.nodataTV.setVisibility(View.VISIBLE);
            }else {
                ewalletHistoryBinding.nodataTV.setVisibility(View.GONE);
                setAdapter(model.getData());
            }

        }
    };

    /**
     * setList returns the adapter itself, so creating and filling it happen in one expression. The
     * layout manager is set again on every call.
     */
    private void setAdapter(List<WalletHistoryItem> itemList){
        EwalletHistoryAdapter adapter=new EwalletHistoryAdapter(context).setList(itemList);
        ewalletHistoryBinding.historyRV.setLayoutManager(new LinearLayoutManager(context));
        ewalletHistoryBinding.historyRV.setAdapter(adapter);
    }
}
