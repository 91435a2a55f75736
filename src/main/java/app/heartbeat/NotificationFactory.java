/*
 * Static one-call wrappers for building push and FCM channels and notification builders, a play
 * action, channel light color, bitmap and canvas settings, audio focus requests, directory
 * creation and starting a foreground service. No state is kept. The push service channel id is
 * shared with the notification builder here and with NotificationApi.getPushServiceChannel.
 */
package app.heartbeat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Icon;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;

import kr.co.dalnoria.player.view.activity.MainActivity;

public final class NotificationFactory {
    public static Notification.Builder createNotificationBuilder(Context context) {
        // Notifications built here go to the push service channel, which must be registered for
        // them to be shown.
        return new Notification.Builder(context, "com.igaworks.v2.core.pushservice");
    }


    public static NotificationChannel createFcmChannel() {
        return new NotificationChannel("FCM", "firebase cloud message", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createPushServiceChannel(CharSequence channel_name, int importance) {
        // Both the display name and the importance come from the caller; only the id is fixed.
        return new NotificationChannel("com.igaworks.v2.core.pushservice",
                channel_name, importance);
    }


    public static void doNothing() {
    }

    public static RemoteAction createPlayAction(Icon icon, PendingIntent pendingIntent) {
        // Counterpart of NotificationApi.createPauseAction, with the title "PLAY" and the content
        // description "play button".
        return new RemoteAction(icon, "PLAY", "play button", pendingIntent);
    }

    public static void setRedLightColor(NotificationChannel channel) {
        // The color applies only when lights are enabled, as NotificationApi.enableChannelLights
        // does.
        channel.setLightColor(Color.RED);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void setFocusChangeListener(AudioFocusRequest.Builder builder, AudioManager.OnAudioFocusChangeListener listener) {
        builder.setOnAudioFocusChangeListener(listener);
    }

    public static void requestFocus(AudioManager audioManager, AudioFocusRequest audioRequest) {
        // The result of requestAudioFocus is discarded here; the same request object is later
        // needed by MediaApiHelper.abandonFocus.
        audioManager.requestAudioFocus(audioRequest);
    }

    public static void createDirectoriesAt(java.nio.file.Path at, FileAttribute[] attrs) throws IOException {
        // Missing parent directories are created too, and the call does not fail if the path is
        // already a directory; other failures surface as IOException.
        Files.createDirectories(at, attrs);
    }

    public static void startForegroundServiceFrom(MainActivity mainActivity, Intent it) {
        // The started service must call startForeground within the platform time limit, or the
        // system stops it.
        mainActivity.startForegroundService(it);
    }
}
