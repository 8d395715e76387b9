/*
 * Full-screen activity that shows an already loaded native ad as a pop-up with a countdown, after
 * which the close button appears and closing is allowed. The ad and its callbacks are handed over
 * through static fields, which another component must set before starting the activity. onCreate
 * chooses one of five layout templates from the ad's assets and a remotely configured template
 * list, starts the countdown and reports the open. finish() reports the close, grants a reward to
 * a rewarded callback if one is set, and clears the callbacks. onDestroy stops the countdown,
 * destroys the ad and resets the countdown mode.
 */
package com.belvirex.jewelmania.ADModule.Native;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.NativeTemplateIds;
import unnamed.RemoteConfig;
import unnamed.ViewUtils;

public class NativeActivity extends Activity {
    public interface PendingCallback {}

    /**
     * These static fields hand state between the launcher and this activity. finish() clears both
     * callbacks, and onDestroy clears nativeAd. A second activity open at the same time would
     * share them.
     */
    public static MediationAdCallback adCallback;
    public static MediationRewardedAdCallback rewardedCallback;
    public static NativeAd nativeAd;
    public static boolean adReady;
    public static String lastParameter;

    /**
     * Selects the long countdown and the localized reward text instead of a bare number. It is
     * reset to false in onDestroy, so every launch that wants the long mode must set it again.
     */
    public static boolean useLongCountdown;

    /**
     * These constants are lower bounds as well as defaults. Remote values below them are raised to
     * them, and they are also used when the remote value cannot be read.
     */
    private static final int SHORT_COUNTDOWN = 6;
    private static final int LONG_COUNTDOWN = 15;
    private static final int DEFAULT_SCALE = 100;

    /**
     * Stays false until the countdown's onFinish. Until then both the close button and the back
     * key do nothing.
     */
    public boolean canClose = false;
    /**
     * Ensures that the one-second branch in onTick runs only once per countdown.
     */
    public boolean closeShown = false;
    public TextView closeButtonText;
    public TextView countdownText;
    public Button closeButton;
    public ImageView callToActionView;
    private CountDownTimer countdownTimer;

    /**
     * Static accessors let the anonymous listener and timer classes read and write this instance's
     * fields.
     */
    public static boolean isCanClose(final NativeActivity activity) {
        return activity.canClose;
    }

    public static boolean setCanClose(final NativeActivity activity, final boolean value) {
        activity.canClose = value;
        return value;
    }

    public static void tryFinish(final NativeActivity activity) {
        activity.finishIfClosable();
    }

    public static TextView getCountdownText(final NativeActivity activity) {
        return activity.countdownText;
    }

    public static String getRewardText(final NativeActivity activity, final int seconds) {
        return activity.localizedRewardText(seconds);
    }

    public static PendingCallback getPendingCallback(final NativeActivity activity) {
        return null;
    }

    public static Button getCloseButton(final NativeActivity activity) {
        return activity.closeButton;
    }

    public static TextView getCloseButtonText(final NativeActivity activity) {
        return activity.closeButtonText;
    }

