/*
 * Application subclass that runs once per process start. It stores itself as a static instance and
 * initializes SpUtil and VivoUnionHelper. It initializes the ad SDKs only when the stored
 * "privacyPass" flag is true. It then registers a handler for orders the payment SDK reports as
 * missed. Missed orders flow from mMissOrderEventHandler into checkOrder, which reports their
 * transaction numbers as complete. onInitAD can also be called later from elsewhere, and its
 * isInit flag makes any second call a no-op.
 */
package com.unity3d.player;

import android.app.Application;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.unity3d.player.ADS.demo.SettingSp;
import com.unity3d.player.VIVOSDKCONECT.util.SpUtil;
import com.unity3d.player.VIVOSDKCONECT.util.VivoUnionHelper;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

public class PayDemoApplication extends Application {

    private static final String TAG = "PayDemoApplication";
    /**
     * Set in onCreate; getInstance returns null until the framework has created the application.
     */
    private static PayDemoApplication app;
    /**
     * Callback for missed payment orders; the raw List it receives is passed to checkOrder, which
     * treats its elements as OrderResultInfo.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderResultInfos) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };
    /**
     * Guards onInitAD; it is set to true before the SDK calls run, so even a failed initialization
     * is never retried in this process.
     */
    Boolean isInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MSG","CCCCC");
        app = this;
        // SpUtil must be initialized with the context before the getBoolean read below, which
        // depends on it.
        SpUtil.getInstance().init(this);
        VivoUnionHelper.initSdk(this, false);

        //如果用户勾选了用户隐私规范则初始化 sdk
        if (SpUtil.getInstance().getBoolean("privacyPass",false)){
           onInitAD();
        }
        // Registered whatever the privacy flag holds, so missed orders are still handled when the
        // ad SDKs stay uninitialized.
        VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);
    }


    boolean init = false;


    /**
     * Does nothing for a null or empty list. Otherwise each transaction number is appended to one
     * list, and the list as it stands is reported after each append: for orders A and B,
     * reportOrderComplete receives [A] and then [A, B].
     */
    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        if (orderResultInfos != null && !orderResultInfos.isEmpty()) {
            //TODO 根据流水补发商品
            List<String> list = new ArrayList<>();
            for (int i = 0; i < orderResultInfos.size(); i++) {
                list.add(orderResultInfos.get(i).getTransNo());
                VivoUnionHelper.reportOrderComplete(list);
            }

        }
    }

    private void sendProp(OrderResultInfo mOrderResultInfo) {
        //TODO 根据流水补发商品，补发完成调用reportOrderComplete
       VivoUnionHelper.reportOrderComplete(mOrderResultInfo.getTransNo(), true);
    }

    //广告SDK 初始化
    public void onInitAD(){
        if (isInit) {
            return;
        }

        isInit = true;
        GDTAdSdk.init(this, "CCCCC");
        Log.d("tag", "init adS");
        long start = System.currentTimeMillis();
        Log.d("SDKInit", "start:" + start);
        // Every config value comes from SettingSp with a built-in default, so values saved there
        // override the default media id and the privacy switches below.
        VAdConfig vAdConfig = new VAdConfig.Builder().setMediaId(SettingSp.getInstance()
                .getStringValue("media_id", "c06fde9351cc4c928403e20868a5491e"))
                .setDebug(false).setCustomController(new VCustomController() {
                    public boolean isCanUseLocation() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_location", true);
                    }

                    // Parses longitude and latitude from stored strings; any parse failure, such
                    // as a non-numeric value, makes it return null instead of throwing.
                    public VLocation getLocation() {
                        try {
                            return new VLocation(Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lng", "568.35")),
                                    Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lat", "198.35")));
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    public boolean isCanUsePhoneState() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_phone_state", true);
                    }

                    public String getImei() {
                        return SettingSp.getInstance().getStringValue("get_imei", "129948456089");
                    }

                    public boolean isCanUseWifiState() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_wifi_state", true);
                    }

                    public boolean isCanUseWriteExternal() {
                        return SettingSp.getInstance().getBooleanValue("is_can_use_write_external", true);
                    }

                    public boolean isCanPersonalRecommend() {
                        return SettingSp.getInstance().getBooleanValue("personal_recommend", true);
                    }
                }).build();
        // Success or failure is only logged; isInit stays true either way.
        VivoAdManager.getInstance().init(this, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
        // total is end minus start in milliseconds and covers only the calls made between the two
        // timestamps.
        long end = System.currentTimeMillis();
        Log.d("SDKInit", "end:" + end + ", total=" + (end - start));

    }


    public static PayDemoApplication getInstance() {
        return app;
    }


}
