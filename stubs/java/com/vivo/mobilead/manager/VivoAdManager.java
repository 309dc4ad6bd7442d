/*
 * Stand-in for the vivo ad SDK, which no package registry serves. init asks the config's
 * VCustomController what the SDK may use, reading the location only when it may use it and the
 * imei only with the phone state, and logs it all under the tag "VivoAdManager". It fails for an
 * empty media id and succeeds otherwise.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        VCustomController controller = config.getCustomController();
        Log.d("VivoAdManager", "init mediaId=" + config.getMediaId() + " debug=" + config.isDebug()
                + " location=" + (controller.isCanUseLocation() ? controller.getLocation() : "off")
                + " imei=" + (controller.isCanUsePhoneState() ? controller.getImei() : "off")
                + " wifiState=" + controller.isCanUseWifiState()
                + " writeExternal=" + controller.isCanUseWriteExternal()
                + " personalRecommend=" + controller.isCanPersonalRecommend());
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new VivoAdError(402, "media id is empty"));
        } else {
            callback.suceess();
        }
    }
}
