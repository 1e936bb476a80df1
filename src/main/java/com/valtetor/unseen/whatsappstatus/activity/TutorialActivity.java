/*
 * Shows trans_layout as a brief overlay that closes on a tap of rel_tran or after 3000 ms,
 * whichever comes first.
 */
package com.valtetor.unseen.whatsappstatus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.valtetor.unseen.R;

@Deprecated
public class TutorialActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.trans_layout);
        ((RelativeLayout) findViewById(R.id.rel_tran)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TutorialActivity.this.finish();
            }
        });
        // The delayed finish is not cancelled by a tap, so it can still run on an activity that is
        // already finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {

                TutorialActivity.this.finish();
            }
        }, 3000);
    }
}
