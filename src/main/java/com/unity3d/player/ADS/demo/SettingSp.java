/*
 * The ad settings (position ids, media id, privacy switches, location), kept in the app's
 * "setting_sp" SharedPreferences file. It reaches the app through PayDemoApplication.getInstance()
 * on each read, so it always reads through the running application.
 */
package com.unity3d.player.ADS.demo;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.player.PayDemoApplication;

public class SettingSp {
    private static final SettingSp instance = new SettingSp();

    private SettingSp() {
    }

    public static SettingSp getInstance() {
        return instance;
    }

    private SharedPreferences getSp() {
        return PayDemoApplication.getInstance().getSharedPreferences("setting_sp", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }
}
