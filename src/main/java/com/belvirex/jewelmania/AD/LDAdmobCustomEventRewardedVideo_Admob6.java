/*
 * Implements the Google Mobile Ads mediation Adapter by handing banner, interstitial and rewarded
 * loads to loader objects and keeping the latest loader of each kind in a field. initialize()
 * completes successfully right away, and both version methods report 1.0.0. Every load method
 * follows the same path: it creates a loader from the configuration and callback, stores it and
 * calls load(). Only for rewarded requests does it first log the server parameter.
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

public class LDAdmobCustomEventRewardedVideo_Admob6 extends Adapter {

    /**
     * There is one slot for each ad type. Repeated requests of the same type replace the earlier
     * loader reference instead of keeping a list of loaders.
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
        // Calls the success callback at once, so the SDK sees this adapter as ready without any
        // network or setup step here.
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
            // The "parameter" value is read only to log it. If the key is absent, getString yields
            // null and the log reads "ACE request RewardVideo: null". Exceptions are swallowed so
            // the request still proceeds.
            String serverParams = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request RewardVideo: " + serverParams);

        }catch (Exception e) {

        }

        // The configuration and the callback are passed straight through to the loader, which is
        // therefore responsible for calling back to the SDK.
        rewardedLoader = new RewardedAdLoader(mediationRewardedAdConfiguration,mediationAdLoadCallback);
        rewardedLoader.load();
    }
}
