/*
 * Stand-in for the GDT ad SDK, which no package registry serves: its initialisation is logged
 * under the tag "GDTAdSdk".
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        Log.d("GDTAdSdk", "init " + appId);
    }
}
