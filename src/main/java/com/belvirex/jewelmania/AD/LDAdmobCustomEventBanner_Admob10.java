/*
 * Acts as a Google Mobile Ads mediation Adapter. For each banner, interstitial or rewarded
 * request, it wraps the request configuration and load callback in a loader object, stores that
 * loader in a field and starts its load. Initialization succeeds immediately and both version
 * queries return 1.0.0, so no setup has to finish before the first load.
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

public class LDAdmobCustomEventBanner_Admob10 extends Adapter {

    /**
     * Each field holds the loader from the most recent request of its kind. A later request
     * overwrites it, and the reference keeps that loader from being garbage collected while this
     * adapter is reachable.
     */
    public InterstitialAdLoader interstitial;
    public BannerAdLoader banner;
    public RewardedAdLoader rewarded;

    @Override
    public VersionInfo getSDKVersionInfo() {
        // The fixed 1.0.0 is reported both here and as the adapter version.
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> list) {
        // Reports success without using the context or the configuration list.
        callback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // Only logs the server parameter under "parameter"; an exception while reading it is
        // swallowed so that the banner load still goes ahead.
        try {
            String bid = mediationBannerAdConfiguration.getServerParameters().getString("parameter");
            Log.i("Jewel___", "ACE request Banner: " + bid);
        } catch (Exception e) {
        }
        // The loader gets the configuration and callback unchanged from the SDK.
        this.banner = new BannerAdLoader(mediationBannerAdConfiguration, mediationAdLoadCallback);
        banner.loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Follows the banner pattern without the logging step.
        interstitial = new InterstitialAdLoader(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
        interstitial.loadAd();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        rewarded = new RewardedAdLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback);
        rewarded.loadAd();
    }
}
