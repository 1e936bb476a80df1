package com.example.nocrop.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.example.nocrop.R;

import java.io.File;

/**
 * Shows a saved photo, the file named by the "picuri" extra, with a button that sets it as the messenger's profile
 * photo and a back button (both through {@link AnimatedClickListener}, which plays {@link #clickAnimation} first).
 */
public class FileViewActivity extends AppCompatActivity {
    public Animation clickAnimation;
    public String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nocrop_file_view);
        ImageView imageView = findViewById(R.id.file_view_image);
        path = getIntent().getStringExtra("picuri");
        if (path != null) imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        findViewById(R.id.file_view_set_dp).setOnClickListener(new AnimatedClickListener(this, 0));
        findViewById(R.id.file_view_back).setOnClickListener(new AnimatedClickListener(this, 1));
    }

    /**
     * Hands the photo to the messenger's "set as" screen, where it becomes the profile photo uncropped.
     */
    public static class CropDpAnimationListener implements Animation.AnimationListener {
        private final FileViewActivity activity;

        public CropDpAnimationListener(FileViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.path));
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(uri, "image/*")
                    .putExtra("mimeType", "image/*").setPackage("com.whatsapp")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.nocrop_install_messenger, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Back: closes the viewer.
     */
    public static class ClickAnimationListener implements Animation.AnimationListener {
        private final FileViewActivity activity;

        public ClickAnimationListener(FileViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            activity.finish();
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
