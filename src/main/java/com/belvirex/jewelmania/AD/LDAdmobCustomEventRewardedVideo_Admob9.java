/*
 * Adapts the Google Mobile Ads mediation interface to three loader objects, one each for banner,
 * interstitial and rewarded formats. initialize() signals success at once, and both version
 * queries return 1.0.0. Each load method creates a loader from the configuration and the SDK
 * callback, stores it and starts it. The rewarded method first logs the server "parameter" string
 * inside a try block that swallows errors.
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

public class LDAdmobCustomEventRewardedVideo_Admob9 extends Adapter {

    /**
     * These fields hold the latest loader for each format. They start as null and are replaced on
     * every request of the matching format.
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
        // Reports readiness at once. The context and the configuration list are left unused by
        // this adapter.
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
            // Used only for the log message. A missing key leads getString to return null, so the
            // log shows "null". Any exception is caught and ignored, so the loader below is still
            // created.
            String serverParams = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request RewardVideo: " + serverParams);

        }catch (Exception e) {

        }

        // The SDK callback travels into the loader, so completing or failing the rewarded request
        // is left to RewardedAdLoader.
        rewardedLoader = new RewardedAdLoader(mediationRewardedAdConfiguration,mediationAdLoadCallback);
        rewardedLoader.load();
    }
}
