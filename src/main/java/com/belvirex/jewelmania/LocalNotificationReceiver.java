package com.belvirex.jewelmania;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Shows a local notification when the alarm that JewelMania.onTimerEvent set goes off: the app's
 * name as title and the scheduled text. A tap opens the game.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_TEXT = "text";
    private static final String CHANNEL_ID = "local";

    /**
     * The alarm's intent for one request code. The same code gives back the same PendingIntent,
     * which is how cancelAllLocalNotifications finds it.
     */
    static PendingIntent pendingIntent(Context context, int id, String text) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TEXT, text);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence title = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }

        // Opens the game the way the launcher does, so a running game is brought to the front.
        Intent launch = new Intent(context, JewelMania.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(intent.getStringExtra(EXTRA_TEXT))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(intent.getIntExtra(EXTRA_ID, 0), builder.build());
    }
}
