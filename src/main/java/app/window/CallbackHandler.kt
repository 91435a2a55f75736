/*
 * Adapts one object to six callback interfaces, covering player listeners, display changes,
 * permission results, and task success and failure. Each override casts the stored target to the
 * type its callback needs, so a handler must be built with a target that matches the callback it
 * is registered for, or the cast throws ClassCastException. Only invoke and onFailure read type to
 * pick a branch, and both fields are fixed at construction.
 */
package app.window

import android.content.Intent
import android.os.Bundle
import android.view.Display
import android.view.ViewGroup
import androidx.media3.common.b_2
import androidx.media3.exoplayer.e1_2
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import deferred.DeferredValue
import factory.ValueFactory
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.HeartActionClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.R
import app.util2.ListenerRegistry
import app.util2.PlayerLog
import playback.PlayerEvents
import result.ResultListener
import video.FrameReleaseHelper

/**
 * Callback shared by several listeners; [type] picks the branch where one callback serves more than one source.
 */
class CallbackHandler(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : ListenerRegistry.ListenerAction, FrameReleaseHelper.DisplayHelper.Listener,
    DeferredValue.ResultCallback<Any?>, OnFailureListener, ResultListener<Any?>, OnSuccessListener<Any?> {

    /**
     * Treats the target as a ValueFactory and returns whatever its create() produces.
     */
    override fun get(): Any? = (target as ValueFactory).create()

    override fun invoke(obj: Any?) {
        // Type 1 passes the m field of the e1_2 target to onParametersChanged, and every other
        // type treats the target as b_2 and passes it whole to onAttributesChanged. In both
        // branches obj must be a PlayerEvents.Listener.
        when (type) {
            1 -> {
                val info = target as e1_2
                (obj as PlayerEvents.Listener).onParametersChanged(info.m)
            }
            else -> {
                val attributes = target as b_2
                (obj as PlayerEvents.Listener).onAttributesChanged(attributes)
            }
        }
    }

    override fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // Converts the refresh rate to a frame period in whole nanoseconds: at 60 Hz, 1E9 / 60
            // truncates to 16,666,666, and the offset becomes 16,666,666 * 80 / 100 = 13,333,332,
            // because multiplying before dividing keeps the fraction.
            val defaultDisplayRefreshRateInNs = (1E9 / display.refreshRate).toLong()
            helper.vsyncDurationNanos = defaultDisplayRefreshRateInNs
            // The offset is 80% of the refresh interval.
            helper.vsyncOffsetNanos = defaultDisplayRefreshRateInNs * 80L / 100L
        } else {
            PlayerLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get the same constant instead of a measured period.
            helper.vsyncDurationNanos = -9223372036854775807L
            helper.vsyncOffsetNanos = -9223372036854775807L
        }
    }

    override fun onPermissionResult(obj: Any?) {
        val fragment: ProfileFragment = target as ProfileFragment
        val map = obj as Map<*, *>

        // Any denied permission leads to the settings dialog. An empty map holds no false value,
        // so it goes to the crop path.
        if (map.values.contains(false)) {
            val context = fragment.requireContext()
            val string = fragment.resources.getString(R.string.permission_settings_2)
            // The app name is formatted into the settings message template, and the settings and
            // close labels are paired with the settings-intent provider and the no-op action.
            Utility.showAlertDialog(context, null, String.format(
                    string, fragment.resources.getString(
                        io.selvedex.sdk.R.string.app_name)), fragment.resources.getString(R.string.str_setting), fragment.resources.getString(
                    R.string.close), ProfileFragment.AppSettingsIntentProvider(fragment), ProfileFragment.NoOpAction, 2)
        } else {
            // Guidelines are turned on and the other fields get fixed values, and a() runs only
            // after every field is set and before the options go into the bundle.
            val options = CropImageOptions()
            options.guidelines = CropImageView.Guidelines.ON
            options.n = 16
            options.o = 9
            options.m = true
            options.f = true
            val activity = fragment.requireActivity()
            options.a()
            val intent = Intent()
            intent.setClass(activity, CropImageActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            fragment.cropImageLauncher.launch(intent)
        }
    }

    /**
     * The success result reaches the target function unchanged. Because the cast is unchecked, a
     * target that takes a narrower type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(obj: Any?) {
        (target as (Any?) -> Unit).invoke(obj)
    }

    override fun onFailure(exception: Exception) {
        // Type 6 only hides the progress indicator, while any other type also shows a recaptcha
        // failure popup.
        when (type) {
            6 -> {
                val loginSignUpFragment = target as LoginSignUpFragment
                loginSignUpFragment.dismissProgress()
                // The message is built but not written anywhere.
                "firebaseAuth.pendingAuthResult addOnFailureListener: $exception"
            }
            else -> {
                val loginSignUpFragment = target as kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
                loginSignUpFragment.dismissProgress()
                // The message is built but not written anywhere.
                if (exception is ApiException) {
                    "Error message: ${CommonStatusCodes.getStatusCodeString(exception.statusCode)}"
                } else {
                    "Unknown type of error: ${exception.message}"
                }

                // The popup is attached to the fragment's binding root, and its confirm button
                // gets a HeartActionClickListener built with 7.
                val popup = AlertPopup(loginSignUpFragment.requireContext(), loginSignUpFragment.getBinding().root as ViewGroup)
                popup.setMessage(loginSignUpFragment.resources.getString(R.string.str_failed_recaptcha))
                popup.setConfirmButton(loginSignUpFragment.resources.getString(R.string.confirm), HeartActionClickListener(7))
                popup.show()
            }
        }
    }
}
