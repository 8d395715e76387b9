/*
 * Provides a Google Mobile Ads mediation adapter that routes banner, interstitial and rewarded
 * requests, each with its configuration and callback, to a matching loader. Initialization
 * succeeds immediately, and only banner loads log their server parameter first. Each load builds a
 * new loader that replaces the stored one for its format.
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

public class LDAdmobCustomEventBanner_Admob8 extends Adapter {

    /**
     * Only the latest loader of each format is kept, so it stays reachable after the load method
     * returns. Each field is null until that format is requested.
     */
    public BannerAdLoader bannerAdLoader;
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;

    /**
     * Reports the constant 1.0.0, as the SDK version method below also does.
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
     * Signals success synchronously, without reading the context or the configuration list.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {

        // Used solely for logging. Exceptions are swallowed so the load is never blocked, and a
        // missing key logs as null.
        try {
            String unitId = adConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request Banner: " + unitId);
        } catch(Exception e) {}

        // No callback method is invoked here; the loader that receives the callback handles
        // reporting.
        bannerAdLoader = new BannerAdLoader(adConfiguration, callback);
        bannerAdLoader.loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        interstitialAdLoader = new InterstitialAdLoader(adConfiguration,callback);
        interstitialAdLoader.loadAd();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        rewardedAdLoader = new RewardedAdLoader(adConfiguration,callback);
        rewardedAdLoader.loadAd();
    }
}
