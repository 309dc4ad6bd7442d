/*
 * Banner ad controller used through a single static instance. Callers pass an Activity to
 * InitActiveContent once. onClick(1) then starts this activity class, builds the layout and ad
 * parameters on the singleton, and loads a banner. When the SDK delivers the banner view to
 * bannerAdListener.onAdReady, the view is stored in adView and showAd places it in flContainer.
 * The position id comes from SettingSp under "banner_position_id".
 */
package com.unity3d.player.ADS.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class ADSBanner extends BaseActivity {
    /**
     * Created with new rather than by the framework; all callers share this object through
     * getInstance.
     */
    private static final ADSBanner instance = new ADSBanner();
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    private FrameLayout flContainer;
    private View adView;
    Activity active;
    Context context;
    /**
     * 0 until InitActiveContent has run; it is then set to 2, and later calls leave active and
     * context unchanged.
     */
    int initState = 0;

    /**
     * Not the framework lifecycle method: it takes no Bundle and is called from onClick. This way
     * flContainer and adParams exist before loadAd and showAd use them.
     */
    protected void onCreate() {
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        Log.d("TAG","creat    "+flContainer);
        initView();
        initAdParams();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_unified_banner;
    }

    @Override
    protected void initView() {
        super.initView();
        flContainer = findViewById(R.id.fl_container);
        Log.d("TAG","flContainer  INT  "+flContainer);
    }

    @Override
    protected void initAdParams() {
        String posId = SettingSp.getInstance().getStringValue("banner_position_id", "");
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setWxAppid("开发者自己的微信appid");
        // The SDK is asked to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    @Override
    protected void loadAd() {
        // The previous banner is destroyed before being replaced, so only one UnifiedVivoBannerAd
        // is held at a time.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(active, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    @Override
    protected void showAd() {
        Log.d("TAG"," flContainer "+flContainer + "   VIEW"+adView);

        // The container is cleared first so repeated ready callbacks never stack banners; with a
        // null adView it is simply left empty.
        flContainer.removeAllViews();
        if (adView != null) {
            flContainer.addView(adView);
        }
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdShow() {
            Log.d("TAG", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
    Log.d("TAG", "onAdFailed"+vivoAdError);

        }

        @Override
        public void onAdReady(View view) {
            Log.d("TAG", "onAdReady "+view);
            adView = view;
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
    public static ADSBanner getInstance() {
        return instance;
    }
    public void InitActiveContent(Activity currentActivity, Context context){
        if (initState == 0){
            this.active = currentActivity;
            this.context = context;
            attachBaseContext(currentActivity);
            initState = 2;
        }
    }

    public void onClick(final int ID) {
        Log.d("TAG","CODE ID "+ID);
        switch (ID){
            case 1://自定义ID
                Log.d("TAG","active "+active);

                // The intent is built from the stored Activity, so InitActiveContent must have run
                // first.
                Intent intent = new Intent(active,ADSBanner.class);
                startActivity(intent);
                onCreate();
                loadAd();
                break;
            default:
                return;
        }
    }
}
