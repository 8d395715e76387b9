/*
 * Adapts ad loading for one placement. The constructor builds one request config from the Unity
 * placement ID and a SignalCollector from that config. Each of e, f and g then builds a rewarded,
 * interstitial or banner loader around the config, passes it d and the listener, and hands the
 * load to l_2.a as a Runnable. Rewarded and interstitial loaders are put into b under the ad's
 * placement ID once they report loaded.
 */
package valdatia;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import scarloaders.BannerScarAd;
import scarloaders.InterstitialScarAd;
import scarloaders.RewardedScarAd;

import scarmeta.AdLoadListener;
import scarmeta.AdMetadata;

import scarquery.QueryMetadata;

import scarrequest.AdRequestConfig;

import scarsignals.SignalCollector;

public class ScarAdapter extends k_2 implements f_2 {

    private AdRequestConfig config;

    public ScarAdapter(d_2 scarFactory, String unityPlacementID) {
        super(scarFactory);

        // One config is shared by the collector and by every loader this adapter creates.
        config = new AdRequestConfig(new QueryMetadata(unityPlacementID));

        a = new SignalCollector(config);
    }

    @Override
    public void e(Context context, AdMetadata adInfo, i_2 listener) {
        final RewardedScarAd loader = new RewardedScarAd(context, config, adInfo, d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                loader.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The put happens only in onAdLoaded, so b gains an entry for a placement
                        // only after a load reports success.
                        ScarAdapter.this.b.put(adInfo.getPlacementId(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void f(Context context, AdMetadata adInfo, h_2 listener) {
        final InterstitialScarAd loader = new InterstitialScarAd(context, config, adInfo, d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                loader.loadAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        ScarAdapter.this.b.put(adInfo.getPlacementId(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void g(Context context, RelativeLayout parentLayout, AdMetadata adInfo, int width,
                  int height, g_2 listener) {
        final BannerScarAd loader = new BannerScarAd(context, parentLayout, config, adInfo, width, height, d, listener);

        l_2.a(new Runnable() {
            @Override
            public void run() {
                // The listener is null here, so no banner loader is put into b.
                loader.loadAd(null);
            }
        });
    }
}
