/*
 * Stand-in for Play services' advertising id (com.google.android.gms.ads.identifier.AdvertisingIdClient): this
 * device's resettable id, made once per run. As on a device, it may not be asked for on the main thread.
 * Setting: id.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import java.util.UUID;

public final class AdvertisingIdClient {
    public static String id = UUID.randomUUID().toString();

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
