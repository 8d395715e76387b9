/* Stand-in for Bigo's sg.bigo.ads.api.BannerAdRequest. */
package sg.bigo.ads.api;

public final class BannerAdRequest {
    final String slotId;
    final AdSize[] adSizes;

    private BannerAdRequest(String slotId, AdSize[] adSizes) {
        this.slotId = slotId;
        this.adSizes = adSizes;
    }

    /** The banner of this request comes in the first size asked for (dp). */
    public int getWidthInDP() {
        return adSizes.length > 0 ? adSizes[0].width : AdSize.BANNER.width;
    }

    public int getHeightInDP() {
        return adSizes.length > 0 ? adSizes[0].height : AdSize.BANNER.height;
    }

    public static final class Builder {
        private String slotId;
        private AdSize[] adSizes = new AdSize[0];

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... adSizes) {
            this.adSizes = adSizes;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, adSizes);
        }
    }
}
