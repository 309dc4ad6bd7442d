/*
 * Landscape splash ad controller kept as a private-constructor singleton. InitActiveContent stores
 * the Activity and context once and builds the landscape AdParams. onClick(1) destroys any earlier
 * splash, rebuilds the parameters and loads a new UnifiedVivoSplashAd. onClick(2) puts adView into
 * mContainerView. The listener adds the delivered view to the container when the ad is ready and
 * starts bidding when the price is positive. It removes the view when the ad is skipped or its
 * time runs out.
 */
package com.unity3d.player.ADS.demo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.unity3d.player.ADS.demo.dialog.BiddingAdExchangeDialog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class ADSSplashDetailsLandscapeActivity {
    private static final ADSSplashDetailsLandscapeActivity instance = new ADSSplashDetailsLandscapeActivity();
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    private View adView;
    private ViewGroup mContainerView;
    private EditText mEtFloorPrice;
    /**
     * Set by onPause; any onResume after that calls goToMainActivity.
     */
    private boolean isForceMain = false;
    Activity active;
    Context context;
    /**
     * 0 until the first InitActiveContent call, then 2, so later calls change nothing.
     */
    int initState = 0;

    private ADSSplashDetailsLandscapeActivity() {
    }

    protected void initAdParams() {
        initLandscapeParams();
    }

    private void loadAd() {
        // An earlier splash is destroyed before its replacement is created.
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Parameters are rebuilt on every load, so SettingSp changes made since InitActiveContent
        // take effect.
        initLandscapeParams();
        splashAd = new UnifiedVivoSplashAd(active, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    /**
     * Uses the outer adView field; the listener keeps its own separate adView.
     */
    private void showAd() {
        Log.d("TAG", "adView "+adView);
        mContainerView.setVisibility(View.VISIBLE);
        mContainerView.removeAllViews();
        mContainerView.addView(adView);
    }

    protected void onResume() {
        if (isForceMain) {
            goToMainActivity();
        }
    }

    protected void onPause() {
        isForceMain = true;
    }

    protected void onDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        // Separate from the outer adView field; only this listener's callbacks set and clear it.
        private View adView;

        @Override
        public void onAdShow() {
            Log.d("TAG", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("TAG", "onAdFailed");
        }

        @Override
        public void onAdReady(View view) {
            Log.d("TAG", "onAdReady "+view);
            adView = view;
            ADSSplashDetailsLandscapeActivity.this.adView = view;
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);

            // The view is already in the container at this point. With a positive price the
            // bidding dialog is wired and shown, and its win callback calls showAd again.
            if (splashAd.getPrice() > 0) {
                handlerBidding();
            }
        }

        @Override
        public void onAdClick() {
            Log.d("TAG", "onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d("TAG", "onAdSkip");
            // The null check and the reset to null make a second skip or time-over callback a
            // no-op.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }

        }

        @Override
        public void onAdTimeOver() {
            Log.d("TAG", "onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }

        }
    };

    private void handlerBidding() {
        BiddingAdExchangeDialog biddingAd = new BiddingAdExchangeDialog(context);
        biddingAd.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                splashAd.sendWinNotification(price);
                showAd();
            }

            @Override
            public void sendLossNotification(int winEcpm, int lossReason) {
                splashAd.sendLossNotification(winEcpm, lossReason);
            }

            @Override
            public int getPrice() {
                return splashAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return splashAd.getPriceLevel();
            }
        });
        biddingAd.show();
    }

    private void initLandscapeParams() {
        String posId = SettingSp.getInstance().getStringValue("splash_position_id", "");
        AdParams.Builder builder = new AdParams.Builder(posId);
        // The fetch timeout comes from "splash_ad_time" and defaults to 3.
        int timeOut = SettingSp.getInstance().getInt("splash_ad_time", 3);
        builder.setFetchTimeout(timeOut);
        // setSplashOrientation receives 2 on every build.
        builder.setSplashOrientation(2);
        builder.setWxAppid("开发者自己的微信appid");
        // getInputFloorPrice always returns 0, so the floor price sent is 0.
        int floorPrice = getInputFloorPrice();
        builder.setFloorPrice(floorPrice);
        adParams = builder.build();
    }


    private void goToMainActivity() {

    }
    private int getInputFloorPrice() {
        return 0;
    }
    public static ADSSplashDetailsLandscapeActivity getInstance() {
        return instance;
    }
    public void InitActiveContent(Activity currentActivity,Context context){
        if (initState == 0){
            this.active = currentActivity;
            this.context = context;
            mContainerView = new FrameLayout(currentActivity);
            currentActivity.addContentView(mContainerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            initAdParams();
            initState = 2;
        }
    }
    public void onClick(int ID) {
        Log.d("TAG","CODE ID "+ID);
        switch (ID){
            case 1://自定义ID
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
