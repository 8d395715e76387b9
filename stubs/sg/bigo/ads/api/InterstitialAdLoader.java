/* Stand-in for Bigo's sg.bigo.ads.api.InterstitialAdLoader: a load delivers an ad, or no fill, on the main looper. */
package sg.bigo.ads.api;

import sg.bigo.ads.StandIn;

public class InterstitialAdLoader {
    private final AdLoadListener<InterstitialAd> listener;

    private InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        this.listener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }

    public void loadAd(InterstitialAdRequest request) {
        // The slot id is ignored and every load fills unless noFillNext was set, whereas Bigo's
        // loader fetches a real ad.
        boolean noFill = StandIn.takeNoFill();
        StandIn.post(() -> {
            if (listener == null) return;
            if (noFill) listener.onError(new AdError("No fill"));
            else listener.onAdLoaded(new InterstitialAd());
        });
    }
}
