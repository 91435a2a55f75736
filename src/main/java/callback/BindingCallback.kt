package callback

import android.view.View

/** A click on one of a binding's views, handed back to the binding with the view's source id. */
class BindingCallback(private val listener: ClickCallbackListener, private val sourceId: Int) : View.OnClickListener {
    interface ClickCallbackListener {
        fun _internalCallbackOnClick(sourceId: Int)
    }

    override fun onClick(view: View?) {
        listener._internalCallbackOnClick(sourceId)
    }
}
