package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads the interstitial of a custom-event adapter as a native ad for the ad unit given as the
 * custom event's parameter, and shows it full screen in NativeActivity with the short countdown.
 * Each load ends in one onSuccess or onFailure of the host's callback; NativeActivity reports the
 * open and the close to the callback onSuccess returned.
 */
public class InterstitialAdLoader2 implements MediationInterstitialAd {
    private final MediationInterstitialAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    private String adUnitId;
    private NativeAd nativeAd;
    private MediationInterstitialAdCallback interstitialCallback;

    public InterstitialAdLoader2(MediationInterstitialAdConfiguration configuration,
                                 MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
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
                        interstitialCallback = loadCallback.onSuccess(InterstitialAdLoader2.this);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loadCallback.onFailure(error);
                    }

                    @Override
                    public void onAdClicked() {
                        if (interstitialCallback != null) interstitialCallback.reportAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        if (interstitialCallback != null) interstitialCallback.reportAdImpression();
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
            interstitialCallback.onAdFailedToShow(AdLoaders.noAdToShow());
            return;
        }
        NativeActivity.nativeAd = nativeAd;
        NativeActivity.adCallback = interstitialCallback;
        NativeActivity.lastParameter = adUnitId;
        NativeActivity.useLongCountdown = false;
        NativeActivity.adReady = true;
        AdLoaders.startNativeActivity(context);
    }
}
