/*
 * Drives one ad of each of five formats through the mobile ads library: full-screen interstitial,
 * full-screen rewarded, native interstitial, native rewarded, and a banner view. Each full-screen
 * or native format keeps its ad object plus a loading/loaded flag pair. A load method resets that
 * state, sets loading, and its callback sets loaded and reports to AdManager.instance, tagged with
 * GameConstants.PlatformAdmob. A show method clears loaded, returns false without an ad, and
 * otherwise shows it and relays open, close and reward events to the same coordinator. Paid events
 * turn micros into a price, record it for interstitial and rewarded formats, and pass it to helper
 * methods on the GL thread.
 */
package ads;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.admob_adapter.APSAdMobCustomEvent;
import com.amazon.device.ads.DTBAdUtil;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.belvirex.jewelmania.GameConstants;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJNI_ToCppHelper;
import com.belvirex.jewelmania.LDJniHelper;
import com.belvirex.jewelmania.LDJniUmengHelper;

import ads2.NativeAdListener;
import ads2.NativeAdLoader;
import ads2.RewardedNativeAdLoader;
import app.ads.AdManager;

public class AdMobAdManager {
    /**
     * Shared instance that callers reach; every field below is state of this one object, so all
     * formats share one muteAudio setting.
     */
    public static AdMobAdManager INSTANCE = new AdMobAdManager();

    /**
     * Set only by a successful interstitial load and cleared by reset, by dismissal or by a failed
     * load.
     */
    private InterstitialAd interstitialAd = null;
    private boolean interstitialLoading = false;
    /**
     * True from onAdLoaded until the next show or reset; a show clears it even when there is no ad
     * to show.
     */
    private boolean interstitialLoaded = false;

    /**
     * Rebuilt on every native interstitial load; reset destroys the old loader before the field is
     * set to null.
     */
    private NativeAdLoader nativeInterstitial = null;
    private boolean nativeInterLoading = false;
    private boolean nativeInterLoaded = false;

    private RewardedAd rewardedAd = null;

    private boolean rewardedLoading = false;
    private boolean rewardedLoaded = false;

    /**
     * Rebuilt on every native rewarded load; each new loader gets a fresh listener whose shown
     * flag starts false.
     */
    private RewardedNativeAdLoader nativeRewarded = null;
    private boolean nativeRvLoading = false;
    private boolean nativeRvLoaded = false;

    /**
     * Only loadBanner sets this view; destroyBanner and clearBanner set it back to null.
     */
    private AdView bannerView = null;

    /**
     * Read only when loadInterstitial or loadRewarded build their AppLovin extras, so a change
     * applies from the next load and not to an ad already loaded.
     */
    private boolean muteAudio = false;

