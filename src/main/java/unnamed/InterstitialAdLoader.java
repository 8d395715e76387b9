package unnamed;

import android.content.Context;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/**
 * Loads the interstitial of a custom-event adapter as a native ad for the ad unit given as the
 * custom event's parameter, and shows it full screen in NativeActivity with the short countdown.
 * Each load ends in one onSuccess or onFailure of the host's callback; NativeActivity reports the
 * open and the close to the callback onSuccess returned.
 */
public class InterstitialAdLoader extends FullScreenAdLoader<MediationInterstitialAd, MediationInterstitialAdCallback>
        implements MediationInterstitialAd {
    public InterstitialAdLoader(MediationInterstitialAdConfiguration configuration,
                                MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        super(configuration, loadCallback);
    }

    @Override
    public void showAd(Context context) {
        NativeActivity.nativeAd = nativeAd;
        NativeActivity.adCallback = callback;
        NativeActivity.lastParameter = adUnitId;
        NativeActivity.useLongCountdown = false;
        NativeActivity.adReady = true;
        AdLoaders.startNativeActivity(context);
    }
}
