/*
 * Floating icon ad controller held as a private-constructor singleton. InitActiveContent stores
 * the Activity and builds the ad parameters once from the "float_icon" setting. onClick then loads
 * (ID 1), and the ad shows once it is ready, or only shows (ID 2) through the same
 * UnifiedVivoFloatIconAd field. The other listener events are only logged.
 */
package com.unity3d.player.ADS.demo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class ADSFloatIcon {
    private static final ADSFloatIcon instance = new ADSFloatIcon();
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private AdParams adParams;
    Activity active;
    Context context;
    /**
     * Changes from 0 to 2 on the first InitActiveContent call, which makes later calls no-ops.
     */
    int initState = 0;

    private void initAdParams() {
        String float_icon = SettingSp.getInstance().getStringValue("float_icon", "");
        adParams = new AdParams.Builder(float_icon).setWxAppid("开发者自己的微信appid").build();
    }

    /**
     * Each call destroys the previous ad object and creates a new one that replaces the field;
     * active and adParams must already be set by InitActiveContent.
     */
    private void loadAd() {
        onDestroy();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(active, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    private void showAd() {
        // Skipped when nothing has been loaded yet, for example onClick(2) before any onClick(1).
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.showAd(active);
        }
    }

    private void onDestroy() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
    }

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {

        @Override
        public void onAdShow() {
            Log.d("TAG", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("TAG", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.d("TAG", "onAdReady");
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d("TAG", "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.d("TAG", "onAdClose");
        }
    };
    private ADSFloatIcon(){

    }

    public static ADSFloatIcon getInstance() {
        return instance;
    }

    public void InitActiveContent(Activity currentActivity,Context context){
        if (initState == 0){
            this.active = currentActivity;
            this.context = context;
            initAdParams();
            initState = 2;
        }
    }

    public void onClick(final int ID) {
        Log.d("TAG","CODE ID "+ID);
        switch (ID){
            case 1://自定义ID
                // showAd runs from onAdReady, on the newest ad object.
                loadAd();
                break;
            case 2:
                showAd();
                break;
            default:
                return;
        }
    }

}
