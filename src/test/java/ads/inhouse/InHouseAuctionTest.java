/*
 * Drives the in-house auction end to end under Robolectric. Each test starts the app's main
 * activity, resets the interstitial and rewarded state, starts an InHouseAdServer and points
 * InHouseAdManager at it, then triggers a request and waits until the engine's recorded calls show
 * the outcome. Assertions then read the requests the server received, in arrival order, so index 0
 * is the auction and index 1 the display notice. Each bid is set relative to AdManager's recorded
 * price average, and that comparison decides whether a load succeeds.
 */
package ads.inhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdManager;

import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.facebook.ads.BidderTokenProvider;
import com.google.gson.JsonObject;

import inhouse.server.InHouseAdServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-house header-bidding auction against the in-house ad server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InHouseAuctionTest {
    private InHouseAdServer server;

    @Before
    public void setUp() throws IOException {
        Cocos2dxEngine.reset();
        Robolectric.buildActivity(JewelMania.class).setup();
        // Price history is handled per test: the bid tests record a price and derive the bid from
        // the resulting average, and the no-history test zeroes the sums and counts by reflection.
        AdManager.instance.resetInterstitial();
        AdManager.instance.resetRewarded();
        InHouseAdManager.instance.enabled = true;
        // The server is started before its URL is handed to InHouseAdManager, and tearDown stops
        // it, so each test talks to the server started for it.
        server = InHouseAdServer.start();
        InHouseAdManager.serverUrl = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void interstitialBidAboveHistoryLoadsAndItsShowIsNotified() {
        // The bid sits 1% above the average × 1.1 × 1000. With 0.002 as the only history entry
        // that gives 0.002 × 1.1 × 1000 × 1.01 = 2.222, against 2.2 without the last factor.
        // Deriving the bid from the live average keeps the margin whatever earlier records exist.
        AdManager.instance.recordInterPrice(0.002);
        server.bidPrice = AdManager.instance.getInterPriceAverage() * 1.1 * 1000 * 1.01;
        // This test requests through LDJniHelper rather than InHouseAdManager. The success event
        // is matched by prefix because more arguments follow 301.
        LDJniHelper.prepareInterstitialAd(301);
        await(() -> calls("onAdInterLoadSuccess(301,"));
        // bidRequest(0) unwraps the first request's bidder_data.facebook object, an OpenRTB-style
        // bid request whose imp, app and user fields are checked below.
        JsonObject request = bidRequest(0);
        JsonObject imp = request.getAsJsonArray("imp").get(0).getAsJsonObject();
        assertEquals(InHouseAdManager.interstitialPlacementId, imp.get("tagid").getAsString());
        // In OpenRTB, instl set to 1 marks the impression as an interstitial.
        assertEquals(1, imp.get("instl").getAsInt());
        assertEquals(InHouseAdManager.appId, request.getAsJsonObject("app").getAsJsonObject("publisher").get("id").getAsString());
        assertEquals(BidderTokenProvider.getBidderToken(JewelMania.getContext()),
                request.getAsJsonObject("user").get("buyeruid").getAsString());
        assertTrue(LDJniHelper.isInterstitialAdAvailable());

        assertTrue(LDJniHelper.showInterAd());
        // Waiting for both the close and a second server request ensures the display notice exists
        // before index 1 is read.
        await(() -> calls("onAdInterClose(301)") && server.requests.size() == 2);
        // indexOf finds the first occurrence of each call, so this checks that the open was
        // reported before the close.
        assertTrue(Cocos2dxEngine.calls.indexOf("onAdInterOpen(301)") < Cocos2dxEngine.calls.indexOf("onAdInterClose(301)"));
        InHouseAdServer.Received notice = server.requests.get(1);
        assertEquals("/bks/notifyDisplay", notice.path);
        assertEquals(request.get("id").getAsString(), notice.body.get("auction_id").getAsString());
        assertEquals(server.bidPrice * 100, notice.body.get("clearing_price_cents").getAsDouble(), 1e-6); // the bid's CPM in cents
        assertEquals(200, notice.status);
    }

    @Test
    public void rewardedBidAboveHistoryLoadsAndShowsWithTheReward() {
        AdManager.instance.recordRvPrice(0.003);
        server.bidPrice = AdManager.instance.getRvPriceAverage() * 1.1 * 1000 * 1.01;
        InHouseAdManager.instance.requestRewardedAuction();
        await(() -> calls("onAdRVLoadSuccess(301,"));
        JsonObject imp = bidRequest(0).getAsJsonArray("imp").get(0).getAsJsonObject();
        assertEquals(InHouseAdManager.rewardedPlacementId, imp.get("tagid").getAsString());
        // The rewarded request differs from the interstitial one in its tag id and in carrying
        // video.ext.videotype set to rewarded.
        assertEquals("rewarded", imp.getAsJsonObject("video").getAsJsonObject("ext").get("videotype").getAsString());

        assertTrue(InHouseAdManager.instance.showRewarded());
        await(() -> calls("onAdRVClose(301)") && server.requests.size() == 2);
        // The finish, which carries the reward, must reach the engine before the close.
        assertTrue(Cocos2dxEngine.calls.indexOf("onAdRVFinish(301)") < Cocos2dxEngine.calls.indexOf("onAdRVClose(301)"));
        assertEquals(200, server.requests.get(1).status);
    }

    @Test
    public void bidNotAboveHistoryTimesMultiplierFails() {
        AdManager.instance.recordInterPrice(0.002);
        // 1% below the same threshold; with a 0.002 average that is 2.178 against 2.2, so the load
        // has to fail.
        server.bidPrice = AdManager.instance.getInterPriceAverage() * 1.1 * 1000 * 0.99;
        InHouseAdManager.instance.requestInterstitialAuction();
        await(() -> calls("onAdInterLoadFail(301)"));
        assertFalse(InHouseAdManager.instance.isInterstitialReady());
    }

    @Test
    public void noBidAndServerErrorFail() {
        AdManager.instance.recordInterPrice(0.002);
        // With a null price the server still answers the auction with status 200, as asserted
        // below, yet the load must fail.
        server.bidPrice = null;
        InHouseAdManager.instance.requestInterstitialAuction();
        await(() -> calls("onAdInterLoadFail(301)"));
        assertEquals(200, server.requests.get(0).status);

        // Clearing the engine calls makes the second wait match only the new failure, not the one
        // already recorded.
        Cocos2dxEngine.calls.clear();
        server.bidPrice = 1000.0;
        // A high bid combined with status 500 checks that an error status fails the load whatever
        // the price; the server keeps both requests, so this one is at index 1.
        server.auctionStatus = 500;
        InHouseAdManager.instance.requestInterstitialAuction();
        await(() -> calls("onAdInterLoadFail(301)"));
        assertEquals(500, server.requests.get(1).status);
        assertFalse(InHouseAdManager.instance.isInterstitialReady());
    }

    @Test
    public void noPriceHistoryFailsWithoutAnAuction() throws ReflectiveOperationException {
        // The coordinator is one object for the whole test run; empty its paid-price history as at start-up.
        for (String name : new String[] {"interPriceSum", "interPriceCount", "rvPriceSum", "rvPriceCount"}) {
            Field field = AdManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Each field gets a zero of its own type: a boxed Double for the sums and a boxed
            // Integer for the counts.
            field.set(AdManager.instance, name.endsWith("Sum") ? (Object) 0.0 : (Object) 0);
        }
        InHouseAdManager.instance.requestInterstitialAuction();
        InHouseAdManager.instance.requestRewardedAuction();
        await(() -> calls("onAdInterLoadFail(301)") && calls("onAdRVLoadFail(301)"));
        // No request reached the server: with no history, both loads fail before any auction is
        // sent.
        assertTrue(server.requests.isEmpty());
    }

    private static boolean calls(String prefix) {
        // The stream runs under the list's own lock because engine calls are recorded while the
        // test polls.
        synchronized (Cocos2dxEngine.calls) {
            return Cocos2dxEngine.calls.stream().anyMatch(c -> c.startsWith(prefix));
        }
    }

    private JsonObject bidRequest(int index) {
        InHouseAdServer.Received received = server.requests.get(index);
        assertEquals("/bks/auction", received.path);
        // Each indexed request is first checked to be an auction, then the nested facebook bid
        // request is returned.
        return received.body.getAsJsonObject("bidder_data").getAsJsonObject("facebook");
    }

    /** Runs the main looper (the GL and UI threads) until the condition holds; the HTTP answers come on OkHttp's threads. */
    private static void await(BooleanSupplier condition) {
        // The ten-second limit turns a missing callback into a failure that lists every engine
        // call heard so far, instead of a hang.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; engine heard " + Cocos2dxEngine.calls, System.currentTimeMillis() < end);
            // Idling the main looper runs the work posted to it, which otherwise waits while the
            // test thread is busy in this loop; the 10 ms sleep keeps the loop from spinning.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the helper needs no checked exception
                // in its signature.
                throw new AssertionError(e);
            }
        }
    }
}
