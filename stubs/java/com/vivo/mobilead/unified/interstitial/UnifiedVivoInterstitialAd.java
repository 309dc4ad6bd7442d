/*
 * Stand-in for the vivo ad SDK, which no package registry serves: an interstitial, image or video,
 * is shown once it is loaded; the show is logged and answered with onAdShow, and a video's with
 * onVideoStart too.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(this::onLoaded);
    }

    public void loadVideoAd() {
        load(this::onLoaded);
    }

    private void onLoaded() {
        ready = true;
        listener.onAdReady();
    }

    public void showAd() {
        if (ready) {
            Log.d(TAG, "showAd");
            listener.onAdShow();
        }
    }

    public void showVideoAd(Activity activity) {
        if (ready) {
            Log.d(TAG, "showVideoAd");
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        }
    }
}
