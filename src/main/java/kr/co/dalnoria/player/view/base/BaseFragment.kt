/*
 * Provides a plain fragment base that inflates a data-binding layout into a lateinit binding and
 * exposes the activity-scoped view model and lazily created analytics. It also manages one
 * blocking progress dialog. onBackPressed2, onCloseBtnClick and onBackBtnClick all go through
 * navigateUp, which pops the nav back stack. hasBinding lets callers check that onCreateView has
 * run before they touch the binding.
 */
package kr.co.dalnoria.player.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.R

abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes val layoutResId : Int) : Fragment() {
    lateinit var _binding : B
    fun requireBinding() : B = _binding
    var progressDialog : AlertDialog? = null

    @JvmField
    val analytics : Lazy<FirebaseAnalytics> = lazy { FirebaseAnalytics.getInstance(requireContext()) }
    fun getAnalytics() : FirebaseAnalytics = analytics.value

    private val viewModel : MainRetrofitVm by activityViewModels()
    fun getMainViewModel() : MainRetrofitVm = viewModel

    final override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
    ) : View {
        _binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Observers follow the view lifecycle, so they stop when the view is torn down.
        _binding.lifecycleOwner = viewLifecycleOwner
        return requireBinding().root
    }

    /**
     * Stays true after onDestroyView, since _binding is never reset.
     */
    fun hasBinding() : Boolean = ::_binding.isInitialized

    fun showProgressDialog() {
        // Not cancelable; it remains until dismissProgressDialog is called.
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

    fun navigateUp() {
        // Pops the current destination off the nav back stack.
        findNavController().popBackStack()
    }

    open fun onBackPressed2() {
        navigateUp()
    }

    open fun onCloseBtnClick(view: View?) {
        navigateUp()
    }

    open fun onBackBtnClick(view: View?) {
        navigateUp()
    }

    override fun onDestroyView() {
        // Dismissed before the view is destroyed.
        dismissProgressDialog()
        super.onDestroyView()
    }

    /** The binding and the shared view model under the names the Kotlin screens read them by. */
    val binding : B get() = _binding

    /**
     * Renamed on the JVM to avoid clashing with the getMainViewModel function.
     */
    @get:JvmName("mainVm")
    val mainViewModel : MainRetrofitVm get() = viewModel
    val mainVm : MainRetrofitVm get() = viewModel
}
