/*
 * Stand-in for the Yandex Mobile Ads SDK's internal native ad (an ad service): binding renders its title into the ad
 * view, which must be a TextView; any other view fails with the missing asset "title".
 */
package yads;

import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdBindingResult;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

public final class LoadedNativeAd implements NativeAd, RenderableNativeAd {
    private final String title;
    private NativeAdEventListener eventListener;
    private NativeAdRenderer renderer;

    public LoadedNativeAd(String title) {
        this.title = title;
    }

    @Override
    public AdBindingResult bindNativeAd(View adView) {
        if (!(adView instanceof TextView)) {
            return new AdBindingResult.Failure(new IllegalArgumentException("The ad view has no title view"), "title");
        }
        renderer = new NativeAdRenderer((TextView) adView);
        renderer.render(title);
        return new AdBindingResult.Success();
    }

    @Override
    public void setNativeAdEventListener(NativeAdEventListener listener) {
        eventListener = listener;
    }

    @Override
    public NativeAdRenderer getRenderer() {
        return renderer;
    }
}
