package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.ViewPager;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.AppUtils;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One status full screen, in a pager over the whole status list, opened at the tapped one ("selectedPos", a string).
 * The list comes through AllMediaListingImage_singleton: files (mediaList) when the caller also sent them as
 * "video_allList", else documents (otherList, Android 11 and up). Save copies the shown status into the saved
 * gallery.
 */
public class StatusPriviewActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public List<File> files;
    public ArrayList<DocumentFile> documents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_priview);
        Intent intent = getIntent();
        AllMediaListingImage_singleton holder = AllMediaListingImage_singleton.getInstance();
        if (intent.hasExtra("video_allList")) {
            files = holder.mediaList;
        } else {
            documents = (ArrayList<DocumentFile>) holder.otherList;
        }
        viewPager = findViewById(R.id.status_pager);
        // A tap on a page has nothing to do here.
        viewPager.setAdapter(new StatusDetail_slideAdapter(this, files, documents, () -> { }));
        viewPager.setCurrentItem(Integer.parseInt(intent.getStringExtra("selectedPos")), false);
        findViewById(R.id.status_save).setOnClickListener(v -> saveStatus(viewPager.getCurrentItem()));
        findViewById(R.id.status_back).setOnClickListener(v -> finish());
    }

    /** Copies the status at position into the saved gallery, under its own name. */
    public void saveStatus(int position) {
        File folder = new File(AppUtils.getStatusGalleryDir(this));
        folder.mkdirs();
        try {
            if (files != null) {
                File status = files.get(position);
                FileUtils.copyFile(status, new File(folder, status.getName()));
            } else {
                DocumentFile status = documents.get(position);
                try (InputStream in = getContentResolver().openInputStream(status.getUri())) {
                    FileUtils.copyInputStreamToFile(in, new File(folder, status.getName()));
                }
            }
            Toast.makeText(this, R.string.save_image_toast, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.download_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
