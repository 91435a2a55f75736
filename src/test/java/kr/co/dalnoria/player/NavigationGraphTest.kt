package kr.co.dalnoria.player

import android.os.Bundle
import androidx.navigation.NavDestination
import com.airbnb.lottie.LottieCompositionFactory
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The navigation graph the main shell hosts, its tab animations, and the drawable ids the code writes as numbers. */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {
    /** Stands in for the fragment and dialog navigators: the graph is only inflated, never shown. */
    private class InertNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("inert")
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) = destination
        override fun popBackStack() = false
    }

    @Test
    fun graphLeadsEachActionToItsDestination() {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator("fragment", InertNavigator())
        provider.addNavigator("dialog", InertNavigator())
        val graph = NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.xml.nav_graph)

        assertEquals(R.id.homeFragment, graph.startDestination)
        assertEquals(R.id.loginSignUpFragment, graph.getAction(R.id.action_global_loginSignUpFragment)!!.destinationId)
        assertEquals(R.id.liveFragment, graph.findNode(R.id.homeFragment)!!.getAction(R.id.action_homeFragment_to_liveFragment)!!.destinationId)
        assertEquals(R.id.messageDetailFragment,
            graph.findNode(R.id.messagePagerFragment)!!.getAction(R.id.action_messagePagerFragment_to_messageDetailFragment)!!.destinationId)
    }

    @Test
    fun numericDrawableIdsKeepTheirResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("badge_VDC_1001", resources.getResourceEntryName(2131231364))
        assertEquals("icon_chat_owner", resources.getResourceEntryName(2131231411))
        assertNotNull(resources.getDrawable(2131231389, null))
    }

    @Test
    fun tabAnimationsParse() {
        for (tab in listOf("home", "pick", "ranking", "live", "my")) {
            val result = LottieCompositionFactory.fromAssetSync(RuntimeEnvironment.getApplication(), "main/main_${tab}_on.json")
            assertNotNull(tab, result.value)
        }
    }
}
