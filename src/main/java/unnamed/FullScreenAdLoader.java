/*
 * Builds a Google Mobile Ads AdLoader for native ads, using the ad unit from the custom-event
 * server parameter, and turns its outcome into the host's load callback. A loaded NativeAd is
 * kept, and the instance itself is passed to onSuccess as A. Subclasses read the package-visible
 * fields adUnitId, nativeAd and callback when showing, so a show has an ad and a callback only
 * after onNativeAdLoaded has run.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What the full-screen custom-event loaders share: the native ad for the ad unit given as the
 * custom event's parameter. Each load ends in one onSuccess or onFailure of the host's callback;
 * clicks and impressions go to the callback onSuccess returned.
 */
abstract class FullScreenAdLoader<A, C extends MediationAdCallback> {
    private final MediationAdConfiguration configuration;
    private final MediationAdLoadCallback<A, C> loadCallback;
    /**
     * Set at the start of every load, before the result is known.
     */
    String adUnitId;
    NativeAd nativeAd;
    C callback;

    FullScreenAdLoader(MediationAdConfiguration configuration, MediationAdLoadCallback<A, C> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }

    /**
     * Because of erasure, the cast to A is not checked at run time. It holds only when the
     * subclass implements A, as InterstitialAdLoader and RewardedAdLoader do with their mediation
     * interfaces.
     */
    @SuppressWarnings("unchecked")
    public void loadAd() {
        adUnitId = configuration.getServerParameters()
                .getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
        new AdLoader.Builder(configuration.getContext(), adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // The ad is stored before onSuccess, so a show started during the host's
                        // success handling already finds it.
                        nativeAd = ad;
                        callback = loadCallback.onSuccess((A) FullScreenAdLoader.this);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failure does not clear nativeAd or callback, so values from an earlier
                        // successful load stay in place.
                        loadCallback.onFailure(error);
                    }

                    @Override
                    public void onAdClicked() {
                        // Clicks and impressions that arrive before onSuccess has returned a
                        // callback are dropped.
                        if (callback != null) callback.reportAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        if (callback != null) callback.reportAdImpression();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * An alias for loadAd.
     */
    public void load() {
        loadAd();
    }
}
