/*
 * Stand-in for the vivo ad SDK, which no package registry serves: the float icon is a green
 * square at the right edge of the Activity it is shown on. A show asked for before the icon is
 * loaded shows nothing.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoFloatIconAd extends StandInAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> {
            icon = creative(Color.GREEN, 150, 150);
            listener.onAdReady();
        });
    }

    public void showAd(Activity activity) {
        if (icon != null && icon.getParent() == null) {
            activity.addContentView(icon, icon.getLayoutParams());
            listener.onAdShow();
        }
    }
}
