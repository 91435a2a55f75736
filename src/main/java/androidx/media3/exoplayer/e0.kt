/*
 * Bundles many unrelated callbacks into one class: each instance pairs a target object with a kind
 * number, and whichever interface method the caller uses casts the target to the type that method
 * or branch expects. Only c and invoke read kind. Every other method assumes one fixed target
 * type, so a mismatched target fails with a ClassCastException when the callback fires. The
 * callbacks cover two SQLite steps, a task continuation that turns a registration Bundle into a
 * string or an IOException, activity and permission results for several fragments, and failure
 * handling on a sign-up screen.
 */
package androidx.media3.exoplayer

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import kr.co.dalnoria.player.billing.BillingClientFactory
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.NavigationClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.enquiry.WriteEnquiryFragment
import kr.co.dalnoria.player.view.fragments.signature.SignatureFragment
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingDialogFragment
import kr.co.winktv.player.R

/**
 * Shared callback holder; [kind] selects the branch taken in [c] and [invoke].
 */
class e0(
    @JvmField
    val target: Any,
    @JvmField
    val kind: Int
) : l1.l_2.a_2<Any?>, s0_2.a_2, l1.e_2<Any?>, g7.b_2.a_2<Any?>, f7.m_2.a_2<Any?, Any?>, j0.b_2,
    Continuation<Any?, Any?>, OnCompleteListener<Any?>, n1.u_2.b_2, d.a_2<Any?>, OnFailureListener {
    /**
     * Passes each element of the collection from the target's H() to its c.b, always with the
     * constant 1 as second argument; the result is always null.
     */
    override fun a(): Any? {
        val b = target as e7.i_2
        for (provider in b.b.H()) {
            b.c.b(provider, 1)
        }
        return null
    }

    /**
     * The exception is the stored target and the receiver arrives as the argument, so one instance
     * reports the same exception to every receiver it is applied to.
     */
    override fun accept(obj: Any?) {
        val e = target as Exception
        (obj as r1.e_2.a_2).e(e)
    }

    /**
     * Runs against an open SQLiteDatabase: first empties log_event_dropped, then writes the value
     * of the target's b.a() into last_metrics_upload_ms. No transaction is opened here, so the two
     * statements are atomic only if the caller already holds one, as d can start.
     */
    override fun apply(obj: Any?): Any? {
        val b1 = target as f7.m_2
        val sQLiteDatabase = obj as SQLiteDatabase
        @Suppress("UNUSED_VARIABLE") val f1 = f7.m_2.f
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        sQLiteDatabase.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + b1.b.a()
        ).execute()
        return null
    }

    /**
     * Hands the billing result and the list, which may be null, unchanged to the stored
     * two-argument function.
     */
    fun b(billingResult: com.android.billingclient.api.e_2, list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val callback = target as be.p_2<Any?, Any?, *>
        @Suppress("UNUSED_VARIABLE") val g = BillingClientFactory.instance
        callback.invoke(billingResult, list)
    }

    override fun c(obj: Any?) {
        // Kinds 12, 13 and 14 each expect their own fragment as target; every other kind treats
        // the target as a WatchSettingDialogFragment and the argument as an ActivityResult.
        when (kind) {
            12 -> {
                val fragment = target as IntroFragment
                @Suppress("UNCHECKED_CAST")
                val map = obj as Map<String, Boolean>
                @Suppress("UNUSED_VARIABLE") val t = IntroFragment.DEFAULT_STATE
                // Stops at the first denied required permission and shows a single dialog. A map
                // with no required entries, including an empty map, falls through and counts as
                // fully granted.
                for (entry in map.entries) {
                    // Only a required permission that was denied needs the settings dialog.
                    if (fragment.requiredPermissions.get(entry.key) != true || entry.value) {
                        continue
                    }
                    val string = fragment.getResources().getString(R.string.permission_settings_1)
                    val objArr = arrayOf<Any?>(fragment.getResources().getString(io.selvedex.sdk.R.string.app_name))
                    // Builds the dialog text by formatting the app name, the only element of
                    // objArr, into the permission_settings_1 string.
                    val message = android.support.v4.media.session.g_2.r(objArr, 1, string, "format(...)")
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
                    // Leaves without setting permissionsGranted, so onPermissionsChecked runs only
                    // on the all-granted path.
                    return
                }
                fragment.permissionsGranted = true
                fragment.onPermissionsChecked()
                return
            }
            13 -> {
                val fragment = target as WriteEnquiryFragment
                val activityResult = obj as ActivityResult
                @Suppress("UNUSED_VARIABLE") val z = WriteEnquiryFragment.DEFAULT_REQUEST_CODE
                // Extras are cleared before the URI is read; after this only the data URI and the
                // result code are used.
                val intent = activityResult.b
                val extras: Bundle? = intent?.getExtras()
                extras?.clear()
                // -1 is Activity.RESULT_OK, so a cancelled pick, or a result with no intent or no
                // data URI, does nothing.
                if (intent?.getData() != null && activityResult.a == -1) {
                    val context = fragment.getBinding().rootLayout.getContext()
                    val data: Uri = intent.getData()!!
                    val fileInfo = Utility.getFileInfo(context, data)
                    // The attachment is stored before the type check, so a rejected GIF stays set
                    // on the fragment.
                    fragment.attachment = fileInfo
                    if (fileInfo.mimeType == "image/gif") {
                        val requireContext = fragment.requireContext()
                        val root = fragment.getBinding().getRoot() as ViewGroup
                        val popup = AlertPopup(requireContext, root)
                        popup.setMessage(fragment.getString(R.string.str_attach_error))
                        popup.setConfirmButton(fragment.getString(R.string.confirm), NavigationClickListener(3))
                        popup.show()
                    } else {
                        // Loading is switched on here and never switched off within this branch.
                        fragment.getBinding().setLoading(true)
                        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                            context.getContentResolver(),
                            intent.getData()!!
                        )
                        // Scale down so that the longer side is at most 1270 px.
                        val d: Double
                        d = if (Math.max(
                                bitmap.getWidth().toDouble(),
                                bitmap.getHeight().toDouble()
                            ) > 1270.0
                        ) {
                            // For a 2540 x 1000 image the factor is 1270 / 2540 = 0.5, giving 1270
                            // x 500; a 1000 x 800 image keeps 1.0. With equal sides the height is
                            // used, which gives the same factor.
                            1270.0 / (if (bitmap.getWidth() > bitmap.getHeight()) bitmap.getWidth() else bitmap.getHeight())
                        } else {
                            1.0
                        }
                        // toInt truncates: for 1271 x 999 the factor is about 0.99921, so the
                        // height becomes 998.2 and then 998.
                        val width = (bitmap.getWidth() * d).toInt()
                        val height = (bitmap.getHeight() * d).toInt()
                        // Glide loads the already decoded bitmap at the scaled width and height
                        // and delivers it to a ThumbnailTarget, which also receives the full-size
                        // bitmap.
                        val request: com.bumptech.glide.i_2<Bitmap> =
                            com.bumptech.glide.b_2.b(context).f(context).a()
                                .F(bitmap)
                        val sized = request
                            .z(com.bumptech.glide.request.g_2().f(com.bumptech.glide.load.engine.k_2.a))
                            .s(true)
                            .k(width, height)
                        val transformed = sized.u(DownsampleStrategy.c, q5.h_2())
                        transformed.E(
                            WriteEnquiryFragment.ThumbnailTarget(fragment, bitmap),
                            null,
                            transformed,
                            c6.e_2.a
                        )
                    }
                }
                return
            }
            14 -> {
                // Same result and GIF checks as kind 13, but nothing is stored on the fragment: a
                // non-GIF image is passed as its URI string under the key imageData to the
                // signature emoji dialog.
                val fragment = target as SignatureFragment
                val activityResult = obj as ActivityResult
                @Suppress("UNUSED_VARIABLE") val w = SignatureFragment.DEFAULT_POSITION
                val intent = activityResult.b
                val extras: Bundle? = intent?.getExtras()
                extras?.clear()
                val data: Uri? = intent?.getData()
                if (data != null && activityResult.a == -1) {
                    val context = fragment.requireContext()
                    if (Utility.getFileInfo(context, intent?.getData()!!).mimeType == "image/gif") {
                        val requireContext = fragment.requireContext()
                        val root = fragment.getBinding().getRoot() as ViewGroup
                        val popup = AlertPopup(requireContext, root)
                        popup.setMessage(fragment.getString(R.string.str_attach_error))
                        popup.setConfirmButton(fragment.getString(R.string.confirm), NavigationClickListener(8))
                        popup.show()
                    } else {
                        val navController = g4.n0_2.E(fragment)
                        val imageData = data.toString()
                        val bundle = Bundle()
                        bundle.putString("imageData", imageData)
                        navController.m(R.id.action_global_signatureEmojiDialog, bundle, null)
                    }
                }
                return
            }
            else -> {
                // The result is ignored; only a MainActivity host is told of the change, and a
                // detached fragment whose activity is null does nothing.
                val fragment = target as WatchSettingDialogFragment
                @Suppress("UNUSED_VARIABLE") val activityResult = obj as ActivityResult
                @Suppress("UNUSED_VARIABLE") val u = WatchSettingDialogFragment.DEFAULT_VALUE
                var mainActivity: MainActivity? = null
                val activity = fragment.getActivity()
                if (activity is MainActivity) {
                    mainActivity = activity
                }
                if (mainActivity != null) {
                    mainActivity.onWatchSettingChanged()
                }
                return
            }
        }
    }

    /**
     * Only begins a transaction on the database held as target and returns null; nothing here
     * commits or ends it.
     */
    fun d(): Any? {
        val b1 = target as SQLiteDatabase
        @Suppress("UNUSED_VARIABLE") val f1 = f7.m_2.f
        b1.beginTransaction()
        return null
    }

    override fun invoke(obj: Any?) {
        // In both branches the argument is cast to the same listener type: kind 0 passes the
        // target's e to a0, and any other kind passes N from the target's outer instance to h0.
        when (kind) {
            0 -> {
                val e1 = target as e1_2
                (obj as i1.u_2.c_2).a0(e1.e)
                return
            }
            else -> {
                val b = target as h0_2.b_2
                (obj as i1.u_2.c_2).h0(b.`this$0`.N)
                return
            }
        }
    }

    /**
     * Cancels the scheduled future once the task completes, whether it succeeded or failed; false
     * lets a run already in progress finish.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Hides loading first, then builds an error text: from the status code for the b_2 exception
     * type, or from the message for any other exception.
     */
    override fun onFailure(exc: Exception) {
        val socialSignUpFragment = target as SocialSignUpFragment
        @Suppress("UNUSED_VARIABLE") val u = SocialSignUpFragment.REQUEST_CODE
        socialSignUpFragment.hideLoading()
        if (exc is com.google.android.gms.common.api.b_2) {
            val statusCode = exc.getStatusCode()
            android.support.v4.media.d_2.s(
                "Error message: ",
                com.google.android.gms.common.api.c_2.a(statusCode),
                "message"
            )
        } else {
            android.support.v4.media.d_2.s("Unknown type of error: ", exc.message, "message")
        }
        // The popup appears only while flagFirst is set, and any exception while building it is
        // swallowed, so the flag reset below still runs.
        if (socialSignUpFragment.getSignUpState().flagFirst) {
            try {
                val requireContext = socialSignUpFragment.requireContext()
                val root = socialSignUpFragment.getBinding().getRoot() as ViewGroup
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
        // Clearing flagFirst means later failures only hide loading, with no popup;
        // notifyPropertyChanged fires only when the flag actually changes.
        val pair = socialSignUpFragment.getSignUpState()
        if (pair.flagFirst) {
            pair.flagFirst = false
            pair.notifyPropertyChanged(52)
        }
    }

    /**
     * Keys are checked in order: registration_id, then unregistered, then error. RST becomes
     * INSTANCE_ID_RESET and any other error text is thrown as is. A null Bundle, or one with none
     * of these keys, ends in SERVICE_NOT_AVAILABLE; getResult rethrows an IOException that the
     * task failed with.
     */
    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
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
        if ("RST" == string3) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (string3 != null) {
            throw IOException(string3)
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
