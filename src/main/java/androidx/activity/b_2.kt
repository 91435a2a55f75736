/*
 * A single stateless class implements several unrelated library callbacks: Firebase component
 * creation, media codec selection, activity results, a Retrofit converter, player listener events
 * and an ID3 frame filter. Each interface method works only from its arguments or static library
 * state, so one instance can serve every role at once. The companion object holds static helpers
 * that build strings, add protobuf varint sizes, delete GL textures, fill maps and check bundles.
 * No fields are shared, so calls need no order.
 */
package androidx.activity

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.navigation.NavController
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Lazy
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType

/**
 * No instance state exists, so every constructor yields an object that behaves the same for each
 * interface.
 */
class b_2() : ComponentFactory<Any>, MediaCodecSelector, ActivityResultCallback<ActivityResult>,
    retrofit2.Converter<Any?, Any?>, ListenerSet.Event<Any>, Id3Decoder.FramePredicate {

    /**
     * All three arguments are discarded; the result is the same as the no-argument constructor.
     */
    constructor(index: Int, time: Long, event: AnalyticsListener.EventTime?) : this()

    // Supplies the FLAC extractor constructor only when the native FLAC library is available.
    fun a() =
        if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null)
        ) {
            // The one-int constructor is returned unbound, so the caller still has to call
            // newInstance with the flags value.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            // Null only when isAvailable returns something other than true; if the FlacLibrary
            // class itself is absent, Class.forName throws ClassNotFoundException instead.
            null
        }

    /**
     * Delegates with no filtering, so the decoders and their order are exactly what MediaCodecUtil
     * returns for the mime type and the secure and tunneling flags.
     */
    override fun getDecoderInfos(name: String, first: Boolean, second: Boolean) =
        MediaCodecUtil.getDecoderInfos(name, first, second)

    override fun onActivityResult(result: ActivityResult) {
        // The result is not used.
    }

    // Converts an enum constant to its @JsonProperty value, falling back to its string form.
    override fun convert(value: Any?): Any? {
        // The cast sits outside the try, so a null or non-enum value throws here rather than being
        // logged.
        val constant = value as Enum<*>
        var name: String? = null
        try {
            // Annotations on an enum constant live on its public static field, which is why the
            // field is looked up by the constant's name.
            val annotation = constant.javaClass.getField(constant.name).getAnnotation(JsonProperty::class.java)
            if (annotation != null) {
                name = annotation.value
            }
        } catch (exception: Exception) {
            // After logging, name stays null, so the toString fallback below is used.
            Log.e("EnumConverterFactory", "EnumConverterFactory : " + exception.message)
        }
        // Example: a constant ACTIVE annotated @JsonProperty("active") converts to "active";
        // without the annotation it converts to toString(), which is "ACTIVE" unless overridden.
        return name ?: constant.toString()
    }

    /**
     * container is not used; the shared lite executor (package-private in Firebase) is cast to
     * ScheduledExecutorService.
     */
    override fun create(container: ComponentContainer) =
        (ExecutorsRegistrar::class.java.getDeclaredField("LITE_EXECUTOR").apply { isAccessible = true }
            .get(null) as Lazy<*>).get() as ScheduledExecutorService

    /**
     * Returning false for every frame means the ID3 decoder decodes none of them.
     */
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    /**
     * ListenerSet calls this once per registered listener; a listener that is not a
     * Player.Listener throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        (listener as Player.Listener).onRenderedFirstFrame()
    }

    companion object {
        @JvmStatic
        fun f(value: Int, first: Int, second: Int, third: Int): Int {
            // Adds the varint size of value to three other sizes; for example, 300 needs 2 bytes,
            // so f(300, 1, 2, 3) returns 8.
            return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
        }

        @JvmStatic
        fun g(list: List<*>, offset: Int): Any? {
            // Counts from the end: offset 1 gives the last element, while offset 0 or offset above
            // size throws IndexOutOfBoundsException.
            return list[list.size - offset]
        }

        @JvmStatic
        fun h(prefix: String, value: Int, suffix: String?): String {
            // A null suffix is appended as the text "null", so h("id=", 5, null) gives "id=5null".
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun i(prefix: String, fragment: Fragment?, suffix: String?): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun j(builder: StringBuilder, value: Int, end: Char): String {
            // The caller's builder is changed in place and keeps the appended text after this
            // returns.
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
            // The builder is returned instead of a string so the caller can keep appending.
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
            // The map is copied first, so later changes to the argument do not show through, and
            // the returned view rejects writes.
            return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }

        @JvmStatic
        fun q(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            GlUtil.deleteTexture(first)
            GlUtil.deleteTexture(second)
            GlUtil.deleteTexture(third)
            GlUtil.deleteTexture(fourth)
            GlUtil.deleteTexture(fifth)
        }

        @JvmStatic
        fun r(width: Int, height: Int, view: TextView) {
            view.layoutParams = LinearLayout.LayoutParams(width, height)
        }

        @JvmStatic
        fun s(firstValue: Int, map: HashMap<Any?, Any?>, firstKey: String?, secondValue: Int, secondKey: String?) {
            // If both keys are equal, the second put overwrites the first value.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun t(type: Class<*>, builder: StringBuilder, suffix: String?) {
            // Class.name gives the binary name, so a nested class appears as, for example,
            // java.util.Map$Entry.
            builder.append(type.name)
            builder.append(suffix)
        }

        @JvmStatic
        fun u(value: Any?) {
            throw NullPointerException()
        }

        @JvmStatic
        fun v(
            type: ProvisionType?,
            paramName: String,
            targetType: ProvisionType,
            flag: Boolean,
            controller: NavController
        ) {
            // Throws NullPointerException naming paramName when type is null; only type is
            // checked, and navigation uses targetType.
            Intrinsics.checkNotNullParameter(type, paramName)
            controller.navigate(LoginSignUpArgs(targetType, flag))
        }

        @JvmStatic
        fun w(bundle: Bundle?, paramName: String, type: Class<*>, key: String): Boolean {
            Intrinsics.checkNotNullParameter(bundle, paramName)
            // containsKey unparcels the bundle, so the class loader must be set first for custom
            // Parcelable values to load.
            bundle!!.classLoader = type.classLoader
            return bundle.containsKey(key)
        }

        @JvmStatic
        fun x(value: Int, first: Int, second: Int, third: Int): Int {
            // Same sum as f, but computed with the unshaded protobuf runtime.
            return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
        }

        @JvmStatic
        fun y(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // Multiplying before dividing keeps precision: y(7, 3, 2, 1) = 21 / 2 + 1 = 11; a
            // divisor of 0 throws ArithmeticException, and a large product wraps around.
            return value * multiplier / divisor + offset
        }
    }
}
