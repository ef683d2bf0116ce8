/*
 * Transient screen that shows one interstitial. On resume it reads the scene, position id, source
 * and extra from its intent. It then asks the adapter registered under source for an INSERT ad and
 * shows it. It finishes two seconds after a successful show, or at once when an input is missing,
 * no adapter exists or nothing is shown.
 */
package com.fendalia.app.ad.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.mellenex.support.AdConfig;
import com.mellenex.support.AdManagerBase;
import com.mellenex.support.BaseAdManager;
import com.fendalia.app.ad.AdManager;

public class InsertAdActivity extends Activity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onPause() {
        super.onPause();
        // Finishing on every pause keeps this screen out of the back stack once something covers
        // it or the user leaves.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Intent intent = getIntent();
        String scene = intent.getStringExtra("key_insert_scene");
        String posId = intent.getStringExtra("key_insert_posid");
        String source = intent.getStringExtra("key_insert_source");
        String extra = intent.getStringExtra("key_insert_action");
        // The extra may be empty; scene, position id and source may not.
        if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(posId) || TextUtils.isEmpty(source)) {
            finish();
            return;
        }
        AdManagerBase adapter = AdManager.getInstance().adapters.get(source);
        if (adapter == null) {
            finish();
        } else {
            BaseAdManager am = adapter.createAd(AdConfig.AdType.INSERT, posId, scene);
            if (am.show(this, scene, extra)) {
                // 2000 ms after a successful show the screen closes, even if it was never paused.
                new Handler().postDelayed(new ActivityFinisher(this), 2000);
            } else {
                finish();
            }
        }
    }

}
