/*
 * Collects a passenger's name, email and optional profile photo and sends them as a multipart
 * registration request, together with the mobile number, country code and request key taken from
 * the launching intent. On success it stores the returned profile and token and opens MainActivty.
 * The work runs through LiveData on RegistrationViewModel. A RegisterValModel posted to
 * _registerModel is validated and submitted, a File posted to profilePhoto is shown, and
 * _registerResp and _termsResp carry the server replies. Photo picking runs from onClickPhoto
 * through the permission result, the image-source dialog and a gallery or camera activity, and
 * ends in onActivityResult. The filePath field links createImageFile to onActivityResult, so a
 * camera capture can be found once the camera returns.
 */
package com.elsarix.icab_passenger.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.CustomAlertDialog;
import com.elsarix.icab_passenger.adapters.ImageSelectionAlertDialog;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityRegistrationBinding;
import com.elsarix.icab_passenger.interfaces.FcmListener;
import com.elsarix.icab_passenger.interfaces.ImageSelectorListner;
import com.elsarix.icab_passenger.model.RegisterValModel;
import com.elsarix.icab_passenger.model.registrationModel.RegistrationModel;
import com.elsarix.icab_passenger.model.termsModel.TermsModel;
import com.elsarix.icab_passenger.services.MyFirebaseMessagingService;
import com.elsarix.icab_passenger.utilities.Constants;
import com.elsarix.icab_passenger.utilities.PathUtil;
import com.elsarix.icab_passenger.utilities.Utility;
import com.elsarix.icab_passenger.utilities.Validation;
import com.elsarix.icab_passenger.viewModel.RegistrationViewModel;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ImageSelectorListner so the image-source dialog can report the chosen source back
 * through onSelected.
 */
public class RegistrationActivity extends CoreActivity implements ImageSelectorListner {

