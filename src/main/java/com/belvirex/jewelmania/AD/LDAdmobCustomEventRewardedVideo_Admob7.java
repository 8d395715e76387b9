/*
 * Serves as a Google Mobile Ads mediation adapter whose three load methods delegate banner,
 * interstitial and rewarded ads to loader objects. initialize() reports success at once, and
 * getSDKVersionInfo and getVersionInfo both return 1.0.0. A load call wraps the configuration and
 * callback in a new loader, saves it in the matching field and calls load(). The rewarded method
 * also logs the server "parameter" entry before it builds its loader.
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

public class LDAdmobCustomEventRewardedVideo_Admob7 extends Adapter {

    /**
     * Each field keeps the newest loader of its type reachable after the load method returns, and
     * a later request of that type replaces it.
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
        // Succeeds immediately and ignores both the context and the mediation configuration list.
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
            // Logging only. A missing "parameter" key gives null, which appears as "null" in the
            // message. Anything thrown while reading or logging is caught and ignored, so the code
            // that creates the loader always runs.
            String serverParams = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request RewardVideo: " + serverParams);

        }catch (Exception e) {

        }

        // The SDK's callback is handed on unchanged, so whether the SDK hears of success or
        // failure rests entirely with this loader.
        rewardedLoader = new RewardedAdLoader(mediationRewardedAdConfiguration,mediationAdLoadCallback);
        rewardedLoader.load();
    }
}
