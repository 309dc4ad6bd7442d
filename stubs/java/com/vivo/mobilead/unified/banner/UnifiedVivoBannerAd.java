/*
 * Stand-in for the vivo ad SDK, which no package registry serves: a banner hands over a blue
 * block, 150 pixels high, for the app to place.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onAdReady(creative(Color.BLUE, ViewGroup.LayoutParams.MATCH_PARENT, 150)));
    }
}
