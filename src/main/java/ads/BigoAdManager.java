/*
 * Loads and shows Bigo banner, interstitial and rewarded-video ads for the game activity and
 * passes SDK callbacks on to AdManager. Each full-screen format runs the same cycle: a load method
 * resets that format's state, sets its loading flag and sends a request; the loader callback
 * either stores the ad and sets the ready flag or reports the failure; a show method clears the
 * ready flag, attaches an interaction listener and shows the ad. The banner's size in dp is taken
 * from the first suitable load and reused by getBannerHeightPx. SDK callbacks write the same
 * fields that the public methods read.
 */
package ads;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvirex.jewelmania.GameConstants;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;

import app.ads.AdManager;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdConfig;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAdRequest;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

/**
 * Wraps the Bigo SDK for one banner, one interstitial and one rewarded video. It reports each
 * load, show and close to AdManager tagged with GameConstants.PlatformBigo. All state lives on the single
 * static instance.
 */
public class BigoAdManager {

	public static BigoAdManager instance = new BigoAdManager();

	// Interstitial
	private InterstitialAdLoader interstitialLoader = null;
	/**
	 * Set by the load callback and dropped by onAdClosed, a load error or a reset;
	 * showInterstitial returns false while it is null.
	 */
	private InterstitialAd       interstitialAd     = null;
	private boolean              interstitialLoading = false;
	/**
	 * Set only in handleInterstitialLoaded and cleared by every show attempt, even one that finds
	 * no ad.
	 */
	private boolean              interstitialReady   = false;

	// Reward Video
	private RewardVideoAdLoader rewardLoader = null;
	private RewardVideoAd       rewardAd     = null;
	private boolean             rewardLoading = false;
	private boolean             rewardReady   = false;

	// Banner
	private BigoAdView bannerView = null;
	/**
	 * Slot of the latest loadBanner call; clearBanner copies it into pendingBannerSlotId.
	 */
	private String     bannerSlotId = "";
	/**
	 * Slot used by reloadBanner; only clearBanner assigns it.
	 */
	private String     pendingBannerSlotId = "";
	/**
	 * Size in dp taken from the first banner load that reports a usable value, and zero until
	 * then.
	 */
	private int        bannerWidth = 0;
	private int        bannerHeight = 0;


	private boolean	adsEnabled	=	false;

    public boolean showInterstitial() {
		try {
			// Cleared before the null check, so a failed call still leaves the interstitial marked
			// not ready.
			interstitialReady = false;
			if(interstitialAd == null){
				return false;
			}
			interstitialAd.setAdInteractionListener(new AdInteractionListener() {
				@Override
				public void onAdError(AdError adError) {
					// A display error is reported as a close, so AdManager receives a close
					// whether the ad ends normally or fails.
					AdManager.instance.notifyInterClosed(GameConstants.PlatformBigo);
				}
				@Override
				public void onAdImpression() {}
				@Override
				public void onAdOpened() {}
				@Override
				public void onAdClicked() {}
				@Override
				public void onAdClosed() {
					// Detaches the listener and drops the ad, so the next showInterstitial returns
					// false until a new load finishes.
					if (interstitialAd !=null) {
						interstitialAd.setAdInteractionListener(null);
						interstitialAd = null;
					}
					AdManager.instance.notifyInterClosed(GameConstants.PlatformBigo);
					LDJniHelper.onAdInterPaidPrice(0);
				}
			});
			interstitialAd.show(JewelMania.getInstance());
			// Opened is sent as soon as show returns, not from onAdOpened.
			AdManager.instance.notifyInterOpened(GameConstants.PlatformBigo);
			return true;
		}catch (Exception e){
			Log.e("Jewel___","Show Inerstitial Exception");
			e.printStackTrace();
		}
        return false;
    }

	/**
	 * Returns true once show is called. Callers learn the outcome only through the AdManager
	 * notices sent from the listener.
	 */
	public boolean showRewardVideo() {
		try {
			rewardReady = false;
			if(rewardAd == null){
				return false;
			}
			rewardAd.setAdInteractionListener(new RewardAdInteractionListener() {
				@Override
				public void onAdError(AdError adError) {}
				@Override
				public void onAdImpression() {
					AdManager.instance.notifyRvShown(GameConstants.PlatformBigo);
				}
				@Override
				public void onAdOpened() {}
				@Override
				public void onAdClicked() {}
				@Override
				public void onAdClosed() {
					AdManager.instance.notifyRvClosed(GameConstants.PlatformBigo);
					LDJniHelper.onAdRVPaidPrice(0);
				}
				@Override
				public void onAdRewarded() {
					AdManager.instance.notifyRvFinished(GameConstants.PlatformBigo);
				}

			});
			rewardAd.show(JewelMania.getInstance());
			return true;
		}catch (Exception e){
			Log.e("Jewel___","Show RV Exception");
			e.printStackTrace();
		}
		return false;
	}

