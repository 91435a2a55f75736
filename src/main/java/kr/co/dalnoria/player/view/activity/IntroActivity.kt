package kr.co.dalnoria.player.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kr.co.dalnoria.player.R

/**
 * Splash screen: hosts the intro graph (IntroFragment, then NetworkFragment when there is no
 * network) until IntroFragment starts MainActivity.
 */
class IntroActivity : AppCompatActivity() {
    val navHost: Lazy<Fragment> = lazy {
        supportFragmentManager.findFragmentById(android.R.id.content) ?: NavHostFragment.create(R.xml.intro_graph)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, navHost.value)
                .setPrimaryNavigationFragment(navHost.value)
                .commitNow()
        }
        supportFragmentManager.addOnBackStackChangedListener(IntroBackStackListener(this))
    }
}
