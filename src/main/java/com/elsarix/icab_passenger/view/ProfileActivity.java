/*
 * Shows the passenger's name, email, mobile and photo, with one button that switches between edit
 * and update. Observers on the view model react in sequence. A profile response fills the fields.
 * An update response saves name, email and picture to preferences and, if a new photo was chosen,
 * uploads it. The photo response then locks the form. A photo comes from the gallery or camera
 * after a permission request. The resulting File goes into profilePhoto, which both previews it
 * and marks it for upload.
 */
package com.elsarix.icab_passenger.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.adapters.CustomAlertDialog;
import com.elsarix.icab_passenger.adapters.ImageSelectionAlertDialog;
import com.elsarix.icab_passenger.core.CoreActivity;
import com.elsarix.icab_passenger.databinding.ActivityProfileBinding;
import com.elsarix.icab_passenger.interfaces.ImageSelectorListner;
import com.elsarix.icab_passenger.model.profileModel.ProfileModel;
import com.elsarix.icab_passenger.model.profileUpdateModel.ProfileUpdateModel;
import com.elsarix.icab_passenger.utilities.PathUtil;
import com.elsarix.icab_passenger.utilities.Validation;
import com.elsarix.icab_passenger.viewModel.ProfileViewModel;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProfileActivity extends CoreActivity implements ImageSelectorListner {

    private ActivityProfileBinding profileBinding;
    private ProfileViewModel profileViewModel;
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera one.
     */
    private static final int REQ_PICK_FROM_GALLERY = 100;
    private static final int REQ_PICK_FROM_CAMERA = 101;
    /**
     * Holds the camera output path between createImageFile and onActivityResult, and also receives
     * a gallery pick's resolved path.
     */
    private String filePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bindView();
        // Attached here but cleared again by setEditable(false) below, so the photo responds to
        // taps only in edit mode.
        profileBinding.profilePhotoIV.setOnClickListener(onClickPhotoListener);
        profileViewModel._profileResp.observe(this, profileRespObserver);
        profileViewModel._profileUpdateResp.observe(this, profileUpadateRespObserver);
        profileViewModel._profileUpdatePhotoResp.observe(this, profileUpadatePhotoRespObserver);
        profileViewModel.profilePhoto.observe(this, photoObserver);

        // The screen starts read-only; nameET's enabled state then serves as the mode flag for
        // onClickEditUpdate.
        setEditable(false);
    }

    private void bindView() {
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        profileBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        profileBinding.setLifecycleOwner(this);
        profileBinding.setProfileViewModel(profileViewModel);

        setProgress(profileViewModel);
    }

    public void onClickEditUpdate(View view) {
        // In edit mode a tap validates and sends the update; in read-only mode it only unlocks the
        // fields.
        if ((profileBinding.nameET.isEnabled())) {

            if (validation())
                profileViewModel._updateProfile();
        } else {
            setEditable(true);
        }

    }

    /**
     * Stops at the first failure, so the email is not checked while the name is invalid.
     */
    private boolean validation() {
        Validation validation = new Validation(context);
        if (!validation.isFullNameValid(profileBinding.nameTIL, profileViewModel.name.getValue())) {
            return false;
        } else if (!validation.isMailValid(profileBinding.mailTIL, profileViewModel.mail.getValue())) {
            return false;
        }
        return true;
    }

    /**
     * Toggles the button label, photo click handling, photo background and hint colours together
     * with the enabled state. The mobile field is only recoloured and is never enabled here.
     */
    private void setEditable(boolean enable) {

        if (enable) {
            profileBinding.editUpdateBT.setText(getString(R.string.update));
            profileBinding.profilePhotoIV.setOnClickListener(onClickPhotoListener);
            profileBinding.profilePhotoIV.setBackgroundResource(R.drawable.bg_round);
            profileBinding.nameTIL.setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimaryDark));
            profileBinding.mailTIL.setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.colorPrimaryDark));
        } else {
            profileBinding.editUpdateBT.setText(getString(R.string.edit));
            profileBinding.profilePhotoIV.setOnClickListener(null);
            profileBinding.profilePhotoIV.setBackgroundResource(R.drawable.bg_round_grey);
            profileBinding.nameTIL.setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.black));
            profileBinding.mailTIL.setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.black));
        }
        profileBinding.mobTIL.setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.black));
        profileBinding.nameET.setEnabled(enable);
        profileBinding.mailET.setEnabled(enable);

    }


    /**
     * A null response shows the generic toast, a server error shows its message, and anything else
     * fills the form through setData.
     */
    Observer<? super ProfileModel> profileRespObserver = new Observer<ProfileModel>() {
        @Override
        public void onChanged(ProfileModel profileModel) {
            if (profileModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }

            if (profileModel.getError() != null) {
                Toast.makeText(context, profileModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            setData(profileModel);


        }
    };

    /**
     * After a successful text update, the photo upload is chained on when profilePhoto holds a
     * file. In that case the form stays editable until the photo response arrives; otherwise it
     * locks at once.
     */
    Observer<? super ProfileUpdateModel> profileUpadateRespObserver = new Observer<ProfileUpdateModel>() {
        @Override
        public void onChanged(ProfileUpdateModel profileUpdateModel) {
            if (profileUpdateModel == null) {
                Toast.makeText(context, getString(R.string.error_message_internal), Toast.LENGTH_SHORT).show();
                return;
            }

            if (profileUpdateModel.getError() != null) {
                Toast.makeText(context, profileUpdateModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            preferenceManager.setName(profileUpdateModel.getData().getName());
            preferenceManager.setEmail(profileUpdateModel.getData().getEmail());
            preferenceManager.setProfilePic(profileUpdateModel.getData().getProfilePic());
            Toast.makeText(context, profileUpdateModel.getData().getMessage(), Toast.LENGTH_SHORT).show();


            if (profileViewModel.profilePhoto.getValue() != null) {
                File compressed = getCompressedFile(profileViewModel.profilePhoto.getValue());
                // A null from getCompressedFile is treated as a failed compression, and the
                // uncompressed file is uploaded instead.
                if (compressed == null) {
                    compressed = profileViewModel.profilePhoto.getValue();
                }
                profileViewModel._updateProfileImage(compressed);
            } else {
                setEditable(false);
            }
        }
    };

    /**
     * Handles the photo upload, the last step of an update; only success locks the form and stores
     * the new picture URL.
     */
    Observer<? super ProfileUpdateModel> profileUpadatePhotoRespObserver = new Observer<ProfileUpdateModel>() {
        @Override
        public void onChanged(ProfileUpdateModel profileUpdateModel) {
            if (profileUpdateModel == null) {
                Toast.makeText(context, "Internal error occured ", Toast.LENGTH_SHORT).show();
                return;
            }

            if (profileUpdateModel.getError() != null) {
                Toast.makeText(context, profileUpdateModel.getError().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }

            // Editing is switched off before the preference write, so the form locks even if
            // getData() is null and the next line throws.
            setEditable(false);
            preferenceManager.setProfilePic(profileUpdateModel.getData().getProfilePic());
            Toast.makeText(context, profileUpdateModel.getData().getMessage(), Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Previews a newly picked local file with the same circle crop and avatar fallbacks as the
     * server picture. A null value, which onActivityResult posts when no path was found, leaves
     * the image as it is.
     */
    Observer<? super File> photoObserver = new Observer<File>() {
        @Override
        public void onChanged(File file) {
            if (file != null)
                Glide.with(context)
                        .load(file)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar)
                                .error(R.drawable.ic_avatar))
                        .into(profileBinding.profilePhotoIV);
        }
    };

    /**
     * Writes into the LiveData fields bound to the layout, which fills the text boxes, then loads
     * the server picture URL.
     */
    private void setData(ProfileModel profileModel) {

        profileViewModel.name.setValue(profileModel.getData().getFullname());
        profileViewModel.mail.setValue(profileModel.getData().getEmail());
        profileViewModel.mobile.setValue(profileModel.getData().getMobile());

        Glide.with(context)
                .load(profileModel.getData().getProfilePic())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar)
                        .error(R.drawable.ic_avatar))
                .into(profileBinding.profilePhotoIV);
    }

    /**
     * On Android 6 and later, the chooser opens only from onRequestPermissionsResult, after
     * storage and camera are requested together under code 140. Earlier versions grant permissions
     * at install, so the chooser opens directly.
     */
    View.OnClickListener onClickPhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                ActivityCompat
                        .requestPermissions(ProfileActivity.this, new String[]
                                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 140);
            }else {
                selectImage();
            }
        }
    };

    /**
     * The dialog reports the choice back through onSelected.
     */
    private void selectImage() {

        new ImageSelectionAlertDialog(context)
                .setListener(this)
                .show();
    }


    @Override
    public void onSelected(String selectedOption) {
        // Only the exact strings "gallery" and "camera" act; any other value does nothing.
        if (selectedOption.equals("gallery")) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Restricts the picker to these types where the gallery app honours EXTRA_MIME_TYPES.
            photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/jpg"});
            try {
                startActivityForResult(photoPickerIntent, REQ_PICK_FROM_GALLERY);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No gallery app found", Toast.LENGTH_SHORT).show();
            }
        }

        if (selectedOption.equals("camera")) {
            // A declared but denied camera permission makes the capture intent throw.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(context, "Camera permission is needed", Toast.LENGTH_SHORT).show();
            else
                dispatchTakePictureIntent();
        }
    }

    private void dispatchTakePictureIntent() {
        // If no app can handle image capture, nothing happens and no message is shown.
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
                // The authority must match the FileProvider declared for this app, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.elsarix.icab_passenger.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes to photoURI, and its result intent is not read;
                // onActivityResult relies on filePath instead.
                startActivityForResult(takePictureIntent, REQ_PICK_FROM_CAMERA);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique part to the prefix, so two shots within the same second
        // still get different files.
        File image = File.createTempFile(
                imageFileName,  // prefix
                ".jpg",         // suffix
                storageDir      // directory
        );

        // Remembered because the camera result does not hand the path back.
        filePath = image.getAbsolutePath();
        return image;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves profilePhoto unchanged.
        if (resultCode == RESULT_OK) {
            File newFile = null;
            // Only gallery results resolve a content URI through PathUtil; camera results reuse
            // the filePath set by createImageFile.
            if (requestCode == REQ_PICK_FROM_GALLERY) {
                try {
                    filePath = PathUtil.getPath(context, data.getData());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Could not read the picked image", Toast.LENGTH_SHORT).show();
                }
            }
            // If no path is found, null is posted: the preview ignores it, and an update will skip
            // the photo upload.
            if (filePath != null)
                newFile = new File(filePath);
            profileViewModel.profilePhoto.setValue(newFile);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked, so every permission result lands here, and only storage
        // permission decides the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // When rationale is false after a denial, the system will not prompt again, so the
            // dialog sends the user to this app's settings page.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog
                        .setCancelable(false)
                        .setMessage(getString(R.string.message_storage_permission))
                        .setOkButton(getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(i);
                                customAlertDialog.dismiss();
                            }
                        })
                        .show();

            } else {
                // Asks again for storage only, under the same code 140, so the answer comes back
                // through this method.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        140);

            }
        } else
            selectImage();
    }
}
