/*
 * Checks, with no activity started, that Robolectric's application is McSdkApplication and has
 * already filled ChggManager's static ad ids and the instance's banner and splash settings from
 * the app's strings and meta-data.
 */
package com.elneria.ajxoxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elneria.McSdkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitTest {

    @Test
    public void theApplicationHandsTheStringsAndMetaDataToTheAdManager() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof McSdkApplication);
        ChggManager ads = ChggManager.getInstance();
        assertEquals("30000001", ChggManager.oppo_ad_appId);
        assertEquals("100001", ChggManager.oppo_ad_splashPoId);
        // The four banner ids, and the four insert ids below, are joined in field order: first,
        // _1, _2, _2_1.
        assertEquals("100002,100003,100004,100005", String.join(",", ChggManager.oppo_ad_bannerPosId,
                ChggManager.oppo_ad_bannerPosId_1, ChggManager.oppo_ad_bannerPosId_2, ChggManager.oppo_ad_bannerPosId_2_1));
        assertEquals("100006,100007,100008,100009", String.join(",", ChggManager.oppo_ad_insertPosId,
                ChggManager.oppo_ad_insertPosId_1, ChggManager.oppo_ad_insertPosId_2, ChggManager.oppo_ad_insertPosId_2_1));
        assertEquals("100010", ChggManager.oppo_ad_videoPosId);
        assertEquals("100011", ChggManager.oppo_ad_native_icon);
        // BannerAD_Y 0 keeps the banner at the top; the 30 and 10 are the banner timings
        // AdJobsTest relies on.
        assertEquals(0, ads.BannerAD_Y);
        assertEquals(30, ads.bannerFlushtime);
        assertEquals(10, ads.bannerJGTime);
        assertEquals(1, ads.splashRepeat);
    }
}
