/*
 * Serves as a Google Mobile Ads mediation adapter that passes banner, interstitial and rewarded
 * requests, each with its configuration and load callback, to a matching loader. Initialization
 * succeeds at once, and only the banner path logs the server parameter before it delegates. Every
 * load builds a fresh loader and stores it, replacing the earlier one of that type.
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

public class LDAdmobCustomEventBanner_Admob4 extends Adapter {

    /**
     * Each field holds only the latest loader of its format, so the loader stays referenced after
     * the load method returns. A field is null until its format is first requested.
     */
    public BannerAdLoader bannerAdLoader;
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;

    /**
     * Reports a fixed 1.0.0, and the SDK version below does the same.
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
     * Ignores the context and the configuration list, and reports success synchronously.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {

        // The lookup exists only for the log line. Any exception is swallowed so it can never
        // block the load below, and a missing key just logs null.
        try {
            String unitId = adConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request Banner: " + unitId);
        } catch(Exception e) {}

        // The callback is never invoked here; reporting the load result is left to the loader that
        // receives it.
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
