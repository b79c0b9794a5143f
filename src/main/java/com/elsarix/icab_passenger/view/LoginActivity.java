/*
 * Runs the phone-number login step. The rider enters a mobile number and a company name, and the
 * view model asks for an OTP. A successful reply stores the company and opens OTP verification
 * with the code, number and country code. As a location-aware screen registered as its own
 * listener, it uses location fixes to ask the view model for suggested company names until one
 * valid list arrives. That list then backs a picker that fills the company field. Both replies
 * come back through LiveData observers registered in onCreate.
 */
package com.elsarix.icab_passenger.view;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.GoogleMap;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.ItemPicker.Item;
import com.elsarix.icab_passenger.adapters.ItemPicker.ItemPicker;
import com.elsarix.icab_passenger.adapters.ItemPicker.PickerListener;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreLocation;
import com.elsarix.icab_passenger.databinding.ActivityLoginBinding;
import com.elsarix.icab_passenger.interfaces.LocationListener;
import com.elsarix.icab_passenger.model.DomainModal.DomainModel;
import com.elsarix.icab_passenger.model.loginModel.LoginModel;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.utilities.Validation;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;
import com.elsarix.icab_passenger.viewModel.LoginViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends CoreLocation implements LocationListener {
    private ActivityLoginBinding loginBinding;
    private LoginViewModel loginViewModel;
    /**
     * Set once a domain list reply succeeds; after that, location fixes no longer trigger
     * requests.
     */
    Boolean domainListFirstResp = false;
    String[] domainarray = new String[]{};
    /**
     * domainarray and this list hold the same names in the same order, and both are rebuilt on
     * each successful reply.
     */
    private ArrayList<Item> domainNameList = new ArrayList<>();
    String domainName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        setFont();
        setLocationListener(this);
        loginBinding.companyTIL.setVisibility(View.VISIBLE);

        // Clears the static retrofit field of RetrofitRequest before this screen makes any
        // request.
        RetrofitRequest.retrofit = null;

        loginViewModel._loginResult.observe(this, loginObserver);
        loginViewModel._domainListResponse.observe(this, _domainListObserver);
    }

    private void setFont() {
        Utility.setFonts(AppConfig.openSansRegular, loginBinding.titleTextTV, loginBinding.nextBt, loginBinding.mobileTIL);
        Utility.setFonts(AppConfig.openSansLight, loginBinding.otpTitleTextTV);
    }

    private void bindView() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginBinding.setLifecycleOwner(this);
        loginBinding.setLoginViewmodel(loginViewModel);
        setProgress(loginViewModel);
    }

    public void onClickNext(View view) {
        Validation validation = new Validation(context);

        // Validation stops at the first failure. The mobile number is checked before the company
        // name, and each check reports on its own input layout.
        if (!validation.isMobileValid(loginBinding.mobileTIL, loginViewModel._mobile.getValue()))
            return;

        if (!validation.isEmptyValidation(loginBinding.companyTIL, loginViewModel.company.getValue(), getString(R.string.message_error_company_name)))
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", loginViewModel._mobile.getValue());
        // The picker returns digits only, so a plus is prepended; for example, 44 becomes +44.
        map.put("country_code", "+" + loginBinding.mobileCodeTV.getSelectedCountryCode());
        map.put("domain_name", loginViewModel.company.getValue());
        loginViewModel._sendOtp(map);
    }

    Observer<? super LoginModel> loginObserver = new Observer<LoginModel>() {
        @Override
        public void onChanged(LoginModel loginModel) {
            // A null result gets a generic internal error message, while a reply carrying an error
            // shows the server's own message; neither case leaves the screen.
            if (loginModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }

            if (loginModel.getError() != null) {
                Toast.makeText(context, loginModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            // The company name is saved only after the OTP request succeeds.
            preferenceManager.setCompanyName(loginViewModel.company.getValue());

            Intent intent = new Intent(context, OtpVerificationActivity.class);
            intent.putExtra("otp", loginModel.getData().getOtp());
            intent.putExtra("mobile", loginViewModel._mobile.getValue());
            // The country code is read from the picker again when the reply arrives, so a change
            // made while waiting is what gets passed on.
            intent.putExtra("country_code", "+" + loginBinding.mobileCodeTV.getSelectedCountryCode());
            startActivity(intent);
        }
    };
    Observer<? super DomainModel> _domainListObserver = new Observer<DomainModel>() {
        @Override
        public void onChanged(DomainModel domainModel) {
            // Null or error replies are dropped without setting the flag, so the next location fix
            // asks again.
            if (domainModel == null) {
                return;
            }

            if (domainModel.getError() != null) {
                return;
            }

            domainListFirstResp = true;

            // The array is sized from the reply, and each name goes into both the array and the
            // picker list at the same index.
            domainarray = new String[domainModel.getData().getDominName().size()];
            // Each answer replaces the names, so answers to several fixes add no duplicates.
            domainNameList.clear();

            for (int i = 0; i < domainModel.getData().getDominName().size(); i++) {
                domainarray[i] = domainModel.getData().getDominName().get(i);

                domainName = domainModel.getData().getDominName().get(i);
                domainNameList.add(new Item(domainName));
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(LoginActivity.this, android.R.layout.simple_dropdown_item_1line, domainarray);


        }
    };

    @Override
    public void onChangeLocation(Location location) {
        // Only fixes that arrive before the first good reply ask for suggestions, so several
        // requests may be in flight before it comes back.
        if (!domainListFirstResp)
            loginViewModel._getSuggestedDomainList(location);
    }

    @Override
    public void onReadyForUpdateUi(GoogleMap googleMap) {

    }

    public void onClickDomainName(View view) {
        // Nothing happens until a domain list has arrived.
        if (domainNameList.size() == 0)
            return;

        // The picker opens with the current company preselected and its done button hidden. A
        // tapped item's title is written back into the company LiveData that onClickNext reads.
        ItemPicker.create(context)
                .setSelection(loginViewModel.company.getValue())
                .setData(domainNameList)
                .setCancelable(true)
                .setTitle(getString(R.string.select_company_names))
                .HideDoneButton()
                .setListener(new PickerListener() {
                    @Override
                    public void onSelectItem(Item item) {
                        loginViewModel.company.setValue(item.getTitle());
                    }
                });
    }
}
