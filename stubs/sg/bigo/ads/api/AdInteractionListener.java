/* Stand-in for Bigo's sg.bigo.ads.api.AdInteractionListener. */
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError adError);

    void onAdImpression();

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
