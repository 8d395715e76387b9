/*
 * Implements a Google Mobile Ads mediation adapter that forwards banner, interstitial and rewarded
 * loads, with configuration and callback, to a per-format loader. It reports initialization
 * success immediately, and only interstitial requests log their server parameter before
 * delegating. Each load creates a new loader that overwrites the stored one for that format.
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

public class LDAdmobCustomEventInterstitial_Admob10 extends Adapter {

    /**
     * These fields keep the latest loader of each format reachable once loading has started. Each
     * is null before its first request and is replaced by every later one.
     */
    public BannerAdLoader bannerAdLoader;
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;

    /**
     * Returns the constant 1.0.0, the same as the SDK version.
     */
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    /**
     * Performs no setup, and signals success before returning.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        bannerAdLoader = new BannerAdLoader(adConfiguration, callback);
        bannerAdLoader.loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {

        // The lookup only serves logging. Exceptions are caught and dropped so they never block
        // the load, and an absent key prints null.
        try {
            String unitId = adConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request Interstitial: " + unitId);
        } catch(Exception e) {}

        // This method never calls the callback; reporting success or failure is up to the loader
        // it is handed to.
        interstitialAdLoader = new InterstitialAdLoader(adConfiguration,callback);
        interstitialAdLoader.loadAd();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        rewardedAdLoader = new RewardedAdLoader(adConfiguration,callback);
        rewardedAdLoader.loadAd();
    }
}
