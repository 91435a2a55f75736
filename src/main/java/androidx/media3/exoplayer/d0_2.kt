package androidx.media3.exoplayer

import android.content.Intent
import android.database.Cursor
import androidx.activity.result.ActivityResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import java.util.HashSet
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

/**
 * Shared callback holder; [kind] selects the branch taken in [invoke].
 */
class d0_2(
    @JvmField
    val target: Any,
    @JvmField
    val kind: Int
) : l1.l_2.a_2<Any?>, g7.b_2.a_2<Any?>, f7.m_2.a_2<Any?, Any?>, OnCompleteListener<Any?>, d.a_2<Any?>,
    OnFailureListener, okhttp3.q_2.b_2 {
    override fun a(): Any? {
        return (target as f7.d_2).k()
    }

    /**
     * Appends each row to the map passed in as target, so ids already in it keep their sets and
     * gain entries. The HashSet drops a repeated (column 1, column 2) pair, assuming b_2 compares
     * by value. Always returns null.
     */
    override fun apply(obj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = target as MutableMap<Long, MutableSet<Any?>>
        val cursor = obj as Cursor
        @Suppress("UNUSED_VARIABLE") val f = f7.m_2.f
        // Groups the (column 1, column 2) pairs of each row by the id in column 0.
        while (cursor.moveToNext()) {
            val long = cursor.getLong(0)
            var set = map.get(long)
            // The first row for an id creates and stores its set; later rows for that id reuse it.
            if (set == null) {
                set = HashSet<Any?>()
                map.put(long, set)
            }
            set.add(
                f7.m_2.b_2(
                    cursor.getString(1),
                    cursor.getString(2)
                )
            )
        }
        return null
    }

    /**
     * The activity result itself is ignored; every callback re-requests the full
     * galleryPermissions list.
     */
    override fun c(obj: Any?) {
        val profileFragment = target as ProfileFragment
        @Suppress("UNUSED_VARIABLE") val activityResult = obj as ActivityResult
        @Suppress("UNUSED_VARIABLE") val i = ProfileFragment.DEFAULT_STATE
        val t = profileFragment.galleryPermissions
        val array = t.toTypedArray()
        profileFragment.galleryPermissionLauncher.a(array)
    }

    /**
     * Kinds 0 and 1 are routed to i1.u_2.c_2 listeners; any other kind is treated as a p1.b_2.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val e1 = target as e1_2
                (obj as i1.u_2.c_2).e0(e1.i.d)
                return
            }
            1 -> {
                val i = target as i1.i_2
                (obj as i1.u_2.c_2).W(i)
                return
            }
            else -> {
                (obj as p1.b_2).O1()
                return
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        jb.g0_2.b(target as Intent)
    }

    /**
     * The failure is not inspected; any exception just hides the loading indicator.
     */
    override fun onFailure(exc: Exception) {
        val fragment = target as LoginSignUpFragment
        @Suppress("UNUSED_VARIABLE") val i = LoginSignUpFragment.DEFAULT_STATE
        fragment.hideLoading()
    }
}
