/* Stand-in for the Bigo Ads SDK entry point: initialisation. */
package sg.bigo.ads;

import android.content.Context;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private static boolean initialized = false;

    /**
     * The context and config are ignored here and init always succeeds; the real SDK initialises
     * with the config's app id.
     */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        StandIn.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitialized();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
