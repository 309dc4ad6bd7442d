/*
 * Interstitial ad controller singleton that handles image and video interstitials through one
 * shared UnifiedVivoInterstitialAd field. onClick maps IDs to steps: 0 loads video, 1 shows video,
 * 2 loads image, 3 shows image. Each load rebuilds its AdParams from SettingSp with a floor price
 * of 0, creates a new ad object and records materialType. When the SDK reports ready with a price
 * or price level, handlerBidding wires and shows a BiddingAdExchangeDialog. The dialog's win
 * callback notifies the SDK and shows the ad that matches materialType.
 */
package com.unity3d.player.ADS.demo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.unity3d.player.ADS.demo.dialog.BiddingAdExchangeDialog;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class ADSInterstitial {
    private static final ADSInterstitial instance = new ADSInterstitial();
    /**
     * Shared by both material types, so loading a video replaces a loaded image ad and the other
     * way round.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams imageAdParams;
    private AdParams videoAdParams;
    /**
     * 1 after an image load and 2 after a video load; onAdReady reads it to pick which show method
     * a bidding win calls.
     */
    private int materialType;
    private EditText etFloorPrice;
    Activity active;
    Context context;

    private ADSInterstitial() {
    }

    public static ADSInterstitial getInstance() {
        return instance;
    }

    /**
     * Unlike the other controllers this has no once-only guard: each call replaces active and
     * context.
     */
    public void InitActiveContent(Activity active,Context context){
        this.active = active;
        this.context = context;
    }
    private void initImageAdParams() {
        String posId = SettingSp.getInstance().getStringValue("interstitial_position_id", "ba5e63a88cf248eaad49416b2576f72a");
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setWxAppid("开发者自己的微信appid");
        // getInputFloorPrice always returns 0, so the floor price sent is 0.
        int floorPrice = getInputFloorPrice();
        builder.setFloorPrice(floorPrice);
        imageAdParams = builder.build();
    }

    private void initVideoAdParams(){
        String posId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "ba5e63a88cf248eaad49416b2576f72a");
        AdParams.Builder builder = new AdParams.Builder(posId);
        int floorPrice = getInputFloorPrice();
        builder.setFloorPrice(floorPrice);
        videoAdParams = builder.build();
        Log.d("TAG","videoAdParams " + videoAdParams);
        Log.d("TAG","context " + context);

    }

    private void loadImgAd() {
        initImageAdParams();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(active, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
        vivoInterstitialAd.setMediaListener(mediaListener);
        // Set right after the load call; onAdReady later passes this value to handlerBidding.
        materialType = 1;
    }

    private void showImgAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private void loadVideoAd(){
        initVideoAdParams();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(active, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
        materialType = 2;
    }

    private void showVideoAd(){
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(active);
        }
    }

    /**
     * The parameter holds the material type read when the ad became ready, and the callbacks below
     * use it in place of the field.
     */
    private void handlerBidding(final int materialType) {
        BiddingAdExchangeDialog biddingAd = new BiddingAdExchangeDialog(context);
        biddingAd.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                // The SDK is told it won at the given price before the ad is shown. For example,
                // with materialType 2 this calls showVideoAd, which needs active to be set.
                vivoInterstitialAd.sendWinNotification(price);
                if (materialType == 1) {
                    showImgAd();
                } else {
                    showVideoAd();
                }
            }

            @Override
            public void sendLossNotification(int winEcpm, int lossReason) {
                vivoInterstitialAd.sendLossNotification(winEcpm, lossReason);
            }

            @Override
            public int getPrice() {
                return vivoInterstitialAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return vivoInterstitialAd.getPriceLevel();
            }
        });
        biddingAd.show();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

        @Override
        public void onAdReady() {
            // Bidding starts when either the price is positive or the price level is non-empty.
            // For example, price 0 with an empty level skips the dialog, and the ad waits for a
            // show click.
            if (vivoInterstitialAd.getPrice() > 0 || !TextUtils.isEmpty(vivoInterstitialAd.getPriceLevel())) {
                handlerBidding(materialType);
            }
            Log.d("TAG", "onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("TAG", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d("TAG", "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d("TAG", "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d("TAG", "onAdClose");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("TAG", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d("TAG", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("TAG", "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("TAG", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d("TAG", "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d("TAG", "onVideoCached");
        }
    };
    /**
     * Always 0; both parameter builders use it as the floor price.
     */
    private int getInputFloorPrice() {
        return 0;
    }


    public void onClick(final int ID) {
        Log.d("TAG","CODE ID "+ID);
        switch (ID){
            case 0://自定义ID
                loadVideoAd();
                break;
            case 1:
                showVideoAd();
                break;
            case 2:
                loadImgAd();
                break;
            case 3:
                showImgAd();
                break;
            default:
                return;
        }
    }
}
