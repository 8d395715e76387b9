package unnamed;

import android.content.Context;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/**
 * Loads the rewarded ad of a custom-event adapter as a native ad for the ad unit given as the
 * custom event's parameter, and shows it full screen in NativeActivity with the long countdown.
 * Each load ends in one onSuccess or onFailure of the host's callback. NativeActivity reports the
 * open through adCallback, and the reward, the video's end and the close through
 * rewardedCallback when it finishes; adCallback therefore passes no close on.
 */
public class RewardedAdLoader extends FullScreenAdLoader<MediationRewardedAd, MediationRewardedAdCallback>
        implements MediationRewardedAd {
    public RewardedAdLoader(MediationRewardedAdConfiguration configuration,
                            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        super(configuration, loadCallback);
    }

    @Override
    public void showAd(Context context) {
        final MediationRewardedAdCallback rewardedCallback = callback;
        NativeActivity.nativeAd = nativeAd;
        NativeActivity.rewardedCallback = rewardedCallback;
        NativeActivity.adCallback = new MediationAdCallback() {
            @Override
            public void reportAdClicked() {
                rewardedCallback.reportAdClicked();
            }

            @Override
            public void reportAdImpression() {
                rewardedCallback.reportAdImpression();
            }

            @Override
            public void onAdOpened() {
                rewardedCallback.onAdOpened();
                rewardedCallback.onVideoStart();
            }

            @Override
            public void onAdClosed() {
            }
        };
        NativeActivity.lastParameter = adUnitId;
        NativeActivity.useLongCountdown = true;
        NativeActivity.adReady = true;
        AdLoaders.startNativeActivity(context);
    }
}
