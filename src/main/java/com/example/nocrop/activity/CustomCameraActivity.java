package com.example.nocrop.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the system camera into a file of the app's and hands the file to the no-crop editor, which reads
 * its path under "imageUri" (openCamera has set "gallery" to false for it). A cancelled shot just closes.
 */
public class CustomCameraActivity extends AppCompatActivity {
    public File photoFile;

    public final ActivityResultLauncher<android.net.Uri> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), taken -> {
                if (taken) {
                    startActivity(new Intent(this, CropAndEdit.class).putExtra("imageUri", photoFile.getPath()));
                }
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // recreated while the camera was open: its answer comes to this instance
            photoFile = new File(savedInstanceState.getString("photo"));
            return;
        }
        photoFile = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        takePictureLauncher.launch(FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo", photoFile.getPath());
    }
}
