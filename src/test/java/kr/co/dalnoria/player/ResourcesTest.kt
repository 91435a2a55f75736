package kr.co.dalnoria.player

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resource pipeline: aapt's package of src/main/res is what Robolectric inflates from. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun inflatesTheNetworkScreenUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_network, null)
        assertTrue(root is FrameLayout)
        assertEquals("layout/fragment_network_0", root.tag)
        assertTrue(root.findViewWithTag<TextView>("binding_1") is TextView)
        assertTrue(root.findViewWithTag<Button>("binding_2") is Button)
    }
}
