package androidx.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType

class b_2() : sa.e_2<Any>, g2.j_2.a_2.a_3, s2.a_2.a_3, NavigationBarView.a_2, d.a_2<Any?>,
    retrofit2.Converter<Any?, Any?>, l1.l_2.a_2<Any?>, u1.n_2 {

    constructor(index: Int, time: Long, event: p1.b_2.a_2?) : this()

    // Supplies the FLAC extractor constructor only when the native FLAC library is available.
    override fun a() =
        if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null)
        ) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(g2.n_2::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }

    override fun b(name: String, first: Boolean, second: Boolean) = u1.p_2.e(name, first, second)

    override fun c(result: Any?) {
        // The result is not used.
    }

    // Converts an enum constant to its @JsonProperty value, falling back to its string form.
    override fun convert(value: Any?): Any? {
        // A value that is not an enum throws ClassCastException here, outside the try.
        val constant = value as Enum<*>
        var name: String? = null
        try {
            // Each enum constant is a public static field named after the constant, so getField
            // finds it along with its annotations.
            val annotation = constant.javaClass.getField(constant.name).getAnnotation(JsonProperty::class.java)
            if (annotation != null) {
                name = annotation.value
            }
        } catch (exception: Exception) {
            android.support.v4.media.d_2.s("EnumConverterFactory : ", exception.message, "message")
        }
        // Without the annotation, or if the lookup throws, toString is used instead.
        return name ?: constant.toString()
    }

    /**
     * container is not used; the shared instance is cast to ScheduledExecutorService.
     */
    override fun d(container: sa.v_2) = ExecutorsRegistrar.b.get() as ScheduledExecutorService

    override fun e(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        // Always false, whatever the arguments.
        return false
    }

    override fun invoke(listener: Any?) {
        (listener as p1.b_2).q3()
    }

    companion object {
        @JvmStatic
        fun f(value: Int, first: Int, second: Int, third: Int): Int {
            return com.google.crypto.tink.shaded.protobuf.l_2.v(value) + first + second + third
        }

        @JvmStatic
        fun g(list: List<*>, offset: Int): Any? {
            // offset counts back from the end: with 3 elements, offset 1 reads index 2; offset 0
            // or above the size throws IndexOutOfBoundsException.
            return list[list.size - offset]
        }

        @JvmStatic
        fun h(prefix: String, value: Int, suffix: String?): String {
            // A null suffix appends the text "null".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun i(prefix: String, fragment: Fragment?, suffix: String?): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun j(builder: StringBuilder, value: Int, end: Char): String {
            // The caller's builder keeps the appended text after this returns.
            builder.append(value)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun k(builder: StringBuilder, value: String?, end: Char): String {
            builder.append(value)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun l(prefix: String, value: Long, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun m(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun n(prefix: String, value: String?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun o(prefix: String, marker: SimpleTypeMarker?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(marker).append(suffix)
        }

        @JvmStatic
        fun p(map: HashMap<*, *>): Map<*, *> {
            // The map is copied first, so later changes to the given map do not show through the
            // returned read-only view.
            return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }

        @JvmStatic
        fun q(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            l1.a0_2.I(first)
            l1.a0_2.I(second)
            l1.a0_2.I(third)
            l1.a0_2.I(fourth)
            l1.a0_2.I(fifth)
        }

        @JvmStatic
        fun r(width: Int, height: Int, view: TextView) {
            // These are LinearLayout params, so they apply when the view's parent is a
            // LinearLayout; any earlier params are replaced.
            view.layoutParams = LinearLayout.LayoutParams(width, height)
        }

        @JvmStatic
        fun s(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            // If both keys are equal, the second value replaces the first.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun t(type: Class<*>, builder: StringBuilder, suffix: String?) {
            builder.append(type.name)
            builder.append(suffix)
        }

        @JvmStatic
        fun u(value: Any?) {
            // Always throws, whatever value is.
            throw NullPointerException()
        }

        @JvmStatic
        fun v(
            type: ProvisionType?,
            paramName: String,
            targetType: ProvisionType,
            flag: Boolean,
            controller: androidx.navigation.k_2
        ) {
            kotlin.jvm.internal.k_2.f(type, paramName)
            // Only targetType and flag go into the directions; type is not passed on.
            controller.o(LoginSignUpArgs(targetType, flag))
        }

        @JvmStatic
        fun w(bundle: Bundle?, paramName: String, type: Class<*>, key: String): Boolean {
            kotlin.jvm.internal.k_2.f(bundle, paramName)
            // The class loader is set before containsKey unparcels the bundle; a null bundle
            // throws NullPointerException at !!.
            bundle!!.classLoader = type.classLoader
            return bundle.containsKey(key)
        }

        @JvmStatic
        fun x(value: Int, first: Int, second: Int, third: Int): Int {
            return com.google.protobuf.l_2.v(value) + first + second + third
        }

        @JvmStatic
        fun y(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // Multiplication comes before the integer division, so 7 * 3 / 2 + 1 is 21 / 2 + 1 =
            // 11. A large product wraps around Int.
            return value * multiplier / divisor + offset
        }
    }
}
