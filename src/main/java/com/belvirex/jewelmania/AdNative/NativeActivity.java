/*
 * Shows a native ad as a full-screen, immersive activity and reports its close, and for rewarded
 * use its reward, to mediation callbacks. Callers set the static nativeAd, the callbacks and
 * longCountdown before launch. onCreate picks a layout template from the ad's fields and the
 * configured template ids, binds the ad and starts a countdown. Back presses and the close button
 * do nothing until the countdown's onFinish sets countdownDone. finish notifies and clears
 * whichever callbacks are set, and onDestroy cancels the timer, destroys the ad and resets the
 * shared static state.
 */
package com.belvirex.jewelmania.AdNative;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.belvirex.jewelmania.AdTemplateType;

import config.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NativeActivity extends Activity {
    /**
     * Selects the 15-second countdown instead of the configurable short one. It is read in
     * getCountdownSeconds and reset to false in onDestroy, so it holds for one showing only.
     */
    public static boolean longCountdown;
    /**
     * The ad to display, shared through a static field and read without a null check during
     * binding. A null here throws inside onCreate's try, which closes the activity. onDestroy
     * destroys and clears it.
     */
    public static NativeAd nativeAd;
    public static boolean adShown;

    /**
     * Receives onAdClosed at most once per showing, because finish clears it right after the call.
     */
    public static MediationAdCallback adCallback;
    public static MediationRewardedAdCallback rewardedAdCallback;
    private TextView countdownText;
    private Button closeButton;
    /**
     * Set only by the timer's onFinish. Both the back key and the close button check it before
     * finish can run.
     */
    private boolean countdownDone = false;
    private CountDownTimer countdownTimer;

    public static String adTag;
    private ImageView callToActionView;
    private TextView closeButtonText;
    boolean exitScheduled = false;

    @Override
    public void onBackPressed() {
        // Back does nothing while the countdown runs.
        closeIfReady();
    }

    private void closeIfReady() {
        if (!countdownDone) {
            return;
        }
        finish();
    }

    /**
     * Hides the close button and its label, shows the seconds left, and ticks once a second until
     * onFinish swaps them back. It relies on bindNativeAd having set countdownText and
     * closeButton.
     */
    private void startCountdown() {
        if (closeButtonText != null) {
            closeButtonText.setVisibility(View.INVISIBLE);
        }
        closeButton.setVisibility(View.INVISIBLE);
        countdownText.setVisibility(View.VISIBLE);

        int seconds = getCountdownSeconds();
        countdownText.setText(seconds + "");

        countdownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down: 5400 ms left shows 5, and a tick with under 1000 ms
                // left would give 0 and hide the label.
                int remaining = (int) (millisUntilFinished / 1000);
                if (remaining <= 0) {
                    countdownText.setVisibility(View.INVISIBLE);
                } else {
                    countdownText.setText(remaining + "");
                }
                if (remaining <= 1 && !exitScheduled) {
                    exitScheduled = true;
                }
            }

            @Override
            public void onFinish() {
                // Reveals the close control, then unlocks back and close by setting countdownDone.
                countdownText.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                if (closeButtonText != null) {
                    closeButtonText.setVisibility(View.VISIBLE);
                }
                countdownDone = true;
            }
        }.start();
    }

    /**
     * Button scale in percent, never below 100: a configured 80 gives 100 and 130 gives 130. Any
     * exception from the config gives 100.
     */
    private int getScalePercent() {
        try {
            return Math.max(AdConfig.getButtonScalePercent(), 100);
        } catch (Exception ignored) {
            return 100;
        }
    }

    private int getCountdownSeconds() {
        if (longCountdown) {
            return getLongCountdown();
        }
        return getShortCountdown();
    }

    /**
     * At least 6 seconds: a configured 3 gives 6 and 10 gives 10. A config failure gives 6.
     */
    private int getShortCountdown() {
        try {
            return Math.max(AdConfig.getCountdownSeconds(), 6);
        } catch (Exception ignored) {
            return 6;
        }
    }

    private int getLongCountdown() {
        try {
            return Math.max(15, 15);
        } catch (Exception ignored) {
            return 15;
        }
    }

    /**
     * Falls back to true when the config read throws.
     */
    private boolean isMatchMediaWidth() {
        try {
            return AdConfig.isMatchMediaWidth();
        } catch (Exception ignored) {
            return true;
        }
    }

    /**
     * Chooses one of five templates, inflates it as the content view, and takes the template's
     * countdown label and close button for this activity's countdown. An ad with an icon, a
     * headline and a store gets a long template (max, frame or maxIconTop). Any other ad gets a
     * short one (normalNoIcon or frameNoIcon). In both cases the choice is random among the
     * configured ones.
     */
    private void bindNativeAd() {
        nativeAd.getMediaContent().getAspectRatio();
        getMediationAdapterName();
        boolean hasIcon = nativeAd.getIcon() != null;
        boolean missingRequiredFields = false;
        if (nativeAd.getHeadline() == null) {
            missingRequiredFields = true;
        }
        if (nativeAd.getStore() == null) {
            missingRequiredFields = true;
        }
        // Templates with an icon also need a headline and a store
        boolean fullTemplate = hasIcon && !missingRequiredFields;
        if (fullTemplate) {
            int longTemplateId = pickLongTemplate();
            // Each branch writes the template's static scale and width settings before
            // setContentView. For the frame templates, onFinishInflate applies scalePercent while
            // the layout inflates, so a value set afterwards would not affect this showing.
            if (longTemplateId == AdTemplateType.max) {
                PopTemplateViewMax.scalePercent = getScalePercent();
                PopTemplateViewMax.matchMediaWidth = isMatchMediaWidth();
                setContentView(2131558431);
                PopTemplateViewMax popView = findViewById(2131362445);
                popView.setStyles(new AdStyle.AdStyleBuilder().build());
                popView.setNativeAd(nativeAd);
                countdownText = popView.bodyView;
                closeButton = popView.callToActionButton;
                callToActionView = popView.callToActionView;
                callToActionView.setVisibility(View.VISIBLE);
            } else if (longTemplateId == AdTemplateType.frame) {
                PopTemplateViewFrame.scalePercent = getScalePercent();
                PopTemplateViewFrame.matchMediaWidth = isMatchMediaWidth();
                setContentView(2131558429);
                PopTemplateViewFrame popView = findViewById(2131362443);
                popView.setStyles(new AdStyle.AdStyleBuilder().build());
                popView.setNativeAd(nativeAd);
                countdownText = popView.countdownText;
                closeButton = popView.actionButton;
                callToActionView = popView.callToActionView;
                callToActionView.setVisibility(View.VISIBLE);
            } else {
                PopTemplateViewMaxIconTop.scalePercent = getScalePercent();
                PopTemplateViewMaxIconTop.matchMediaWidth = isMatchMediaWidth();
                // Only this template is given the display time, in milliseconds: 6 seconds gives
                // 6000.
                PopTemplateViewMaxIconTop.displayDurationMs = getCountdownSeconds() * 1000L;
                setContentView(2131558432);
                PopTemplateViewMaxIconTop popView = findViewById(2131362446);
                popView.setStyles(new AdStyle.AdStyleBuilder().build());
                popView.setNativeAd(nativeAd);
                countdownText = popView.bodyView;
                closeButton = popView.callToActionButton;
                // Only this template has a close label, so closeButtonText stays null elsewhere.
                // That is why the countdown checks it for null.
                closeButtonText = popView.closeButtonTextView;
                callToActionView = popView.callToActionView;
                callToActionView.setVisibility(View.VISIBLE);
            }
        } else {
            // Short templates have no icon. An ad with an icon but no headline or no store also
            // ends up here.
            int shortTemplateId = pickShortTemplate();
            if (shortTemplateId == AdTemplateType.normalNoIcon) {
                PopTemplateViewNormalNoIcon.scalePercent = getScalePercent();
                PopTemplateViewNormalNoIcon.matchMediaWidth = isMatchMediaWidth();
                setContentView(2131558433);
                PopTemplateViewNormalNoIcon popView = findViewById(2131362447);
                popView.setStyles(new AdStyle.AdStyleBuilder().build());
                popView.setNativeAd(nativeAd);
                countdownText = popView.bodyView;
                closeButton = popView.callToActionButton;
            } else {
                PopTemplateViewFrameNoIcon.scalePercent = getScalePercent();
                PopTemplateViewFrameNoIcon.matchMediaWidth = isMatchMediaWidth();
                setContentView(2131558430);
                PopTemplateViewFrameNoIcon popView = findViewById(2131362444);
                popView.setStyles(new AdStyle.AdStyleBuilder().build());
                popView.setNativeAd(nativeAd);
                countdownText = popView.countdownText;
                closeButton = popView.actionButton;
            }
        }
    }

    /**
     * Parses the configured template ids joined by underscores, so "2_5" gives [2, 5]. Any
     * failure, such as a null string or a non-numeric part, returns normalNoIcon and max, so each
     * picker still finds one candidate.
     */
    private List getConfiguredTemplates() {
        try {
            String raw = AdConfig.getTemplateIds();
            String[] parts = raw.split("_");
            List result = new ArrayList();
            for (int i = 0; i < parts.length; i++) {
                result.add(Integer.parseInt(parts[i]));
            }
            return result;
        } catch (Exception ignored) {
            List fallback = new ArrayList();
            fallback.add(AdTemplateType.normalNoIcon);
            fallback.add(AdTemplateType.max);
            return fallback;
        }
    }

    /**
     * Keeps the long candidates, in fixed order, that appear in the configured list, and picks one
     * of them uniformly at random. If none appear, nextInt(0) throws IllegalArgumentException,
     * which reaches onCreate's catch and closes the activity.
     */
    private int pickLongTemplate() {
        List candidates = new ArrayList();
        candidates.add(AdTemplateType.max);
        candidates.add(AdTemplateType.frame);
        candidates.add(AdTemplateType.maxIconTop);
        List configured = getConfiguredTemplates();
        List filtered = new ArrayList();
        for (int i = 0; i < candidates.size(); i++) {
            int id = (int) candidates.get(i);
            if (configured.contains(id)) {
                filtered.add(id);
            }
        }
        int index = new Random().nextInt(filtered.size());
        return (int) filtered.get(index);
    }

    /**
     * Same selection as pickLongTemplate over the two short candidates, with the same outcome when
     * none are configured.
     */
    private int pickShortTemplate() {
        List candidates = new ArrayList();
        candidates.add(AdTemplateType.normalNoIcon);
        candidates.add(AdTemplateType.frameNoIcon);
        List configured = getConfiguredTemplates();
        List filtered = new ArrayList();
        for (int i = 0; i < candidates.size(); i++) {
            int id = (int) candidates.get(i);
            if (configured.contains(id)) {
                filtered.add(id);
            }
        }
        int index = new Random().nextInt(filtered.size());
        return (int) filtered.get(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume, so full-screen mode comes back when the activity returns to
        // the foreground.
        hideSystemUi();
    }

    /**
     * Hides the status and navigation bars and lays content out behind them. The sticky immersive
     * flag lets a swipe show the bars only briefly.
     */
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    @Override
    public void finish() {
        if (adCallback != null) {
            adCallback.onAdClosed();
            adCallback=null;
        }
        if (rewardedAdCallback != null) {
            // A reward of type "native" with amount 1. It is granted whenever finish runs while a
            // rewarded callback is set; a failed setup in onCreate clears it first.
            RewardItem reward = new RewardItem() {
                @Override
                public String getType() {
                    return "native";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            };
            rewardedAdCallback.onUserEarnedReward(reward);
            rewardedAdCallback.onVideoComplete();
            rewardedAdCallback.onAdClosed();
            
            rewardedAdCallback=null;
        }
        super.finish();
    }

    /**
     * The class name of the mediation adapter that served the ad, or null when there is no ad or
     * no response info.
     */
    public String getMediationAdapterName() {
        if (nativeAd != null) {

            if(nativeAd.getResponseInfo() != null)
                return  nativeAd.getResponseInfo().getMediationAdapterClassName();
        }
        return null;
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any exception from binding, template picking or video setup lands in the catch below.
        try {
            hideSystemUi();
            // Must run before the listener and countdown below, because it assigns closeButton and
            // countdownText.
            bindNativeAd();
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!countdownDone) {
                        return;
                    }
                    closeIfReady();
                }
            });
            startCountdown();
            // When the user mutes the ad, the ad is muted with a reason whose description is null.
            nativeAd.setMuteThisAdListener(new MuteThisAdListener() {
                @Override
                public void onAdMuted() {
                    nativeAd.muteThisAd(new MuteThisAdReason() {
                        @Override
                        public String getDescription() {
                            return null;
                        }
                    });
                }
            });

            // Video ads start playing at once. The lifecycle callbacks below only defer to the
            // default handlers.
            if(nativeAd.getMediaContent().hasVideoContent()) {
                nativeAd.getMediaContent().getAspectRatio();
                nativeAd.getMediaContent().getDuration();
                nativeAd.getMediaContent().getVideoController().play();

                nativeAd.getMediaContent().getVideoController()
                        .setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                            @Override
                            public void onVideoEnd() {
                                super.onVideoEnd();

                            }

                            @Override
                            public void onVideoMute(boolean isMuted) {
                                super.onVideoMute(isMuted);
                            }

                            @Override
                            public void onVideoPause() {
                                super.onVideoPause();
                            }

                            @Override
                            public void onVideoPlay() {
                                super.onVideoPlay();
                            }

                            @Override
                            public void onVideoStart() {
                                super.onVideoStart();
                            }
                        });
           }
        } catch (Exception ignored) {
            // No ad was shown, so the rewarded callback hears only the close, not a reward.
            if (rewardedAdCallback != null) rewardedAdCallback.onAdClosed();
            rewardedAdCallback = null;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that onFinish does not run against a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Releases the ad and clears the static field, so the next showing needs a newly set ad.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Resets to the short countdown for the next showing.
        longCountdown = false;
        super.onDestroy();
    }

    public interface Listener {

    }
}
