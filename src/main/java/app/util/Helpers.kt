/*
 * Forwards a stored play-when-ready change to an AnalyticsListener and resolves a
 * Blocking-qualified ScheduledExecutorService for a component container. The first constructor
 * sets the reason, event time and flag that invoke reads, and create reads none of them. The
 * companion functions share no state with the instance or with each other. They build strings
 * through StringBuilder, add varint sizes, get a preferences editor, pack an int into Bytes and
 * adjust views.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.crypto.tink.util.Bytes
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.encoders.ObjectEncoder
import com.google.protobuf.CodedOutputStream
import com.tnkfactory.ad.rwd.Settings

import java.nio.ByteBuffer
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import kr.co.dalnoria.player.http.model.ConfigAppResponse

import app.util2.ListenerRegistry
import app.util2.PlayerLog

class Helpers : ComponentFactory<Any>, ListenerRegistry.ListenerAction {
    /**
     * Passed as the last argument of onPlayWhenReadyChanged in invoke.
     */
    private val reason: Int
    private val eventTime: AnalyticsListener.EventTime?
    private val playWhenReady: Boolean

    constructor(id: Int, eventInfo: AnalyticsListener.EventTime, flag: Boolean) {
        reason = id
        eventTime = eventInfo
        playWhenReady = flag
    }

    /**
     * Leaves eventTime null, so invoke on this instance throws at the non-null assertion; create
     * does not depend on these fields.
     */
    constructor() {
        reason = 0
        eventTime = null
        playWhenReady = false
    }

    /**
     * Looks the executor up by its qualifier and returns whatever the container registered as a
     * ScheduledExecutorService annotated with Blocking.
     */
    override fun create(container: ComponentContainer): Any {
        return container.get(Qualified.qualified(Blocking::class.java, ScheduledExecutorService::class.java))
    }

    /**
     * A listener that is not an AnalyticsListener throws ClassCastException here.
     */
    override fun invoke(listener: Any?) {
        (listener as AnalyticsListener).onPlayWhenReadyChanged(eventTime!!, playWhenReady, reason)
    }

    // mixed helpers
    companion object {
        /**
         * Only a is taken as its varint size; b, c and d are added as given. The Int sum wraps on
         * overflow.
         */
        @JvmStatic
        fun sumFour(a: Int, b: Int, c: Int, d: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d

        /**
         * Int arithmetic wraps on overflow. "a".hashCode() is 97, so offset 3 and factor 31 give
         * (97 + 3) * 31 = 3100.
         */
        @JvmStatic
        fun hashScaled(s: String, offset: Int, factor: Int): Int = (s.hashCode() + offset) * factor

        /**
         * A null context throws NullPointerException naming paramName. The editor comes from the
         * preferences that settings returns for preferenceContext, and its changes are stored only
         * after the caller applies or commits them.
         */
        @JvmStatic
        fun editPreferences(
            context: Context?,
            paramName: String,
            settings: Settings,
            preferenceContext: Context
        ): SharedPreferences.Editor {
            Intrinsics.checkNotNullParameter(context, paramName)
            return settings.getPreference(preferenceContext).edit()
        }

        /**
         * putInt writes 4 bytes at the buffer's position and advances it, but array() returns the
         * whole backing array, so the copy holds all of it. With ByteBuffer.allocate(4) and value
         * 1 the copy is 00 00 00 01 in the default big-endian order. A null value throws.
         */
        @JvmStatic
        fun packInt(value: Int?, buffer: ByteBuffer): Bytes = Bytes.copyFrom(buffer.putInt(value!!).array())

        /**
         * A null response throws NullPointerException before the lookup.
         */
        @JvmStatic
        fun findLink(response: ConfigAppResponse?, key: String): Any? = response!!.link.getValue(key)

        /**
         * Null parts become the text null, so concat(null, "a", "b") gives "nullab".
         */
        @JvmStatic
        fun concat(first: String?, second: String?, third: String?): String = first + second + third

        /**
         * Changes the caller's builder and returns its whole content, so a builder holding x with
         * 5 and px gives x5px. A null suffix appends null as text. The three functions below
         * follow the same pattern.
         */
        @JvmStatic
        fun appendInt(builder: StringBuilder, value: Int, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * The fragment is appended through its toString, and a null fragment appends null.
         */
        @JvmStatic
        fun appendFragment(builder: StringBuilder, fragment: Fragment?, suffix: String?): String {
            builder.append(fragment)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        /**
         * Joins elements with & and no encoding, so [a=1, b=2] gives a=1&b=2 and an empty list
         * gives an empty string. The & is written only after a next element is confirmed. A
         * non-CharSequence element throws ClassCastException.
         */
        @JvmStatic
        fun joinWithAmpersand(list: ArrayList<*>): String {
            val builder = StringBuilder()
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                while (true) {
                    builder.append(iterator.next() as CharSequence?)
                    if (!iterator.hasNext()) {
                        break
                    }
                    builder.append("&")
                }
            }
            return builder.toString()
        }

        /**
         * Returns the builder rather than a String so callers can keep appending; null arguments
         * append null.
         */
        @JvmStatic
        fun builderOf(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
            StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

        /**
         * Returns a new mutable HashMap, which also accepts a null key.
         */
        @JvmStatic
        fun singleEntryMap(key: Class<*>?, value: ObjectEncoder<*>?): HashMap<Class<*>?, ObjectEncoder<*>?> {
            val map = HashMap<Class<*>?, ObjectEncoder<*>?>()
            map.put(key, value)
            return map
        }

        /**
         * BottomSheetBehavior.from throws IllegalArgumentException when the view has no such
         * behavior; message only labels the null check.
         */
        @JvmStatic
        fun updateBottomSheet(view: View, message: String, value: Int) {
            val behavior = BottomSheetBehavior.from(view)
            Intrinsics.checkNotNullExpressionValue(behavior, message)
            behavior.state = value
        }

        /**
         * Both rules go into params, but the view receives layoutParams, so the rules reach it
         * only when both arguments are the same object.
         */
        @JvmStatic
        fun addRules(
            params: RelativeLayout.LayoutParams,
            verb: Int,
            secondVerb: Int,
            view: ImageView,
            layoutParams: RelativeLayout.LayoutParams?
        ) {
            params.addRule(verb)
            params.addRule(secondVerb)
            view.layoutParams = layoutParams
        }

        /**
         * Logs prefix followed directly by number, so count= and 3 give count=3.
         */
        @JvmStatic
        fun logWithNumber(prefix: String, number: Int, tag: String) {
            PlayerLog.log(tag, StringBuilder(prefix).append(number).toString())
        }

        /**
         * Returns nothing, so the caller reads the result from the builder.
         */
        @JvmStatic
        fun appendLong(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }

        /**
         * message becomes the NullPointerException text only if the flag value is null.
         */
        @JvmStatic
        fun readFlag(field: Flags.BooleanFlagField, flags: Int, message: String): Boolean {
            val value = field.get(flags)
            Intrinsics.checkNotNullExpressionValue(value, message)
            return value
        }
    }
}
