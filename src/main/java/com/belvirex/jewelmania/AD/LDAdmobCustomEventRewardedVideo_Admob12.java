/*
 * Supplies a Google Mobile Ads mediation adapter that hands banner, interstitial and rewarded
 * requests to separate, newly created loaders. The SDK runs initialize, which reports success at
 * once, and then calls a load method with that request's configuration and load callback. The
 * method builds the loader from both, records it in a public field and starts it. No result is
 * reported from this class itself, since only the loader holds the callback. The rewarded path
 * logs its server parameter before loading.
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

public class LDAdmobCustomEventRewardedVideo_Admob12 extends Adapter {
    /**
     * Holds one loader per format, always the last one created; each new request of a format drops
     * the previous reference.
     */
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;
    public BannerAdLoader bannerAdLoader;
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Returns a constant 1.0.0, matching the adapter version and independent of installed
        // libraries.
        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Initialization never fails: success is reported without any work and the configurations
        // are ignored.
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
            // Logs the rewarded request's "parameter" server value; a missing key shows as null,
            // and anything thrown while reading is swallowed so that the load still continues.
            Log.i("Jewel___", "ACE request RewardVideo: " + mediationRewardedAdConfiguration.getServerParameters().getString("parameter"));
        }catch (Exception ev){}

        // The loader is started only after logging and replaces the prior rewarded loader
        // reference.
        rewardedAdLoader = new RewardedAdLoader(mediationRewardedAdConfiguration, callback);
        rewardedAdLoader.load();
    }
}
