/*
 * Runs a server-side price check before loading interstitial and rewarded ads through the
 * com.facebook.ads SDK. A request method first checks the enabled flag, the group gate and that
 * AdManager.instance has a positive mediation average price. It then clears the previous ad, posts
 * a BidRequestFactory body to serverUrl plus /bks/auction, and reads the first facebook bid. Only
 * a bid above the average times priceMultiplier leads to a load that uses the bid payload. Every
 * outcome is reported back to AdManager.instance. A later show call reports the display to
 * /bks/notifyDisplay and logs revenue events. Each format keeps its own parallel set of fields,
 * written both by the caller and by OkHttp and SDK callbacks.
 */
package ads.inhouse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.belvirex.jewelmania.Common.Util.JsonUtil;
import com.belvirex.jewelmania.GameConstants;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.belvirex.jewelmania.LDJniUmengHelper;

import java.io.IOException;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.ads.AdManager;

public class InHouseAdManager {

    /**
     * The auction callbacks call load and notify methods through this shared instance, so the
     * per-format state is meant to live on it.
     */
    public static InHouseAdManager instance = new InHouseAdManager();

    /**
     * Base address for both the /bks/auction and /bks/notifyDisplay endpoints.
     */
    public static String serverUrl = "http://203.0.113.10:8080";
    public static String appId = "YOUR_FACEBOOK_APP_ID";
    public static String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String rewardedPlacementId = "YOUR_REWARDED_PLACEMENT_ID";

    /**
     * Checked at the start of every auction request; when false, each request fails at once with
     * the "Not Open" reason.
     */
    public boolean enabled = true;

    /**
     * Controls only the logging of full request and response JSON; the price and outcome logs are
     * always written.
     */
    public boolean debugLog = true;
    public double lastPrice = -1;
    /**
     * A bid has to beat the mediation average by this factor. Example: with an average of 2.0, a
     * bid has to exceed 2.2.
     */
    public double priceMultiplier = 1.1;
    private boolean busy = false;

    /**
     * State of the current interstitial auction. The id, price and notification data are captured
     * when a bid is accepted and sent back in notifyDisplay when the ad is shown.
     */
    private String interstitialAuctionId = "";
    private String interstitialBidderName = "";
    private double interstitialPrice = 0.0d;
    private String interstitialBidPayload = "";
    private String interstitialNotifyData = "";
    private InterstitialAd interstitialAd = null;
    /**
     * loading is true from the start of an auction until a failure or a load callback; ready
     * becomes true only after the SDK reports the ad loaded.
     */
    private boolean interstitialLoading = false;
    private boolean interstitialReady = false;

    /**
     * Same fields as the interstitial group, used only by the rewarded flow.
     */
    private String rewardedAuctionId = "";
    private String rewardedBidderName = "";
    private double rewardedPrice = 0.0d;
    private String rewardedBidPayload = "";
    private String rewardedNotifyData = "";
    private RewardedVideoAd rewardedAd = null;
    private boolean rewardedLoading = false;
    private boolean rewardedReady = false;

    public InHouseAdManager() {
    }

    /**
     * Called at the start of each auction so that an ad from an earlier bid is destroyed and never
     * shown against new auction data.
     */
    public void resetInterstitial() {
        this.interstitialLoading = false;
        this.interstitialReady = false;
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
    }

    public void resetRewarded() {
        this.rewardedLoading = false;
        this.rewardedReady = false;
        if (this.rewardedAd != null) {
            this.rewardedAd.destroy();
            this.rewardedAd = null;
        }
    }

