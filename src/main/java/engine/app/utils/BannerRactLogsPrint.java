/*
 * Debug screen that shows six stored banner counters, each read from GCMPreferences by key and
 * appended to a fixed label in its own TextView. onCreate inflates the layout, finds the six views
 * and a button, and gives the button a BannerStatsClickListener built from the same preferences
 * object and all six views. It then fills in the texts. The counters are read once, when the
 * activity is created.
 */
package engine.app.utils;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.pnd.adshandler.R;

import engine.app.fcm.GCMPreferences;

public final class BannerRactLogsPrint extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single preferences instance serves both the text setup below and the button listener.
        GCMPreferences gcmPreferences = new GCMPreferences(this);
        // The layout has to be set before the findViewById calls; done later, each lookup would
        // return null and the first setText or setOnClickListener would throw.
        setContentView(R.layout.bannerractprint_layout);
        TextView normalRactTotalRequest = (TextView) findViewById(R.id.normal_totat_request);
        TextView normalRactTotalReponse = (TextView) findViewById(R.id.normal_totat_response);
        TextView OnBoardingRactTotalRequest = (TextView) findViewById(R.id.onboard_totat_request);
        TextView OnBoardingRactTotalReponse = (TextView) findViewById(R.id.onboard_totat_response);
        TextView BannerTotatShow = (TextView) findViewById(R.id.normal_totat_show);
        TextView BannerTotatShowWithFail = (TextView) findViewById(R.id.showwithfail);
        Button remove = (Button) findViewById(R.id.remove);
        remove.setOnClickListener(
                new BannerStatsClickListener(gcmPreferences, BannerTotatShow, BannerTotatShowWithFail, normalRactTotalRequest, normalRactTotalReponse, OnBoardingRactTotalRequest, OnBoardingRactTotalReponse));
        // Each text is a label followed by the raw stored value, e.g. a stored count of 7 shows as
        // "Banner Ract Total Show : 7".
        StringBuilder sb = new StringBuilder("Banner Ract Total Show : ");
        BannerTotatShow.setText(sb.append(gcmPreferences.getBannerractUses("onboard_totat_show")).toString());
        StringBuilder sb2 = new StringBuilder("Banner Ract Show With Fail Count: ");
        BannerTotatShowWithFail.setText(sb2.append(gcmPreferences.getBannerractUses("onboard_totat_show_with_fail")).toString());
        StringBuilder sb3 = new StringBuilder("Banner Rect Total Request: ");
        normalRactTotalRequest.setText(sb3.append(gcmPreferences.getBannerractUses("normal_totat_request")).toString());
        StringBuilder sb4 = new StringBuilder("Banner Rect Total Response : ");
        normalRactTotalReponse.setText(sb4.append(gcmPreferences.getBannerractUses("normal_totat_response")).toString());
        StringBuilder sb5 = new StringBuilder("OnBoarding Banner Rect Total Request : ");
        OnBoardingRactTotalRequest.setText(sb5.append(gcmPreferences.getBannerractUses("onboard_totat_request")).toString());
        StringBuilder sb6 = new StringBuilder("OnBoarding Banner Rect Total Response :");
        OnBoardingRactTotalReponse.setText(sb6.append(gcmPreferences.getBannerractUses("onboard_totat_response")).toString());
    }
}
