/*
 * Loads one AdMob native ad and shows it through NativeActivity with the long countdown flag set,
 * relaying load, open, close, failure and paid events to a NativeAdListener. loadAd stores the ad
 * unit id and requests an ad. Its success callback replaces the stored ad and attaches a revenue
 * listener. show publishes the stored ad, a relay callback and the id into NativeActivity's static
 * fields, then starts that activity on a new thread. The stored ad is destroyed on a new arrival,
 * a failed load or an explicit destroyAd.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.belvirex.jewelmania.LDJNI_ToCppHelper;

import app.ads.AdManager;

public class RewardedNativeAdLoader {
    
    /**
     * Null until a load succeeds, and null again after a failure or destroyAd. show passes
     * whatever it holds.
     */
    private NativeAd nativeAd;
    private Activity activity;
    /**
     * Called directly by every callback, with no null check anywhere in this class.
     */
    private NativeAdListener listener;
    /**
     * Stays null until loadAd runs, so showing before any load passes a null lastParameter.
     */
    private String adUnitId;
    
    public RewardedNativeAdLoader(Activity activity, NativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Runs on a new thread; adReady is assigned last, after the ad, callback and key are set.
     */
    private void showNativeAd(Context context) {
        // 네이티브 리워드 광고 보여주기
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The intent below carries no extras, so these static fields are the only way the
                // ad and its callback reach NativeActivity.
                NativeActivity.nativeAd = nativeAd;
                // Relays only open and close to the listener; click and impression reports are
                // ignored.
                NativeActivity.adCallback = new MediationAdCallback() {
                    @Override
                    public void reportAdClicked() {
                    }
                    @Override
                    public void reportAdImpression() {
                    }
                    @Override
                    public void onAdOpened() {
                        listener.onAdOpened();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onAdClosed();
                    }
                };

                NativeActivity.lastParameter = adUnitId;
                // Set to true here, while NativeAdLoader sets it to false. Apart from logging,
                // this is the only difference between the two show paths.
                NativeActivity.useLongCountdown = true;
                NativeActivity.adReady = true;

                Intent intent = new Intent(context, NativeActivity.class);
                context.startActivity(intent);
            }
        }).start();
    }

    // Method to destroy the current native ad
    public void destroyAd() {
        // The null guard makes repeated calls harmless, and clearing the field stops show from
        // handing over a destroyed ad.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
    
   // Method to load the ad
    public void loadAd(String adUnitId) {
        // Kept for show, which passes it to NativeActivity as lastParameter.
        this.adUnitId = adUnitId;
        
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Each success destroys and replaces the stored ad; the paid listener is
                        // attached before onAdLoaded so later revenue events are forwarded.
                        destroyAd();
                        nativeAd = ad;
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue value) {
                                listener.onPaid(
                                        value.getPrecisionType(),
                                        value.getValueMicros(),
                                        value.getCurrencyCode()
                                );
                            }
                        });
                        listener.onAdLoaded();
                    }
                });
        
        // Muted when either the app flag or getNativeRVForceMute is true. The helper can only add
        // muting.
        boolean soundToggle = AdManager.instance.appMuted;
        if(LDJNI_ToCppHelper.getNativeRVForceMute()) soundToggle = true;
        // VideoOptions 설정
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(soundToggle)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                .setVideoOptions(videoOptions)
                .build();
        
        builder.withNativeAdOptions(adOptions);

        // Handles failure, open and close; a successful load is reported only by the forNativeAd
        // callback above.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load destroys the stored ad, and the error is passed on as a plain
                // AdError with the same code, message and domain.
                destroyAd();
                listener.onAdFailedToLoad(new AdError(loadAdError.getCode(), 
                                                      loadAdError.getMessage(), 
                                                      loadAdError.getDomain()));
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }
        }).build();

        // Starts an asynchronous load with a default request, so nothing is stored when this
        // returns.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    
   // Method to show the ad
    public void show() {
        // No activity means no context to start NativeActivity, so show returns quietly without
        // telling the listener.
        if (activity == null) {
            return;
        }

        showNativeAd(activity);
    }
}
