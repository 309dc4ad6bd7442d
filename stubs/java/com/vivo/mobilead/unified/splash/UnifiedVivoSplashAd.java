/*
 * Stand-in for the vivo ad SDK, which no package registry serves: a splash hands over an orange
 * block that fills its container, answers onAdShow, and times out SHOW_MILLIS later.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd {
    private static final long SHOW_MILLIS = 5000;
    private static final int ORANGE = 0xFFFF9800;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams);
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> {
            listener.onAdReady(creative(ORANGE, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            later(SHOW_MILLIS, listener::onAdTimeOver);
        });
    }
}
