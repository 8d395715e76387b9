/*
 * Forms a Google Mobile Ads mediation adapter whose three load methods each wrap one ad request in
 * a newly created loader. The SDK first calls initialize, which succeeds immediately, and then the
 * load method for the wanted format with its configuration and callback. The loader receives both,
 * is stored in a public field and is started. This adapter never calls the callback, so the SDK
 * learns about success or failure only through the loader. Rewarded loads log their server
 * parameter first.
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

public class LDAdmobCustomEventRewardedVideo_Admob2 extends Adapter {
    /**
     * Each field keeps the latest loader for its format; repeated requests overwrite it, so only
     * one loader per format remains referenced here.
     */
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;
    public BannerAdLoader bannerAdLoader;
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Gives 1.0.0 unconditionally for both the SDK and the adapter version.
        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Reports success immediately, with no setup and no use of the context or configuration
        // list.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull final MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        bannerAdLoader = new BannerAdLoader(mediationBannerAdConfiguration, callback);
        bannerAdLoader.load();
    }

    @Override
    public void loadInterstitialAd(@NonNull final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback) {
        interstitialAdLoader = new InterstitialAdLoader(mediationInterstitialAdConfiguration, adLoadCallback);
        interstitialAdLoader.load();
    }

    @Override
    public void loadRewardedAd(@NonNull final MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        try{
            // Logs the "parameter" string from the rewarded request's server bundle; a missing key
            // logs as null, and the empty catch stops any read error from blocking the load.
            Log.i("Jewel___", "ACE request RewardVideo: " + mediationRewardedAdConfiguration.getServerParameters().getString("parameter"));
        }catch (Exception ev){}

        // Created after logging, this loader takes the place of any earlier rewarded loader.
        rewardedAdLoader = new RewardedAdLoader(mediationRewardedAdConfiguration, callback);
        rewardedAdLoader.load();
    }
}
