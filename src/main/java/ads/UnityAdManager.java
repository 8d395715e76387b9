/*
 * Runs Unity Ads interstitial, rewarded and banner placements for the game activity and passes
 * their callbacks on to AdManager. The SDK keeps loaded ads by placement id, so this class holds
 * no ad objects; it only tracks loading and ready flags that the load listeners set. A load fills
 * the SDK cache for a placement, and a show then calls UnityAds.show with the id taken from
 * LDJniHelper. Each show uses a new listener that reports start, completion and close. The banner
 * is a BannerView sized to the full screen width in dp and 50 dp high.
 */
package ads;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.belvirex.jewelmania.GameConstants;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.ads.AdManager;

public class UnityAdManager {
	/**
	 * Single shared instance; every caller acts on this object's fields.
	 */
	public static UnityAdManager instance = new UnityAdManager();

	// Interstitial
	private boolean interstitialLoading = false;
	private boolean interstitialReady = false;

	// Rewarded Ad
	private boolean rewardLoading = false;
	private boolean rewardReady = false;

	// Banner
	private BannerView bannerView = null;

	private boolean	adsEnabled	=	false;

	/**
	 * Shows the placement from LDJniHelper.getAdInterID(), not the id given to loadInterstitial.
	 * Returns true once show is called. Opened comes from onUnityAdsShowStart, and a show failure
	 * sends no notice.
	 */
	public boolean showInterstitial() {

		try {
			// Cleared before showing. Nothing checks that a load has finished first; a show
			// failure goes only to onUnityAdsShowFailure, which does nothing.
			interstitialReady = false;

			IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
				@Override
				public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

				@Override
				public void onUnityAdsShowStart(String placementId) {
					AdManager.instance.notifyInterOpened(GameConstants.PlatformUnity);
				}

				@Override
				public void onUnityAdsShowClick(String placementId) {}

				@Override
				public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
					AdManager.instance.notifyInterClosed(GameConstants.PlatformUnity);
					LDJniHelper.onAdInterPaidPrice(0);
				}
			};

