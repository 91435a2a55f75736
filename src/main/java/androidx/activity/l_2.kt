/*
 * A Runnable chooses one of twelve small actions by the int a and casts b to the type that action
 * needs, so a mismatch throws ClassCastException. Every action runs once per run() call and keeps
 * no state of its own.
 */
package androidx.activity

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.RemoteException
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.d0_2
import com.tnkfactory.ad.basic.`TnkLoadingDialog$onCreate$endListener$1`
import kotlinx.coroutines.o1_2
import app.adapter.g0_2

class l_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        val target = b
        when (a) {
            0 -> {
                val callback = target as k_2.j_2
                val pending = callback.b
                // The pending runnable runs at most once, because b is cleared after it runs, so a
                // second run finds null.
                if (pending != null) {
                    pending.run()
                    callback.b = null
                }
            }
            1 -> Fragment.T3(target as Fragment)
            2 -> {
                android.support.v4.media.d_2.n(target)
                throw NullPointerException()
            }
            3 -> {
                val collector = target as g0_2
                val eventTime = collector.N()
                // The same eventTime is passed both to the event and to the object built for it.
                collector.u0(eventTime, 1028, d0_2(eventTime, 2))
                collector.f.d()
            }
            4 -> (target as x1.w_2).G = true
            5 -> (target as l3.s_2).j(2)
            6 -> {
                val holder = target as r3.q_2
                // The f flag ensures each holder adds to the counter at most once; counter.b()
                // runs only when the count goes from 0 to 1.
                if (!holder.f) {
                    holder.f = true
                    val counter = holder.e
                    synchronized(counter) {
                        if (++counter.c == 1) {
                            counter.b()
                        }
                    }
                }
            }
            7 -> {
                val client = target as androidx.room.p_2
                try {
                    val service = client.g
                    if (service != null) {
                        // e is assigned before the observer is added to the tracker; a
                        // RemoteException skips the rest and is only logged.
                        client.e = service.K(client.h, client.a)
                        val tracker = client.b
                        val observer = client.f
                        if (observer == null) {
                            kotlin.jvm.internal.k_2.n("observer")
                            throw NullPointerException()
                        }
                        tracker.a(observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            8 -> androidx.work.impl.background.systemalarm.c_2.c(target as androidx.work.impl.background.systemalarm.c_2)
            // Any a outside 0 to 10, including negative values, goes to the else branch.
            9 -> (target as o1_2).b(null)
            10 -> `TnkLoadingDialog$onCreate$endListener$1`.a(target as AnimatedVectorDrawable)
            else -> io.selvedex.sdk.m.d_2.d(target as io.selvedex.sdk.m.d_2)
        }
    }
}