    /**
     * The close button and the back key both come here, so an early close attempt is simply
     * ignored.
     */
    public final void finishIfClosable() {
        if (isCanClose(this)) {
            this.finish();
        }

    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // If any step fails, the activity finishes at once. This covers a null nativeAd, a missing
        // template view, or a template list with no matching entry. As no ad was shown, that finish
        // reports only the close, and no reward, to the callbacks.
        try {
            this.hideSystemUi();
            this.setupNativeLayout();
            // closeButton is assigned by setupNativeLayout, so the listener can only be attached
            // after the layout is built.
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (isCanClose(NativeActivity.this)) {
                        tryFinish(NativeActivity.this);
                    }
                }
            });
            // The countdown uses countdownText and closeButton, and both come from the chosen
            // template.
            this.startCountdown();
            // onAdOpened is sent only after the layout and the countdown have started without
            // throwing.
            if (adCallback != null) {
                adCallback.onAdOpened();
            }

            // When the user mutes the ad, it is muted through the SDK with a reason whose
            // description is null.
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


            // Video ads start playing as soon as the activity opens. The lifecycle callbacks below
            // only pass through to the default behavior.
            if (nativeAd.getMediaContent().hasVideoContent()) {
                nativeAd.getMediaContent().getAspectRatio();
                nativeAd.getMediaContent().getDuration();
                VideoController videoController = nativeAd.getMediaContent().getVideoController();

                videoController.play();

                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoStart() {
                        super.onVideoStart();
                    }

                    @Override
                    public void onVideoPlay() {
                        super.onVideoPlay();
                    }

                    @Override
                    public void onVideoMute(boolean muted) {
                        super.onVideoMute(muted);
                    }

                    @Override
                    public void onVideoPause() {
                        super.onVideoPause();
                    }

                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
            if (rewardedCallback != null) rewardedCallback.onAdClosed();
            rewardedCallback = null;
            this.finish();
        }

    }

    /**
     * Ads with an icon, a headline and a store get one of three icon templates, picked at random.
     * All other ads get one of the two no-icon templates. Each branch writes the scale and
     * media-width flags into the template class's static fields before setContentView, because
     * the template reads them while it is inflated. It then takes the countdown text, the close
     * button and, for icon templates, the call-to-action view from the template's subviews.
     */
    public final void setupNativeLayout() {
        nativeAd.getMediaContent().getAspectRatio();
        this.getMediationAdapterName();
        boolean noIcon = nativeAd.getIcon() == null;
        boolean noHeadline = nativeAd.getHeadline() == null;
        boolean noStore = nativeAd.getStore() == null;
        if (!noIcon && !noHeadline && !noStore) {
            int template = pickRandomIconTemplate();
            if (template == NativeTemplateIds.MAX) {
                // This must be set before setContentView, because the template's onFinishInflate
                // reads scalePercent to size its button.
                PopTemplateViewMax.scalePercent = this.getScalePercent();
                PopTemplateViewMax.matchMediaWidth = this.isMatchMediaWidth();
                this.setContentView(LayoutRes.MAX);
                PopTemplateViewMax maxView = this.findViewById(IdRes.MAX_ROOT);
                maxView.setStyles((new NativeAdStyle.Builder()).build());
                maxView.setNativeAd(nativeAd);
                ViewUtils.matchParentWidth(this.findViewById(IdRes.MEDIA));
                this.countdownText = maxView.bodyView;
                this.closeButton = maxView.actionButton;
                this.callToActionView = maxView.callToActionImage;
                this.callToActionView.setVisibility(View.VISIBLE);
            } else if (template == NativeTemplateIds.FRAME) {
                PopTemplateViewFrame.scalePercent = this.getScalePercent();
                PopTemplateViewFrame.matchMediaWidth = this.isMatchMediaWidth();
                this.setContentView(LayoutRes.FRAME);
                PopTemplateViewFrame frameView = this.findViewById(IdRes.FRAME_ROOT);
                frameView.setStyles((new NativeAdStyle.Builder()).build());
                frameView.setNativeAd(nativeAd);
                ViewUtils.matchParentWidth(this.findViewById(IdRes.MEDIA));
                this.countdownText = frameView.bodyView;
                this.closeButton = frameView.scalableButton;
                this.callToActionView = frameView.callToActionView;
                this.callToActionView.setVisibility(View.VISIBLE);
            } else {
                PopTemplateViewMaxIconTop.scalePercent = this.getScalePercent();
                PopTemplateViewMaxIconTop.matchMediaWidth = this.isMatchMediaWidth();
                PopTemplateViewMaxIconTop.displayDurationMs = 1000 * this.getCountdownSeconds();
                this.setContentView(LayoutRes.MAX_ICON_TOP);
                PopTemplateViewMaxIconTop iconTopView = this.findViewById(IdRes.TOP_ROOT);
                iconTopView.setStyles((new NativeAdStyle.Builder()).build());
                iconTopView.setNativeAd(nativeAd);
                ViewUtils.matchParentWidth(this.findViewById(IdRes.MEDIA));
                this.countdownText = iconTopView.bodyView;
                this.closeButton = iconTopView.actionButton;
                this.closeButtonText = iconTopView.closeButtonText;
                this.callToActionView = iconTopView.callToActionImage;
                this.callToActionView.setVisibility(View.VISIBLE);
            }
        } else if (this.pickRandomNoIconTemplate() == NativeTemplateIds.NORMAL_NO_ICON) {
            PopTemplateViewNormalNoIcon.scalePercent = this.getScalePercent();
            PopTemplateViewNormalNoIcon.matchMediaWidth = this.isMatchMediaWidth();
            this.setContentView(LayoutRes.NORMAL_NO_ICON);
            PopTemplateViewNormalNoIcon normalView = this.findViewById(IdRes.NORMAL_NO_ICON_ROOT);
            normalView.setStyles((new NativeAdStyle.Builder()).build());
            normalView.setNativeAd(nativeAd);
            ViewUtils.matchParentWidth(this.findViewById(IdRes.MEDIA));
            this.countdownText = normalView.bodyView;
            this.closeButton = normalView.actionButton;
        } else {
            PopTemplateViewFrameNoIcon.scalePercent = this.getScalePercent();
            PopTemplateViewFrameNoIcon.matchMediaWidth = this.isMatchMediaWidth();
            this.setContentView(LayoutRes.FRAME_NO_ICON);
            PopTemplateViewFrameNoIcon frameNoIconView = this.findViewById(IdRes.FRAME_NO_ICON_ROOT);
            frameNoIconView.setStyles((new NativeAdStyle.Builder()).build());
            frameNoIconView.setNativeAd(nativeAd);
            ViewUtils.matchParentWidth(this.findViewById(IdRes.MEDIA));
            this.countdownText = frameNoIconView.bodyView;
            this.closeButton = frameNoIconView.actionButton;
        }

    }

    /**
     * The remote scale percent is never allowed below 100. For example, a remote 80 gives 100 and
     * a remote 120 gives 120. A failed read also gives 100.
     */
    public final int getScalePercent() {
        int percent = DEFAULT_SCALE;

        try {
            percent = Math.max(RemoteConfig.getScalePercent(), DEFAULT_SCALE);
        } catch (Exception e) {
        }
        return percent;
    }

    /**
     * Whether the media takes the whole width. If the remote flag cannot be read, it does.
     */
    public final boolean isMatchMediaWidth() {
        try {
            return RemoteConfig.isBlankClickable();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The remote value is raised to at least 15 seconds. For example, a remote 10 gives 15 and a
     * remote 20 gives 20.
     */
    public final int getLongCountdownSeconds() {
        int seconds = LONG_COUNTDOWN;

        try {
            seconds = Math.max(RemoteConfig.getLongCountdown(), LONG_COUNTDOWN);
        } catch (Exception e) {
        }
        return seconds;
    }

    /**
     * The remote value is raised to at least 6 seconds. For example, a remote 4 gives 6 and a
     * remote 10 gives 10.
     */
    public final int getShortCountdownSeconds() {
        int seconds = SHORT_COUNTDOWN;

        try {
            seconds = Math.max(RemoteConfig.getShortCountdown(), SHORT_COUNTDOWN);
        } catch (Exception e) {
        }
        return seconds;
    }

    public final int getCountdownSeconds() {
        return useLongCountdown ? this.getLongCountdownSeconds() : this.getShortCountdownSeconds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-screen mode is applied again on every resume, so the system bars stay hidden after
        // the user returns to the activity.
        this.hideSystemUi();
    }

    public final void hideSystemUi() {
        View decorView = this.getWindow().getDecorView();
        // Immersive sticky fullscreen with hidden navigation bar
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onDestroy() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        // The shared ad is destroyed and cleared here, so the next launch needs a freshly loaded
        // ad.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        useLongCountdown = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishIfClosable();
    }

    public String getMediationAdapterName() {
        return nativeAd != null && nativeAd.getResponseInfo() != null ? nativeAd.getResponseInfo().getMediationAdapterClassName() : null;
    }

    /**
     * The close button and its label are hidden, and the countdown text starts at the full
     * number of seconds. A timer then ticks once per second. In short mode with 6 seconds the
     * timer runs for 6000 ms and onTick shows the whole seconds left. onFinish then hides the
     * text, reveals the close button and enables closing.
     */
    public final void startCountdown() {
        if (this.closeButtonText != null) {
            this.closeButtonText.setVisibility(View.INVISIBLE);
        }

        this.closeButton.setVisibility(View.INVISIBLE);
        this.countdownText.setVisibility(View.VISIBLE);
        final int seconds = this.getCountdownSeconds();
        this.countdownText.setText("" + seconds);
        this.countdownTimer = (new CountDownTimer(seconds * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 5990 ms left shows 5, so the first tick
                // already shows one less than the starting text, and below 1000 ms the value is 0,
                // which hides the text.
                int secondsLeft = (int)(millisUntilFinished / 1000L);
                if (secondsLeft <= 0) {
                    getCountdownText(NativeActivity.this).setVisibility(View.INVISIBLE);
                } else if (useLongCountdown) {
                    // In long mode the countdown shows a sentence instead of a number. For
                    // example, 12 seconds left in an English locale shows "Reward in 12 seconds".
                    getCountdownText(NativeActivity.this).setText(getRewardText(NativeActivity.this, secondsLeft));
                } else {
                    getCountdownText(NativeActivity.this).setText("" + secondsLeft);
                }

                // Fires once, when one second or less remains.
                if (secondsLeft <= 1 && !closeShown) {
                    closeShown = true;
                    getPendingCallback(NativeActivity.this);
                }

            }

            @Override
            public void onFinish() {
                getCountdownText(NativeActivity.this).setVisibility(View.INVISIBLE);
                getCloseButton(NativeActivity.this).setVisibility(View.VISIBLE);
                if (getCloseButtonText(NativeActivity.this) != null) {
                    getCloseButtonText(NativeActivity.this).setVisibility(View.VISIBLE);
                }

                // This is the only place where closing becomes allowed.
                setCanClose(NativeActivity.this, true);
            }
        }).start();
    }

    /**
     * The text is chosen by the default locale's language code, and any language not listed falls
     * back to English. The %s placeholder prints the int in decimal, for example 9 gives
     * "Belohnung in 9 Sekunden".
     */
    public final String localizedRewardText(final int seconds) {
        String text;
        switch (Locale.getDefault().getLanguage()) {
            case "ko":
                text = String.format("%s초 후 보상 지급", seconds);
                break;
            case "ja":
                text = String.format("%s秒後に報酬をゲット", seconds);
                break;
            case "ru":
                text = String.format("Награда будет через %s сек.", seconds);
                break;
            case "zh":
                text = String.format("%s秒后可领取奖励", seconds);
                break;
            case "fr":
                text = String.format("Récompense dans %s secondes", seconds);
                break;
            case "es":
                text = String.format("Recompensa en %s segundos", seconds);
                break;
            case "pt":
                text = String.format("Recompensa em %s segundos", seconds);
                break;
            case "it":
                text = String.format("Ricompensa in %s secondi", seconds);
                break;
            case "de":
                text = String.format("Belohnung in %s Sekunden", seconds);
                break;
            case "pl":
                text = String.format("Nagroda za %s sekund", seconds);
                break;
            case "tr":
                text = String.format("%s saniye içinde ödül", seconds);
                break;
            case "id":
                text = String.format("Hadiah dalam %s detik", seconds);
                break;
            case "hi":
                text = String.format("%s सेकंड में इनाम", seconds);
                break;
            case "th":
                text = String.format("\u0e23\u0e31\u0e1a\u0e23\u0e32\u0e07\u0e27\u0e31\u0e25\u0e43\u0e19 %s \u0e27\u0e34\u0e19\u0e32\u0e17\u0e35", seconds);
                break;
            case "vi":
                text = String.format("Nhận thưởng sau %s giây", seconds);
                break;
            default:
                text = String.format("Reward in %s seconds", seconds);
        }

        return text;
    }

    /**
     * Every exit goes through here: the close button, the back key, and a failed setup in
     * onCreate. Each callback is cleared after use, so a second call to finish reports nothing
     * again.
     */
    @Override
    public void finish() {
        if (adCallback != null) {
            adCallback.onAdClosed();
            adCallback = null;
        }
        if(rewardedCallback != null){
            // The rewarded callback gets a reward of amount 1 and type "native", then video
            // complete, then closed, in that order.
            rewardedCallback.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "native";
                }
            });
            rewardedCallback.onVideoComplete();
            rewardedCallback.onAdClosed();
            rewardedCallback = null;
        }
        super.finish();
    }

    /**
     * Splits the remote string on "_" into template ids, so "3_5" becomes [3, 5]. If the read
     * fails or any part is not a number, the whole list is replaced by the default
     * [NORMAL_NO_ICON, MAX], and partly parsed values are dropped.
     */
    public final List<Integer> parseTemplateList() {
        List templates;
        try {
            String[] parts = RemoteConfig.getTemplateIds().split("_");
            templates = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                templates.add(Integer.parseInt(parts[i]));
            }
        } catch (Exception e) {
            templates = new ArrayList<>();
            templates.add(NativeTemplateIds.NORMAL_NO_ICON);
            templates.add(NativeTemplateIds.MAX);
        }
        return templates;
    }

    /**
     * Keeps the icon templates that appear in the enabled list and picks one uniformly at random.
     * With the default list only MAX matches, so MAX is always chosen. Duplicate ids in the list
     * add no extra weight. If nothing matches, nextInt(0) throws, and onCreate then finishes the
     * activity.
     */
    public final int pickRandomIconTemplate() {
        List<Integer> candidates = new ArrayList<>();
        candidates.add(NativeTemplateIds.MAX);
        candidates.add(NativeTemplateIds.FRAME);
        candidates.add(NativeTemplateIds.MAX_ICON_TOP);
        List<Integer> enabled = parseTemplateList();
        List<Integer> available = new ArrayList();

        for(int i = 0; i < candidates.size(); ++i) {
            int template = candidates.get(i);
            if (enabled.contains(template)) {
                available.add(template);
            }
        }

        return available.get((new Random()).nextInt(available.size()));
    }

    /**
     * Works the same way for the two no-icon templates. With the default list, only NORMAL_NO_ICON
     * matches.
     */
    public final int pickRandomNoIconTemplate() {
        List<Integer> candidates = new ArrayList<>();
        candidates.add(NativeTemplateIds.NORMAL_NO_ICON);
        candidates.add(NativeTemplateIds.FRAME_NO_ICON);
        List<Integer> enabled = parseTemplateList();
        List<Integer> available = new ArrayList();

        for(int i = 0; i < candidates.size(); ++i) {
            int template = candidates.get(i);
            if (enabled.contains(template)) {
                available.add(template);
            }
        }

        return available.get((new Random()).nextInt(available.size()));
    }
}
