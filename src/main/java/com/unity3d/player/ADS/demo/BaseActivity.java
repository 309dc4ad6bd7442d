/*
 * Base of the ad screens. Their one instance is made with new, so the framework never gives it a
 * window: it is attached to the game's Activity (attachBaseContext), and setContentView,
 * findViewById and startActivity go through that Activity. setContentView lays the layout over
 * the game's content and replaces the one it laid before.
 */
package com.unity3d.player.ADS.demo;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseActivity extends Activity {
    private View contentView;

    protected abstract int getLayoutRes();

    protected void initView() {
    }

    protected abstract void initAdParams();

    protected abstract void loadAd();

    protected abstract void showAd();

    private Activity host() {
        return (Activity) getBaseContext();
    }

    @Override
    public void setContentView(int layoutResID) {
        if (contentView != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView = LayoutInflater.from(host()).inflate(layoutResID, null);
        host().addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    @Override
    public void startActivity(Intent intent) {
        host().startActivity(intent);
    }
}
