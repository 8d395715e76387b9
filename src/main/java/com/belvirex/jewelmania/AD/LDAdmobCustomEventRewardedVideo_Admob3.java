/*
 * Acts as a Google Mobile Ads mediation adapter that gives each banner, interstitial or rewarded
 * request to a loader object built for that request. Initialize reports success at once, and the
 * SDK then calls the load method for the format with its configuration and load callback. That
 * method creates the loader from both values, keeps it in a public field and starts it. Since this
 * class never uses the callback, any report back to the SDK comes from the loader. Rewarded
 * requests are logged with their server parameter before loading.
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

public class LDAdmobCustomEventRewardedVideo_Admob3 extends Adapter {
    /**
     * Each public field points to the last loader created for its format; every new request of
     * that format replaces the stored reference.
     */
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;
    public BannerAdLoader bannerAdLoader;
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Always 1.0.0, identical to the adapter version and not read from any library.
        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Success is reported at once, and the context and configuration list go unused.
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
            // Logs the rewarded request's "parameter" server value; a missing key prints as null,
            // and the empty catch swallows any exception so that the loader is still built.
            Log.i("Jewel___", "ACE request RewardVideo: " + mediationRewardedAdConfiguration.getServerParameters().getString("parameter"));
        }catch (Exception ev){}

        // Starts only after the logging attempt and overwrites the rewarded loader held from any
        // previous request.
        rewardedAdLoader = new RewardedAdLoader(mediationRewardedAdConfiguration, callback);
        rewardedAdLoader.load();
    }
}
