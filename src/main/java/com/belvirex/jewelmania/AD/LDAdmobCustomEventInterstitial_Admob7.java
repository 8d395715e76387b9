/*
 * Acts as a Google Mobile Ads mediation adapter that handles banner, interstitial and rewarded
 * requests with one loader class per format. Initialization succeeds immediately. Every load call
 * creates a new loader from the request's configuration and callback, keeps it in a field and
 * calls loadAd on it. No other state is shared between the calls.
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

public class LDAdmobCustomEventInterstitial_Admob7 extends Adapter {

    /**
     * Only the latest loader of each format is kept; each new request replaces the previous
     * reference held by this adapter.
     */
    private InterstitialAdLoader interstitialAdLoader;
    private RewardedAdLoader rewardedAdLoader;
    private BannerAdLoader bannerAdLoader;

    @Override
    public VersionInfo getVersionInfo() {
        // The adapter and SDK versions are both reported as 1.0.0.
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initCallback, List<MediationConfiguration> configurations) {
        // Reports success without using the context or configuration list, so nothing set up here
        // is needed by the load methods.
        initCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration adConfiguration,
                             @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        // The configuration and callback go to the new loader, which is saved in the field before
        // loading starts.
        bannerAdLoader = new BannerAdLoader(adConfiguration, loadCallback);
        bannerAdLoader.loadAd();
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration adConfiguration,
                                   @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        try {
            // Logs the value stored under the server parameter key "parameter", printing null if
            // it is absent. The empty catch discards any exception from this lookup, so the
            // interstitial load below still runs.
            Log.i("Jewel___", "ACE request Interstitial: " +
                    adConfiguration.getServerParameters().getString("parameter"));
        } catch (Exception e) {
        }

        interstitialAdLoader = new InterstitialAdLoader(adConfiguration, loadCallback);
        interstitialAdLoader.loadAd();
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration adConfiguration,
                               @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        rewardedAdLoader = new RewardedAdLoader(adConfiguration, loadCallback);
        rewardedAdLoader.loadAd();
    }

}
