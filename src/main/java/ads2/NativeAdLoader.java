/*
 * Loads one AdMob native ad and shows it full-screen through NativeActivity, relaying lifecycle
 * and revenue events to a NativeAdListener. loadAd records the ad unit id and requests an ad
 * asynchronously. The success callback replaces the stored ad and attaches a revenue listener.
 * show then copies whatever nativeAd holds at that moment, a relay callback and the id into
 * NativeActivity's static fields, then starts the activity. The stored ad is destroyed when a new
 * ad arrives, when a load fails, or when destroyAd is called.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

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
import com.belvirex.jewelmania.LDJniHelper;

import app.ads.AdManager;

public class NativeAdLoader {

    /**
     * Holds the last successfully loaded ad. It is null before any load, after a failed load and
     * after destroyAd.
     */
    private NativeAd nativeAd = null;
    private Activity activity;
    /**
     * Every callback below calls this directly, and the constructor does not check it for null.
     */
    private NativeAdListener listener;
    /**
     * Starts as an empty string, so a show before any load passes an empty lastParameter.
     */
    private String adUnitId = "";

    public NativeAdLoader(Activity activity, NativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Hands the ad to NativeActivity only through static fields, because the intent carries no
     * extras. useLongCountdown false is what separates this path from RewardedNativeAdLoader,
     * which sets it true.
     */
    private void showNativeAd(Context context) {
        // 네이티브 인터스티셜 광고 보여주기
        Log.d("NativeAds_Admob", "--------- Test ShowNativeAd111");
        // Runs on a new thread; adReady is assigned last, after the ad, callback and key are
        // in place.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Log.d("NativeAds_Admob", "--------- Test ShowNativeAd222");
                NativeActivity.nativeAd = nativeAd;
                // Only open and close reach the listener; click and impression reports are dropped
                // here.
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
                NativeActivity.useLongCountdown = false;
                NativeActivity.adReady = true;

                Log.d("NativeAds_Admob", "--------- Test ShowNativeAd333");
                Intent intent = new Intent(context, NativeActivity.class);
                context.startActivity(intent);
                Log.d("NativeAds_Admob", "--------- Test ShowNativeAd444");
            }
        }).start();
    }

    // Method to destroy the current native ad
    public void destroyAd() {
        // The null guard makes repeated calls harmless. Clearing the field means a later show
        // passes null rather than a destroyed ad.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    // Method to load the ad
    public void loadAd(String adUnitId) {
        // Builds a fresh AdLoader on every call. Results arrive later through the callbacks below,
        // so nativeAd is not yet updated when this method returns.
        Log.d("NativeAds_Admob", "---------- Test Native loadad::" + adUnitId);
        // Kept so showNativeAd can pass it on as lastParameter.
        this.adUnitId = adUnitId;

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Each success destroys and replaces the stored ad; the paid listener is
                        // attached before onAdLoaded so revenue events after loading are forwarded.
                        destroyAd();
                        nativeAd = ad;
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(AdValue value) {
                                Log.d("NativeAds_Admob", "--------- Test loadAd Native success " + value.getValueMicros());
                                // Revenue is forwarded as raw micros together with its precision
                                // type and currency code, with no conversion.
                                listener.onPaid(
                                        value.getPrecisionType(),
                                        value.getValueMicros(),
                                        value.getCurrencyCode()
                                );
                            }
                        });
                        Log.d("NativeAds_Admob", "--------- Test loadAd Native success");
                        listener.onAdLoaded();
                    }
                });

        // Video starts muted if either the app is muted or getNativeInterForceMute returns true.
        // The helper can add muting but cannot turn it off.
        boolean soundToggle = AdManager.instance.appMuted;
        if(LDJniHelper.getNativeInterForceMute()) soundToggle = true;
        // VideoOptions 설정
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(soundToggle)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // This listener handles failure, open and close; success is reported only through the
        // forNativeAd callback above.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("NativeAds_Admob", "--------- Test Native onAdClosed");
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("NativeAds_Admob", "--------- Test Native onAdFailedToLoad " + loadAdError.getMessage());
                // A failed load destroys the stored ad, and the LoadAdError is passed on as a plain
                // AdError with the same code, message and domain.
                destroyAd();
                listener.onAdFailedToLoad(new AdError(loadAdError.getCode(),
                        loadAdError.getMessage(),
                        loadAdError.getDomain()));
            }

            @Override
            public void onAdOpened() {
                Log.d("NativeAds_Admob", "--------- Test Native onAdOpened");
                listener.onAdOpened();
            }
        }).build();

        // Sends a default request with no extras.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Method to show the ad
    public void show() {
        // Without an activity there is no context to start NativeActivity. show then logs and
        // returns without notifying the listener.
        if (activity == null) {
            Log.e("NativeAds_Admob", "--------- Test activity is Null!!");
            return;
        }

        // The logged value is the stored NativeAd object, which is null when no load has
        // succeeded.
        Log.d("NativeAds_Admob", "--------- Test ad unit id " + nativeAd);

        showNativeAd(activity);
    }
}
