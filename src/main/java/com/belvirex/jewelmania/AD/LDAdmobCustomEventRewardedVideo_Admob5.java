/*
 * Works as a mediation adapter for the Google Mobile Ads SDK and sends every banner, interstitial
 * or rewarded request to a matching loader. initialize() signals success straight away, and the
 * SDK and adapter version methods both return 1.0.0. Each load call constructs a loader from the
 * SDK's configuration and callback, keeps it in a public field and then starts it. The rewarded
 * call also logs the server-supplied "parameter" value before doing so.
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

public class LDAdmobCustomEventRewardedVideo_Admob5 extends Adapter {

    /**
     * These fields are overwritten on each request of their type, so they always point at the most
     * recent loader, or at null before the first request.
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
        // Success is signalled unconditionally, because the context and list arguments play no
        // part in this adapter's work.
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
            // This step only feeds the log. A missing key makes getString return null, which the
            // concatenation prints as "null". The empty catch means any failure while reading or
            // logging never stops the rewarded load that follows.
            String serverParams = mediationRewardedAdConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___","ACE request RewardVideo: " + serverParams);

        }catch (Exception e) {

        }

        // Order matters: the field is assigned before load() runs, so the loader is already
        // reachable from this adapter while its load is under way.
        rewardedLoader = new RewardedAdLoader(mediationRewardedAdConfiguration,mediationAdLoadCallback);
        rewardedLoader.load();
    }
}
