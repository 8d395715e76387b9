/*
 * Works as a Google Mobile Ads mediation adapter that routes banner, interstitial and rewarded
 * requests to separate loader objects. After initialize reports success, the SDK calls a load
 * method with that request's configuration and load callback. The method wraps both in a newly
 * built loader, keeps it in the matching public field and calls load on it. This class never
 * reports results itself, because the callback goes only to the loader. Interstitial requests are
 * logged with their server parameter before the loader is built.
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

public class LDAdmobCustomEventInterstitial_Admob9 extends Adapter {
    /**
     * These fields hold the latest loader for each format; every new request replaces the previous
     * reference, so earlier loaders are no longer held here.
     */
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;
    public BannerAdLoader bannerAdLoader;
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // A constant 1.0.0 for both SDK and adapter version, independent of any installed library.
        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Calls back success without doing any setup and ignores the configuration list, so this
        // step can never report failure.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull final MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        // The banner configuration and callback go to the loader unchanged, and load starts it at
        // once.
        bannerAdLoader = new BannerAdLoader(mediationBannerAdConfiguration, callback);
        bannerAdLoader.load();
    }

    @Override
    public void loadInterstitialAd(@NonNull final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback) {
        try{
            // Reads the "parameter" string from the server bundle just for logging; an absent key
            // shows as null, and any thrown exception is swallowed so the request still proceeds.
            Log.i("Jewel___", "ACE request Interstitial: " + mediationInterstitialAdConfiguration.getServerParameters().getString("parameter"));
        }catch (Exception ev){}

        // Runs after the log and overwrites any earlier interstitial loader held in the field.
        interstitialAdLoader = new InterstitialAdLoader(mediationInterstitialAdConfiguration, adLoadCallback);
        interstitialAdLoader.load();
    }

    @Override
    public void loadRewardedAd(@NonNull final MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        rewardedAdLoader = new RewardedAdLoader(mediationRewardedAdConfiguration, callback);
        rewardedAdLoader.load();
    }
}
