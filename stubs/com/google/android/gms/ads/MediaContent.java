/* Stand-in for the Google Mobile Ads SDK's MediaContent (an ad service). */
package com.google.android.gms.ads;

public class MediaContent {
    private final boolean video;
    private final VideoController videoController = new VideoController();

    public MediaContent(boolean video) {
        this.video = video;
    }

    /**
     * Fixed 16:9, unlike the SDK's per-ad ratio.
     */
    public float getAspectRatio() {
        return 16f / 9f;
    }

    public float getDuration() {
        return video ? 15f : 0f;
    }

    public boolean hasVideoContent() {
        return video;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
