/*
 * The app's own flags, such as "privacyPass", kept in the "sp_util" SharedPreferences file. init
 * must run with a context before the first read.
 */
package com.unity3d.player.VIVOSDKCONECT.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final SpUtil instance = new SpUtil();
    private SharedPreferences sp;

    private SpUtil() {
    }

    public static SpUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
