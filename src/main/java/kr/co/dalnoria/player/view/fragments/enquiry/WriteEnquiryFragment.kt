/*
 * Shows a dialog form for writing or editing an enquiry with a category, title, contents and one
 * optional image, and posts it. The binding's errorPair, hint, text and focused properties hold
 * the chosen category, the title, the contents and the attachment flag. Picking an image first
 * goes through a media permission request, which may fall back to an explanation dialog or the app
 * settings screen. Glide then hands the picked image to ThumbnailTarget, which stores it as JPEG
 * bytes beside attachFileInfo. onCancel checks the fields and posts them as a request tagged with
 * this class name, and onDestroyView cancels requests under that tag. Form text, the edited item
 * and the attachment survive recreation through onSaveInstanceState and onViewCreated.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.CategoryDialogBinding
import app.databinding.EnquiryFormBindingBase
import java.io.ByteArrayOutputStream
import kr.co.dalnoria.player.bindable.EnquiryInfo
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.InquiryPostRequest
import kr.co.dalnoria.player.http.model.BoardQNAListResponse
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseDialogFragment
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.vm.EnquiryErrorForwarder
import kr.co.dalnoria.player.vm.EnquiryResponseForwarder
import kr.co.dalnoria.player.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class WriteEnquiryFragment : BaseDialogFragment<EnquiryFormBindingBase>(R.layout.fragment_write_inquiry, R.style.FragmentDialogTheme), EnquiryNavigationCallbacks {
    /**
     * Copies keyboard visibility into the binding's checked flag. It is registered in onAttach
     * and unregistered in onDetach, so it only fires while attached.
     */
    private val networkListener = object : KeyboardVisibilityObserver.KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            requireBinding().checked = visible
        }
    }

    /**
     * Name and metadata of the picked image. The upload in onCancel needs both this and
     * attachBytes to be non-null.
     */
    var attachFileInfo: Utility.FileInfo? = null
    /**
     * JPEG bytes of the attached image, set by ThumbnailTarget or restored from saved state.
     */
    private var attachBytes: ByteArray? = null

    /**
     * Lazy, because requireContext throws until the fragment is attached, so it cannot run while
     * the fragment is being constructed.
     */
    val storeLazy = lazy { AppPreferences.getInstance(requireContext().applicationContext) }

    /**
     * On API 33 and up, both media permissions are requested. Below that, only external storage
     * write access is requested.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= 33) {
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Bundle keys shared by onSaveInstanceState and onViewCreated. Both must use the same
         * names, or restored state is silently lost.
         */
        private const val WRITE_ENQUIRY_FRAGMENT_INFO = "WriteEnquiryFragmentInfo"
        private const val WRITE_ENQUIRY_FRAGMENT_TITLE = "WriteEnquiryFragmentTitle"
        private const val WRITE_ENQUIRY_FRAGMENT_CONTENTS = "WriteEnquiryFragmentContents"
        private const val WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH = "WriteEnquiryFragmentBitmapAttach"
        private const val WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH_FILE_INFO = "WriteEnquiryFragmentBitmapAttachFileInfo"
        private const val WRITE_ENQUIRY_FRAGMENT_BITMAP = "WriteEnquiryFragmentBitmap"
    }

    // Returns from the app settings screen; continues with the image picker once access has been granted.
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            imagePickerLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
    }

    /**
     * Runs after the system permission prompt. It rechecks the actual grant state instead of
     * relying only on the returned map.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        when {
            // Every permission is granted, so the image picker opens at once.
            permissions.all { permission -> ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED } -> {
                imagePickerLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            }

            // Every permission can still show a rationale. After the explanation dialog,
            // onDetailClick asks for the permissions again.
            permissions.all { permission -> ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission) } -> {
                shouldShowRequestWrite(requestAction = { onDetailClick() })
            }

            else -> shouldShowRequestWrite(requestAction = {
                // Opens this app's page in the system settings.
                val packageName = requireContext().packageName
                val intent = try {
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + packageName))
                } catch (e: ActivityNotFoundException) {
                    Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS")
                }
                settingsLauncher.launch(intent)
            })
        }
    }

    /**
     * Returns silently when the picker is cancelled, when there is no URI, or when the stream
     * cannot be opened or decoded. In those cases any earlier attachment is kept.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        val source = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return@registerForActivityResult
        // The file info is updated before Glide finishes. attachBytes is only replaced later, when
        // ThumbnailTarget receives the bitmap.
        attachFileInfo = Utility.getFileInfo(requireContext(), uri)
        // The decoded bitmap is passed along as well, so the target can recycle it once Glide has
        // produced a separate copy.
        Glide.with(this).asBitmap().load(source).into(ThumbnailTarget(this@WriteEnquiryFragment, source))
    }

    /**
     * Opens a bottom sheet listing the categories stored in preferences, with the current
     * errorPair passed as the selection. The !! throws if no category map has been stored.
     */
    override fun onSubmit() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomBJInfoSheetDialogTheme)
        val categoryDialogBinder = CategoryDialogBinding.inflate(LayoutInflater.from(requireContext()), requireBinding().root as ViewGroup)
        val adapter = CategorySetupAdapter(requireBinding().errorPair, storeLazy.value.boardQnaCategory!!.toList())
        // The selection listener is given the dialog so it can act on the same sheet that shows
        // the list.
        categoryDialogBinder.recyclerView.adapter = adapter.apply { categoryClickListener = EnquiryTypeSelectListener(this@WriteEnquiryFragment, dialog) }
        categoryDialogBinder.setCategory(BottomSheetDismissListener(dialog))
        categoryDialogBinder.title = requireContext().getString(R.string.str_enquiry_classification)
        dialog.setContentView(categoryDialogBinder.root)
        dialog.show()
    }

    /**
     * Checks the fields in order: category, then title, then contents. The first one missing shows
     * its message and stops there. Only when all three are present is the enquiry posted, with a
     * progress dialog shown.
     */
    override fun onCancel() {
        val errorPair = requireBinding().errorPair
        val hintText = requireBinding().hint?.trim()
        val errorText = requireBinding().text?.trim()

        when {
            errorPair == null -> Utility.showMessage(requireBinding().root, resources.getString(R.string.str_none_category))

            hintText.isNullOrBlank() -> Utility.showMessage(requireBinding().root, resources.getString(R.string.str_none_title))

            errorText.isNullOrBlank() -> Utility.showMessage(requireBinding().root, resources.getString(R.string.str_none_contents))

            else -> {
                showProgressDialog()
                val vm = getMainViewModel()
                // An attachment part is built only when both the file info and the JPEG bytes
                // exist. If either is null, the post goes without an image.
                val attachMains = attachFileInfo?.let { info -> attachBytes?.let { bytes -> ApiClient.AttachmentPart(info, bytes) } }
                val listener = InsertEnquiryResultHandler(this@WriteEnquiryFragment)
                val errorForwarder = EnquiryErrorForwarder(listener, vm)
                val responseForwarder = EnquiryResponseForwarder(listener)
                val apiClient = vm.apiClient
                // The attached image is sent as the multipart "main" file.
                val mainPart = attachMains?.let { part ->
                    MultipartBody.Part.createFormData(
                        "main", part.fileInfo.fileName.substringBeforeLast('.') + ".jpg", part.bytes.toRequestBody("image/jpeg".toMediaType())
                    )
                }
                // The first argument is the tag that onDestroyView later passes to cancelRequests.
                InquiryPostRequest(
                    WriteEnquiryFragment::class.java.name,
                    apiClient,
                    hintText.toString(),
                    errorText.toString(),
                    errorPair.first,
                    mainPart,
                    errorForwarder,
                    responseForwarder
                ).invoke(apiClient.apiService, apiClient.scope)
            }
        }
    }

    /**
     * Starting point for attaching an image. Every image pick goes through the permission request
     * first.
     */
    override fun onDetailClick() {
        permissionLauncher.launch(
            permissions.toTypedArray()
        )
    }

    /**
     * Clears only the title field; any attachment stays.
     */
    override fun onAttachClick() {
        requireBinding().subjectInput.setText("")
    }

    /**
     * Receives the bitmap Glide loaded, sets the attachment count to one and the attachment flag
     * (focused), and stores the image re-encoded as JPEG at quality 100 in attachBytes.
     */
    class ThumbnailTarget(private val fragment: WriteEnquiryFragment, private val source: Bitmap) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            fragment.requireBinding().attachBadge.text = "1"
            fragment.requireBinding().focused = true

            val outputStream = ByteArrayOutputStream()
            resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            fragment.attachBytes = outputStream.toByteArray()

            BindingAdapters.loadRoundedBitmap(fragment.requireBinding().attachImageIv, resource, 5)
            // Glide may return the source bitmap itself as the resource. The source is recycled
            // only when it is a different object, so the bitmap being displayed is never recycled.
            if (source != resource) source.recycle()
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Shows the explanation dialog only when at least one permission can show a rationale;
     * otherwise it runs requestAction straight away. Both the negative button and cancelling with
     * back run cancelAction, which does nothing by default.
     */
    private fun Fragment.shouldShowRequestWrite(requestAction: () -> Unit, cancelAction: () -> Unit = {}) {
        val showRationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }

        if (showRationale) {
            AlertDialog.Builder(requireActivity()).setTitle(R.string.str_notice).setMessage(R.string.permission_media_images_video_explain).setPositiveButton(R.string.action_settings) { dialog, _ ->
                dialog.dismiss()
                requestAction()
            }.setNegativeButton(R.string.str_not_use) { dialog, _ ->
                dialog.dismiss()
                cancelAction()
            }.setOnCancelListener {
                cancelAction()
            }.show()
        } else {
            requestAction()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach request that will keep track of keyboard visibility. The visibility is kept in the checked property of the binding.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), networkListener)
    }

    /**
     * Cancels any enquiry post started in onCancel under this class name's tag, before the view
     * and its binding go away.
     */
    override fun onDestroyView() {
        getMainViewModel().cancelRequests(WriteEnquiryFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Detach request that stops keyboard visibility tracking.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(networkListener)
    }

    /**
     * Saves the form and attachment; onViewCreated restores them when the view is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        requireBinding().viewModel?.let {
            // The item being edited is saved only when there is one. When writing a new enquiry,
            // no info key is written, so onViewCreated falls back to the navigation arguments.
            outState.putParcelable(WRITE_ENQUIRY_FRAGMENT_INFO, it.info)
        }
        outState.putCharSequence(WRITE_ENQUIRY_FRAGMENT_TITLE, requireBinding().hint)
        outState.putCharSequence(WRITE_ENQUIRY_FRAGMENT_CONTENTS, requireBinding().text)

        // focused is stored as the attachment flag; its presence is the key checked on restore.
        outState.putBoolean(WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH, requireBinding().focused)
        attachFileInfo?.let {
            outState.putParcelable(WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH_FILE_INFO, it)
        }
        attachBytes?.let {
            outState.putByteArray(WRITE_ENQUIRY_FRAGMENT_BITMAP, it)
        }
    }

    /**
     * The order matters here. First the edited item comes from saved state or from the navigation
     * arguments. Then the fields are filled, with saved text preferred over the item's own values.
     * Finally the attachment is restored, which overrides the focused value set earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the attachment flag first, so it is set only by an existing server image or by
        // restored state.
        requireBinding().focused = false
        requireBinding().enquiryItem = this
        requireBinding().subjectInput.onFocusChangeListener = FocusChangeHandler(this, 0)

        if (savedInstanceState != null && savedInstanceState.containsKey(WRITE_ENQUIRY_FRAGMENT_INFO)) {
            // The !! throws if the key exists but does not hold a BoardQNAInfo.
            requireBinding().viewModel = EnquiryInfo((if (Build.VERSION.SDK_INT >= 33) savedInstanceState.getParcelable(
                WRITE_ENQUIRY_FRAGMENT_INFO, BoardQNAListResponse.BoardQNAInfo::class.java
            ) else savedInstanceState.run { getParcelable<Parcelable>(WRITE_ENQUIRY_FRAGMENT_INFO) as? BoardQNAListResponse.BoardQNAInfo })!!)
        } else {
            // Without saved state, the arguments decide the mode: a non-null info means editing,
            // and null means a new enquiry.
            val args: WriteEnquiryFragmentArgs by navArgs()
            if (args.info != null) requireBinding().apply { viewModel = EnquiryInfo(args.info!!) }
        }

        requireBinding().viewModel?.let { info -> requireBinding().apply {
            // Finds the stored category whose key equals the item's category. For example, a
            // category of "2" in the map {"1"→"A", "2"→"B"} gives Pair("2","B"). If nothing
            // matches, the result is null, and onCancel then reports that no category was chosen.
            errorPair = storeLazy.value.boardQnaCategory!!.asIterable().firstNotNullOfOrNull {
                if (it.key == info.info.category) Pair(it.key, it.value) else null
            }
            hint = savedInstanceState?.getCharSequence(WRITE_ENQUIRY_FRAGMENT_TITLE) ?: info.getSpannableSubject()
            text = savedInstanceState?.getCharSequence(WRITE_ENQUIRY_FRAGMENT_CONTENTS) ?: info.info.contents

            // An image already on the server sets the attachment flag, even though attachBytes
            // stays null for it.
            if(!info.info.imgMainSrc.isNullOrEmpty()) {
                focused = true
            }
        }} ?: run {
            requireBinding().errorPair = null
            requireBinding().hint = savedInstanceState?.getCharSequence(WRITE_ENQUIRY_FRAGMENT_TITLE) ?: ""
            requireBinding().text = savedInstanceState?.getCharSequence(WRITE_ENQUIRY_FRAGMENT_CONTENTS) ?: ""
            requireBinding().viewModel = null
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH)) {
            requireBinding().focused = savedInstanceState.getBoolean(WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH, false)
            attachFileInfo = if (Build.VERSION.SDK_INT >= 33) savedInstanceState.getParcelable(WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH_FILE_INFO, Utility.FileInfo::class.java) else savedInstanceState.run { getParcelable<Parcelable>(WRITE_ENQUIRY_FRAGMENT_BITMAP_ATTACH_FILE_INFO) as? Utility.FileInfo }
            attachBytes = savedInstanceState.getByteArray(WRITE_ENQUIRY_FRAGMENT_BITMAP)
            attachBytes?.let {
                // The !! throws if the saved bytes do not decode to a bitmap.
                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                val thumbAttachFile = requireBinding().attachImageIv
                BindingAdapters.loadRoundedBitmap(
                    thumbAttachFile,
                    bitmap!!,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, thumbAttachFile.context.resources.displayMetrics).toInt()
                )
            }
        }
    }

    override fun onTypeSelect() {
        // Leaves the attachment alone when editing an existing item. For a new enquiry, it clears
        // the flag, the file info, the bytes and the thumbnail together, so onCancel uploads
        // nothing.
        if (requireBinding().viewModel != null) return
        requireBinding().focused = false
        attachFileInfo = null
        attachBytes = null
        requireBinding().attachImageIv.setImageResource(0)
    }
}