    public boolean isInterstitialReady() {return interstitialReady;}
    public boolean isInterstitialLoading() {return interstitialLoading;}

	public boolean isRewardReady() {return rewardReady;}

	/**
	 * Drops the reference without calling destroy, and keeps the slot so a later reloadBanner can
	 * request the same slot again.
	 */
	public void clearBanner() {
    	bannerView = null;
    	pendingBannerSlotId = bannerSlotId;
	}

	public int getBannerHeightPx() {
		int heightDp = bannerHeight;
		// Until handleBannerLoaded records a height, 50 dp is used; the result is converted to
		// pixels for the activity by AdSize.dp2px.
		if (heightDp <= 0) {
			heightDp = 50;
		}
		return AdSize.dp2px(JewelMania.getInstance(), heightDp);
	}

    public BigoAdView getBannerView() {
        return bannerView;
    }

	public void init() {
		try {
			AdConfig config = new AdConfig.Builder()
					.setAppId("YOUR_BIGO_APP_ID")
					.setDebug(LDJniHelper.isDevMode())
					.build();
			BigoAdSdk.initialize(JewelMania.getInstance(), config, new BigoAdSdk.InitListener() {
				@Override
				public void onInitialized() {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadBanner(String adUnitId) {
		try {
			// Recorded before the old view is destroyed, so clearBanner sees this slot even when
			// the request below fails.
			bannerSlotId = adUnitId;
			// Detaches and destroys any earlier view first, so only the new view can call back
			// into this manager.
			destroyBanner();
			bannerView = new BigoAdView(JewelMania.getInstance());
			// Keeps the ad's child views from taking focus. The view is not attached to a parent
			// here; callers get it through getBannerView.
			bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			bannerView.setLayoutParams(layoutParams);
			AdLoadListener bannerLoadListener = new AdLoadListener() {
				@Override
				public void onAdLoaded(Ad ad) {
					// The cast relies on the banner load callback passing the BigoAdView itself.
					handleBannerLoaded((BigoAdView) ad);
				}
				@Override
				public void onError(AdError adError) {
					AdManager.instance.onBannerLoadFailed(GameConstants.PlatformBigo,adError.getMessage());
				}
			};
			bannerView.setAdLoadListener(bannerLoadListener);
			bannerView.setBackgroundColor(Color.TRANSPARENT);
			bannerView.setVisibility(View.VISIBLE);
			BannerAdRequest bannerAdRequest = new BannerAdRequest.Builder().withSlotId(adUnitId).withAdSizes(AdSize.BANNER).build();
			bannerView.loadAd(bannerAdRequest);
		}catch (Exception e){
			Log.e("Jewel___","Load Banner Exception");
			e.printStackTrace();
		}
	}


	private void handleBannerLoaded(BigoAdView adView) {
		int adWidth = adView.getWidthInDP();
		int adHeight = adView.getHeightInDP();
		if (bannerWidth == 0) {
			// Only the first usable size is kept. For example, if the first load reports 320 x 50
			// dp, both values are stored and later loads leave them alone. A first load reporting
			// 0 x 0 stores nothing, so the next load can still set them.
			if (adWidth > 100) {
				bannerWidth = adWidth;
			}
		}
		if (bannerHeight == 0) {
			if (adHeight > 10) {
				bannerHeight = adHeight;
			}
		}
		AdManager.instance.onBannerLoaded(GameConstants.PlatformBigo);
	}


	// --------------------------------------------------------------
	// Interstitial Ad
	// --------------------------------------------------------------
	public void loadInterstitial(String adUnitId) {
		try {
			resetInterstitial();
			// resetInterstitial has just set interstitialLoader to null, so the block below builds
			// a new loader on every call.
			interstitialLoading = true;
			if(interstitialLoader == null){
				interstitialLoader = new InterstitialAdLoader.Builder()
						.withAdLoadListener(new AdLoadListener() {
							@Override
							public void onAdLoaded(Ad ad) {
								handleInterstitialLoaded((InterstitialAd) ad);
							}
							@Override
							public void onError(AdError adError) {
								// On failure the ready flag stays false from the reset, and only
								// the loading flag and stored ad are cleared.
								if (interstitialAd !=null) {
									interstitialAd.setAdInteractionListener(null);
									interstitialAd = null;
								}
								interstitialLoading = false;
								AdManager.instance.onInterLoadFailed(GameConstants.PlatformBigo,adError.getMessage());
							}
						})
						.build();
			}
			Log.i("Jewel___","Bigo load Inter ID:"+adUnitId);
			InterstitialAdRequest request = new InterstitialAdRequest.Builder()
					.withSlotId(adUnitId)
					.build();
			interstitialLoader.loadAd(request);
		}catch (Exception e){
			Log.e("Jewel___","Load Interstitial Exception");
			e.printStackTrace();
		}
	}

	private void handleInterstitialLoaded(InterstitialAd ad) {
		interstitialAd = ad;
		interstitialLoading = false;
		interstitialReady = true;
		// The paid value is always reported as 0.
		AdManager.instance.onInterLoaded(GameConstants.PlatformBigo,0);
	}

	public void resetInterstitial() {
		interstitialLoading = false;
		interstitialReady = false;
		if (interstitialLoader !=null) {
			interstitialLoader = null;
		}
		if (interstitialAd !=null) {
			interstitialAd.setAdInteractionListener(null);
			interstitialAd = null;
		}
	}

	// --------------------------------------------------------------
	// RewardVideo Ad
	// --------------------------------------------------------------
	public void loadRewardVideo(String adUnitId) {
		try {
			// As with interstitials, the reset sets rewardLoader to null, so a new loader with a
			// new listener is built each time.
			resetRewardVideo();
			rewardLoading = true;
			if(rewardLoader == null){
				rewardLoader = new RewardVideoAdLoader.Builder()
						.withAdLoadListener(new AdLoadListener() {
							@Override
							public void onAdLoaded(Ad ad) {
								handleRewardLoaded((RewardVideoAd) ad);
							}
							@Override
							public void onError(AdError adError) {
								if (rewardAd !=null) {
									rewardAd.setAdInteractionListener(null);
									rewardAd = null;
								}
								rewardLoading = false;
								AdManager.instance.onRvLoadFailed(GameConstants.PlatformBigo,adError.getMessage());
							}
						})
						.build();
			}
			Log.i("Jewel___","Bigo load RewardVideoAd ID:"+adUnitId);
			RewardVideoAdRequest request = new RewardVideoAdRequest.Builder()
					.withSlotId(adUnitId)
					.build();
			rewardLoader.loadAd(request);
		}catch (Exception e){
			Log.e("Jewel___","Load RV Exception");
			e.printStackTrace();
		}
	}
	private void handleRewardLoaded(RewardVideoAd ad) {
		rewardAd = ad;
		rewardLoading = false;
		// Stays true until showRewardVideo or a reset clears it; a closed reward ad is not set to
		// null the way an interstitial is.
		rewardReady = true;
		AdManager.instance.onRvLoaded(GameConstants.PlatformBigo,0);
	}

	public void resetRewardVideo() {
		rewardLoading = false;
		rewardReady = false;
		if (rewardLoader !=null) {
			rewardLoader = null;
		}
		if (rewardAd !=null) {
			rewardAd.setAdInteractionListener(null);
			rewardAd = null;
		}
	}



	public void reloadBanner(BigoAdView adView) {
		if(adView != null){
			// Uses pendingBannerSlotId, which only clearBanner sets, and reloads into whatever
			// view is passed in rather than bannerView.
			BannerAdRequest bannerAdRequest = new BannerAdRequest.Builder().withSlotId(pendingBannerSlotId).withAdSizes(AdSize.BANNER).build();
			adView.loadAd(bannerAdRequest);
		}
	}
	public void destroyBanner() {
        if (bannerView != null) {
			// The listener is removed before destroy so this manager stops reacting to that view.
			bannerView.setAdLoadListener(null);
			bannerView.destroy();
            bannerView = null;
        }
	}
	
	public void setAdsEnabled(boolean enable)
	{
		try {
			adsEnabled = enable;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
