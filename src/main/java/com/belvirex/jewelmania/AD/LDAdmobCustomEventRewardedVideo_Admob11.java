/*
 * Acts as a Google Mobile Ads mediation adapter that maps each banner, interstitial or rewarded
 * load call to a new loader object. Initialize reports success straight away, after which the SDK
 * calls the load method for the requested format. Each load method gives the configuration and
 * callback to the loader, saves the loader in its field and starts it. The callback is never
 * called from this class, so completion or failure is up to the loader. Rewarded requests are
 * logged with their server parameter beforehand.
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

public class LDAdmobCustomEventRewardedVideo_Admob11 extends Adapter {
    /**
     * The most recent loader per format lives in these public fields; a later request of the same
     * format overwrites the earlier one.
     */
    public InterstitialAdLoader interstitialAdLoader;
    public RewardedAdLoader rewardedAdLoader;
    public BannerAdLoader bannerAdLoader;
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Hard-coded 1.0.0, the same as the adapter version returned below.
        return new VersionInfo(1, 0, 0);
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Succeeds immediately; neither the context nor the configuration list is read.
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
            // Writes the "parameter" server value to the log; an absent key logs as null, and the
            // empty catch ensures that reading errors cannot stop the rewarded request.
            Log.i("Jewel___", "ACE request RewardVideo: " + mediationRewardedAdConfiguration.getServerParameters().getString("parameter"));
        }catch (Exception ev){}

        // Follows the log line and replaces any rewarded loader kept from an earlier request.
        rewardedAdLoader = new RewardedAdLoader(mediationRewardedAdConfiguration, callback);
        rewardedAdLoader.load();
    }
}
