/* Stand-in for Bigo's sg.bigo.ads.api.AdLoadListener. */
package sg.bigo.ads.api;

public interface AdLoadListener<T extends Ad> {
    void onAdLoaded(T ad);

    void onError(AdError adError);
}
