// Stand-in for the OPPO ad SDK (heytap mobad), which no registry serves: not the real SDK.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * What the stand-in's ads share: the ad network's fill for a position id is the system property
 * mobad.&lt;posId&gt; (unset is no fill), and each answer is logged under one tag and posted on the
 * main looper, as the SDK answers.
 */
final class MobAdStub {
    static final String TAG = "MobAdStub";
    static final int NO_FILL_CODE = 1;
    static final String NO_FILL_MSG = "no fill";

    private MobAdStub() {
    }

    static String fill(String posId) {
        return System.getProperty("mobad." + posId);
    }

    static void log(String posId, String event) {
        Log.d(TAG, posId + " " + event);
    }

    static void post(final String posId, final String event, final Runnable answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                log(posId, event);
                answer.run();
            }
        });
    }
}
