/*
 * Hands the game's payment calls on to the vivo union SDK: its initialisation with the game's app
 * id, the missed-order handler, and the orders reported complete.
 */
package com.unity3d.player.VIVOSDKCONECT.util;

import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

public class VivoUnionHelper {
    /**
     * The game's app id with the union SDK, passed beside the debug flag.
     */
    private static final String APP_ID = "开发者自己的appid";

    public static void initSdk(Context context, boolean debug) {
        VivoUnionSDK.initSdk(context, APP_ID, debug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos, true);
    }

    public static void reportOrderComplete(String transNo, boolean delivered) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), delivered);
    }
}
