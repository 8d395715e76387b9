/* Stand-in for AppLovin's AdMob extras (com.applovin.mediation.AppLovinExtras): the mute flag of a request. */
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinExtras {
    private AppLovinExtras() {
    }

    public static final class Builder {
        private boolean muteAudio = false;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mute_audio", muteAudio);
            return bundle;
        }
    }
}
