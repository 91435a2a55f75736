/*
 * Shows a picked image as a preview in a bottom sheet and uploads it with the USER signature type
 * when the user confirms. onViewCreated must run first. It decodes the image named by the
 * navigation argument, stores a JPEG copy in imagePayload, draws a size-capped preview into
 * rightIcon, and binds the bindable model and this dialog as the action handler. onConfirmed then
 * wraps those bytes in a multipart part and sends a ProfileUploadRequest with the bindable's
 * count, and the results go to a SignatureResponseHandler. onStart forces the sheet fully open.
 */
package kr.co.dalnoria.player.view.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.InputDialogBinding
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kr.co.dalnoria.player.bindable.SignatureModel
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.ProfileUploadRequest
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.vm.DialogResponseCallback
import kr.co.dalnoria.player.vm.VmDialogFailureCallback
import kr.co.dalnoria.player.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SignatureEmojiDialog : BaseBottomSheetFragment<InputDialogBinding>(
        R.layout.dialog_signature_emoji,
        R.style.BottomBasicHeartDialogTheme),
        ItemDialogCallback {

    val bindable: SignatureModel by lazy { SignatureModel() }

    /**
     * Null until onViewCreated has encoded the image; while it is null, onConfirmed sends nothing.
     */
    var imagePayload: ApiClient.AttachmentPart? = null

    override fun onConfirmed() {
        if (imagePayload != null) {
            val vm = getMainViewModel()
            val tag = SignatureEmojiDialog::class.java.name
            val count = bindable.count.toInt()
            val payload = imagePayload
            // One handler receives both outcomes, and the failure path also passes through the
            // view model.
            val handler = SignatureResponseHandler(this)
            val onResponse = DialogResponseCallback(handler)
            val onFailure = VmDialogFailureCallback(vm, handler)
            val apiClient = vm.apiClient
            // the image is sent as the "main" multipart field
            val part = payload?.let {
                val mediaType = "image/jpeg".toMediaType()
                val body = it.bytes.toRequestBody(mediaType, 0, it.bytes.size)
                // Everything before the file name's last dot is kept and ".jpg" is added, e.g.
                // "photo.png" becomes "photo.jpg", and a name with no dot, "photo", also becomes
                // "photo.jpg".
                MultipartBody.Part.createFormData("main", it.fileInfo.fileName.substringBeforeLast('.') + ".jpg", body)
            }
            // The request runs on the client's apiService within its scope.
            ProfileUploadRequest(tag, apiClient, ENUMYN.Y, count, SIGNATURETYPE.USER, part, onResponse, onFailure)
                .invoke(apiClient.apiService, apiClient.scope)
        }
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        // Setting the state on every start keeps the sheet fully open rather than at its collapsed
        // height.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navArgs: SignatureEmojiDialogArgs by navArgs()
        // The image is decoded at full size from the URI string in the navigation arguments, and
        // this one bitmap feeds both the upload bytes and the preview.
        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(requireBinding().container.context.contentResolver,
                Uri.parse(navArgs.imageData))

        // The uploaded bytes are a quality-100 JPEG re-encode of the decoded full-size bitmap, not
        // the original file; the part is named after the file, as a .jpg.
        Utility.getFileInfo(requireBinding().container.context, Uri.parse(navArgs.imageData)).let {
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            imagePayload = ApiClient.AttachmentPart(
                info = it,
                bytes = byteArray
            )
        }

        var rate = 1.0

        // scale down so the longer side is at most maxResize
        val maxResize = 1270
        val longestSize = max(bitmap.width.toDouble(), bitmap.height.toDouble())

        if(longestSize > maxResize) {
            // Example: a 2540x1000 bitmap gives rate 1270/2540 = 0.5 and a 1270x500 preview, while
            // a 1000x800 bitmap keeps rate 1.0. This sizes only the preview, because the upload
            // bytes were already encoded above.
            rate = maxResize / (if( bitmap.width > bitmap.height ) bitmap.width else bitmap.height ).toDouble()
        }
        val width = (bitmap.width * rate).toInt()
        val height = (bitmap.height * rate).toInt()

        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        Glide.with(requireBinding().container.context)
            .asBitmap()
            .load(bitmap as Bitmap)
            .apply(options)
            .skipMemoryCache(false)
            .centerCrop()
            .override(width, height)
            .into(requireBinding().rightIcon) // imageview에 그려준다

        requireBinding().setBindableHandler(bindable)
        requireBinding().setDialogActionHandler(this)
    }
}