    public void setBusy(boolean busy) {
        try {
            this.busy = busy;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the ready flag before the null check, so any show attempt uses up readiness even when
     * there is no ad to show. The two revenue events record the won price minus the mediation
     * average and the price divided by it. Both are computed in double, so a zero average gives
     * infinity rather than an exception.
     */
    public boolean showInterstitial() {
        try {
            this.interstitialReady = false;
            if (this.interstitialAd == null) {
                return false;
            }
            this.interstitialAd.show();
            AdManager.instance.notifyInterOpened(GameConstants.PlatformInHouse);
            instance.notifyDisplay(this.interstitialAuctionId, this.interstitialNotifyData, "facebook", this.interstitialPrice);
            LDJniUmengHelper.fibEvent(GameConstants.InHouseAdTag, "k1", "inter_inhouse");
            LDJniUmengHelper.fibEvent_adRevenue001(GameConstants.InHouseAdTag, "k11", this.interstitialPrice - AdManager.instance.getInterPriceAverage());
            LDJniUmengHelper.fibEvent_adRevenue001(GameConstants.InHouseAdTag, "k12", this.interstitialPrice / AdManager.instance.getInterPriceAverage());
            return true;
        } catch (Exception e) {
            Log.e("Jewel___", "Show Inerstitial Exception");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike the interstitial path, this does not report an opened event to AdManager. The
     * rewarded flow reports that it was shown from the SDK's impression callback in loadRewarded
     * instead.
     */
    public boolean showRewarded() {
        try {
            this.rewardedReady = false;
            if (this.rewardedAd == null) {
                return false;
            }
            this.rewardedAd.show();
            instance.notifyDisplay(this.rewardedAuctionId, this.rewardedNotifyData, "facebook", this.rewardedPrice);
            LDJniUmengHelper.fibEvent(GameConstants.InHouseAdTag, "k1", "rv_inhouse");
            LDJniUmengHelper.fibEvent_adRevenue001(GameConstants.InHouseAdTag, "k11", this.rewardedPrice - AdManager.instance.getRvPriceAverage());
            LDJniUmengHelper.fibEvent_adRevenue001(GameConstants.InHouseAdTag, "k12", this.rewardedPrice / AdManager.instance.getRvPriceAverage());
            return true;
        } catch (Exception e) {
            Log.e("Jewel___", "Show Inerstitial Exception");
            e.printStackTrace();
            return false;
        }
    }

    public boolean isInterstitialReady() {
        return this.interstitialReady;
    }

    public boolean isInterstitialLoading() {
        return this.interstitialLoading;
    }

    public boolean isRewardedReady() {
        return this.rewardedReady;
    }

    /**
     * Reached only after an accepted bid has filled interstitialBidPayload, which withBid passes
     * to the SDK, so the ad loaded is the one that won the auction. Results come back on the
     * listener, not as a return value.
     */
    public void loadInterstitial() {
        try {
            Log.d("Jewel___", "in-house loadInterstitialAd");
            this.interstitialAd = new InterstitialAd(JewelMania.getContext(), interstitialPlacementId);
            this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                // After the user closes the ad it is destroyed and dropped, so another auction is
                // needed before the next show.
                public void onInterstitialDismissed(Ad ad) {
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                    AdManager.instance.notifyInterClosed(GameConstants.PlatformInHouse);
                }

                // A load error clears loading but leaves ready false, and passes the failure to
                // AdManager just as an auction failure would.
                public void onError(Ad ad, AdError adError) {
                    Log.d("Jewel___", "in-house onError");
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                    interstitialLoading = false;
                    AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house loadInterstitialAd Fail!");
                }

                // The price passed on is the one stored when the bid was accepted, already divided
                // by 1000.
                public void onAdLoaded(Ad ad) {
                    Log.d("Jewel___", "in-house onAdLoaded");
                    interstitialLoading = false;
                    interstitialReady = true;
                    AdManager.instance.onInterLoaded(GameConstants.PlatformInHouse, interstitialPrice);
                }

                public void onAdClicked(Ad ad) {
                    Log.d("Jewel___", "in-house onAdClicked");
                }

                public void onLoggingImpression(Ad ad) {
                }
            }).withBid(this.interstitialBidPayload).build());
        } catch (Exception e) {
            e.printStackTrace();
            interstitialLoading = false;
            AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house loadInterstitialAd Exception!");
        }
    }

    /**
     * Mirrors loadInterstitial for rewarded video. It also maps the SDK's completion, impression
     * and close callbacks to AdManager's rewarded notifications.
     */
    public void loadRewarded() {
        try {
            Log.d("Jewel___", "in-house loadRewardedAd");
            this.rewardedAd = new RewardedVideoAd(JewelMania.getContext(), rewardedPlacementId);
            this.rewardedAd.loadAd(this.rewardedAd.buildLoadAdConfig().withAdListener(new RewardedVideoAdListener() {
                // Reports that the video played to its end, which is separate from the close event
                // below.
                public void onRewardedVideoCompleted() {
                    AdManager.instance.notifyRvFinished(GameConstants.PlatformInHouse);
                }

                public void onLoggingImpression(Ad ad) {
                    AdManager.instance.notifyRvShown(GameConstants.PlatformInHouse);
                }

                public void onRewardedVideoClosed() {
                    AdManager.instance.notifyRvClosed(GameConstants.PlatformInHouse);
                }

                public void onError(Ad ad, AdError adError) {
                    Log.d("Jewel___", "in-house onError");
                    if (rewardedAd != null) {
                        rewardedAd.destroy();
                        rewardedAd = null;
                    }
                    rewardedLoading = false;
                    AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house loadRewardedAd Fail!");
                }

                public void onAdLoaded(Ad ad) {
                    Log.d("Jewel___", "in-house onAdLoaded");
                    rewardedLoading = false;
                    rewardedReady = true;
                    AdManager.instance.onRvLoaded(GameConstants.PlatformInHouse, rewardedPrice);
                }

                public void onAdClicked(Ad ad) {
                }
            }).withBid(this.rewardedBidPayload).build());
        } catch (Exception e) {
            e.printStackTrace();
            this.rewardedLoading = false;
            AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house loadRewardedAd Exception!");
        }
    }

    /**
     * Tells the server which auction's ad was shown and at what price. The price is scaled by 1000
     * and then by 100. Example: a bid of 2500 is stored as 2.5 and sent as 250000.0. The call is
     * asynchronous and reports nothing back to the caller.
     */
    public void notifyDisplay(String auctionId, String notificationData, String bidderName, double price) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("auction_id", auctionId);
            jsonObject.addProperty("clearing_price_cents", price * 1000.0d * 100.0d);
            jsonObject.addProperty("notification_data", notificationData);
            jsonObject.addProperty("name", bidderName);
            if (debugLog) {
                Log.d("Jewel___", "in-house notifyDisplay req: " + JsonUtil.toJsonString(jsonObject));
            }
            String content = JsonUtil.toJsonCompact(jsonObject);
            // A new client is built on every call rather than kept between requests.
            OkHttpClient httpClient = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(content, MediaType.get("application/json"));
            // enqueue returns at once, and the callbacks run later on an OkHttp thread. A network
            // failure is only printed.
            httpClient.newCall(new Request.Builder().url(serverUrl + "/bks/notifyDisplay").addHeader("Content-Type", "application/json").post(requestBody).build()).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        Log.d("Jewel___", "in-house notifyDisplay  res: error code " + response.code());
                        response.close();
                        // The response is closed first, then the exception is thrown from inside
                        // the callback, so it never reaches the caller of notifyDisplay.
                        throw new IOException("Unexpected code " + response);
                    } else {
                        // Reads the body to the end, which also releases the connection; the
                        // content itself is not used.
                        response.body().string();
                        Log.d("Jewel___", "in-house notifyDisplay  res: success code " + response.code());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gatekeeper for the interstitial flow. Every branch that does not lead to loadInterstitial
     * clears interstitialLoading and calls onInterLoadFailed, so AdManager always receives exactly
     * one outcome per request.
     */
    public void requestInterstitialAuction() {
        try {
            if (!instance.enabled || !LDJniHelper.isInHouseOpenGroup()) {
                this.interstitialLoading = false;
                AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house Not Open");
                return;
            } else if (AdManager.instance.getInterPriceAverage() <= 0.0d) {
                this.interstitialLoading = false;
                AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house Med history price no have");
                return;
            } else {
                // The reset has to come before loading is set, because resetInterstitial also
                // clears the loading flag.
                resetInterstitial();
                this.interstitialLoading = true;
                this.interstitialAuctionId = BidRequestFactory.newRequestId();
                // Type 1 selects the interstitial format, and the 0 marks the request as not a
                // test.
                JsonObject bidRequest = BidRequestFactory.buildBidRequest(appId, 1, interstitialPlacementId, this.interstitialAuctionId, 0);
                if (debugLog) {
                    Log.d("Jewel___", "in-house req: " + JsonUtil.toJsonString(bidRequest));
                }
                String content = JsonUtil.toJsonCompact(bidRequest);
                OkHttpClient httpClient = new OkHttpClient();
                RequestBody requestBody = RequestBody.create(content, MediaType.get("application/json"));
                httpClient.newCall(new Request.Builder().url(serverUrl + "/bks/auction").addHeader("Content-Type", "application/json").post(requestBody).build()).enqueue(new Callback() {
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        interstitialLoading = false;
                        AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house query price Fail!");
                    }

                    // Runs on an OkHttp thread. Any missing field, for example an absent bids
                    // array or sdk_rendering_data, throws and lands in the catch below as a query
                    // exception.
                    public void onResponse(Call call, Response response) {
                        try {
                            if (!response.isSuccessful()) {
                                response.close();
                                interstitialLoading = false;
                                AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house query price Unexpected code:" + response.code());
                                return;
                            }
                            // The body string is read once here; calling body().string() a second
                            // time would fail.
                            JsonObject jsonObject = JsonParser.parseString(response.body().string()).getAsJsonObject();
                            if (debugLog) {
                                Log.d("Jewel___", "in-house res: " + JsonUtil.toJsonString(jsonObject));
                            }
                            JsonArray jsonBids = jsonObject.getAsJsonArray("bids");
                            if (jsonBids.size() == 0) {
                                interstitialLoading = false;
                                AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house query price no ad.");
                                return;
                            }
                            // notification_data comes from the top level of the reply, so it is
                            // shared by all bids rather than taken from the winning one.
                            String notificationData = jsonObject.get("notification_data").getAsString();
                            int i = 0;
                            while (i < jsonBids.size()) {
                                JsonObject bid = jsonBids.get(i).getAsJsonObject();
                                String bidderName = bid.get("name").getAsString();
                                if ("facebook".equals(bidderName)) {
                                    double bidPrice = bid.get("price").getAsDouble();
                                    String bidPayload = bid.getAsJsonObject("sdk_rendering_data").get("bid_payload").getAsString();
                                    if (bidPayload != null) {
                                        interstitialBidderName = bidderName;
                                        // The bid's price is divided by 1000 before any
                                        // comparison. Example: a price of 2500 becomes 2.5.
                                        // Against an average of 2.0 the bar is 2.2, so the ad is
                                        // loaded.
                                        interstitialPrice = bidPrice / 1000.0d;
                                        interstitialBidPayload = bidPayload;
                                        interstitialNotifyData = notificationData;
                                        Log.d("Jewel___", "in-house price: " + String.format("%.8f", interstitialPrice) + " Med Price: " + String.format("%.8f", AdManager.instance.getInterPriceAverage()));
                                        if (interstitialPrice > AdManager.instance.getInterPriceAverage() * priceMultiplier) {
                                            Log.d("Jewel___", "in-house price High then MedHistory, Load in-house ad.");
                                            instance.loadInterstitial();
                                            return;
                                        }
                                        // A facebook bid at or below the bar fails the request,
                                        // even if the reply holds other bids.
                                        interstitialLoading = false;
                                        AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house query price too low.");
                                        return;
                                    }
                                    // Only the first facebook bid is considered
                                    break;
                                }
                                i++;
                            }
                            // Reached when no bid in the array is named facebook.
                            interstitialLoading = false;
                            AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house query price no ad.");
                        } catch (Exception e) {
                            interstitialLoading = false;
                            AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house query price Exception!");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            interstitialLoading = false;
            AdManager.instance.onInterLoadFailed(GameConstants.PlatformInHouse, "in-house query price Exception!");
        }
    }

    /**
     * Same flow as requestInterstitialAuction, but for rewarded video. It uses placementType 2,
     * the rewarded fields and AdManager's onRvLoadFailed and onRvLoaded callbacks.
     */
    public void requestRewardedAuction() {
        try {
            if (!instance.enabled || !LDJniHelper.isInHouseOpenGroup()) {
                this.rewardedLoading = false;
                AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house Not Open");
                return;
            } else if (AdManager.instance.getRvPriceAverage() <= 0.0d) {
                this.rewardedLoading = false;
                AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house Med history price no have");
                return;
            } else {
                // Must run before loading is set to true, since resetRewarded clears that flag.
                resetRewarded();
                this.rewardedLoading = true;
                this.rewardedAuctionId = BidRequestFactory.newRequestId();
                JsonObject bidRequest = BidRequestFactory.buildBidRequest(appId, 2, rewardedPlacementId, this.rewardedAuctionId, 0);
                if (debugLog) {
                    Log.d("Jewel___", "in-house req: " + JsonUtil.toJsonString(bidRequest));
                }
                String content = JsonUtil.toJsonCompact(bidRequest);
                OkHttpClient httpClient = new OkHttpClient();
                RequestBody requestBody = RequestBody.create(content, MediaType.get("application/json"));
                httpClient.newCall(new Request.Builder().url(serverUrl + "/bks/auction").addHeader("Content-Type", "application/json").post(requestBody).build()).enqueue(new Callback() {
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        rewardedLoading = false;
                        AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house query price Fail!");
                    }

                    public void onResponse(Call call, Response response) {
                        try {
                            if (!response.isSuccessful()) {
                                response.close();
                                rewardedLoading = false;
                                AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house query price Unexpected code:" + response.code());
                                return;
                            }
                            JsonObject jsonObject = JsonParser.parseString(response.body().string()).getAsJsonObject();
                            if (debugLog) {
                                Log.d("Jewel___", "in-house res: " + JsonUtil.toJsonString(jsonObject));
                            }
                            JsonArray jsonBids = jsonObject.getAsJsonArray("bids");
                            if (jsonBids.size() == 0) {
                                rewardedLoading = false;
                                AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house query price no ad.");
                                return;
                            }
                            // Shared by all bids in the reply and stored only when a facebook bid
                            // is accepted.
                            String notificationData = jsonObject.get("notification_data").getAsString();
                            int i = 0;
                            while (i < jsonBids.size()) {
                                JsonObject bid = jsonBids.get(i).getAsJsonObject();
                                String bidderName = bid.get("name").getAsString();
                                if ("facebook".equals(bidderName)) {
                                    double bidPrice = bid.get("price").getAsDouble();
                                    String bidPayload = bid.getAsJsonObject("sdk_rendering_data").get("bid_payload").getAsString();
                                    if (bidPayload != null) {
                                        rewardedBidderName = bidderName;
                                        // Same scaling as the interstitial path. Example: a bid
                                        // price of 1800 becomes 1.8, which fails against an
                                        // average of 2.0 because the bar is 2.2.
                                        rewardedPrice = bidPrice / 1000.0d;
                                        rewardedBidPayload = bidPayload;
                                        rewardedNotifyData = notificationData;
                                        Log.d("Jewel___", "in-house price: " + String.format("%.8f", rewardedPrice) + " Med Price: " + String.format("%.8f", AdManager.instance.getRvPriceAverage()));
                                        if (rewardedPrice > AdManager.instance.getRvPriceAverage() * priceMultiplier) {
                                            Log.d("Jewel___", "in-house price High then MedHistory, Load in-house ad.");
                                            instance.loadRewarded();
                                            return;
                                        }
                                        rewardedLoading = false;
                                        AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house query price too low.");
                                        return;
                                    }
                                    // Only the first facebook bid is considered
                                    break;
                                }
                                i++;
                            }
                            // No facebook bid was found in the returned bids.
                            rewardedLoading = false;
                            AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house query price no ad.");
                        } catch (Exception e) {
                            rewardedLoading = false;
                            AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house query price Exception!");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.rewardedLoading = false;
            AdManager.instance.onRvLoadFailed(GameConstants.PlatformInHouse, "in-house query price Exception!");
        }
    }
}
