/*
 * Startup screen that asks the server for app information, then either shows an update prompt or
 * routes to MainActivty or LoginActivity by saved login state. The observer is attached and the
 * shared RetrofitRequest.retrofit field is cleared before the first request starts. The reply
 * comes back through _appInfoResponsModel. A failed request shows a dialog whose retry repeats the
 * request through the same observer and whose cancel closes this screen.
 */
package com.elsarix.icab_passenger.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.CustomAlertDialog;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivitySplashBinding;
import com.elsarix.icab_passenger.model.splashModel.SplashModel;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.retrofit.RetrofitRequest;
import com.elsarix.icab_passenger.viewModel.SplashViewModel;

public class SplashActivity extends CoreActivity {

    private ActivitySplashBinding splashBinding;
    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        viewModel._appInfoResponsModel.observe(this, appInfoObserver);
        // Clears the static Retrofit instance held in RetrofitRequest before this launch's first
        // call.
        RetrofitRequest.retrofit = null;
        viewModel._appInfo();

    }

    private void bindView() {
        viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        splashBinding.setLifecycleOwner(this);
        splashBinding.setSplashViewModel(viewModel);
        setProgress(viewModel);
    }

    /**
     * A null error falls back to the generic internal error text. Retry dismisses the dialog and
     * re-requests, and the new reply is handled by appInfoObserver again.
     */
    private void showErrorAlert(String error) {
        String message = error == null ? getString(R.string.error_message_internal) : error;
        final CustomAlertDialog alertDialog;
        alertDialog = new CustomAlertDialog(context);
        alertDialog.setCancelable(false)
                .setMessage(message)
                .setOkButton(getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel._appInfo();
                        alertDialog.dismiss();
                    }
                })
                .setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * A null model and a model with an error both lead to the retry dialog, so navigation only
     * happens once version data arrives.
     */
    Observer<? super SplashModel> appInfoObserver = new Observer<SplashModel>() {
        @Override
        public void onChanged(SplashModel splashModel) {
            if (splashModel == null) {
                showErrorAlert(null);
            } else if (splashModel.getError() != null) {
                showErrorAlert(splashModel.getError().getMessage());
            } else {
                checkVersionCode(splashModel.getData().getAndroidVersion());
            }
        }
    };

    /**
     * Compares the version fixed in code with the server's android version. The prompt appears
     * only when the server value is higher: for example, 19 against the local 18 shows it, while
     * 18 opens the next screen.
     */
    private void checkVersionCode(int versionCode) {
        int currentVersion = 18;
        Constants.makeLog(currentVersion + ":" + versionCode);

        if (currentVersion < versionCode) {
            CustomAlertDialog.create(context)
                    .setCancelable(false).setMessage(getString(R.string.message_version_update, getString(R.string.app_name)))
                    .setOkButton(getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String appPackageName = getPackageName();
                            try {
                                // The market URI opens the store app. If no app handles it, the
                                // catch opens the same listing as a web page, and the screen
                                // finishes either way.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            finish();
                        }
                    })
                    .setCancelButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .show();
        } else {
            openNextActivity();
        }
    }

    /**
     * Routes by saved login state, and finish() keeps the splash screen out of the back stack.
     */
    private void openNextActivity() {
        if (preferenceManager.isUserLogged()) {
            openNextActivity(MainActivty.class);
            finish();
        } else {
            openNextActivity(LoginActivity.class);
            finish();
        }
    }

}