			UnityAds.show(JewelMania.getInstance(), LDJniHelper.getAdInterID(), showListener);
			return true;
		}
		catch (Exception e){
			Log.e("Jewel___","Show Inerstitial Exception");
			e.printStackTrace();
		}
		return false;
	}

	public boolean showRewardVideo() {
		try {
			// Cleared before showing, and the flag is not checked before UnityAds.show.
			rewardReady = false;

			IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
				@Override
				public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

				@Override
				public void onUnityAdsShowStart(String placementId) {
					AdManager.instance.notifyRvShown(GameConstants.PlatformUnity);
				}

				@Override
				public void onUnityAdsShowClick(String placementId) {

				}

				@Override
				public void onUnityAdsShowComplete(final String placementId, final UnityAds.UnityAdsShowCompletionState state) {
					// Finished is sent only for a COMPLETED state and always comes before closed,
					// so a skipped ad gives a close with no reward.
					if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) AdManager.instance.notifyRvFinished(GameConstants.PlatformUnity);
					AdManager.instance.notifyRvClosed(GameConstants.PlatformUnity);
					LDJniHelper.onAdRVPaidPrice(0);
				}
			};

			// Shows the placement from LDJniHelper.getAdRVID(), not the id given to
			// loadRewardVideo.
			UnityAds.show(JewelMania.getInstance(), LDJniHelper.getAdRVID(), showListener);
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

	public BannerView getBannerView() {
		return bannerView;
	}

	public UnityBannerSize createBannerSize() {
		int width = 0;
		try {
			Display display = JewelMania.getInstance().getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);

			// Pixels divided by density gives the width in dp. For example, 1080 px at density 3.0
			// gives 360 dp. If the display lookup throws, width stays 0.
			width = (int) (outMetrics.widthPixels / outMetrics.density);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		int height = 50;
		return new UnityBannerSize(width, height);
	}

	/**
	 * Builds a new size each call, so this always returns the fixed 50 from createBannerSize.
	 */
	public int getBannerHeight() {
		return createBannerSize().getHeight();
	}

	public void init() {
		try {
			// The false argument turns off Unity's test mode. Both init callbacks are empty, so
			// this class records no init result.
			UnityAds.initialize(JewelMania.getInstance(), "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {

				@Override
				public void onInitializationComplete() {
				}

				@Override
				public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void loadBanner(String adUnitId) {
		try {
			destroyBanner();
			UnityBannerSize bannerSize = this.createBannerSize();
			// The placement id and the computed size are fixed when the view is built; a different
			// size needs a new loadBanner call.
			bannerView = new BannerView(JewelMania.getInstance(), adUnitId, bannerSize);
			bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			BannerView.IListener bannerListener = new BannerView.IListener() {
				@Override
				public void onBannerLoaded(BannerView bannerView) {
					AdManager.instance.onBannerLoaded(GameConstants.PlatformUnity);
				}
				@Override
				public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
					AdManager.instance.onBannerLoadFailed(GameConstants.PlatformUnity,errorInfo.errorMessage);
				}
				@Override
				public void onBannerClick(BannerView bannerView) {}
				@Override
				public void onBannerLeftApplication(BannerView bannerView) {}
				@Override
				public void onBannerShown(BannerView bannerView) {}
			};
			bannerView.setListener(bannerListener);

			bannerView.setBackgroundColor(Color.TRANSPARENT);
			bannerView.setVisibility(View.VISIBLE);
			bannerView.load();
		}catch (Exception e){
			Log.e("Jewel___","Load Banner Exception");
			e.printStackTrace();
		}
	}

	// --------------------------------------------------------------
	// Interstitial Ad
	// --------------------------------------------------------------
	public void loadInterstitial(String adUnitId) {
		try {
			// Only resets the flags. A load still pending from before can still set ready when it
			// finishes, because there is no listener to remove.
			resetInterstitial();
			interstitialLoading = true;

			// The listener is keyed by placement id, and a later show uses the id it is given, not
			// adUnitId.
			UnityAds.load(adUnitId, new IUnityAdsLoadListener() {

				@Override
				public void onUnityAdsAdLoaded(String placementId) {
					interstitialLoading = false;
					interstitialReady = true;
					AdManager.instance.onInterLoaded(GameConstants.PlatformUnity, 0);
				}

				@Override
				public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
					interstitialLoading = false;
					AdManager.instance.onInterLoadFailed(GameConstants.PlatformUnity, message);
				}
			});
		} catch (Exception e) {
			Log.e("Jewel___", "Load Interstitial Exception");
			e.printStackTrace();
		}
	}
	public void resetInterstitial() {
		interstitialLoading = false;
		interstitialReady = false;
	}

	// --------------------------------------------------------------
	// Rewarded Ad
	// --------------------------------------------------------------
	public void loadRewardVideo(String adUnitId) {
		try {
			resetRewardVideo();
			rewardLoading = true;

			// Interstitial and rewarded loads go to the same UnityAds.load; only the listener
			// decides which flags and notices are used.
			UnityAds.load(adUnitId, new IUnityAdsLoadListener() {

				@Override
				public void onUnityAdsAdLoaded(String placementId) {
					rewardLoading = false;
					rewardReady = true;
					AdManager.instance.onRvLoaded(GameConstants.PlatformUnity, 0);
				}

				@Override
				public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
					rewardLoading = false;
					AdManager.instance.onRvLoadFailed(GameConstants.PlatformUnity, message);
				}
			});

		} catch (Exception e) {
			Log.e("Jewel___","Load RV Exception");
			e.printStackTrace();
		}
	}
	/**
	 * Only clears the flags; the SDK's cached ad is left alone.
	 */
	public void resetRewardVideo() {
		rewardLoading = false;
		rewardReady = false;
	}

	/**
	 * Reloads the passed view with the placement and size it was built with.
	 */
	public void reloadBanner(BannerView adView) {
		if(adView != null){
			adView.load();
		}
	}
	public void destroyBanner() {
		if (bannerView != null) {
			bannerView.setListener(null);
			bannerView.destroy();
			bannerView = null;
		}
	}

	/**
	 * Does nothing; the adsEnabled field is never written here.
	 */
	public void setAdsEnabled(boolean enable) {}

	/**
	 * Drops the reference without destroying the view or removing its listener, unlike
	 * destroyBanner.
	 */
	public void clearBannerView(){
		this.bannerView = null;
	}
}
