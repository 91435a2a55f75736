/*
 * Holds one untyped value and lets each method cast it to the type that method needs, so an
 * instance works only with the methods that match what was stored. The constructors store a
 * caller's object, an ArrayList, or a j_2 built on TaskScheduler.shared. The list methods (add,
 * addSpread, size, toObjectArray, applyPathSegments) share the stored ArrayList. The interface
 * overrides treat the value as a Uri in then, an o_2 in onFailure and an InstanceProvider in get,
 * and a wrong type or null fails at the cast.
 */
package app.auth

import android.content.Context
import android.graphics.Path
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import appcheck.TokenResult
import com.google.android.datatransport.runtime.dagger.internal.b_2
import com.google.android.gms.measurement.internal.o_2
import com.google.android.gms.measurement.internal.r5_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import errors.RetryableException
import graphics.PathUtils
import inject.InstanceProvider
import shapes.TrimSegment
import tasks.TaskScheduler
import tokens.TokenRefresher

import java.util.Collections
import java.util.concurrent.TimeUnit

class ValueWrapper : b_2<Any>, OnFailureListener, Continuation<Any?, Any> {
    /**
     * Read by the other methods only through casts, so its runtime type decides which of them can
     * run.
     */
    var value: Any? = null

    constructor(initial: Any?) {
        this.value = initial
    }

    /**
     * Mode 10 stores a j_2 built with 5 and 5 minutes, mode 3 leaves the value null, and any other
     * mode, for example 0, stores an empty ArrayList.
     */
    constructor(mode: Int, extra: Int) {
        initOrDefault(mode, extra)
    }

    private fun initOrDefault(mode: Int, extra: Int) {
        when (mode) {
            3 -> {
                // mode 3 leaves the value unset
            }
            10 -> {
                initWithTimeUnit(5, 5L, TimeUnit.MINUTES)
            }
            else -> {
                this.value = ArrayList<Any?>()
            }
        }
    }

    /**
     * The capacity only presizes the backing array, so size() still starts at 0.
     */
    constructor(capacity: Int) {
        this.value = ArrayList<Any?>(capacity)
    }

    constructor(maxIdle: Int, keepAlive: Long, timeUnit: TimeUnit) {
        initWithTimeUnit(maxIdle, keepAlive, timeUnit)
    }

    constructor() : this(null)

    /**
     * Passes TaskScheduler.shared and the three arguments to the j_2 constructor and stores the
     * result; mode 10 reaches here with 5, 5 and TimeUnit.MINUTES.
     */
    private fun initWithTimeUnit(maxIdle: Int, keepAlive: Long, timeUnit: TimeUnit) {
        val pool = okhttp3.internal.connection.j_2(TaskScheduler.shared, maxIdle, keepAlive, timeUnit)
        this.value = pool
    }

    fun add(o1: Any?) {
        (this.value as ArrayList<Any?>).add(o1)
    }

    /**
     * Flattens one argument into the stored list in its iteration order. Null is ignored, and
     * arrays, collections, other iterables and iterators add their elements. Anything else, such
     * as a Map or a String, throws UnsupportedOperationException. For example, [0] with arrayOf(1,
     * 2) becomes [0, 1, 2].
     */
    fun addSpread(o1: Any?) {
        if (o1 == null) {
            return
        }
        if (o1 is Array<*>) {
            // An empty array adds nothing; otherwise the list grows once to its final size before
            // the copy.
            if (o1.isNotEmpty()) {
                val o2 = this.value as ArrayList<Any?>
                o2.ensureCapacity(o2.size + o1.size)
                Collections.addAll((this.value as ArrayList<Any?>), *o1)
            }
        } else if (o1 is Collection<*>) {
            (this.value as ArrayList<Any?>).addAll(o1)
        } else if (o1 is Iterable<*>) {
            // Reached only for iterables that are not collections, so they are copied one element
            // at a time.
            for (o in o1) {
                (this.value as ArrayList<Any?>).add(o)
            }
        } else {
            // An iterator is drained by this call and is exhausted for the caller afterwards.
            if (o1 !is Iterator<*>) {
                throw UnsupportedOperationException(
                    "Don't know how to spread " + o1.javaClass
                )
            }
            val iterator = o1
            while (iterator.hasNext()) {
                (this.value as ArrayList<Any?>).add(iterator.next())
            }
        }
    }

