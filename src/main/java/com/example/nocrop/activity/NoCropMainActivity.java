/*
 * A fragment that lists images saved earlier and offers two ways to start a new edit: picking from
 * the gallery or taking a photo. A gallery pick goes through pickImageLauncher to
 * GalleryResultCallback. A camera tap goes through the credit-system step to CustomCameraActivity.
 * Both paths share one click-debounce timestamp and turn off the app-open ad flag. LoadTask scans
 * the app's external files folder in the background, sorts the images and groups them into date
 * sections. It then binds a GalleryAdapter on the UI thread. onResume runs the scan again only
 * when a saved-image preference flag is set, and then clears that flag.
 */
package com.example.nocrop.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.adapter.GalleryAdapter;
import com.example.nocrop.utils.AppPreference;
import com.example.nocrop.utils.CamScannerUtils;
import com.example.nocrop.utils.EffectManager;
import com.example.nocrop.utils.MediaData;

import engine.app.adshandler.AHandler;
import engine.app.creditsystem.CreditSystemAdsEventUtils;
import engine.app.openads.AppOpenAdsHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NoCropMainActivity extends Fragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public RelativeLayout galleryLayout, cameraLayout;

    /**
     * Both openGallery and openCamera read and write this one timestamp. A gallery tap therefore
     * also blocks a camera tap made within 500 ms. Because it starts at 0, the first tap always
     * gets through.
     */
    public long mLastClickTime = 0;
    public AppPreference preference;

    /**
     * registerForActivityResult must be called before the fragment is created, and a field
     * initializer meets that rule because it runs during construction.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new GalleryResultCallback(this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nocrop_main_layout, container, false);
        galleryLayout = rootView.findViewById(R.id.pick_from_gallery);
        cameraLayout = rootView.findViewById(R.id.pick_from_camera);
        recyclerView = rootView.findViewById(R.id.recycler_view_list);
        noDataLayout = rootView.findViewById(R.id.nodata);

        cameraLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        // The preference is created only here, which is why onResume and openCamera check it for
        // null before using it.
        preference = new AppPreference(getActivity());

        LinearLayout ad_layout = rootView.findViewById(R.id.adsbanner);
        // Clearing the container first means a view created again still holds just one banner.
        ad_layout.removeAllViews();
        ad_layout.addView(AHandler.getInstance().getBannerView(getActivity(), "NoCrop_Page"));
        new LoadTask().execute();

        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pick_from_gallery) {
            openGallery();
        } else if (id == R.id.pick_from_camera) {
            openCamera();
        }
    }

    @Override
    public final void onResume() {
        // The flag is read, then reset and committed synchronously, so each time it is set it
        // causes one rescan.
        if (preference != null && preference.preferences.getBoolean("isSavedCropedImage", false)) {
            new LoadTask().execute();
            SharedPreferences.Editor editor = preference.editor;
            editor.putBoolean("isSavedCropedImage", false);
            editor.commit();
        }
        super.onResume();
    }

    public final void openGallery() {

        // Ignore repeated clicks within half a second
        long currentTimeMillis = System.currentTimeMillis();
        // A tap at 1000 ms followed by one at 1400 ms gives a gap of 400, below 500, so the second
        // tap returns. A tap at 1600 ms gives a gap of 600 and goes through.
        if (currentTimeMillis - mLastClickTime < 500L) {
            return;
        }
        mLastClickTime = currentTimeMillis;
        AppOpenAdsHandler.showAppOpenAd = false;

        boolean hasPermission;

        // On Android 13 and later, any one of the three media permissions is enough. On earlier
        // versions, both read and write storage must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED ||
                    requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED ||
                    requireActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        } else {
            hasPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        if (hasPermission) {
            // The picker is limited to images, and its result reaches GalleryResultCallback.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            pickImageLauncher.launch(intent, null);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The request code 171 marks a gallery permission request; openCamera uses 172.
                // This branch does not open the picker itself.
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO},
                        171
                );
            } else {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        171
                );
            }
        }
    }

    public final void openCamera() {

        // This returns early when the fragment is detached, because the requireActivity calls
        // below would throw in that state.
        if (!isAdded()) return;

        // Ignore repeated clicks within half a second
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime < 500L) {
            return;
        }
        mLastClickTime = currentTimeMillis;
        AppOpenAdsHandler.showAppOpenAd = false;

        if (preference != null) {
            SharedPreferences.Editor editor = preference.editor;
            // The "gallery" flag is set to false before the permission check, so it is written
            // even when the method ends by asking for permission.
            editor.putBoolean("gallery", false);
            editor.commit();
        }
        Context context = getContext();
        // A null context is handled the same way as a denied camera permission.
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            System.out.println("MainActivityLauncher.askPermission.......1111");
            CreditSystemAdsEventUtils obj = new CreditSystemAdsEventUtils(getActivity());
            obj.handlePremiumAdsEvent("NoCrop", "capture", R.drawable.img_premium_no_crop, new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                @Override
                public void onContinue() {
                    // The camera screen opens only when the credit step ends in onContinue.
                    startActivity(new Intent(requireActivity(), CustomCameraActivity.class));
                }

                @Override
                public void onContinueWithType(String adType) {

                }

                @Override
                public void onAccessGranted() {

                }
            });
        } else {
            System.out.println("MainActivityLauncher.askPermission.......33333");
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    172
            );
        }
    }

    /**
     * The task builds a map from section index to the images in that section. onPostExecute then
     * binds that map to a new adapter.
     */
    public class LoadTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {

            // If the fragment has become detached, this context is null. The call below then
            // throws inside the try, the catch handles it, and the list stays empty.
            Context context = getActivity();

            List<MediaData> list = new ArrayList<MediaData>();

            try {
                final String targetPath = context.getExternalFilesDir("/.NOCROPWHATSAPP/").getPath();
                ArrayList<File> files = new ArrayList<File>();
                File directory = new File(targetPath);
                // listFiles returns null when the folder does not exist or is not a directory, and
                // in that case the folder is skipped.
                File[] filess = directory.listFiles();
                if (filess != null) {
                    for (File file : filess) {
                        // Matches only the exact suffixes .jpg, .JPG, .jpeg and .png (the no-crop
                        // editor's saves); names ending in .JPEG, for example, are skipped.
                        if (((((file.getName().endsWith(".jpg") || (file.getName().endsWith(".JPG"))) || file.getName().endsWith(".jpeg") || file.getName().endsWith(".png")))) && !files.contains(file)) {
                            files.add(file);
                        }
                    }
                }

                // The order comes from EffectManager.Compare. The grouping below compares only
                // neighbouring items, so images with the same date form one section only when they
                // end up next to each other.
                Collections.sort(files, new EffectManager.Compare());

                for (int i = 0; i < files.size(); i++) {
                    MediaData model = new MediaData();
                    // Both ids are the image's position in the sorted list, so they change
                    // whenever the folder contents change.
                    model.setKey_id(i);
                    model.setId(String.valueOf(i));
                    model.setName(files.get(i).getName());
                    model.setPath(files.get(i).getPath());
                    // The date is stored as the file's last-modified time in milliseconds, as a
                    // string. The grouping loop passes it to CamScannerUtils.isSameDate.
                    model.setDate(String.valueOf(files.get(i).lastModified()));
                    model.setTag("");
                    list.add(model);
                }
            } catch (Exception e) {
                System.out.println("exception is pick data " + e.getMessage());
                e.printStackTrace();
            }
            System.out.println("0055...hashmap1111" + list.size());
            HashMap<Integer, List<MediaData>> map = new HashMap<>();
            // Seeding the comparison with the current time means that when the first image is not
            // from today, section 0 is saved as an empty list. For example, dates B and B give {0:
            // [], 1: [B, B]}, while today T followed by B gives {0: [T], 1: [B]}.
            String s = Long.toString(System.currentTimeMillis());
            Integer integer = 0;
            List<MediaData> datas = new ArrayList<>();

            // Group the images into sections by date
            for (int j = 0; j < list.size(); j++) {
                if (CamScannerUtils.isSameDate(s, list.get(j).getDate())) {
                    datas.add(list.get(j));
                } else {
                    map.put(integer, datas);
                    integer++;
                    datas = new ArrayList<>();
                    datas.add((list.get(j)));
                    s = list.get(j).getDate();
                }
                // This saves the last open section once the loop reaches the final image. An empty
                // list skips the loop entirely, so the map stays empty.
                if (j == list.size() - 1) {
                    map.put(integer, datas);
                }

            }
            return map;
        }

        @Override
        public final void onPostExecute(Object o) {
            // This runs on the UI thread with the map returned by doInBackground.
            HashMap<Integer, List<MediaData>> hashMap = (HashMap<Integer, List<MediaData>>) o;
            super.onPostExecute(hashMap);
            System.out.println("0055...hashmap2222" + hashMap.size());
            GalleryAdapter galleryAdapter = new GalleryAdapter();
            galleryAdapter.mediaMap = hashMap;
            galleryAdapter.activity = getActivity();

            System.out.println("0055...hashmap3333" + hashMap.size());
            // The map is empty only when no image was found. When images exist but none is from
            // today, the map holds an empty section 0 and the list is still shown.
            if (hashMap.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

            // When the fragment was detached before the task finished, no adapter or layout
            // manager is attached. The visibility changes above have still been applied.
            if (getActivity() != null) {
                getActivity().getResources().getInteger(R.integer.dashboard_list_span);
                Context activity = getActivity();

                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                // The adapter is given the same grid manager that the RecyclerView uses.
                galleryAdapter.setLayoutManager(gridLayoutManager);

                // Empty sections keep their headers, so the empty section 0 described above still
                // shows a header.
                galleryAdapter.showHeadersForEmptySections = true;
                galleryAdapter.notifyDataSetChanged();

                galleryAdapter.showFooters = true;
                galleryAdapter.notifyDataSetChanged();

                recyclerView.setAdapter(galleryAdapter);
            }

        }

    }

    public interface ADialogClicked {
    }
}
