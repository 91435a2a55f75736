package androidx.media3.exoplayer

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.NavigationClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.enquiry.WriteEnquiryFragment
import kr.co.dalnoria.player.view.fragments.signature.SignatureFragment
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingDialogFragment
import kr.co.dalnoria.player.R

/**
 * Shared callback holder; [kind] selects the branch taken in [c] and [invoke].
 */
class e0(
    @JvmField
    val target: Any,
    @JvmField
    val kind: Int
) : ListenerSet.Event<Any>, Consumer<Any>, PurchaseHistoryResponseListener,
    Continuation<Any?, Any?>, OnCompleteListener<Any?>, ActivityResultCallback<Any?>, OnFailureListener {
    override fun accept(obj: Any) {
        val e = target as Exception
        (obj as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(e)
    }

    /**
     * Both statements run on the database passed in, the DELETE first. Nothing here wraps them in
     * a transaction, and it always returns null. The target gives the upload time in ms.
     */
    fun apply(obj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val clock = target as () -> Long
        val sQLiteDatabase = obj as SQLiteDatabase
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        // The timestamp from the clock is concatenated straight into the SQL text rather than
        // bound as a parameter.
        sQLiteDatabase.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + clock()
        ).execute()
        return null
    }

    /**
     * The billing result and the possibly null list are forwarded to the callback unchanged.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, list: MutableList<PurchaseHistoryRecord>?) {
        @Suppress("UNCHECKED_CAST")
        val callback = target as (BillingResult, List<PurchaseHistoryRecord>?) -> Unit
        callback.invoke(billingResult, list)
    }

    override fun onActivityResult(obj: Any?) {
        when (kind) {
            12 -> {
                val fragment = target as IntroFragment
                @Suppress("UNCHECKED_CAST")
                val map = obj as Map<String, Boolean>
                for (entry in map.entries) {
                    // Only a required permission that was denied needs the settings dialog.
                    if (fragment.requiredPermissions.get(entry.key) != true || entry.value) {
                        continue
                    }
                    val string = fragment.getResources().getString(R.string.permission_settings_1)
                    val objArr = arrayOf<Any?>(fragment.getResources().getString(io.selvedex.sdk.R.string.app_name))
                    val message = String.format(string, *objArr)
                    val requireContext = fragment.requireContext()
                    Utility.showConfirmDialog(
                        requireContext,
                        null, message,
                        fragment.getResources().getString(R.string.str_setting),
                        fragment.getResources().getString(R.string.close),
                        IntroFragment.OpenSettingsCallback(fragment),
                        IntroFragment.CloseCallback(fragment),
                        2
                    )
                    // Stops at the first required permission that was denied, so at most one
                    // dialog is shown and permissionsGranted is left unchanged.
                    return
                }
                // Reached only when no required permission was denied, which includes an empty
                // result map.
                fragment.permissionsGranted = true
                fragment.onPermissionsChecked()
                return
            }
            13 -> {
                val fragment = target as WriteEnquiryFragment
                val activityResult = obj as ActivityResult
                val intent = activityResult.data
                val extras: Bundle? = intent?.getExtras()
                extras?.clear()
                // -1 is Activity.RESULT_OK; a cancelled result or one without a data URI does
                // nothing.
                if (intent?.getData() != null && activityResult.resultCode == -1) {
                    val context = fragment.requireBinding().root.getContext()
                    val data: Uri = intent.getData()!!
                    val fileInfo = Utility.getFileInfo(context, data)
                    fragment.attachFileInfo = fileInfo
                    // GIF files are refused with a popup instead of being decoded and resized.
                    if (fileInfo.mimeType == "image/gif") {
                        val requireContext = fragment.requireContext()
                        val root = fragment.requireBinding().getRoot() as ViewGroup
                        val popup = AlertPopup(requireContext, root)
                        popup.setMessage(fragment.getString(R.string.str_attach_error))
                        popup.setConfirmButton(fragment.getString(R.string.confirm), NavigationClickListener(3))
                        popup.show()
                    } else {
                        fragment.showProgressDialog()
                        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                            context.getContentResolver(),
                            intent.getData()!!
                        )
                        // Scale down so that the longer side is at most 1270 px.
                        val d: Double
                        // Example: 2540 x 1000 gives d = 1270 / 2540 = 0.5 and a target of 1270 x
                        // 500. An image of 1000 x 800 keeps d = 1.0.
                        d = if (Math.max(
                                bitmap.getWidth().toDouble(),
                                bitmap.getHeight().toDouble()
                            ) > 1270.0
                        ) {
                            1270.0 / (if (bitmap.getWidth() > bitmap.getHeight()) bitmap.getWidth() else bitmap.getHeight())
                        } else {
                            1.0
                        }
                        // toInt truncates, so odd dimensions round down by up to one pixel.
                        val width = (bitmap.getWidth() * d).toInt()
                        val height = (bitmap.getHeight() * d).toInt()
                        val request = Glide.with(context).asBitmap().load(bitmap)
                        val sized = request
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                            .skipMemoryCache(true)
                            .override(width, height)
                        val transformed = sized.fitCenter()
                        transformed.into(WriteEnquiryFragment.ThumbnailTarget(fragment, bitmap))
                    }
                }
                return
            }
            14 -> {
                val fragment = target as SignatureFragment
                val activityResult = obj as ActivityResult
                val intent = activityResult.data
                val extras: Bundle? = intent?.getExtras()
                extras?.clear()
                val data: Uri? = intent?.getData()
                if (data != null && activityResult.resultCode == -1) {
                    val context = fragment.requireContext()
                    // GIF files are refused here too; every other image is handed on by its URI.
                    if (Utility.getFileInfo(context, intent?.getData()!!).mimeType == "image/gif") {
                        val requireContext = fragment.requireContext()
                        val root = fragment.requireBinding().getRoot() as ViewGroup
                        val popup = AlertPopup(requireContext, root)
                        popup.setMessage(fragment.getString(R.string.str_attach_error))
                        popup.setConfirmButton(fragment.getString(R.string.confirm), NavigationClickListener(8))
                        popup.show()
                    } else {
                        val navController = NavHostFragment.findNavController(fragment)
                        // The URI travels as a string under "imageData", so the receiving dialog
                        // must parse it back.
                        val imageData = data.toString()
                        val bundle = Bundle()
                        bundle.putString("imageData", imageData)
                        navController.navigate(R.id.action_global_signatureEmojiDialog, bundle, null)
                    }
                }
                return
            }
            else -> {
                val fragment = target as WatchSettingDialogFragment
                @Suppress("UNUSED_VARIABLE") val activityResult = obj as ActivityResult
                var mainActivity: MainActivity? = null
                val activity = fragment.getActivity()
                // The change is reported only when the host activity is a MainActivity; otherwise
                // the result is dropped.
                if (activity is MainActivity) {
                    mainActivity = activity
                }
                if (mainActivity != null) {
                    mainActivity.requestOverlayPermission()
                }
                return
            }
        }
    }

    fun d(): Any? {
        val b1 = target as SQLiteDatabase
        // Opens a transaction and returns null. It stays open until ended on this database
        // elsewhere.
        b1.beginTransaction()
        return null
    }

    /**
     * Kind 0 reads the playback state from a PlaybackInfo; every other kind is treated as the
     * player's inner component listener, whose player gives the media metadata.
     */
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                val e1 = target as PlaybackInfo
                (obj as Player.Listener).onPlaybackStateChanged(e1.playbackState)
                return
            }
            else -> {
                val player = target.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(target) as Player
                (obj as Player.Listener).onMediaMetadataChanged(player.mediaMetadata)
                return
            }
        }
    }

    /**
     * cancel(false) stops a pending run but does not interrupt one already in progress.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onFailure(exc: Exception) {
        val socialSignUpFragment = target as SocialSignUpFragment
        socialSignUpFragment.dismissProgressDialog()
        // Status-code failures are described by their status code. For any other exception the
        // message may be null.
        if (exc is ApiException) {
            val statusCode = exc.getStatusCode()
            Log.e("SocialSignUpFragment", "Error message: " + CommonStatusCodes.getStatusCodeString(statusCode))
        } else {
            Log.e("SocialSignUpFragment", "Unknown type of error: " + exc.message)
        }
        // The recaptcha popup appears only while flagFirst is set. Any exception raised while
        // showing it is swallowed, so the flag is still cleared below.
        if (socialSignUpFragment.flags.flagFirst) {
            try {
                val requireContext = socialSignUpFragment.requireContext()
                val root = socialSignUpFragment.requireBinding().getRoot() as ViewGroup
                val popup = AlertPopup(requireContext, root)
                popup.setMessage(
                    socialSignUpFragment.getResources().getString(R.string.str_failed_recaptcha)
                )
                popup.setConfirmButton(
                    socialSignUpFragment.getResources().getString(R.string.confirm),
                    NavigationClickListener(9)
                )
                popup.show()
            } catch (unused: Exception) {
            }
        }
        val pair = socialSignUpFragment.flags
        // Clearing the flag after the first failure means later failures only hide the loading
        // indicator. The change is then announced to bound views.
        if (pair.flagFirst) {
            pair.flagFirst = false
            pair.notifyPropertyChanged(52)
        }
    }

    /**
     * Keys are checked in a fixed order: registration_id, then unregistered, then error. The first
     * non-null value wins.
     */
    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows an IOException from the task unchanged. A null bundle is reported as
        // SERVICE_NOT_AVAILABLE.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        var string1 = bundle.getString("registration_id")
        if (string1 != null) {
            return string1
        }
        var string2 = bundle.getString("unregistered")
        if (string2 != null) {
            return string2
        }
        val string3 = bundle.getString("error")
        // "RST" is reported as INSTANCE_ID_RESET; any other error string becomes the exception
        // message as is.
        if ("RST" == string3) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (string3 != null) {
            throw IOException(string3)
        }
        // A bundle with none of the three keys is logged with a stack trace and then treated as
        // SERVICE_NOT_AVAILABLE.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
