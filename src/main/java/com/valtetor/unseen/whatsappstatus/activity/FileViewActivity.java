/*
 * Shows one saved image full screen and lets the user delete it or pass it to a story-setting
 * helper. onCreate sets up the toolbar, then queries the media store for images in one fixed
 * bucket, newest first, and groups them into same-day runs. It then reads the image path from the
 * launching intent, loads that file into the ImageView with Picasso, and wires the two buttons.
 * Both button handlers read the shared imagePath field, which stays null when the intent carries
 * no bucketName extra. The static shareImage helper sends an image URI through the system chooser.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valtetor.unseen.R;
import com.valtetor.unseen.whatsappstatus.helper.CamScannerUtils;
import com.valtetor.unseen.whatsappstatus.helper.EffectManager;
import com.valtetor.unseen.whatsappstatus.helper.MediaData;
import com.squareup.picasso.Picasso;

import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileViewActivity extends AppCompatActivity {

    /**
     * Builds one ACTION_SEND intent that carries the URI as EXTRA_STREAM and a text line made from
     * this app's package name, then opens a chooser. The static flag on AppOpenAdsHandler is
     * cleared before the other app is started.
     */
    public static void shareImage(Activity context, Uri bitmapUri) {
        AppOpenAdsHandler.showAppOpenAd = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Download this cool app from https://play.google.com/store/apps/details?id=" + context.getPackageName());
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        context.startActivity(Intent.createChooser(share, "Share..."));
    }
    public ImageView singleImage;
    public String bucketName;
    public static final int defaultIndex = 0;
    /**
     * Path of the displayed file. It is set once in onCreate from the intent and read later by the
     * story and delete handlers.
     */
    public String imagePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.singletap_layout);
        this.singleImage = (ImageView) findViewById(R.id.single_dp_image);
        Button deleteimage = findViewById(R.id.delete_image);
        Button set_story = findViewById(R.id.set_story);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.downloaded));
        toolbar.setTitleTextColor(-1);
        setSupportActionBar(toolbar);

        // These calls depend on setSupportActionBar having just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ArrayList<MediaData> itemList = new ArrayList<MediaData>();
        Cursor cursor = null;
        try {
            // Columns are read by position below, so EffectManager.mediaProjection must list id,
            // name, path and date in that order. Sorting by datetaken DESC puts the newest image
            // first, which keeps each day's images next to each other for the grouping pass.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, EffectManager.mediaProjection, "bucket_display_name='WhatsApp story Q4u'", null, "datetaken DESC");
            if (cursor != null) {
                int count = cursor.getCount();
                // moveToFirst runs once and moveToNext once per item, so getCount bounds the loop
                // rather than the move results. An empty cursor gives a count of 0, and nothing is
                // read.
                cursor.moveToFirst();
                for (int i = 0; i < count; i++) {
                    MediaData data = new MediaData();
                    // key_id is the zero-based position in the sorted result, not the media id.
                    data.setKey_id(i);
                    data.setId(cursor.getString(0));
                    data.setName(cursor.getString(1));
                    data.setPath(cursor.getString(2));
                    data.setDate(cursor.getString(3));
                    data.setTag("");
                    itemList.add(data);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // A failing query is logged, and the list keeps whatever rows were already added;
            // finally still closes the cursor.
            System.out.println("exception is pick data " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Group the images into runs taken on the same day
        Map<Integer, List<MediaData>> map = new HashMap<>();
        // The reference day starts at the current time, so the first run collects images taken
        // today. Example: dates today, today, yesterday give {0:[a,b], 1:[c]}. If the newest image
        // is from yesterday, key 0 holds an empty list and the images start at key 1. An empty
        // itemList leaves the map empty.
        int index = 0;
        Long _date = System.currentTimeMillis();
        String _date1 = Long.toString(_date);
        List<MediaData> _itemList = new ArrayList<MediaData>();
        for (int i = 0; i < itemList.size(); i++) {
            if (CamScannerUtils.isSameDay(_date1, itemList.get(i).getDate())) {
                _itemList.add(itemList.get(i));
            } else {
                // A change of day stores the finished run and starts a new one, whose reference
                // day becomes the current item's date.
                map.put(index, _itemList);
                index++;
                _itemList = new ArrayList<MediaData>();
                _itemList.add(itemList.get(i));
                _date1 = itemList.get(i).getDate();
            }
            // No later day change closes the last run, so it is stored when the final item is
            // reached.
            if (i == itemList.size() - 1) {
                map.put(index, _itemList);
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            bucketName = intent.getStringExtra("bucketName");
            intent.getExtras().getBoolean("noti_boolean");
        }
        try {

            if (bucketName != null) {
                // When the extra's value is the literal text bucketName, the path is read from the
                // extras by the same key. Any other non-null value is used directly as a file
                // path.
                if (bucketName.equals("bucketName")) {
                    imagePath = getIntent().getExtras().getString("bucketName");
                } else {
                    imagePath = bucketName;
                    // fit() scales to the view's measured size, and centerInside keeps the whole
                    // image visible at its own aspect ratio.
                    Picasso.get().load(new File(bucketName)).fit().centerInside().into(this.singleImage);
                    System.out.println("0529 checking loded image " + imagePath);
                }
            }

            set_story.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppOpenAdsHandler.showAppOpenAd = false;
                    // The story helper runs on a new thread, so its file and content-resolver work
                    // stays off the main thread. Any exception there is caught and dropped with no
                    // feedback to the user.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {


                                Uri path = Uri.fromFile(new File(imagePath));
                                EffectManager.setAsWhatsAppStory(getApplicationContext(), getContentResolver(), new File(imagePath), path);

                            } catch (Exception e) {

                            }
                        }
                    });
                    t.start();

                }
            });

        } catch (Exception e) {

        }
        deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // One listener serves both dialog buttons and branches on which.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Deletes the file and closes the screen only when the file still
                                // exists. If the file is already gone, the dialog closes and the
                                // activity stays open.
                                File file = new File(imagePath);
                                if (file.exists()) {
                                    file.delete();
                                    finish();
                                }
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.cancel();
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(FileViewActivity.this);
                builder.setMessage("Are you sure you want do delete").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("Cancel", dialogClickListener).show();
            }
        });

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity, and the call still falls through to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