    /**
     * Walks the stored list from last to first and skips null or hidden segments. Each remaining
     * segment trims the path with start and end divided by 100 and offset divided by 360, so start
     * 25, end 75 and offset 90 give 0.25, 0.75 and 0.25.
     */
    fun applyPathSegments(path: Path) {
        for (index in (this.value as List<*>).size - 1 downTo 0) {
            val segment = (this.value as List<*>)[index] as TrimSegment?
            if (segment != null && !segment.hidden) {
                PathUtils.applyTrimPath(
                    path,
                    segment.start.floatValue() / 100.0f,
                    segment.end.floatValue() / 100.0f,
                    segment.offset.floatValue() / 360.0f
                )
            }
        }
    }

    /**
     * Returns true only when field b of the stored r5_2 is null or empty and o(3) on its field i
     * returns true; r5_2.d runs on i before that test.
     */
    fun needsRetry(): Boolean {
        if (TextUtils.isEmpty((this.value as r5_2).b)) {
            val log = (this.value as r5_2).i
            r5_2.d(log)
            if (log.o(3)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns a copy of the stored Uri. On success its fragment becomes fac= plus the token, even
     * when the result carries an error, which is only logged. On failure the copy is unchanged.
     */
    override fun then(task: Task<Any?>): Any {
        val uri = value as Uri
        val buildUpon = uri.buildUpon()
        if (task.isSuccessful) {
            val result = task.result as TokenResult
            if (result.error != null) {
                Log.w(
                    "GenericIdpActivity",
                    "Error getting App Check token; using placeholder token instead. Error: ${result.error}")
            }
            buildUpon.fragment("fac=${result.token}")
        } else {
            Log.e("GenericIdpActivity", "Unexpected error getting App Check token: ${task.exception!!.message}")
        }
        return buildUpon.build()
    }

    /**
     * Ignores exceptions other than RetryableException. For a retryable one, the TokenRefresher in
     * field c of the stored o_2 gets a new interval, a matching due time and a delayed post of its
     * refresh task.
     */
    override fun onFailure(exception: Exception) {
        if (exception is RetryableException) {
            TokenRefresher.logger.log("Failure to refresh token; scheduling refresh after failure")
            val refresher = (this.value as o_2).c as TokenRefresher
            // Doubles the interval from 30 up to 960 seconds; 960 stays, any other value restarts at 30
            if (refresher.retrySeconds.toInt() != 30 && refresher.retrySeconds.toInt() != 60 && refresher.retrySeconds.toInt() != 120 && refresher.retrySeconds.toInt() != 240 && refresher.retrySeconds.toInt() != 480) {
                if (refresher.retrySeconds.toInt() == 960) {
                    refresher.retrySeconds = 960L
                } else {
                    refresher.retrySeconds = 30L
                }
            } else {
                refresher.retrySeconds *= 2L
            }
            // With retrySeconds at 60 this is now plus 60000 ms, the same delay that postDelayed
            // receives below.
            refresher.nextRefreshMillis = (1000L * refresher.retrySeconds) + System.currentTimeMillis()
            TokenRefresher.logger.log("Scheduling refresh for " + refresher.nextRefreshMillis)
            refresher.handler.postDelayed(refresher.refreshTask, (1000 * refresher.retrySeconds))
        }
    }

    /**
     * Resolved through the provider on every access, never cached.
     */
    private val context: Context
        get() {
            return (this.value as InstanceProvider<*>).get() as Context
        }

    override fun get(): Any {
        return context.packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    fun size(): Int {
        return (this.value as ArrayList<*>).size
    }

    /**
     * Follows the toArray contract: an array large enough is filled and returned, with a null
     * after the last element if room remains; otherwise a new array of the same runtime type is
     * returned.
     */
    fun toObjectArray(os: Array<Any?>): Array<Any?> {
        return (this.value as ArrayList<Any?>).toArray(os)
    }
}