    /**
     * Request codes let onActivityResult tell the pickers apart, but only REQ_PICK_FROM_GALLERY is
     * tested there. A camera result relies on filePath having been set before the capture started.
     */
    private static final int REQ_PICK_FROM_CAMERA = 101;
    private static final int REQ_PICK_FROM_GALLERY = 100;
    private ActivityRegistrationBinding registrationBinding;
    private RegistrationViewModel registrationViewModel;
    /**
     * Path of the last chosen or created image. createImageFile sets it before a camera launch,
     * and onActivityResult sets it for gallery picks and reads it to build the photo File.
     */
    private String filePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Registration");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // bindView must run first because it creates registrationViewModel, which the extras and
        // observers below write to and observe.
        bindView();
        setFont();
        // Extras are copied only when request_key is present. Otherwise mobile, countryCode and
        // requestKey keep whatever the view model holds, and those values are what the
        // registration request sends.
        if (getIntent().hasExtra("request_key")) {
            registrationViewModel.mobile = getIntent().getStringExtra("mobile");
            registrationViewModel.countryCode = getIntent().getStringExtra("country_code");
            registrationViewModel.requestKey = getIntent().getStringExtra("request_key");
        }
        // Each observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is active.
        registrationViewModel._registerModel.observe(this, registerObserver);
        registrationViewModel.profilePhoto.observe(this, photoObserver);
        registrationViewModel._registerResp.observe(this, regResultObserver);
        registrationViewModel._termsResp.observe(this,termsObserver);
        // LinkMovementMethod makes any link spans in the terms text clickable instead of plain
        // styled text.
        registrationBinding.termsTV.setText(registrationViewModel.setTerms());
        registrationBinding.termsTV.setMovementMethod(new LinkMovementMethod());
    }


    private void setFont() {
        Utility.setFonts(AppConfig.openSansRegular, registrationBinding.fullNameTL,
                registrationBinding.mailTL, registrationBinding.registerBt, registrationBinding.termsTV);
    }

    private void bindView() {
        registrationViewModel = ViewModelProviders.of(this).get(RegistrationViewModel.class);
        registrationBinding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        registrationBinding.setLifecycleOwner(this);
        registrationBinding.setRegistrationViewModel(registrationViewModel);
        setProgress(registrationViewModel);
    }

    /**
     * Builds the form parts only after both fields pass validation. Each text value becomes a
     * form-encoded RequestBody keyed by its server field name, and the photo is passed separately
     * as a File.
     */
    Observer<? super RegisterValModel> registerObserver = new Observer<RegisterValModel>() {
        @Override
        public void onChanged(RegisterValModel registerValModel) {
            if (validation(registerValModel)){
                HashMap<String, RequestBody> _param = new HashMap<>();
                // If anything throws while the parts are built, _register is skipped and a toast
                // asks the user to try again.
                try {
                    _param.put("request_key", RequestBody.create(MultipartBody.FORM, registrationViewModel.requestKey));
                    _param.put("mobile", RequestBody.create(MultipartBody.FORM, registrationViewModel.mobile));
                    _param.put("country_code", RequestBody.create(MultipartBody.FORM, registrationViewModel.countryCode));
                    _param.put("full_name", RequestBody.create(MultipartBody.FORM, registerValModel.getFullName()));
                    _param.put("email_id", RequestBody.create(MultipartBody.FORM, registerValModel.getMail()));
                    _param.put("domain_name",RequestBody.create(MultipartBody.FORM,preferenceManager.getCompanyName()));
                    // When compression yields null, the original profilePhoto file is sent
                    // instead, and that may itself be null when no photo was picked.
                    File file = getCompressedFile(registrationViewModel.profilePhoto.getValue());
                    File file_comp = file == null ? registrationViewModel.profilePhoto.getValue() : file;
                    registrationViewModel._register(_param, file_comp);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Please try agian", Toast.LENGTH_SHORT).show();
                }
                // These logs run whether or not the submission above threw.
                Constants.makeLog("mobile:" + registrationViewModel.mobile);
                Constants.makeLog("country_code:" + registrationViewModel.countryCode);
                Constants.makeLog("full_name:" + registerValModel.getFullName());
                Constants.makeLog("email_id:" + registerValModel.getMail());
            }
        }
    };

    /**
     * Checks the name first and stops at the first failure, so an invalid name leaves the email
     * unchecked. Each check gets its input layout along with the value.
     */
    private boolean validation(RegisterValModel registerValModel) {
        Validation validation = new Validation(context);
        if (!validation.isFullNameValid(registrationBinding.fullNameTL, registerValModel.getFullName())) {
            return false;
        }

        if (!validation.isMailValid(registrationBinding.mailTL, registerValModel.getMail())) {
            return false;
        }

        return true;
    }

    /**
     * Null values are ignored, so the last shown image stays. Glide crops the file to a circle and
     * uses the avatar drawable both while loading and on error.
     */
    Observer<? super File> photoObserver = new Observer<File>() {
        @Override
        public void onChanged(File file) {
            if (file == null)
                return;
            Glide.with(context)
                    .load(file)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar).error(R.drawable.ic_avatar))
                    .into(registrationBinding.photoIV);
        }
    };


    /**
     * Only RESULT_OK is handled, so a cancelled pick changes nothing. A gallery result is resolved
     * from its content URI to a file path. A camera result has no such step, because
     * createImageFile already stored its path in filePath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File file = null;
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQ_PICK_FROM_GALLERY) {
                try {
                    filePath = PathUtil.getPath(context, data.getData());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Could not read the picked image", Toast.LENGTH_SHORT).show();
                }
            }

            // When filePath is null, setProfilePhoto receives null, which photoObserver ignores.
            if (filePath != null) {

                file = new File(filePath);
            }
            registrationViewModel.setProfilePhoto(file);
        }
    }


    /**
     * Handles the request made in onClickPhoto. The request code and grant array are not read,
     * only the current storage permission. If storage is denied and no rationale may be shown, for
     * example after the user chose not to be asked again, a dialog offers this app's settings
     * screen. If a rationale may be shown, storage is requested again. Once storage is granted,
     * the image-source dialog opens. Camera permission is checked later, in onSelected.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog.setCancelable(false)
                        .setMessage(getString(R.string.message_storage_permission))
                        .setOkButton(getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                customAlertDialog.dismiss();
                            }
                        }).show();
            } else {
                // The result of this repeated request comes back to this same method.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 140);
            }
        } else {
            selectImage();
        }
    }


    /**
     * The dialog reports the user's choice through onSelected.
     */
    private void selectImage() {
        new ImageSelectionAlertDialog(context).setListener(this).show();
    }

    /**
     * Compares type with the literal strings gallery and camera, so any other value does nothing.
     */
    @Override
    public void onSelected(String type) {
        if (type.equals("gallery")) {
            // ACTION_PICK on the external images collection. EXTRA_MIME_TYPES limits the choice to
            // JPEG and PNG where the picker honours it.
            Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            choosePictureIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});

            try {
                startActivityForResult(choosePictureIntent, REQ_PICK_FROM_GALLERY);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No gallery app found", Toast.LENGTH_SHORT).show();
            }
        }
        if (type.equals("camera")) {
            // A declared but denied camera permission makes the capture intent throw.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(context, "Camera permission is needed", Toast.LENGTH_SHORT).show();
            else
                dispatchTakePictureIntent();
        }
    }


    /**
     * The camera app writes the full image to a content URI for a file in this app's pictures
     * directory. onActivityResult then reads filePath rather than the returned intent.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(context, "Could not create the photo file", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // getUriForFile gives the camera app a content URI instead of a raw path. It
                // throws if no FileProvider with this authority and a path covering the directory
                // is configured.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.elsarix.icab_passenger.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQ_PICK_FROM_CAMERA);
            }
        }
    }

    /**
     * The name prefix holds the current local date and time to the second. createTempFile appends
     * a unique part and the .jpg suffix, so two captures in the same second do not clash.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir is storage private to the app and can return null. In that case
        // createTempFile falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Stored before the camera runs, since the camera's result only signals success or cancel.
        filePath = image.getAbsolutePath();
        return image;
    }


    public void onClickPhoto(View view) {

        // Before Marshmallow, permissions are granted at install time, so the image-source dialog
        // opens at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            selectImage();
        } else {
            // The image is chosen once the permission result comes back
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 140);
        }
    }

    /**
     * Shows the terms, parsed from HTML, in a custom dialog stretched to fill the screen.
     */
    private void showTermsAlert(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // No parent is passed because the view is handed to the dialog builder, which is why the
        // lint warning is suppressed.
        @SuppressLint("InflateParams") final View layout = inflater.inflate(R.layout.custom_dialog_terms, null);
        TextView messageTV = layout.findViewById(R.id.message_text_view);
        Button okBt = layout.findViewById(R.id.button_ok);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        messageTV.setText(Utility.fromHtml(text));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the created dialog's window attributes first, so only width and height change.
        // They are set after create(), which gives the window, and before show().
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * A null model shows the generic internal error, a model with an error shows its message, and
     * otherwise the terms text opens in the full-screen dialog.
     */
    Observer<? super TermsModel> termsObserver=new Observer<TermsModel>() {
        @Override
        public void onChanged(TermsModel termsModel) {
            if (termsModel==null){
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            }else if (termsModel.getError()!=null){
                Toast.makeText(context, termsModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }else {
                showTermsAlert(termsModel.getData().getTermsAndConditions());
            }
        }
    };


    /**
     * Null and error responses only show a toast, which leaves the form in place for another
     * attempt.
     */
    Observer<? super RegistrationModel> regResultObserver = new Observer<RegistrationModel>() {
        @Override
        public void onChanged(RegistrationModel registrationModel) {
            // On success, the profile and access token are stored before the messaging token is
            // sent. MainActivty then opens. If getInstanceId fails, a warning is logged and it
            // opens without a token, as it does with a null one.
            if (registrationModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
            } else if (registrationModel.getError() != null) {
                Toast.makeText(context, registrationModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                preferenceManager.setName(registrationModel.getData().getName());
                preferenceManager.setEmail(registrationModel.getData().getEmail());
                preferenceManager.setProfilePic(registrationModel.getData().getProfilePic());
                preferenceManager.setToken(registrationModel.getData().getAccessToken());
                // The token fetch is asynchronous, and the listener runs once it finishes, whether
                // it succeeded or not.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                if (!task.isSuccessful()) {
                                    Log.w("Firebase", "getInstanceId failed", task.getException());
                                }
                                // getResult is read only after a success check, because reading it
                                // from a failed task throws.
                                String token = task.isSuccessful() ? task.getResult().getToken() : null;
                                if (token != null) {
                                    // Navigation waits in the listener, so it happens only after
                                    // _updateToken reports completion.
                                    MyFirebaseMessagingService myFirebaseMessagingService = new MyFirebaseMessagingService(context);
                                    myFirebaseMessagingService.setListener(new FcmListener() {
                                        @Override
                                        public void onCompleteFcmUpdate() {
                                            Intent intent = new Intent(context, MainActivty.class);
                                            // NEW_TASK combined with CLEAR_TASK drops the existing
                                            // back stack, so Back from MainActivty does not return
                                            // to this screen.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    })._updateToken(token);
                                } else {
                                    Intent intent = new Intent(context, MainActivty.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
            }
        }
    };

}
