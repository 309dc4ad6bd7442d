/*
 * Stand-in for the vivo ad SDK, which no package registry serves: what its ads share. A load is
 * answered later on the main looper, as after the SDK's fetch, and a destroyed ad answers nothing
 * more. An ad's creative is a plain block of one colour. Every ad bids bidPrice as it stood when
 * the ad was made. Loads, shows and notifications are logged under the tag "VivoAd".
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class StandInAd {
    /**
     * The price that new ads bid; 0, no bid, unless a test or a try sets one.
     */
    public static int bidPrice = 0;
    protected static final String TAG = "VivoAd";
    private final Activity activity;
    private final AdParams adParams;
    private final int price = bidPrice;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected StandInAd(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    protected void load(Runnable onReady) {
        Log.d(TAG, getClass().getSimpleName() + " loadAd " + adParams);
        handler.post(onReady);
    }

    protected void later(long delayMillis, Runnable callback) {
        handler.postDelayed(callback, delayMillis);
    }

    protected View creative(int color, int width, int height) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.END | Gravity.CENTER_VERTICAL));
        return view;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceLevel() {
        return "";
    }

    public void sendWinNotification(int price) {
        Log.d(TAG, "sendWinNotification " + price);
    }

    public void sendLossNotification(int winEcpm, int lossReason) {
        Log.d(TAG, "sendLossNotification " + winEcpm + " " + lossReason);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
