/*
 * Static one-call wrappers for StrictMode thread policy, notification channels, picture-in-picture
 * actions and ratio, audio focus builders, receiver registration and bitmap decode color space. No
 * state is kept. Channel and action factories pair fixed ids or titles with caller-supplied names
 * and targets.
 */
package app.heartbeat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.drawable.Icon;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;
import android.util.Rational;

import android.content.BroadcastReceiver;

//익명객체는 SDK별로 실행되는 메서드가 다른 경우 이곳에서 관리한다
public final class NotificationApi {
    /**
     * StrictMode.ThreadPolicy.Builder의 함수를 바인딩.
     */
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel createPrimaryChannel() {
        // A fixed id with IMPORTANCE_HIGH, so notifications on this channel can sound and peek
        // once the channel is registered.
        return new NotificationChannel("primary_notification_channel", "멀티윈도우 설정", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getPushServiceChannel(NotificationManager notificationManager) {
        // The same id that NotificationFactory uses for the push service channel and its
        // notification builder.
        return notificationManager.getNotificationChannel("com.igaworks.v2.core.pushservice");
    }

    public static NotificationChannel createFcmFallbackChannel(String fcm_fallback_notification_channel) {
        // The argument is only the display name; the id is fixed and matches
        // AppApiHelper.getFcmFallbackChannel.
        return new NotificationChannel("fcm_fallback_notification_channel", fcm_fallback_notification_channel, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static RemoteAction createPauseAction(Icon icon, PendingIntent pendingIntent) {
        // "PAUSE" is the title and "pause button" the content description; the intent fires when
        // the action is tapped in the picture-in-picture window.
        return new RemoteAction(icon,"PAUSE", "pause button", pendingIntent);
    }

    public static AudioFocusRequest.Builder createTransientFocusBuilder() {
        // AUDIOFOCUS_GAIN_TRANSIENT requests focus for a short interruption rather than open-ended
        // playback.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest request) {
        // Copies every setting of an existing request into a new builder, so single fields can be
        // changed without rebuilding the request from scratch.
        return new AudioFocusRequest.Builder(request);
    }

    public static void enableChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setPipAspectRatio(PictureInPictureParams.Builder builder, Rational rational) {
        builder.setAspectRatio(rational);
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int exported) {
        // Unlike the fixed-flag wrappers elsewhere, the export flag here is whatever the caller
        // passes.
        context.registerReceiver(receiver, intentFilter, exported);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setNotPauseWhenDucked(AudioFocusRequest.Builder builder) {
        // Passing false lets the system lower the volume automatically when ducking, instead of
        // telling the listener to pause.
        builder.setWillPauseWhenDucked(false);
    }
}
