/* Stand-in for Bigo's sg.bigo.ads.api.RewardVideoAdLoader: a load delivers an ad, or no fill, on the main looper. */
package sg.bigo.ads.api;

import sg.bigo.ads.StandIn;

public class RewardVideoAdLoader {
    private final AdLoadListener<RewardVideoAd> listener;

    private RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        this.listener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }

    public void loadAd(RewardVideoAdRequest request) {
        // The slot id is ignored and every load fills unless noFillNext was set, whereas Bigo's
        // loader fetches a real ad.
        boolean noFill = StandIn.takeNoFill();
        StandIn.post(() -> {
            if (listener == null) return;
            if (noFill) listener.onError(new AdError("No fill"));
            else listener.onAdLoaded(new RewardVideoAd());
        });
    }
}
