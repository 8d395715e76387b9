/*
 * Acts as a Google Mobile Ads mediation adapter that hands banner, interstitial and rewarded
 * loads, with their configuration and callback, to one loader per format. Setup reports success
 * immediately, and only banner requests log their server parameter first. Each load call creates a
 * new loader and overwrites the stored one for that format.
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

public class LDAdmobCustomEventBanner_Admob5 extends Adapter {

    /**
     * These fields keep the most recent loader of each format reachable once the load call
     * returns. Each stays null until its format is first loaded and is replaced on every later
     * load.
     */
    public BannerAdLoader bannerAdLoader;
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;

    /**
     * Returns the constant 1.0.0, the same value the SDK version reports.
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
     * Does no setup with the context or the configurations; success is signalled before the method
     * returns.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {

        // Reading the parameter only serves logging. Exceptions are dropped so a failed lookup
        // never prevents the banner load, and an absent key prints as null.
        try {
            String unitId = adConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request Banner: " + unitId);
        } catch(Exception e) {}

        // This method never calls the callback directly; the loader it is handed to is responsible
        // for the outcome.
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
