/*
 * Adapter that the Google Mobile Ads SDK calls to load banner, interstitial and rewarded ads. Each
 * load call wraps the SDK's configuration and load callback in a new loader object, stores it in
 * the matching public field and calls load() on it. Initialization reports success at once without
 * any setup. A new request of the same kind replaces the field, so only the latest loader of each
 * kind stays referenced from this adapter.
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

public class LDCustomEvent_GAM_RewardedVideo extends Adapter {

    public InterstitialAdLoader interstitialAdLoader;
    public BannerAdLoader bannerAdLoader;
    public RewardedAdLoader rewardedAdLoader;
    public LDCustomEvent_GAM_RewardedVideo() {
    }

    @Override
    public void initialize(Context context,
                           InitializationCompleteCallback initializationCompleteCallback,
                           List<MediationConfiguration> list) {
        // Reports success right away whatever the configuration list holds, so the SDK can go on
        // to request ads from this adapter.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // Any earlier banner loader is dropped from this field. The SDK callback goes to the
        // loader, and this class never calls it back itself.
        bannerAdLoader = new BannerAdLoader(mediationBannerAdConfiguration,mediationAdLoadCallback);
        bannerAdLoader.load();
    }

    @Override
    public void loadInterstitialAd(
            @NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
            @NonNull MediationAdLoadCallback<MediationInterstitialAd,
                    MediationInterstitialAdCallback> mediationAdLoadCallback) {

        interstitialAdLoader =
                new InterstitialAdLoader(mediationInterstitialAdConfiguration,
                        mediationAdLoadCallback);
        interstitialAdLoader.load();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        try {
            // Logs the server parameter named "parameter". The try block ensures that a missing
            // parameter bundle cannot stop the load below.
            Log.i("Jewel___", "GAM request RewardVideo: "+mediationRewardedAdConfiguration.getServerParameters().getString("parameter"));
        }catch (Exception ex){
        }

        // The same configuration and callback are passed on, so the rewarded loader reports load
        // success or failure to the SDK.
        rewardedAdLoader = new RewardedAdLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        rewardedAdLoader.load();
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Both the adapter and SDK versions are reported as 1.0.0.
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }
}
