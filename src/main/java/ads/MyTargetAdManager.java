/*
 * Loads and shows myTarget banner, interstitial and rewarded ads and passes their callbacks on to
 * AdManager. A load method resets that format, creates a new ad object for the parsed slot,
 * attaches one listener for the whole life of that object, and calls load. That listener sets the
 * loading and ready flags and also reports later display, reward and dismiss events. A show method
 * therefore only clears the ready flag and calls show on the stored object.
 */
package ads;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belvirex.jewelmania.Common.Util.NumberUtil;
import com.belvirex.jewelmania.GameConstants;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.models.IAdLoadingError;

import app.ads.AdManager;

/**
 * Wraps the myTarget SDK and reports to AdManager tagged with GameConstants.PlatformMyTarget. Slot ids
 * arrive as strings and are parsed with NumberUtil.parseIntOrZero before use.
 */
public class MyTargetAdManager {

	/**
	 * Single shared instance; every caller acts on this object's fields.
	 */
	public static  MyTargetAdManager instance = new MyTargetAdManager();

	// Interstitial
	private InterstitialAd interstitialAd = null;
	/**
	 * Set by loadInterstitial and cleared by the listener's onLoad or onNoAd callback, or by a
	 * reset.
	 */
	private boolean       interstitialLoading = false;
	private boolean       interstitialReady = false;

	// Reward
	private RewardedAd rewardedAd = null;
	private boolean    rewardLoading = false;
	private boolean    rewardReady = false;

	// Banner
	private MyTargetView bannerView = null;

	private boolean	adsEnabled	=	false;

