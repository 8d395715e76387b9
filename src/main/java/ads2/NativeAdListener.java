/*
 * Callbacks a native ad loader uses to report load, open, close, load failure and paid revenue.
 */
package ads2;

import com.google.android.gms.ads.AdError;

public interface NativeAdListener {
    void onAdLoaded();
    void onAdOpened();
    void onAdClosed();
    void onAdFailedToLoad(AdError error);
    void onPaid(int precisionType, long valueMicros, String currencyCode);
}
