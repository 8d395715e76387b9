package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;
import com.google.android.gms.ads.AdError;

/**
 * What the custom-event loaders share: the error for a missing ad unit and the start of the
 * native-ad screen.
 */
final class AdLoaders {
    static final String DOMAIN = "com.belvirex.jewelmania";

    private AdLoaders() {
    }

    static AdError missingAdUnit() {
        return new AdError(1, "Missing ad unit id.", DOMAIN);
    }

    static void startNativeActivity(Context context) {
        Intent intent = new Intent(context, NativeActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