    /**
     * Clears both flags and detaches the full-screen callback before dropping the ad, so a
     * discarded ad cannot send close events to the coordinator.
     */
    public void resetInterstitial(){
        interstitialLoading = false;
        interstitialLoaded = false;
        if(interstitialAd != null){
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }


    /**
     * destroyAd is called before the reference is dropped, so the old loader is released rather
     * than left alive with its listener.
     */
    public void resetNativeInterstitial(){
        nativeInterLoading = false;
        nativeInterLoaded = false;
        if(nativeInterstitial != null){
            nativeInterstitial.destroyAd();
            nativeInterstitial = null;
        }
    }

    public void resetNativeRewarded(){
        nativeRvLoading = false;
        nativeRvLoaded = false;
        if(nativeRewarded != null){
            nativeRewarded.destroyAd();
            nativeRewarded = null;
        }
    }

    /**
     * Same pattern as resetInterstitial: flags cleared, callback detached, reference dropped.
     */
    public void resetRewarded(){
        rewardedLoading = false;
        rewardedLoaded = false;
        if(rewardedAd != null){
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    public void setMuteAudio(boolean muteAudio){
        try{
            this.muteAudio = muteAudio;
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public boolean showInterstitial(){
        try{
            // The loaded flag is cleared before the null check, so after any show call the caller
            // sees not-loaded and must load again.
            interstitialLoaded = false;
            if(interstitialAd == null) return false;
            // The callback is attached at show time, not at load time, so close events only reach
            // the coordinator for an ad that was actually shown from here.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    // Dismissal drops the ad, so a later showInterstitial returns false until a
                    // new load succeeds.
                    if(interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(null);
                        interstitialAd = null;
                    }
                    AdManager.instance.notifyInterClosed(GameConstants.PlatformAdmob);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show sends the same closed notice as a dismissal, so the
                    // coordinator resumes as if the ad had closed; the ad reference is left in
                    // place here.
                    Log.d("TAG", "The ad failed to show.");
                    AdManager.instance.notifyInterClosed(GameConstants.PlatformAdmob);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("TAG", "The ad was shown.");
                }
                @Override
                public void onAdClicked() {
                    LDJniUmengHelper.fibEvent(GameConstants.NativeAdTag,"total","ClickInter");
                }
            });
            interstitialAd.show(JewelMania.getInstance());
            // The opened notice is sent as soon as show returns, without waiting for
            // onAdShowedFullScreenContent.
            AdManager.instance.notifyInterOpened(GameConstants.PlatformAdmob);
            return true;
        }catch (Exception ex){
            Log.e("Jewel___","Show Inter Exception");
            ex.printStackTrace();
        }
        return false;
    }

    public boolean showNativeInterstitial(){
        try{
            // As with the interstitial, the loaded flag drops before the null check.
            nativeInterLoaded = false;
            if(nativeInterstitial == null) return false;
            nativeInterstitial.show();
            // The close notice for this format comes later from the loader's listener in
            // loadNativeInterstitial.
            AdManager.instance.notifyNativeInterOpened(GameConstants.PlatformAdmob);
            return true;
        }catch (Exception ex){
            Log.e("Jewel___","Show Native Inter Exception");
            ex.printStackTrace();
        }
        return false;
    }

    public boolean showNativeRewarded(){
        try{
            // No open notice is sent here; the native rewarded listener sends shown from
            // onAdOpened.
            nativeRvLoaded = false;
            if(nativeRewarded == null) return false;
            nativeRewarded.show();
            return true;
        }catch (Exception ex){
            Log.e("Jewel___","Show Native RV Exception");
            ex.printStackTrace();
        }
        return false;
    }

    public boolean showRewarded(){
        try{
            // Loaded is cleared first, so a second call without a new load finds the flag false.
            rewardedLoaded = false;
            if(rewardedAd == null) return false;
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal drops the ad and detaches its callback, then reports closed.
                    if(rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(null);
                        rewardedAd = null;
                    }
                    AdManager.instance.notifyRvClosed(GameConstants.PlatformAdmob);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show is only logged; the ad stays in place and no closed notice is
                    // sent.
                    Log.i("Jewel___","Show RV Fail, code:"+adError.getCode()+",msg:"+adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Unlike the interstitial, the shown notice for rewarded comes from the
                    // library callback rather than right after show returns.
                    AdManager.instance.notifyRvShown(GameConstants.PlatformAdmob);
                }
            });
            // The finished notice is sent only when the reward listener fires, so a rewarded ad
            // dismissed early reports closed without finished.
            rewardedAd.show(JewelMania.getInstance(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    AdManager.instance.notifyRvFinished(GameConstants.PlatformAdmob);
                }
            });
            return true;
        }catch (Exception ex){
            Log.e("Jewel___","Show RV Exception");
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Drops the reference without calling destroy or detaching the listener; destroyBanner does
     * both.
     */
    public void clearBanner(){
        bannerView = null;
    }

    /**
     * Returns null until loadBanner succeeds in building a view, and again after clearBanner or
     * destroyBanner.
     */
    public AdView getBannerView(){
        return bannerView;
    }

    public boolean isInterstitialLoaded(){
        return interstitialLoaded;
    }

    public boolean isInterstitialLoading(){
        return interstitialLoading;
    }


    public boolean isNativeInterLoaded() {
        return nativeInterLoaded;
    }

    public boolean isNativeInterLoading() {
        return nativeInterLoading;
    }

    public boolean isNativeRvLoaded(){
        return nativeRvLoaded;
    }

    public boolean isRewardedLoaded(){
        return rewardedLoaded;
    }

    public void loadBanner(String adsId){
        try{
            // Any earlier banner is destroyed first.
            destroyBanner();
            bannerView = new AdView(JewelMania.getInstance());
            // Blocks focus for the view's children, so the banner does not take input focus from
            // the game view.
            bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            bannerView.setAdUnitId(LDJniHelper.getAdBannerID());
            bannerView.setAdSize(AdManager.getBannerAdSize());
            // Only load success and failure reach the coordinator; click, close and open are left
            // empty.
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The catch keeps an exception thrown by the coordinator from propagating back
                    // into the library's callback.
                    try{
                        AdManager.instance.onBannerLoaded(GameConstants.PlatformAdmob);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    AdManager.instance.onBannerLoadFailed(GameConstants.PlatformAdmob,adError.getMessage());
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdOpened() {

                }

            });
            bannerView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    // Price is micros divided by GameConstants.MillionValue; with a divisor of
                    // 1,000,000, 2,500 micros gives 0.0025. Unlike the other formats, banner
                    // revenue is not passed to the coordinator's record methods.
                    double price = adValue.getValueMicros()/ GameConstants.MillionValue;
                    Log.d("Jewel___","Earn Banner Success, Price: "+String.format("%.8f", price));
                    // The helper call is posted to the GL thread instead of running on the thread
                    // that delivered the paid event.
                    JewelMania.getInstance().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            LDJniHelper.onBannerAdEarnSuccess(price,"USD");
                        }
                    });
                }
            });
            // A transparent background leaves whatever lies under the banner visible until an ad
            // fills it.
            bannerView.setBackgroundColor(Color.TRANSPARENT);
            bannerView.setVisibility(View.VISIBLE);
            // The size sent with the APS bundle comes from AdManager.getBannerAdSize(), the same
            // source as setAdSize, so both must keep agreeing.
            Bundle bundle = DTBAdUtil.createAdMobBannerRequestBundle(GameConstants.SecondaryUuid,AdManager.getBannerAdSize().getWidth(), AdManager.getBannerAdSize().getHeight());
            // The APS bundle travels as network extras keyed by APSAdMobCustomEvent, so it reaches
            // that adapter only.
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(APSAdMobCustomEvent.class, bundle)
                    .build();
            // Loading is asynchronous; bannerView is set at once, so getBannerView returns the
            // view before onAdLoaded fires.
            bannerView.loadAd(request);
        }catch (Exception ex){
            Log.e("Jewel___","Load RV Exception");
            ex.printStackTrace();
        }
    }

    public void loadInterstitial(String adsId){
        try{
            // Resetting first drops any earlier ad and its callback and clears both flags, so a
            // new load never runs alongside a stale ad.
            resetInterstitial();
            interstitialLoading = true;
            // The mute setting is passed to the AppLovin adapter as a network extras bundle on
            // this request only.
            Bundle appLovinExtras = new AppLovinExtras.Builder()
                    .setMuteAudio(muteAudio)
                    .build();

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras)
                    .build();
            // Load an ad.
            InterstitialAd.load(JewelMania.getInstance(), adsId, request,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd tempInterstitialAd) {
                            try{
                                // The ad is stored before the flags change, so a coordinator that
                                // reacts to onInterLoaded can show it right away.
                                interstitialAd = tempInterstitialAd;
                                interstitialLoading = false;
                                interstitialLoaded = true;
                                // The load price is reported as 0.0; the real amount only arrives
                                // later through the paid event.
                                AdManager.instance.onInterLoaded(GameConstants.PlatformAdmob,0.0);
                                // The paid listener is attached after the coordinator is told; the
                                // try block keeps a failure in either step inside this callback.
                                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {
                                        // Same micros conversion as the banner. This price is also
                                        // recorded through AdManager.recordInterPrice.
                                        double price = adValue.getValueMicros()/ GameConstants.MillionValue;
                                        Log.d("Jewel___","Earn Inter Success, Price: "+String.format("%.8f", price));
                                        AdManager.instance.recordInterPrice(price);
                                        JewelMania.getInstance().runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LDJniHelper.onAdInterPaidPrice(price);
                                                LDJniHelper.onInterstitialAdEarnSuccess(price,"USD");
                                            }
                                        });
                                    }
                                });
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // The reset at the start of loadInterstitial already cleared the ad,
                            // so this mostly guards against a late failure after an earlier
                            // success.
                            if(interstitialAd != null){
                                interstitialAd.setFullScreenContentCallback(null);
                                interstitialAd = null;
                            }
                            // Loaded is left untouched here; it is already false from the reset.
                            interstitialLoading = false;
                            AdManager.instance.onInterLoadFailed(GameConstants.PlatformAdmob,loadAdError.getMessage());
                        }
                    });
        }catch (Exception ex){
            Log.e("Jewel___","Load Inter Exception");
            ex.printStackTrace();
        }

    }

    /**
     * The reset always leaves the field null, so each call builds a new loader and listener before
     * loadAd.
     */
    public void loadNativeInterstitial(String adsId){
        try{
            // Reset destroys the old loader, so the null check that follows always holds and a new
            // loader is built.
            resetNativeInterstitial();
            nativeInterLoading = true;
            if(nativeInterstitial == null){
                nativeInterstitial = new NativeAdLoader(JewelMania.getInstance(), new NativeAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Mirrors the full-screen path: loading off, loaded on, then the
                        // coordinator is told with a price of 0.0.
                        nativeInterLoading = false;
                        nativeInterLoaded = true;
                        AdManager.instance.onNativeInterLoaded(GameConstants.PlatformAdmob,0.0);
                    }

                    @Override
                    public void onAdFailedToLoad(AdError adError) {
                        nativeInterLoading = false;
                        AdManager.instance.onNativeInterLoadFailed(GameConstants.PlatformAdmob,adError.getMessage());
                    }

                    @Override
                    public void onAdClosed() {
                        // The closed notice is what lets the coordinator move on after the native
                        // interstitial shown by showNativeInterstitial.
                        AdManager.instance.notifyNativeInterClosed(GameConstants.PlatformAdmob);
                        Log.d("Jewel___","Native Inter onAdClosed ");
                    }

                    @Override
                    public void onAdOpened() {
                        Log.d("Jewel___"," Native Inter onAdOpened ");
                    }

                    @Override
                    public void onPaid(int precisionType, long amountMicro, String currency) {
                        // The price comes straight from amountMicro divided by
                        // GameConstants.MillionValue, not from an AdValue.
                        double price = amountMicro/ GameConstants.MillionValue;
                        Log.d("Jewel___","Earn Native Inter Success, Price: "+String.format("%.8f", price));
                        // Native interstitial revenue is recorded with recordInterPrice, the same
                        // method the full-screen interstitial uses.
                        AdManager.instance.recordInterPrice(price);
                        JewelMania.getInstance().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                LDJniHelper.onAdNativeInterPaidPrice(price);
                                LDJniHelper.onAdNativeInterEarnSuccess(price,"USD");
                            }
                        });
                    }
                });
            }
            nativeInterstitial.loadAd(adsId);
        }catch (Exception ex){
        }

    }

    /**
     * The reset always leaves the field null, so each call builds a new loader and listener before
     * loadAd.
     */
    public void loadNativeRewarded(String adsId){
        try{
            resetNativeRewarded();
            nativeRvLoading = true;
            if(nativeRewarded == null){
                nativeRewarded = new RewardedNativeAdLoader(JewelMania.getInstance(), new NativeAdListener() {
                    // Per-loader flag; it becomes true on onAdOpened and decides in onAdClosed
                    // whether the finished notice goes out.
                    private boolean shown;

                    @Override
                    public void onAdLoaded() {
                        nativeRvLoading = false;
                        nativeRvLoaded = true;
                        // Reports a price of 0.0, like the other load callbacks; revenue comes
                        // through onPaid.
                        AdManager.instance.onNativeRvLoaded(GameConstants.PlatformAdmob,0.0);
                    }

                    @Override
                    public void onAdFailedToLoad(AdError adError) {
                        nativeRvLoading = false;
                        AdManager.instance.onNativeRvLoadFailed(GameConstants.PlatformAdmob,adError.getMessage());
                    }

                    // A close of a shown ad sends finished before closed, so the reward notice comes
                    // from closing it; a screen that failed to show its ad sends closed alone.
                    @Override
                    public void onAdClosed() {
                        if (shown) AdManager.instance.notifyNativeRvFinished(GameConstants.PlatformAdmob);
                        AdManager.instance.notifyNativeRvClosed(GameConstants.PlatformAdmob);
                    }

                    @Override
                    public void onAdOpened() {
                        // Set before the shown notice, so a close that follows always sees true.
                        shown = true;
                        AdManager.instance.notifyNativeRvShown(GameConstants.PlatformAdmob);
                    }

                    @Override
                    public void onPaid(int precisionType, long amountMicro, String currency) {
                        double price = amountMicro/ GameConstants.MillionValue;
                        Log.d("Jewel___","Earn Native RV Success, Price: "+String.format("%.8f", price));
                        // Native rewarded revenue is recorded with recordRvPrice, the same method
                        // the full-screen rewarded format uses.
                        AdManager.instance.recordRvPrice(price);
                        JewelMania.getInstance().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // This format reports through LDJNI_ToCppHelper instead of
                                // LDJniHelper.
                                LDJNI_ToCppHelper.onAdNativeRVPaidPrice(price);
                                LDJNI_ToCppHelper.onNativeVideoAdEarnSuccess(price,"USD");
                            }
                        });
                    }
                });
            }
            nativeRewarded.loadAd(adsId);
        }catch (Exception ex){
            Log.e("Jewel___","Load Native RV Exception");
            ex.printStackTrace();
        }

    }

    public void loadRewarded(String adsId){
        try{
            // Reset clears the flags and drops the old ad and its callback before the new request.
            resetRewarded();
            rewardedLoading = true;
            Bundle appLovinExtras = new AppLovinExtras.Builder()
                    .setMuteAudio(muteAudio)
                    .build();

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras)
                    .build();

            // Load an ad.
            RewardedAd.load(JewelMania.getInstance(), adsId, request,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd tempRewardedAd) {
                            try {
                                // The ad is stored before loaded is set and before onRvLoaded, so
                                // the coordinator can show it from inside that call.
                                rewardedAd = tempRewardedAd;
                                rewardedLoading = false;
                                rewardedLoaded = true;
                                // The load price is 0.0 here; the paid listener reports the real
                                // amount when the library delivers it.
                                AdManager.instance.onRvLoaded(GameConstants.PlatformAdmob,0.0);
                                rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {
                                        double price = adValue.getValueMicros()/GameConstants.MillionValue;
                                        Log.d("Jewel___","Earn RV Success, Price: "+String.format("%.8f", price));
                                        AdManager.instance.recordRvPrice(price);
                                        JewelMania.getInstance().runOnGLThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LDJniHelper.onAdRVPaidPrice(price);
                                                LDJniHelper.onVideoAdEarnSuccess(price,"USD");
                                            }
                                        });
                                    }
                                });
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clears any ad left from before; loaded stays false from the reset.
                            if(rewardedAd != null){
                                rewardedAd.setFullScreenContentCallback(null);
                                rewardedAd = null;
                            }
                            rewardedLoading = false;
                            AdManager.instance.onRvLoadFailed(GameConstants.PlatformAdmob,loadAdError.getMessage());
                        }
                    });
        }catch (Exception ex){
            Log.e("Jewel___","Load RV Exception");
            ex.printStackTrace();
        }

    }


    /**
     * Reloads a view the caller passes in, with a fresh APS bundle; a null view is ignored, and
     * bannerView and its listener are not touched.
     */
    public void requestBanner(AdView view){
        if(view == null) return;
        // Built the same way as in loadBanner, with the size from AdManager.getBannerAdSize.
        Bundle bundle = DTBAdUtil.createAdMobBannerRequestBundle(GameConstants.SecondaryUuid,AdManager.getBannerAdSize().getWidth(), AdManager.getBannerAdSize().getHeight());
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(APSAdMobCustomEvent.class, bundle)
                .build();

        view.loadAd(request);
    }

    /**
     * The listener is removed before destroy, so no load callbacks reach the coordinator for a destroyed
     * view.
     */
    public void destroyBanner(){
        // A missing banner makes this a no-op, so loadBanner can call it unconditionally.
        if(bannerView == null) return;
        bannerView.setAdListener(null);
        bannerView.destroy();
        // After this, getBannerView returns null until the next loadBanner.
        bannerView = null;
    }
}
