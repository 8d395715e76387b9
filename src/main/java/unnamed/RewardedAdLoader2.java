package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads the rewarded ad of a custom-event adapter as a native ad for the ad unit given as the
 * custom event's parameter, and shows it full screen in NativeActivity with the long countdown.
 * Each load ends in one onSuccess or onFailure of the host's callback. NativeActivity reports the
 * open through adCallback, and the reward, the video's end and the close through
 * rewardedCallback when it finishes; adCallback therefore passes no close on.
 */
public class RewardedAdLoader2 implements MediationRewardedAd {
    private final MediationRewardedAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;
    private String adUnitId;
    private NativeAd nativeAd;
    private MediationRewardedAdCallback rewardedCallback;

    public RewardedAdLoader2(MediationRewardedAdConfiguration configuration,
                             MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }

    public void loadAd() {
        adUnitId = configuration.getServerParameters()
                .getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
        if (TextUtils.isEmpty(adUnitId)) {
            loadCallback.onFailure(AdLoaders.missingAdUnit());
            return;
        }
        new AdLoader.Builder(configuration.getContext(), adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        rewardedCallback = loadCallback.onSuccess(RewardedAdLoader2.this);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loadCallback.onFailure(error);
                    }

                    @Override
                    public void onAdClicked() {
                        if (rewardedCallback != null) rewardedCallback.reportAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        if (rewardedCallback != null) rewardedCallback.reportAdImpression();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void load() {
        loadAd();
    }

    @Override
    public void showAd(Context context) {
        if (nativeAd == null) {
            rewardedCallback.onAdFailedToShow(AdLoaders.noAdToShow());
            return;
        }
        final MediationRewardedAdCallback callback = rewardedCallback;
        NativeActivity.nativeAd = nativeAd;
        NativeActivity.rewardedCallback = callback;
        NativeActivity.adCallback = new MediationAdCallback() {
            @Override
            public void reportAdClicked() {
                callback.reportAdClicked();
            }

            @Override
            public void reportAdImpression() {
                callback.reportAdImpression();
            }

            @Override
            public void onAdOpened() {
                callback.onAdOpened();
                callback.onVideoStart();
            }

            @Override
            public void onAdClosed() {
            }
        };
        NativeActivity.lastParameter = adUnitId;
        NativeActivity.useLongCountdown = true;
        NativeActivity.adReady = true;
        AdLoaders.startNativeActivity(context);
    }
}
