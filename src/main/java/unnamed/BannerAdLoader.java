/*
 * Wraps a Google Mobile Ads AdView as a mediation banner: load and loadAd both build a new AdView
 * for the configured context and size and start its request, and the AdListener relays the outcome
 * to the host. Order matters: getView returns null until loadAd has run. bannerCallback stays null
 * until onAdLoaded has received it from onSuccess, so clicks, impressions, opens and closes before
 * that point are dropped.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;

/**
 * Loads the banner of a custom-event adapter: an AdView for the ad unit given as the custom
 * event's parameter. Each load ends in one onSuccess or onFailure of the host's callback; the
 * banner's clicks, impressions, opens and closes then go to the callback onSuccess returned.
 */
public class BannerAdLoader implements MediationBannerAd {
    private final MediationBannerAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback;
    /**
     * Replaced on every loadAd call, so getView returns the AdView built by the latest call.
     */
    private AdView adView;
    /**
     * Set only in onAdLoaded and read by the listener's event methods; null means no success has
     * been reported yet.
     */
    private MediationBannerAdCallback bannerCallback;

    public BannerAdLoader(MediationBannerAdConfiguration configuration,
                          MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }

    public void loadAd() {
        // Bundle.getString yields null when the server parameter is missing, and that value goes
        // to setAdUnitId as it is.
        String adUnitId = configuration.getServerParameters()
                .getString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD);
        adView = new AdView(configuration.getContext());
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(configuration.getAdSize());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The host returns its event callback from onSuccess; storing it here is what lets
                // the event methods below report anything.
                bannerCallback = loadCallback.onSuccess(BannerAdLoader.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure passes the LoadAdError straight to the host and leaves bannerCallback
                // unchanged.
                loadCallback.onFailure(error);
            }

            @Override
            public void onAdClicked() {
                if (bannerCallback != null) bannerCallback.reportAdClicked();
            }

            @Override
            public void onAdImpression() {
                if (bannerCallback != null) bannerCallback.reportAdImpression();
            }

            @Override
            public void onAdOpened() {
                if (bannerCallback != null) bannerCallback.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                if (bannerCallback != null) bannerCallback.onAdClosed();
            }
        });
        // The request carries no targeting or extras. Results arrive only through the listener, so
        // the listener has to be attached before this call.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * An alias that runs the same sequence as loadAd.
     */
    public void load() {
        loadAd();
    }

    @Override
    public View getView() {
        return adView;
    }
}
