/*
 * Static one-call wrappers over platform WebView, picture-in-picture, notification channel, job,
 * bitmap, canvas and audio focus APIs. No state is kept. Methods that build objects return new
 * channels or builders for the caller to configure and register, while the rest change the object
 * passed in or act on it directly.
 */
package app.heartbeat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.webkit.WebView;

import java.util.List;

import kr.co.dalnoria.player.view.activity.MainActivity;

public final class MediaApiHelper {
    public static void setRendererPriority(WebView webView) {
        // With RENDERER_PRIORITY_BOUND and waivedWhenNotVisible set to true, the WebView renderer
        // process keeps a bound priority only while the view is visible.
        webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
    }

    public static void enterPipMode(MainActivity activity, PictureInPictureParams pArgs) {
        activity.enterPictureInPictureMode(pArgs);
    }

    public static void registerPlaybackReceiver(MainActivity activity, BroadcastReceiver playbackReceiver, IntentFilter intentFilter) {
        // Broadcasts are limited to this app because the receiver is registered as not exported.
        activity.registerReceiver(playbackReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel createMediaChannel() {
        // IMPORTANCE_MIN keeps notifications on this media channel silent and minimized. The
        // channel has no effect until it is passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel("media_notification_channel", "WatchFragment", NotificationManager.IMPORTANCE_MIN);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // The same id as createAvailabilityChannel, so this returns that channel once it is
        // registered and null before then.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String availabilityId) {
        // The argument becomes the user-visible channel name, while the id stays fixed.
        return new NotificationChannel("com.google.android.gms.availability", availabilityId, NotificationManager.IMPORTANCE_HIGH);
    }

    public static PictureInPictureParams.Builder createPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static AudioFocusRequest.Builder createGainFocusBuilder() {
        // AUDIOFOCUS_GAIN asks for focus of unknown duration, unlike the transient builder in
        // NotificationApi.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void doNothingHook() {
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setPipActions(PictureInPictureParams.Builder builder, List<RemoteAction> remoteActions) {
        builder.setActions(remoteActions);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean isNotLow) {
        builder.setRequiresBatteryNotLow(isNotLow);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Resets the outColorSpace result field in place on the caller's options object.
        options.outColorSpace =null;
    }

    public static void clipOutRectF(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void abandonFocus(AudioManager audioManager, AudioFocusRequest initialRequest) {
        // Focus is released only if this is the same request object earlier passed to
        // NotificationFactory.requestFocus.
        audioManager.abandonAudioFocusRequest(initialRequest);
    }
}
