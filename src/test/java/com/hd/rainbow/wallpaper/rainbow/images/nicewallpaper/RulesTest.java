/*
 * Tests of the ad rules and edge cases that the app's jobs depend on: AdRule parsing, show pacing,
 * per-day counters, which activity owns a preloaded ad, case-insensitive network matching, and the
 * countdown screen started without extras. Most tests start the launcher activity first, so the
 * preferences and the ad network are in place.
 */
package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The rules and error paths that the jobs rest on. */
public class RulesTest extends AppRun {

    @Test
    public void adRuleReadsAFullRuleStringAndZeroesAShortOrMalformedOne() {
        // Spaces are stripped, an interval of 0 is raised to 1, and the network is lowercased.
        AdRule full = new AdRule(" 3,2,10,0,0,5, ABC ,x");
        assertEquals(3, full.maxShows);
        assertEquals(2, full.countdownMillis);
        assertEquals(10, full.maxClicks);
        assertEquals(0, full.offset);
        assertEquals(1, full.interval);
        assertEquals(5, full.limit);
        assertEquals("abc", full.network);
        assertEquals("x", full.adUnit);

        // Seven fields, a word where a number belongs, a field that is empty once spaces are
        // stripped, and a word for the limit each zero the whole rule.
        for (String bad : new String[]{"3,2,10,0,0,5,abc", "3,2,ten,0,0,5,abc,x", "3,2,10, ,0,5,abc,x", "3,2,10,0,0,five,abc,x"}) {
            AdRule zero = new AdRule(bad);
            // Summing four fields checks them all at once; interval reads 0 here, not 1, because
            // the zeroing path skips the raise.
            assertEquals(bad, 0, zero.maxShows + zero.maxClicks + zero.interval + zero.limit);
            assertEquals(bad, "", zero.network);
        }
    }

    @Test
    public void shouldShowAdWaitsForTheOffsetThenEveryIntervalUnderTheLimit() {
        gives g = start();
        // With frontgatex at 50, a last argument of 51 lets the pattern run, while 50 turns it off
        // for every call.
        above().edit().putLong("frontgatex", 50).apply();
        boolean[] shown = new boolean[8];
        for (int i = 0; i < shown.length; i++) {
            // The same arguments are expected to give different answers from call to call, so each
            // call must advance a count for placement x.
            shown[i] = AdManager.shouldShowAd(g, "x", 2L, 3L, 51L);
        }
        // Two calls are skipped for the offset 2, then every third call shows an ad.
        assertArrayEquals(new boolean[]{false, false, true, false, false, true, false, false}, shown);
        assertFalse(AdManager.shouldShowAd(g, "x", 2L, 3L, 50L));
    }

    @Test
    public void countsAreKeptPerPlacementForTheDay() {
        gives g = start();
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Counter keys join a prefix, the date as yyyyMMdd and the placement name, so a key from
        // another day is not counted today.
        above().edit().putLong("vacuum" + today + "p", 4).putLong("animals" + today + "p", 2)
                .putLong("vacuum19990101q", 9).apply();
        assertEquals(4, AdManager.getShowCount(g, "p"));
        assertEquals(2, AdManager.getClickCount(g, "p"));
        assertEquals(0, AdManager.getShowCount(g, "q"));
    }

    @Test
    public void anotherScreenCanNeitherSeeNorShowTheAdAGalleryPreloaded() {
        installPlayServices();
        serve(101, "", ALLOW, "", "", "");
        gives g = start();
        Activity other = Robolectric.buildActivity(guns.class).setup().get();
        assertFalse(AdManager.isAdReady(other));
        // Showing from another activity is expected to do nothing, and the ad stays loaded for the
        // activity that preloaded it.
        AdManager.showAd(other, 0, "gallery");
        assertEquals(0, AdManager.getShowCount(g, "gallery"));
        assertEquals(0, AdManager.getShowCount(g, "total"));
        assertTrue(AdManager.isAdReady(g));
    }

    @Test
    public void aUnityPlacementThatIsAlreadyReadyIsShownAndCounted() {
        gives g = start();
        AdManager.setNetwork(above().getString("almost", ""));
        AdManager.load("game#video", g, "preload");
        // A placement that is already loaded is expected to be shown at once and counted under the
        // new placement name.
        AdManager.loadAndShow("game#video", g, 0L, "again");
        assertEquals(1, AdManager.getShowCount(g, "again"));
    }

    @Test
    public void theCountdownWithoutExtrasStaysAndReturnsNothing() {
        zeeshan z = Robolectric.buildActivity(zeeshan.class).setup().get();
        // Without extras, the countdown is expected to stay open even after a minute, leaving
        // RESULT_CANCELED.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(z.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(z).getResultCode());
    }

    @Test
    public void theNetworkIsMatchedWhateverItsCaseAndNothingLoadsForAnUnknownOne() {
        gives g = start();
        // Mixed-case "AdMob" is expected to match the network.
        AdManager.setNetwork("AdMob");
        AdManager.load("unit", g, "p");
        assertTrue(AdManager.isAdReady(g));
        AdManager.setNetwork("nowhere");
        // For an unknown network nothing loads, and the ad loaded just before is no longer
        // reported as ready.
        AdManager.load("unit", g, "p");
        assertFalse(AdManager.isAdReady(g));
    }
}
