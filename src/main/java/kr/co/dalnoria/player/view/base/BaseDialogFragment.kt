/*
 * Provides a dialog base with the same binding, view model, analytics and progress dialog setup as
 * the bottom sheet base, but with an optional style. Back behavior depends on dismissDirectly:
 * when it is true, both back methods call dismiss(). Otherwise handleBackNavigation navigates up
 * and popBackStack pops the nav back stack. onCreateView fills the lateinit binding, so nothing
 * may read it before that.
 */
package kr.co.dalnoria.player.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.R

abstract class BaseDialogFragment<B : ViewDataBinding>(
    @LayoutRes val layoutResId : Int,
    @StyleRes val styleResId : Int?,
    // when set, back actions dismiss this dialog instead of using the nav controller
    val dismissDirectly : Boolean = false
) : DialogFragment() {
    lateinit var _binding : B
    fun requireBinding() : B = _binding
    var progressDialog : AlertDialog? = null

    /**
     * JvmField exposes the lazy holder as a plain field; call value to get the instance, which is
     * created on first read once attached.
     */
    @JvmField
    val analytics : Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(requireContext()) }

    private val viewModel : MainRetrofitVm by activityViewModels()
    fun getMainViewModel() : MainRetrofitVm = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null styleResId skips setStyle and keeps the DialogFragment default style.
        styleResId?.apply {
            setStyle(STYLE_NORMAL, this)
        }
    }

    final override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        _binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Ties binding observers to the view lifecycle rather than the fragment lifecycle.
        _binding.lifecycleOwner = viewLifecycleOwner
        return requireBinding().root
    }

    fun showProgressDialog() {
        progressDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setCancelable(false)
            .setView(layoutInflater.inflate(R.layout.progress_dialog_view, null))
            .create()
            .also { it?.show() }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Covers dialogs shown without navigation, where findNavController would throw
     * IllegalStateException.
     */
    fun handleBackNavigation() {
        if (dismissDirectly) {
            dismiss()
        } else {
            // Uses NavController.navigateUp, while popBackStack below only removes the top back
            // stack entry.
            findNavController().navigateUp()
        }
    }

    fun popBackStack() {
        if (dismissDirectly) {
            dismiss()
        } else {
            findNavController().popBackStack()
        }
    }

    open fun onBackBtnClick(view: View?) {
        popBackStack()
    }

    override fun onDestroyView() {
        // Dismissed first so the progress dialog does not outlive this view.
        dismissProgressDialog()
        super.onDestroyView()
    }

    /** The binding and the shared view model under the names the Kotlin screens read them by. */
    val binding : B get() = _binding

    /**
     * The default getter name would clash with the getMainViewModel function, hence the JVM
     * rename.
     */
    @get:JvmName("mainVm")
    val mainViewModel : MainRetrofitVm get() = viewModel
    val mainVm : MainRetrofitVm get() = viewModel
}
