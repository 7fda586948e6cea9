/*
 * Sends debug logs to android.util.Log under the caller's tag, and error logs under the fixed tag
 * LogUtils.
 */
package com.valrira.commonlib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
