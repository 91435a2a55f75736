/*
 * Static wrappers that each forward one call to an Android framework API: notification channel
 * lookup and description, broadcast receiver registration with a fixed export flag, a job storage
 * constraint, the configuration color mode, clearing a bitmap decode field, canvas clipping and
 * audio focus attributes. No state is kept, so the methods can be called in any order, and each
 * one changes or reads only the objects passed in.
 */
package app.heartbeat;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;

import com.jeremyliao.liveeventbus.ipc.receiver.LebIpcReceiver;

import kr.co.dalnoria.player.view.activity.MainActivity;

//익명객체는 SDK별로 실행되는 메서드가 다른 경우 이곳에서 관리한다
public final class AppApiHelper {
    /**
     * Looks up the fixed fallback id that NotificationApi.createFcmFallbackChannel builds, so the
     * lookup finds that channel only after it has been registered with the manager.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void registerIpcReceiver(Application baseContext, LebIpcReceiver lebIpcReceiver, IntentFilter intentFilter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach this receiver, unlike
        // registerScreenReceiver below.
        baseContext.registerReceiver(lebIpcReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("AppApp Tests");
    }

    public static void setStorageNotLowRequired(android.app.job.JobInfo.Builder builder, boolean isNotLow) {
        builder.setRequiresStorageNotLow(isNotLow);
    }

    public static void setColorMode(Configuration configuration, int hdr) {
        // The value is written into the public colorMode field as given, replacing the mode the
        // configuration held, with no range check.
        configuration.colorMode = hdr;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Resets the outConfig result field in place on the caller's options object.
        options.outConfig = null;
    }

    public static void clipOutRect(Canvas canvas, Rect rect) {
        canvas.clipOutRect(rect);
    }

    public static void applyAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes audioAttributes) {
        builder.setAudioAttributes(audioAttributes);
    }

    public static void registerScreenReceiver(MainActivity activity, BroadcastReceiver screenReceiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        activity.registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
