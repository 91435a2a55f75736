/*
 * Detects whether the soft keyboard is showing by measuring, on each global layout pass, how much
 * of the root view lies outside the window's visible display frame. The registrar keeps one
 * observer per listener in a shared companion map. Attach replaces any existing observer for that
 * listener. Detach unhooks the observer from the view tree and clears its listener, so later
 * layout passes report nothing.
 */
package kr.co.dalnoria.player.utility

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

/**
 * 사용법
 * ex) EditText setup.
 *     KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), object: KeyboardVisibilityObserver.KeyboardVisibilityListener {
 *         override fun onKeyboardVisibilityChanged(visible: Boolean) {
 *             transitionTo(visible)
 *         }
 *     })
 *     KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(listener)
 */

class KeyboardVisibilityObserver(activity: FragmentActivity, listener: KeyboardVisibilityListener) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val contentChild: View
    private var listener: KeyboardVisibilityListener?
    private var keyboardVisible: Boolean?
    private val density: Float
    override fun onGlobalLayout() {
        val r = Rect()
        contentChild.getWindowVisibleDisplayFrame(r)
        // Hidden height in pixels is the root height minus the visible frame height. For example,
        // a 2400 root with frame top 80 and bottom 1500 gives 980 px, which at density 2.75 is
        // about 356 dp, so the keyboard counts as visible.
        val h = contentChild.rootView.height - r.bottom + r.top
        val heightDiff = h / density
        // 가려진 높이가 200dp 를 넘으면 키보드가 보이는 것으로 판단
        val visible = heightDiff > 200
        // keyboardVisible starts null, so the first pass always reports. After that, only a change
        // is reported, and nothing is reported once detach has cleared the listener.
        if (listener != null && (keyboardVisible == null || visible != keyboardVisible)) {
            keyboardVisible = visible
            listener?.onKeyboardVisibilityChanged(visible)
        }
    }

    interface KeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    object KeyboardVisibilityRegistrar {
        /**
         * 등록. 같은 리스너가 이미 등록되어 있으면 먼저 제거한다.
         */
        fun attach(activity: FragmentActivity, listener: KeyboardVisibilityListener) {
            detach(listener)
            observers[listener] = KeyboardVisibilityObserver(activity, listener)
        }

        /**
         * 제거.
         */
        fun detach(listener: KeyboardVisibilityListener) {
            if (observers.containsKey(listener)) {
                val v = observers.remove(listener)
                if (v != null) {
                    v.contentChild.viewTreeObserver.removeOnGlobalLayoutListener(v)
                    v.listener = null
                }
            }
        }
    }

    companion object {
        private val observers = HashMap<KeyboardVisibilityListener, KeyboardVisibilityObserver>()
    }

    init {
        this.listener = listener
        keyboardVisible = null
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
        // The activity must already have its content view set, because the observer measures the
        // first child of the content frame.
        contentChild = content.getChildAt(0)
        density = activity.resources.displayMetrics.density
        // Registering in init means constructing the observer starts callbacks at once.
        contentChild.viewTreeObserver.addOnGlobalLayoutListener(this)
    }
}
