/*
 * Shows a static icon in place of a Lottie animation: a binding pass makes the ImageView visible,
 * hides the LottieAnimationView and gives it a fixed drawable. No variables or observed fields
 * feed this binding, so bit 0x1, set only by invalidateAll, is what drives executeBindings.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import util.ResourceUtils

class LottieImageBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : LottieBinding(bindingComponent, root_, bindings[0] as FrameLayout?, bindings[1] as LottieAnimationView?) {
    @JvmField
    var mDirtyFlags: Long = -0x1

    @JvmField
    val iconView: ImageView

    /**
     * mapBindings fills three slots: the root FrameLayout, the animation view, and the icon
     * ImageView at index 2, which this class keeps as its own field.
     */
    constructor(bindingComponent: DataBindingComponent?, root_: View): this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, null, null))

    init {
        frame!!.apply {
            tag = null
        }
        iconView = (bindings[2] as ImageView).apply {
            tag = null
        }

        animationView!!.apply {
            tag = null
        }

        setRootTag(root_)

        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true

        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
            if ((
                            dirtyFlags and 0x1L) != 0L) {
                dirtyFlags = dirtyFlags or 0x2AL
            }
        }
        // Runs only when bit 0x1 is set by invalidateAll, which the init block calls, so the views
        // are set up at creation.
        if ((dirtyFlags and 0x1L) != 0L)
        {
            iconView.visibility = View.VISIBLE
            animationView!!.visibility = View.GONE
            animationView!!.setImageDrawable(ResourceUtils.getDrawable(animationView!!.context, 2131231726))
        }
    }
}
