/*
 * Lists the Activity lifecycle callbacks, each taking the Activity as its first argument, so an
 * implementer is handed the activity on every call instead of keeping a reference to it.
 */
package com.valrira.commonlib.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The activity's lifecycle calls, forwarded by the game's shell.
 */
public interface ActivityLifecycleInterface {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onDestroy(Activity activity);

    /**
     * Takes the same arguments as Activity.onActivityResult, plus the activity; data may be null
     * when the started activity returned no Intent.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);
}