	public boolean showInterstitial() {

		try {
			// Cleared before the null check, so even an unsuccessful call marks the interstitial
			// as not ready.
			interstitialReady = false;

			if(interstitialAd == null){
				return false;
			}

			// interstitialAd stays set after showing; only resetInterstitial or the next load
			// replaces it.
			interstitialAd.show();
			// Opened is sent as soon as show returns. Close comes from the listener's onDismiss or
			// onFailedToShow.
			AdManager.instance.notifyInterOpened(GameConstants.PlatformMyTarget);
			return true;
		}catch (Exception e){
			Log.e("Jewel___","Show Inerstitial Exception");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true once show is called. The outcome is reported only through the
	 * RewardedAdListener set in loadRewardVideo.
	 */
	public boolean showRewardVideo() {
		try {
			rewardReady = false;

			if(rewardedAd == null){
				return false;
			}

			rewardedAd.show();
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

    public MyTargetView getBannerView() {
        return bannerView;
    }

	public void onPause(){}

	public void loadBanner(String adUnitId) {
		try {
			// The earlier view is destroyed with its listener removed before the new one is
			// created, so only the newest banner reports to AdManager.
			destroyBanner();
			bannerView = new MyTargetView(JewelMania.getInstance());
			bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			// The string id is converted with NumberUtil.parseIntOrZero, because the SDK takes an
			// integer slot.
			bannerView.setSlotId(NumberUtil.parseIntOrZero(adUnitId));
			bannerView.setListener(new MyTargetView.MyTargetViewListener() {
				@Override
				public void onLoad(MyTargetView myTargetView) {
					AdManager.instance.onBannerLoaded(GameConstants.PlatformMyTarget);
				}

				@Override
				public void onNoAd(IAdLoadingError iAdLoadingError, MyTargetView myTargetView) {
					AdManager.instance.onBannerLoadFailed(GameConstants.PlatformMyTarget,iAdLoadingError.getMessage());
				}

				@Override
				public void onShow(MyTargetView myTargetView) {

				}

				@Override
				public void onClick(MyTargetView myTargetView) {

				}
			});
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
			// The reset removes the previous object's listener, so a load still pending on that
			// object can no longer change the flags.
			resetInterstitial();

			interstitialLoading = true;
			interstitialAd = new InterstitialAd(NumberUtil.parseIntOrZero(adUnitId),JewelMania.getInstance());
			interstitialAd.setListener(new InterstitialAd.InterstitialAdListener() {
				@Override
				public void onLoad(InterstitialAd interstitialAd) {
					interstitialLoading = false;
					interstitialReady = true;
					AdManager.instance.onInterLoaded(GameConstants.PlatformMyTarget,0);
				}

				@Override
				public void onNoAd(IAdLoadingError iAdLoadingError, InterstitialAd interstitialAd) {
					// The ready flag stays false from the reset. The failed object stays in
					// interstitialAd, so showInterstitial would still call show on it.
					interstitialLoading = false;
					AdManager.instance.onInterLoadFailed(GameConstants.PlatformMyTarget,iAdLoadingError.getMessage());
				}

				@Override
				public void onClick(InterstitialAd interstitialAd) {

				}

				@Override
				public void onDismiss(InterstitialAd interstitialAd) {
					AdManager.instance.notifyInterClosed(GameConstants.PlatformMyTarget);
					// The paid value is always reported as 0.
					LDJniHelper.onAdInterPaidPrice(0);
				}

				@Override
				public void onDisplay(InterstitialAd interstitialAd) {
				}

				@Override
				public void onVideoCompleted(InterstitialAd interstitialAd) {

				}

				@Override
				public void onFailedToShow(InterstitialAd interstitialAd) {
					// A failed show is reported as a close without a paid value, so AdManager is
					// not left waiting for a dismiss.
					AdManager.instance.notifyInterClosed(GameConstants.PlatformMyTarget);
				}
			});
			interstitialAd.load();
		}catch (Exception e){
			Log.e("Jewel___","Load Interstitial Exception");
			e.printStackTrace();
		}
	}
	public void resetInterstitial() {
		interstitialLoading = false;
		interstitialReady = false;
		if (interstitialAd !=null) {
            interstitialAd.setListener(null);
			interstitialAd = null;
		}
	}

	// --------------------------------------------------------------
	// Rewarded Ad
	// --------------------------------------------------------------
	public void loadRewardVideo(String adUnitId) {
		try {
			resetRewardVideo();
			rewardLoading = true;

			rewardedAd = new RewardedAd(NumberUtil.parseIntOrZero(adUnitId),JewelMania.getInstance());
			rewardedAd.setListener(new RewardedAd.RewardedAdListener() {
				@Override
				public void onLoad(RewardedAd rewardedAd) {
					rewardLoading = false;
					rewardReady = true;
					AdManager.instance.onRvLoaded(GameConstants.PlatformMyTarget,0);
				}

				@Override
				public void onNoAd(IAdLoadingError iAdLoadingError, RewardedAd rewardedAd) {
					rewardLoading = false;
					AdManager.instance.onRvLoadFailed(GameConstants.PlatformMyTarget,iAdLoadingError.getMessage());
				}

				@Override
				public void onClick(RewardedAd rewardedAd) {

				}

				@Override
				public void onDismiss(RewardedAd rewardedAd) {
					// Close and paid value come from onDismiss, and reward completion comes
					// separately from onReward.
					AdManager.instance.notifyRvClosed(GameConstants.PlatformMyTarget);
					LDJniHelper.onAdRVPaidPrice(0);
				}

				@Override
				public void onDisplay(RewardedAd rewardedAd) {
					AdManager.instance.notifyRvShown(GameConstants.PlatformMyTarget);
				}

				@Override
				public void onReward(Reward reward, RewardedAd rewardedAd) {
					AdManager.instance.notifyRvFinished(GameConstants.PlatformMyTarget);
				}

				// A failed rewarded show sends no notice to AdManager.
				@Override
				public void onFailedToShow(RewardedAd rewardedAd) {

				}
			});
			rewardedAd.load();
		}catch (Exception e){
			Log.e("Jewel___","Load RV Exception");
			e.printStackTrace();
		}
	}
	public void resetRewardVideo() {
		rewardLoading = false;
		rewardReady = false;
		if (rewardedAd !=null) {
			rewardedAd.setListener(null);
			rewardedAd = null;
		}
	}

	/**
	 * Loads again into the view that is passed in, using the slot already set on it.
	 */
	public void reloadBanner(MyTargetView adView) {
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
	
	public void setAdsEnabled(boolean enable)
	{
		try {
			adsEnabled = enable;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the reference without destroying the view or removing its listener, unlike
	 * destroyBanner.
	 */
	public void clearBannerView(){
		this.bannerView = null;
	}
}
