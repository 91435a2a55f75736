package androidx.activity

import android.graphics.drawable.AnimatedVectorDrawable
import androidx.fragment.app.Fragment
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.d0_2
import kotlinx.coroutines.Job

class l_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        val target = b
        when (a) {
            0 -> {
                // The fully-drawn executor of a newer ComponentActivity keeps its pending action
                // in a private field.
                val pendingField = target!!.javaClass.getDeclaredField("mRunnable").apply { isAccessible = true }
                val pending = pendingField.get(target) as Runnable?
                if (pending != null) {
                    // The pending action runs once and is then cleared, so a repeat run does
                    // nothing.
                    pending.run()
                    pendingField.set(target, null)
                }
            }
            1 -> (target as Fragment).startPostponedEnterTransition()
            2 -> {
                checkNotNull(target)
                // Always throws.
                throw NullPointerException()
            }
            3 -> {
                // The collector's release steps are protected or private in media3.
                val collector = target as DefaultAnalyticsCollector
                val type = DefaultAnalyticsCollector::class.java
                val eventTime = type.getDeclaredMethod("generateCurrentPlayerMediaPeriodEventTime")
                    .apply { isAccessible = true }.invoke(collector) as AnalyticsListener.EventTime
                type.getDeclaredMethod("sendEvent", AnalyticsListener.EventTime::class.java, Int::class.javaPrimitiveType, ListenerSet.Event::class.java)
                    .apply { isAccessible = true }.invoke(collector, eventTime, 1028, d0_2(eventTime, 2))
                (type.getDeclaredField("listeners").apply { isAccessible = true }.get(collector) as ListenerSet<*>).release()
            }
            // The progressive media period learns its length (a private flag in media3).
            4 -> Class.forName("androidx.media3.exoplayer.source.ProgressiveMediaPeriod").getDeclaredField("isLengthKnown")
                .apply { isAccessible = true }.setBoolean(target, true)
            5 -> (target as l3.s_2).j(2)
            6 -> {
                val holder = target as r3.q_2
                // f makes each holder count only once, and b runs only when the count first
                // reaches 1.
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
            // Room's multi-instance invalidation client (package-private) registers its callback
            // with the service and adds its observer; a RemoteException is only logged there.
            7 -> (Class.forName("androidx.room.MultiInstanceInvalidationClient").getDeclaredField("mSetUpRunnable")
                .apply { isAccessible = true }.get(target) as Runnable).run()
            // WorkManager's alarm dispatcher takes its next command off the queue (a package-private
            // step).
            8 -> androidx.work.impl.background.systemalarm.SystemAlarmDispatcher::class.java
                .getDeclaredMethod("dequeueAndCheckForCompletion").apply { isAccessible = true }
                .invoke(target as androidx.work.impl.background.systemalarm.SystemAlarmDispatcher)
            9 -> (target as Job).cancel(null)
            // The loading animation starts over when it ends.
            10 -> (target as AnimatedVectorDrawable).start()
            else -> io.selvedex.sdk.m.d_2.d(target as io.selvedex.sdk.m.d_2)
        }
    }
}
