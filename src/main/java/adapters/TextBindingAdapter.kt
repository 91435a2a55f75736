package adapters

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** The text binding adapters of the generated bindings: set a view's text, read it back, watch edits. */
object TextBindingAdapter {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) = setText(view, text)

    @JvmStatic
    fun getTextString(view: TextView): String = TextViewBindingAdapter.getTextString(view)

    @JvmStatic
    fun getText(view: TextView): String = getTextString(view)

    /** Calls [listener] after each edit (the two-way binding's text attribute changed). */
    @JvmStatic
    fun setTextWatcher(view: TextView, listener: InverseBindingListener?) =
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener)

    @JvmStatic
    fun setTextAttrChanged(view: TextView, listener: InverseBindingListener?) = setTextWatcher(view, listener)

    @JvmStatic
    fun setTextChangedListener(view: TextView, listener: InverseBindingListener?) = setTextWatcher(view, listener)
}
