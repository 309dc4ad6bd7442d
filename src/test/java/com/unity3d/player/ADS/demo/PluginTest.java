/*
 * Drives the plug-in through its controllers' singletons and checks the result through the game's
 * content frame, the latest shadowed dialog and counts of log lines the SDK classes write. Ads
 * answer a load by posting to the main looper, so tests idle the looper before checking a load's
 * result, and idleFor moves the clock on for delayed work. setUp resets the static values the
 * tests change.
 */
package com.unity3d.player.ADS.demo;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.unity3d.player.PayDemoApplication;
import com.unity3d.player.R;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The plug-in as the game runs it: Robolectric creates the manifest's PayDemoApplication, a plain
 * Activity stands in for the game's, and the controllers are called as the C# scripts call them.
 * The controllers keep the first Activity they are given, so the game is read back from them. A
 * start is recorded by the test that made the Activity, so the banner's first test (by name)
 * checks it.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PluginTest {

    /**
     * StandInAd copies bidPrice when an ad is made, so a 120 left by an earlier test would make
     * later loads bid and open the dialog; the order lists are cleared for the same reason.
     */
    @Before
    public void setUp() {
        StandInAd.bidPrice = 0;
        VivoUnionSDK.missedOrders.clear();
        VivoUnionSDK.completedReports.clear();
    }

    /**
     * setup() runs create, start and resume; the one View set as content starts the content frame
     * at one child, so a screen laid over it makes two.
     */
    private static Activity newGame() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        game.setContentView(new View(game));
        return game;
    }

    private static ViewGroup content(Activity game) {
        return game.findViewById(android.R.id.content);
    }

    /**
     * Runs only tasks already due, such as StandInAd's load answers; tasks posted with a delay
     * wait for idleFor.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Matches by substring, so "init" counts the "init mediaId=..." line; the tests use exact
     * counts, so a repeated call shows as 2.
     */
    private static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    /**
     * This is the file SettingSp reads; commit writes at once, so the next read sees the value.
     */
    private static void setting(String key, String value) {
        PayDemoApplication.getInstance().getSharedPreferences("setting_sp", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * The bid is set before the ad is made; after idle runs the load answer, the latest dialog is
     * the bidding one showing 120.
     */
    private static Dialog biddingDialogOfImageInterstitial() {
        StandInAd.bidPrice = 120;
        Activity game = newGame();
        ADSInterstitial.getInstance().InitActiveContent(game, game);
        ADSInterstitial.getInstance().onClick(2);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The splash's container, the last view laid over the game's content. */
    private static ViewGroup splashContainer() {
        // The container is read from splash.active, the Activity the singleton kept, which in
        // later tests is not this new game; child 0 is the game's own view.
        ADSSplashDetailsLandscapeActivity splash = ADSSplashDetailsLandscapeActivity.getInstance();
        Activity game = newGame();
        splash.InitActiveContent(game, game);
        return (ViewGroup) content(splash.active).getChildAt(1);
    }

    @Test
    public void appStartInitialisesTheAdSdksOnlyAfterPrivacyConsent() {
        // Robolectric ran the application's onCreate before the test with no consent stored, so
        // only the union SDK was set up.
        PayDemoApplication app = PayDemoApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals(1, count("VivoUnionSDK", "initSdk"));
        assertEquals(1, count("VivoUnionSDK", "registerMissOrderEventHandler"));
        assertEquals(0, count("GDTAdSdk", "init"));

        // Stores consent where SpUtil reads it, then reruns onCreate, which now initialises each
        // ad SDK once.
        app.getSharedPreferences("sp_util", Context.MODE_PRIVATE).edit().putBoolean("privacyPass", true).commit();
        app.onCreate();
        assertEquals(1, count("GDTAdSdk", "init"));
        assertEquals(1, count("VivoAdManager", "init"));
    }

    @Test
    public void onInitAdInitialisesBothAdSdks() {
        PayDemoApplication.getInstance().onInitAD();
        assertEquals(1, count("GDTAdSdk", "init"));
        // With nothing stored, the line shows the default media id, debug off and the default
        // location.
        assertEquals(1, count("VivoAdManager", "mediaId=c06fde9351cc4c928403e20868a5491e debug=false location=VLocation{lng=568.35, lat=198.35}"));
        assertEquals(1, count("SDKInit", "suceess"));
    }

    @Test
    public void onInitAdRunsOnceWithTheStoredSettings() {
        setting("media_id", "m1");
        // A longitude that is not a number is expected to give a null location; the second call
        // logs no second init.
        setting("get_location_lng", "abc");
        PayDemoApplication.getInstance().onInitAD();
        PayDemoApplication.getInstance().onInitAD();
        assertEquals(1, count("VivoAdManager", "init"));
        assertEquals(1, count("VivoAdManager", "mediaId=m1 debug=false location=null"));
    }

    @Test
    public void missedOrdersAreReportedComplete() {
        // idle lets the registered handler run; two reports are expected, [A] then [A, B].
        VivoUnionSDK.missedOrders.addAll(asList(new OrderResultInfo("A"), new OrderResultInfo("B")));
        idle();
        assertEquals(asList(asList("A"), asList("A", "B")), VivoUnionSDK.completedReports);
    }

    @Test
    public void noMissedOrdersReportNothing() {
        idle();
        assertEquals(1, count("PayDemoApplication", "orderResultInfos = []"));
        assertTrue(VivoUnionSDK.completedReports.isEmpty());
    }

    @Test
    public void bannerIsLaidOverTheGameAndShowsTheLoadedBanner() {
        setting("banner_position_id", "b1");
        ADSBanner banner = ADSBanner.getInstance();
        // The game is read back from banner.active, since the singleton keeps the Activity from
        // whichever test gave it first.
        banner.InitActiveContent(newGame(), null);
        Activity game = banner.active;
        banner.onClick(1);
        // The recorded start names ADSBanner itself, and its layout is laid over the game before
        // any load answer, hence two children.
        assertEquals(ADSBanner.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, content(game).getChildCount());
        idle();
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.fl_container)).getChildCount());
        assertEquals(1, count("VivoAd", "positionId=b1"));
    }

    @Test
    public void bannerRepeatKeepsOneBannerAndOtherIdsDoNothing() {
        ADSBanner banner = ADSBanner.getInstance();
        banner.InitActiveContent(newGame(), null);
        Activity game = banner.active;
        banner.onClick(1);
        idle();
        banner.onClick(1);
        idle();
        // Clearing the log isolates onClick(7): an unknown id loads nothing, and the repeated
        // onClick(1) left one layout and one banner.
        ShadowLog.clear();
        banner.onClick(7);
        idle();
        assertTrue(ShadowLog.getLogsForTag("VivoAd").isEmpty());
        assertEquals(2, content(game).getChildCount());
        assertEquals(1, ((ViewGroup) game.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void floatIconShowsOnceLoaded() {
        setting("float_icon", "f1");
        ADSFloatIcon icon = ADSFloatIcon.getInstance();
        icon.InitActiveContent(newGame(), null);
        Activity game = icon.active;
        // onClick(2) alone lays nothing over the game; after onClick(1) and idle, showAd adds the
        // icon straight to the game's content, with one load in all.
        icon.onClick(2);
        idle();
        assertEquals(1, content(game).getChildCount());
        icon.onClick(1);
        idle();
        assertEquals(2, content(game).getChildCount());
        assertEquals(1, count("VivoAd", "positionId=f1"));
    }

    @Test
    public void imageInterstitialWithABidIsShownOnAWin() {
        setting("interstitial_position_id", "i1");
        Dialog dialog = biddingDialogOfImageInterstitial();
        assertEquals(1, count("VivoAd", "positionId=i1"));
        assertEquals("120", ((EditText) dialog.findViewById(R.id.et_price)).getText().toString());
        // Win sends the field's 120, then showAd shows the image and the dialog closes.
        dialog.findViewById(R.id.btn_win).performClick();
        assertEquals(1, count("VivoAd", "sendWinNotification 120"));
        assertEquals(1, count("VivoAd", "showAd"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoInterstitialWithoutABidOpensNoDialogAndOnAWinShowsTheVideo() {
        Activity game = newGame();
        ADSInterstitial interstitial = ADSInterstitial.getInstance();
        interstitial.InitActiveContent(game, game);
        interstitial.onClick(0);
        idle();
        // With no bid the load opens no dialog, and onClick(1) shows the video directly.
        assertNull(ShadowDialog.getLatestDialog());
        interstitial.onClick(1);
        assertEquals(1, count("VivoAd", "showVideoAd"));

        StandInAd.bidPrice = 120;
        // A new ad made here bids 120, so its dialog opens, and a win shows it with showVideoAd,
        // not showAd.
        interstitial.onClick(0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_win).performClick();
        assertEquals(2, count("VivoAd", "showVideoAd"));
        assertEquals(0, count("VivoAd", "showAd"));
    }

    @Test
    public void biddingDialogLossSendsTheFieldPriceAsTheWinningEcpm() {
        Dialog dialog = biddingDialogOfImageInterstitial();
        ((EditText) dialog.findViewById(R.id.et_price)).setText("150");
        dialog.findViewById(R.id.btn_loss).performClick();
        assertEquals(1, count("VivoAd", "sendLossNotification 150 1"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void biddingDialogWithAnEmptyPriceSendsNothing() {
        Dialog dialog = biddingDialogOfImageInterstitial();
        ((EditText) dialog.findViewById(R.id.et_price)).setText("");
        dialog.findViewById(R.id.btn_win).performClick();
        assertEquals(0, count("VivoAd", "sendWinNotification"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void splashShowsOverTheGameAndAgainOnAWin() {
        StandInAd.bidPrice = 120;
        ADSSplashDetailsLandscapeActivity splash = ADSSplashDetailsLandscapeActivity.getInstance();
        ViewGroup container = splashContainer();
        splash.onClick(1);
        idle();
        // The timeout and orientation come from the splash's AdParams, printed by its toString.
        assertEquals(1, count("VivoAd", "fetchTimeout=3, splashOrientation=2"));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_win).performClick();
        assertEquals(1, count("VivoAd", "sendWinNotification 120"));
        // Neither the win nor onClick(2) adds a second view to the container.
        assertEquals(1, container.getChildCount());
        splash.onClick(2);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void splashReloadDestroysTheEarlierOneAndTimeOverHidesTheContainer() {
        ADSSplashDetailsLandscapeActivity splash = ADSSplashDetailsLandscapeActivity.getInstance();
        ViewGroup container = splashContainer();
        splash.onClick(1);
        // The second load destroys the first ad, dropping its posted answer, so TAG logs one
        // onAdReady and the container holds one view.
        splash.onClick(1);
        idle();
        assertEquals(1, count("TAG", "onAdReady"));
        assertEquals(1, container.getChildCount());
        // Five seconds let the splash's delayed time-over run, which hides and empties the
        // container.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }
}
