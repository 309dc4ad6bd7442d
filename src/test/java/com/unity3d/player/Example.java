/*
 * Plays the part of the Unity game, which is the host and not rebuilt here: a plain Activity for
 * the game's player activity, and the calls its C# scripts make through JNI. Run it with
 * mvn -q test -Dtest=Example; it prints the log.
 */
package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unity3d.player.ADS.demo.ADSBanner;
import com.unity3d.player.ADS.demo.ADSFloatIcon;
import com.unity3d.player.ADS.demo.ADSInterstitial;
import com.unity3d.player.ADS.demo.ADSSplashDetailsLandscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // the player has accepted the privacy terms
        PayDemoApplication.getInstance().onInitAD();
        ADSBanner.getInstance().InitActiveContent(game, game);
        ADSBanner.getInstance().onClick(1);
        ADSFloatIcon.getInstance().InitActiveContent(game, game);
        ADSFloatIcon.getInstance().onClick(1);
        ADSInterstitial.getInstance().InitActiveContent(game, game);
        ADSInterstitial.getInstance().onClick(2);
        shadowOf(getMainLooper()).idle();
        ADSInterstitial.getInstance().onClick(3);
        ADSSplashDetailsLandscapeActivity.getInstance().InitActiveContent(game, game);
        ADSSplashDetailsLandscapeActivity.getInstance().onClick(1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
