/*
 * Provides a Google Mobile Ads mediation adapter that delegates each ad format to a loader:
 * banner, interstitial and rewarded each get a fresh loader built from the request's configuration
 * and callback. initialize() calls back with success at once, and both version methods answer
 * 1.0.0. The loader is saved in a public field before load() is called. For rewarded requests, the
 * server parameter is logged first.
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

public class LDAdmobCustomEventRewardedVideo_Admob8 extends Adapter {

    /**
     * Each field is replaced on every request of its format. A single field per format means only
     * one loader per format is held at a time.
     */
    public BannerAdLoader bannerLoader;
    public RewardedAdLoader rewardedLoader;
    public InterstitialAdLoader interstitialLoader;

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1,0,0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1,0,0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // No initialization work is done here: success is reported right away, whatever context or
        // list the SDK passes in.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd,MediationBannerAdCallback> mediationAdLoadCallback) {
        bannerLoader = new BannerAdLoader(mediationBannerAdConfiguration,mediationAdLoadCallback);
        bannerLoader.load();
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd,MediationInterstitialAdCallback> mediationAdLoadCallback) {
        interstitialLoader = new InterstitialAdLoader(mediationInterstitialAdConfiguration,mediationAdLoadCallback);
        interstitialLoader.load();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd,MediationRewardedAdCallback> mediationAdLoadCallback) {
        try{
            // Reads the server parameter only to write an info log. When the key is missing, the
            // value is null and the log prints "null". The catch block discards any exception so
            // that logging can never block the load.
            String serverParams = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request RewardVideo: " + serverParams);

        }catch (Exception e) {

        }

        // Assigning the field first and then calling load() keeps the loader referenced for as
        // long as this adapter is.
        rewardedLoader = new RewardedAdLoader(mediationRewardedAdConfiguration,mediationAdLoadCallback);
        rewardedLoader.load();
    }
}
