package com.elsarix.icab_passenger.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Base of every screen. It installs no toolbar of its own: screens either keep the window's
 * action bar or set their own Toolbar.
 */
public class CoreActivity extends AppCompatActivity {

    /**
     * The activity itself, so it also works for dialogs.
     */
    protected Context context = this;
    protected PreferenceManager preferenceManager;

    private Dialog progressDialog;

    /**
     * Longest side, in pixels, of a compressed photo.
     */
    private static final int MAX_IMAGE_SIZE = 1024;
    private static final int IMAGE_QUALITY = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it is ready for restored fragments and for the
        // subclass code after its super call.
        preferenceManager = new PreferenceManager(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows a blocking progress dialog while the view model's progress is true. Repeated values
     * are ignored, and nothing is shown once the activity is finishing.
     */
    public void setProgress(CoreViewModel viewModel) {
        viewModel.getProgress().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                showProgress(loading != null && loading);
            }
        });
    }

    private void showProgress(boolean show) {
        if (show) {
            if (isFinishing() || isDestroyed()) return;
            if (progressDialog == null) {
                progressDialog = new Dialog(this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ProgressBar progressBar = new ProgressBar(this);
                int padding = (int) (24 * getResources().getDisplayMetrics().density);
                progressBar.setPadding(padding, padding, padding, padding);
                progressDialog.setContentView(progressBar);
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()) progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the screen and keeps this one; callers finish it themselves when they need to.
     */
    public void openNextActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    /**
     * Returns a JPEG copy of the photo, scaled down to about MAX_IMAGE_SIZE pixels, in the cache
     * directory. Returns null for a null file or when the photo cannot be read or written, so the
     * caller can fall back to the original.
     */
    public File getCompressedFile(File file) {
        if (file == null || !file.exists()) return null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

            int sampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIZE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) return null;

            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) name = name.substring(0, dot);
            File compressed = new File(getCacheDir(), name + ".jpg");

            FileOutputStream out = new FileOutputStream(compressed);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, out)) return null;
            } finally {
                out.close();
                bitmap.recycle();
            }
            return compressed;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Screens that show the up arrow handle nothing themselves, so up closes the screen here.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
