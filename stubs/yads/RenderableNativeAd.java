/* Stand-in for the Yandex Mobile Ads SDK's internal native ad with a renderer (an ad service); null before binding. */
package yads;

public interface RenderableNativeAd {
    NativeAdRenderer getRenderer();
}
