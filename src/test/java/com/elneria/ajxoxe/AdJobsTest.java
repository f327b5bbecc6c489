/*
 * Drives ChggManager's ad jobs, and one icon ad directly, in a launched game. The ads SDK these
 * tests run with answers each request on the main looper, so every call is followed by an idle
 * before its effect is read. Callbacks land in an Events list in order. The screen tells which
 * placement served: a native ad shows its id in "Title", "Description" and "Open" texts, a plain
 * banner shows the bare id. Tests blank ChggManager's static placement ids to force refusals and
 * so walk each fallback chain.
 */
package com.elneria.ajxoxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elneria.GameTest;
import com.opos.mobaddemo.MainActivity;
import com.opos.mobaddemo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class AdJobsTest extends GameTest {

    /**
     * The container's parent holds the FrameLayout params, so their gravity and margins show where
     * the job put the ad; a parent in another kind of layout makes the cast throw.
     */
    private static FrameLayout.LayoutParams placeOf(MainActivity game, int containerId) {
        return (FrameLayout.LayoutParams) ((View) game.findViewById(containerId).getParent()).getLayoutParams();
    }

    /**
     * The texts a native ad draws from its placement id, e.g. for 100006: "Title 100006",
     * "Description 100006", "Open 100006".
     */
    private static List<String> adTexts(String posId) {
        return Arrays.asList("Title " + posId, "Description " + posId, "Open " + posId);
    }

    @Test
    public void theBannerShowsAtTheTopOnceWithinItsIntervalUntilHidden() throws Exception {
        MainActivity game = launch();
        Events events = new Events();
        Events tooSoon = new Events();

        ChggManager.getInstance().showBanner(events);
        idle(100);
        // This second call falls inside the banner interval, so nothing is shown for it and its
        // callback stays empty.
        ChggManager.getInstance().showBanner(tooSoon);
        idle(100);

        assertTrue(texts(game).containsAll(adTexts("100002")));
        assertEquals(Gravity.TOP, placeOf(game, R.id.native_ad_container_banner).gravity);
        assertEquals("[show]", events.toString());
        assertEquals("[]", tooSoon.toString());
        ChggManager.getInstance().hideHengfObg();
        idle(100);
        assertNull(game.findViewById(R.id.native_ad_container_banner));
    }

    @Test
    public void aFailedBannerFallsThroughItsOtherIdsToTheBottom() throws Exception {
        MainActivity game = launch();
        ChggManager ads = ChggManager.getInstance();
        // BannerAD_Y of 1 moves the banner to the bottom, checked at the end; the default 0 puts
        // it at the top.
        ads.BannerAD_Y = 1;
        ChggManager.oppo_ad_bannerPosId = "";
        ChggManager.oppo_ad_bannerPosId_2 = "";
        Events events = new Events();

        ads.showBanner(events);
        idle(100);
        // The refused first id reports failed once; its fallback 100003 is a plain banner, so the
        // bare id is the only text shown.
        assertEquals("[100003]", texts(game).toString());
        assertEquals("[failed]", events.toString());

        ChggManager.oppo_ad_bannerPosId_1 = "";
        // Zeroing bannerJGStartTime lets the next showBanner past the interval check that dropped
        // the second call in the first test.
        ads.bannerJGStartTime = 0;
        ads.showBanner(events);
        idle(100);
        // With 100002, 100003 and 100004 all blank, the chain ends at the fourth id, 100005.
        assertEquals("[100005]", texts(game).toString());

        ChggManager.oppo_ad_bannerPosId_2 = "100004";
        ads.bannerJGStartTime = 0;
        ads.showBanner(events);
        idle(100);
        assertEquals(Gravity.BOTTOM, placeOf(game, R.id.native_ad_container_banner).gravity);
        // Restored, 100004 shows native texts instead of 100005, so the third id is tried before
        // the fourth and drawn as a native ad.
        assertTrue(texts(game).containsAll(adTexts("100004")));
    }

    @Test
    public void theBannerRefreshesEveryFlushTime() throws Exception {
        MainActivity game = launch();
        // No banner is up 28 s after launch but one is by 31 s, matching the 30-second
        // bannerFlushtime that AppInitTest reads.
        idle(28000);
        assertNull(game.findViewById(R.id.native_ad_container_banner));
        idle(3000);
        assertTrue(texts(game).containsAll(adTexts("100002")));
    }

    @Test
    public void theInterstitialShowsInTheMiddleAndClosesOrIsClicked() throws Exception {
        MainActivity game = launch();
        Events closed = new Events();
        ChggManager.getInstance().showInsert(closed);
        idle(100);

        assertTrue(texts(game).containsAll(adTexts("100006")));
        assertEquals(Gravity.CENTER, placeOf(game, R.id.native_ad_container1).gravity);
        // unlike_iv1 closes the ad with close false and removes its container.
        game.findViewById(R.id.unlike_iv1).performClick();
        idle(100);
        assertEquals("[show, close false]", closed.toString());
        assertNull(game.findViewById(R.id.native_ad_container1));

        Events clicked = new Events();
        ChggManager.getInstance().showInsert(clicked);
        idle(100);
        // Clicking btn_bn1 reports click with no close, yet still takes the ad off screen.
        game.findViewById(R.id.btn_bn1).performClick();
        idle(100);
        assertEquals("[show, click]", clicked.toString());
        assertNull(game.findViewById(R.id.native_ad_container1));
    }

    @Test
    public void aFailedInterstitialFallsThroughItsOtherIds() throws Exception {
        MainActivity game = launch();
        Events events = new Events();
        // The blank first id fails and the callback hears only failed, while the texts show the
        // job fell to the third id, 100008, not the second.
        ChggManager.oppo_ad_insertPosId = "";
        ChggManager.getInstance().showInsert(events);
        idle(100);
        assertEquals("[failed]", events.toString());
        assertTrue(texts(game).containsAll(adTexts("100008")));

        ChggManager.oppo_ad_insertPosId_2 = "";
        log("OPPOADManager");
        ChggManager.getInstance().showInsert(events);
        idle(100);
        // With 100008 blank too, the job falls to an interstitial ad, which logs onAdReady and
        // then, once shown, onAdShow.
        assertTrue(log("OPPOADManager").endsWith("++++++++++++++++onAdReady;++++++++++++++++onAdShow;"));

        // Blanking 100007 shows it is the interstitial tried next: its refusal, code 10003 with
        // "no placement id", is logged before a later id's ready and show.
        ChggManager.oppo_ad_insertPosId_1 = "";
        ChggManager.getInstance().showInsert(events);
        idle(100);
        String log = log("OPPOADManager");
        assertTrue(log, log.contains("onAdFailed:errMsg=10003,no placement id;++++++++++++++++onAdReady;"
                + "++++++++++++++++onAdShow;"));
    }

    @Test
    public void theRewardVideoPlaysThroughToItsAward() throws Exception {
        launch();
        Events events = new Events();
        ChggManager.getInstance().showVideo(events);
        idle(100);
        assertEquals("[show, award, close true]", events.toString());

        ChggManager.oppo_ad_videoPosId = "";
        // Events keeps its earlier entries, so a blank video id adds just failed, with no show or
        // close.
        ChggManager.getInstance().showVideo(events);
        idle(100);
        assertEquals("[show, award, close true, failed]", events.toString());
    }

    @Test
    public void theIconAdStandsWhereAskedAndClosesOnAClick() throws Exception {
        MainActivity game = launch();
        Events events = new Events();
        // The arguments are percents of the screen: left margin of width, top margin of height,
        // width of width; on a 1000 × 2000 screen, 10, 20, 30 give left 100, top 400, width 300.
        ChggManager.getInstance().nativeCpingObg(10, 20, 30, events);
        idle(100);

        int width = game.getResources().getDisplayMetrics().widthPixels;
        int height = game.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams place = placeOf(game, R.id.native_ad_container1_icon);
        assertEquals(Arrays.asList(width / 10, height / 5, 30 * width / 100),
                Arrays.asList(place.leftMargin, place.topMargin, place.width));
        assertTrue(texts(game).containsAll(adTexts("100011")));
        game.findViewById(R.id.btn_bn1_icon).performClick();
        idle(100);
        assertEquals("[show, click, close false]", events.toString());
        assertNull(game.findViewById(R.id.native_ad_container1_icon));

        ChggManager.getInstance().nativeCpingObg(10, 20, 30, events);
        idle(100);
        ChggManager.getInstance().hideNativeCpingObg();
        idle(100);
        assertNull(game.findViewById(R.id.native_ad_container1_icon));
    }

    @Test
    public void theIconAdLoadsFirstAndShowsOnDemand() throws Exception {
        MainActivity game = launch();
        Events events = new Events();
        opNativeAd_icon_1 icon = new opNativeAd_icon_1(game, ChggManager.oppo_ad_native_icon);
        // loadAd only fetches: it reports load and adds no container until showAd, which acts at
        // once without an idle.
        icon.loadAd(5, 5, events);
        idle(100);
        assertEquals("[load]", events.toString());
        assertNull(game.findViewById(R.id.native_ad_container1_icon));

        icon.showAd();
        assertEquals(View.GONE, game.findViewById(R.id.btn1_icon).getVisibility());
        game.findViewById(R.id.native_unlike_icon).performClick();
        idle(100);
        assertEquals("[load, show, close false]", events.toString());
        assertNull(game.findViewById(R.id.native_ad_container1_icon));

        icon.showAd();
        icon.hidead();
        idle(100);
        assertNull(game.findViewById(R.id.native_ad_container1_icon));
    }

    @Test
    public void withGG3TheIconAdsButtonPulsesWithNoText() throws Exception {
        // Set before launch so the splash parses it; as SplashTest shows, GG3 gives GGType 3.
        setPreference("realNum", "GG3");
        MainActivity game = launch();
        opNativeAd_icon_1 icon = new opNativeAd_icon_1(game, ChggManager.oppo_ad_native_icon);
        icon.loadAd(5, 5, new Events());
        idle(100);
        // Counting first means only the two animators showAd starts are checked, not any already
        // running.
        int animations = ValueAnimator.getCurrentAnimationsCount();
        icon.showAd();

        TextView button = game.findViewById(R.id.btn1_icon);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("", button.getText().toString());
        assertEquals(animations + 2, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void adFailuresAreToastedOnlyWithGD1() throws Exception {
        launch();
        ChggManager.oppo_ad_videoPosId = "";
        ChggManager.getInstance().showVideo(new Events());
        idle(100);
        assertEquals(0, ShadowToast.shownToastCount());

        // The splash of this second launch reads GD1; the video id is still blank, so the failure
        // text is toasted.
        setPreference("realNum", "GD1");
        launch();
        ChggManager.getInstance().showVideo(new Events());
        idle(100);
        assertEquals("onAdFailed:errMsg=10003,no placement id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whenTheGameIsDestroyedTheAdsSdkExits() throws Exception {
        // Built through a controller so the game can be destroyed; destroying it makes the SDK
        // exit, after which every ad request is refused and the insert reports failed.
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class,
                runSplash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))).setup();
        game.destroy();
        Events events = new Events();
        ChggManager.getInstance().showInsert(events);
        idle(100);
        assertEquals("[failed]", events.toString());
    }
}
