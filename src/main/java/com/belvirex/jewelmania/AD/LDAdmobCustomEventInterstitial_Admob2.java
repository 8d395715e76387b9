/*
 * Serves as an adapter that the Google Mobile Ads mediation layer drives. initialize comes first,
 * and then each ad request arrives through the load method for its format. That method creates a
 * new loader holding the request's configuration and callback, saves it in a per-format field, and
 * starts it. The adapter itself never reports a load result, so the loader owns the callback from
 * that point on. Each format uses only its own field.
 */
package com.belvirex.jewelmania.AD;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import java.util.List;

import unnamed.BannerAdLoader;
import unnamed.InterstitialAdLoader;
import unnamed.RewardedAdLoader;

/**
 * Mediation adapter that hands each ad format to a loader from the unnamed package. initialize reports
 * success at once, and both version methods return a fixed 1.0.0.
 */
public class LDAdmobCustomEventInterstitial_Admob2 extends Adapter {

    /**
     * Keeps the newest interstitial loader. Each interstitial request replaces the previous
     * reference.
     */
    private InterstitialAdLoader interstitialAdLoader;
    /**
     * Keeps the newest rewarded loader and is replaced per rewarded request.
     */
    private RewardedAdLoader rewardedAdLoader;
    /**
     * Keeps the newest banner loader and is replaced per banner request.
     */
    private BannerAdLoader bannerAdLoader;

    /**
     * Nothing is read from the context or the configuration list, so no preparation occurs before
     * any load.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        initializationCompleteCallback.onInitializationSucceeded();
    }

    /**
     * Returns the same 1.0.0 as getVersionInfo, built anew on each call.
     */
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    /**
     * The inputs reach the loader unchanged. The field points at the new loader before loadAd is
     * called.
     */
    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration,
                             @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        bannerAdLoader = new BannerAdLoader(adConfiguration, callback);
        bannerAdLoader.loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration adConfiguration,
                                    @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback){
        // When the "parameter" key is absent, getString gives null and the log shows "null".
        // Exceptions from reading the bundle are ignored so that the request below still starts.
        try {
            Log.i("Jewel___", "ACE request Interstitial: " + adConfiguration.getServerParameters().getString("parameter"));
        } catch (Exception ignored){}

        // Loader creation follows the log attempt in every case. This is the only format that
        // logs.
        interstitialAdLoader = new InterstitialAdLoader(adConfiguration, callback);
        interstitialAdLoader.loadAd();
    }

    /**
     * Uses the same steps as the banner method, minus any logging.
     */
    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration adConfiguration,
                               @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        rewardedAdLoader = new RewardedAdLoader(adConfiguration, callback);
        rewardedAdLoader.loadAd();
    }

}
