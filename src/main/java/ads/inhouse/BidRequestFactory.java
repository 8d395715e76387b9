/*
 * Builds the JSON body of an auction request and the id that tags it. newRequestId joins a random
 * UUID with a process-wide counter. buildBidRequest nests an OpenRTB-style request for a single
 * impression under bidder_data.facebook, next to an empty waterfall_entries array. It reads the
 * bidder token from the com.facebook.ads SDK and the advertising id from AdManager.instance at
 * call time, so both need to be available when it runs.
 */
package ads.inhouse;

import com.facebook.ads.BidderTokenProvider;
import com.belvirex.jewelmania.JewelMania;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.ads.AdManager;

public abstract class BidRequestFactory {

    /**
     * Shared by every caller; incrementAndGet keeps each id's suffix distinct even when ids are
     * made on several threads at once.
     */
    public static AtomicLong requestCounter = new AtomicLong(0);

    public BidRequestFactory() {
    }

    /**
     * Example: the seventh call yields a random UUID, a dash and 00000007. %08d pads to eight
     * digits but simply prints more once the counter passes 99999999.
     */
    public static String newRequestId() {
        return UUID.randomUUID().toString() + "-" +
                String.format(Locale.US, "%08d", requestCounter.incrementAndGet());
    }

    /**
     * placementType picks the impression format: 1 a full-screen banner, 2 a rewarded video, 3 a
     * 50-high banner, and any other value leaves the impression with no format object. Any
     * exception, such as one from the token lookup, is printed and null is returned instead of a
     * request.
     */
    public static JsonObject buildBidRequest(String appId, int placementType, String placementId, String requestId, int isTest) {
        try {
            String buyerToken = BidderTokenProvider.getBidderToken(JewelMania.getContext());
            String deviceId = AdManager.instance.advertisingId;  //广告ID
            JsonObject auctionRequest = new JsonObject();
            JsonObject bidderData = new JsonObject();
            JsonObject bidRequest = new JsonObject();
            bidRequest.addProperty("id", requestId);//requestId
            JsonArray impressions = new JsonArray();
            JsonObject imp = new JsonObject();
            // Only one impression is ever sent, so its id can stay fixed.
            imp.addProperty("id", "1");
            imp.addProperty("tagid", placementId);//placementId
            if (placementType == 1) { //插屏
                JsonObject banner = new JsonObject();
                banner.addProperty("h", 0);
                banner.addProperty("w", 0);
                imp.add("banner", banner);
                imp.addProperty("instl", 1);
            } else if (placementType == 2) { //激励视频
                JsonObject video = new JsonObject();
                video.addProperty("h", 0);
                video.addProperty("w", 0);
                JsonObject ext = new JsonObject();
                ext.addProperty("videotype", "rewarded");
                video.add("ext", ext);
                imp.add("video", video);
            } else if (placementType == 3) { //banner
                JsonObject banner = new JsonObject();
                banner.addProperty("h", 50);
                banner.addProperty("w", -1);
                imp.add("banner", banner);
            }
            impressions.add(imp);
            bidRequest.add("imp", impressions);
            JsonObject app = new JsonObject();
            JsonObject publisher = new JsonObject();
            publisher.addProperty("id", appId);//appId
            app.add("publisher", publisher);
            bidRequest.add("app", app);
            JsonObject device = new JsonObject();
            device.addProperty("ifa", deviceId);
            device.addProperty("dnt", 0);
            device.addProperty("lmt", 0);
            bidRequest.add("device", device);
            JsonObject regs = new JsonObject();
            regs.addProperty("coppa", 0);
            bidRequest.add("regs", regs);
            JsonObject bidRequestExt = new JsonObject();
            bidRequestExt.addProperty("platformid", appId);
            bidRequest.add("ext", bidRequestExt);
            JsonObject user = new JsonObject();
            user.addProperty("buyeruid", buyerToken);
            bidRequest.add("user", user);
            bidRequest.addProperty("test", isTest); //is test
            // In OpenRTB terms, at 1 asks for a first-price auction and tmax limits the reply time
            // to 1000 ms.
            bidRequest.addProperty("at", 1);
            bidRequest.addProperty("tmax", 1000);
            // The request is keyed by bidder name, and the response handlers in InHouseAdManager
            // look for the same facebook name in the returned bids.
            bidderData.add("facebook", bidRequest);
            auctionRequest.add("bidder_data", bidderData);
            JsonArray entries = new JsonArray();
            auctionRequest.add("waterfall_entries", entries);
            return auctionRequest;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
