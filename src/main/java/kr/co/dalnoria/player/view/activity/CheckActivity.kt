/*
 * Routes an incoming launch. If a running task's base activity is MainActivity and configApp is
 * loaded, it reopens MainActivity with the incoming data and extras. Otherwise it starts
 * IntroActivity with them nested inside. Either way it finishes itself, so it never remains in the
 * back stack.
 */
package kr.co.dalnoria.player.view.activity

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kr.co.dalnoria.player.utility.AppPreferences

class CheckActivity : AppCompatActivity() {
    val appLazy = lazy {
        AppPreferences.getInstance(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1. 전달받은 정보를 추출해 둡니다.
        val bundle = intent.extras
        val data = intent.data

        val mainStart: Boolean
        val mngr = baseContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val taskList = mngr.getRunningTasks(Int.MAX_VALUE)
        mainStart = taskList.any {
            it.baseActivity?.className == MainActivity::class.java.canonicalName
        }
        // Because && short-circuits, the preferences instance is only created when MainActivity
        // was found running.
        val intent = if (mainStart && appLazy.value.configApp != null){
             Intent(this, MainActivity::class.java).also {
                    // CLEAR_TOP with SINGLE_TOP clears activities above an existing MainActivity
                    // and hands it this intent instead of stacking a new copy.
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    it.setData(data)
                    bundle?.let(it::putExtras)
            }
        }else{
            // 2. IntroActivity 생성.
            Intent(this@CheckActivity, IntroActivity::class.java).also {
                // 4. 인텐트 플래그를 설정
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // 5. 정보가 있으면 전달하기 위해 삽입.
                if (bundle != null){
                    // Data is forwarded only when extras exist, so a launch carrying data but no
                    // extras reaches IntroActivity without it.
                    it.putExtra("mainActivityExtras", bundle)
                    it.putExtra("mainActivityData", data)
                }
            }
        }
        // 6. 대상 액티비티를 시작하고 나 자신은 종료한다.
        startActivity(intent)
        finish()
    }
}
