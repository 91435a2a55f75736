/*
 * Provides a bottom sheet base that inflates a data-binding layout with a fixed style. It also
 * gives subclasses an activity-scoped view model, lazy analytics, a blocking progress dialog, and
 * back actions that pop the nav back stack. onCreate sets the style before the dialog is built,
 * and onCreateView must run before the binding is read. The progress dialog is kept in a field so
 * that onDestroyView can dismiss it along with the view.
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
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.R

abstract class BaseBottomSheetFragment<B : ViewDataBinding>(
    @LayoutRes val layoutResId : Int,
    @StyleRes val styleResId : Int
) : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding : B
    fun requireBinding() : B = _binding
    var progressDialog : AlertDialog? = null

    /**
     * JvmField emits no getter, so the getAnalytics function below does not clash with a generated
     * one.
     */
    @JvmField
    val analytics : Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(requireContext()) }
    fun getAnalytics() : FirebaseAnalytics = analytics.value

    /**
     * Scoped to the host activity, so each fragment under that activity gets the same instance.
     */
    private val viewModel : MainRetrofitVm by activityViewModels()
    fun getMainViewModel() : MainRetrofitVm = viewModel

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, styleResId)
    }

    final override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View {
        _binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Binds observers to the view lifecycle, so they stop when the view is destroyed, not when
        // the fragment is.
        _binding.lifecycleOwner = viewLifecycleOwner
        return requireBinding().root
    }

    fun showProgressDialog() {
        // Not cancelable, so it stays on screen until dismissProgressDialog runs.
        progressDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setCancelable(false)
            .setView(layoutInflater.inflate(R.layout.progress_dialog_view, null))
            .create()
            .also { it?.show() }
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Cleared so that a repeated dismiss call does nothing.
        progressDialog = null
    }

    fun popBackStack() {
        findNavController().popBackStack()
    }

    open fun onCloseBtnClick(view: View?) {
        popBackStack()
    }

    open fun onBackBtnClick(view: View?) {
        popBackStack()
    }

    open fun goBack() {
        popBackStack()
    }

    open fun closeScreen() {
        popBackStack()
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        super.onDestroyView()
    }

    /** The binding and the shared view model under the names the Kotlin screens read them by. */
    val binding : B get() = _binding

    /**
     * Renamed on the JVM because the default getter name would clash with the getMainViewModel
     * function.
     */
    @get:JvmName("mainVm")
    val mainViewModel : MainRetrofitVm get() = viewModel
}
