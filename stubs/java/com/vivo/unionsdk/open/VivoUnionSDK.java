/*
 * Stand-in for the vivo union payment SDK, which no package registry serves. Nothing is paid here:
 * no missed orders are pending unless a test puts some in missedOrders. A registered handler is
 * handed the pending orders later on the main looper, as after the SDK's query. Each report of
 * orders complete is kept in completedReports. Calls are logged under the tag "VivoUnionSDK".
 */
package com.vivo.unionsdk.open;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    public static final List<OrderResultInfo> missedOrders = new ArrayList<>();
    public static final List<List<String>> completedReports = new ArrayList<>();

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d("VivoUnionSDK", "initSdk " + appId + " debug=" + debug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        Log.d("VivoUnionSDK", "registerMissOrderEventHandler " + handler);
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OrderResultInfo> orders = new ArrayList<>(missedOrders);
            missedOrders.clear();
            handler.process(orders);
        });
    }

    public static void reportOrderComplete(List<String> transNos, boolean delivered) {
        Log.d("VivoUnionSDK", "reportOrderComplete " + transNos + " delivered=" + delivered);
        completedReports.add(new ArrayList<>(transNos));
    }
}
