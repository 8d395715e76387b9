package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvirex.jewelmania.ADModule.Native.NativeActivity;

/**
 * What the custom-event loaders share: the start of the native-ad screen.
 */
final class AdLoaders {
    private AdLoaders() {
    }

    static void startNativeActivity(Context context) {
        Intent intent = new Intent(context, NativeActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
