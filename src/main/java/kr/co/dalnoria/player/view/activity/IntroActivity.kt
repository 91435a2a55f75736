package kr.co.dalnoria.player.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kr.co.dalnoria.player.R

/**
 * Splash screen: hosts the intro graph (IntroFragment, then NetworkFragment when there is no
 * network) in its layout's container until IntroFragment starts MainActivity.
 */
class IntroActivity : AppCompatActivity() {
    val navHost: Lazy<Fragment> = lazy { supportFragmentManager.findFragmentById(R.id.introContainer)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        supportFragmentManager.addOnBackStackChangedListener(IntroBackStackListener(this))
    }
}
