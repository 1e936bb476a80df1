/*
 * Receives the result of the gallery pick that NoCropMainActivity launches. On an OK result that
 * carries data, it turns the chosen content Uri into a file path. When a path is found, it runs
 * the credit-system premium step, which may open PhotoEditorActivity. A cancelled result, a
 * missing intent or a path that cannot be resolved ends quietly, and nothing is opened.
 */
package com.example.nocrop.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.PhotoEditorActivity;
import com.example.nocrop.utils.Utility;

import engine.app.creditsystem.CreditSystemAdsEventUtils;

public final class GalleryResultCallback implements ActivityResultCallback {
    public final NoCropMainActivity activity;

    public GalleryResultCallback(NoCropMainActivity noCropMainActivity) {
        this.activity = noCropMainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The raw Object is cast because the launcher is registered with the
        // StartActivityForResult contract, which delivers an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        NoCropMainActivity activity = this.activity;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                final Uri selectedUri = intent.getData();
                String selectedImagePath = Utility.getPath(activity.getContext(), selectedUri);
                if (selectedImagePath != null) {
                    CreditSystemAdsEventUtils creditSystemAdsEventUtils = new CreditSystemAdsEventUtils(activity.getActivity());
                    // Of the three callback methods, only onContinue opens the editor. If the
                    // credit step ends in onContinueWithType or onAccessGranted, the user stays on
                    // the list.
                    creditSystemAdsEventUtils.handlePremiumAdsEvent("NoCrop", "gallery", R.drawable.img_premium_no_crop, new CreditSystemAdsEventUtils.RewardedContinueCallback() {
                        @Override
                        public void onContinue() {
                            // The "imageUri" extra holds the resolved file path string, not the
                            // Uri itself. It is captured from the enclosing method.
                            activity.startActivity(new Intent(activity.getActivity(), PhotoEditorActivity.class)
                                    .putExtra("imageUri", selectedImagePath)
                                    .putExtra("mycamerabool", false));
                        }

                        @Override
                        public void onContinueWithType(String adType) {

                        }

                        @Override
                        public void onAccessGranted() {

                        }
                    });
                }
            }
        }
    }
}
