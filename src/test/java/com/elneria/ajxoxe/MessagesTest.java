/*
 * Sends the game's text messages to ChggManager.getMessage and checks what each shows or answers
 * through uiCallBack. A message names its job after "type:" and gives its figures after "num:",
 * several joined by dashes; send idles 100 ms after each, so answers posted on the main looper
 * arrive before the checks.
 */
package com.elneria.ajxoxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.elneria.GameTest;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.opos.mobaddemo.MainActivity;
import com.opos.mobaddemo.R;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

/** The game's text messages to the ad manager: "...,type:T,num:N". */
public class MessagesTest extends GameTest {

    private static void send(String msg, Events events) {
        ChggManager.getInstance().getMessage(msg, events);
        idle(100);
    }

    @Test
    public void insertShowsTheInterstitialWithACloseButtonOfTheGivenSize() throws Exception {
        MainActivity game = launch();
        send("ad,type:insert,num:80", new Events());

        assertTrue(texts(game).contains("Title 100006"));
        // num:80 is a percent, so the close button is scaled to 0.8.
        assertEquals(0.8f, game.findViewById(R.id.unlike_iv1).getScaleX(), 0.001f);
    }

    @Test
    public void nativeinsertShowsTheImageAdUntilItIsClickedOrHidden() throws Exception {
        MainActivity game = launch();
        Events events = new Events();
        send("ad,type:nativeinsert,num:10-20-50", events);

        // The figures are percents: 10-20-50 on a 1000 × 2000 screen give left 100, top 400 and
        // width 500.
        int width = game.getResources().getDisplayMetrics().widthPixels;
        int height = game.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams)
                ((View) game.findViewById(R.id.native_ad_container1_image).getParent()).getLayoutParams();
        assertEquals(Arrays.asList(width / 10, height / 5, width / 2),
                Arrays.asList(place.leftMargin, place.topMargin, place.width));
        assertTrue(texts(game).containsAll(Arrays.asList("Title 100011", "Description 100011")));
        send("ad,type:clickAd,num:0", events);
        assertNull(game.findViewById(R.id.native_ad_container1_image));

        send("ad,type:nativeinsert,num:10-20-50", events);
        send("ad,type:hideImage,num:0", events);
        assertNull(game.findViewById(R.id.native_ad_container1_image));
        send("ad,type:clickAd,num:0", events);
        // Across the five messages the callback hears the button text "Open 100011" twice and an
        // empty answer three times, in this order.
        assertEquals("[return Open 100011, return , return Open 100011, return , return ]", events.toString());
    }

    @Test
    public void nativeinsertSelfHandsTheAdToTheGameToDraw() throws Exception {
        launch();
        Events events = new Events();
        send("ad,type:nativeinsert_self,num:0", events);
        send("ad,type:clickAd_self,num:0", events);

        String ad = events.get(0);
        assertTrue(ad, ad.startsWith("return title,Title 100011;desc,Description 100011;logo,drawable://"));
        assertTrue(ad, ad.matches(".*;img,drawable://\\d+;icon,drawable://\\d+;clickBnText,Open 100011;"));
        assertEquals("return ", events.get(1));

        INativeAdData noFiles = (INativeAdData) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INativeAdData.class}, (proxy, method, args) -> method.getName().equals("isAdValid") ? true : null);
        ChggManager.getInstance().imageSelfRendNativeAd.onAdSuccess(Collections.singletonList(noFiles));
        // Handed straight to the listener, an ad with no files still answers, with empty logo, img
        // and icon values.
        assertTrue(events.get(2), events.get(2).contains(";logo,;img,;icon,;"));
    }

    @Test
    public void aMessageOfTheWrongFormDoesNothing() throws Exception {
        MainActivity game = launch();
        Events events = new Events();
        // Each form lacks something: the type, the num, a third figure for nativeinsert, or a
        // known type.
        for (String msg : new String[]{"insert", "ad,type:insert", "ad,type:nativeinsert,num:10-20", "ad,type:dance,num:1"}) {
            send(msg, events);
        }
        assertEquals("[]", events.toString());
        assertEquals("[]", texts(game).toString());
    }
}
