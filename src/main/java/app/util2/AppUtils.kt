@file:JvmName("AppUtils")

package app.util2

import android.text.TextUtils
import android.view.View

import androidx.paging.LoadType
import androidx.paging.a3_2

import androidx.media3.common.util.ParsableByteArray
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzafr
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.tnkfactory.ad.R

import java.util.Locale

import kotlin.math.hypot

/**
 * Four-byte start code placed before each NAL unit in an Annex B byte stream.
 */
@JvmField
val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)

// Profile space names for HEVC codec strings.
@JvmField
val PROFILE_SPACE_NAMES = arrayOf("", "A", "B", "C")

/**
 * Produces a codec string for the given HEVC profile, tier and level values.
 *
 * @param profileSpace Index into [PROFILE_SPACE_NAMES].
 * @param tierHigh Whether the high tier is used.
 * @param profileIdc The profile indicator.
 * @param compatibilityFlags The profile compatibility flags, written in hexadecimal.
 * @param constraintBytes The constraint indicator bytes; trailing zero bytes are left out.
 * @param levelIdc The level indicator.
 * @return The codec string.
 */
fun buildHevcCodecString(
    profileSpace: Int,
    tierHigh: Boolean,
    profileIdc: Int,
    compatibilityFlags: Int,
    constraintBytes: IntArray,
    levelIdc: Int
): String {
    // profileSpace must be 0..3, or the array lookup throws. Example: profileSpace 1, profileIdc
    // 1, flags 0x60, low tier, level 93 gives "hvc1.A1.60.L93".
    val sb = StringBuilder(
        String.format(
            Locale.US,
            "hvc1.%s%d.%X.%c%d",
            PROFILE_SPACE_NAMES[profileSpace],
            profileIdc,
            compatibilityFlags,
            if (tierHigh) 'H' else 'L',
            levelIdc
        )
    )
    // Trailing zero bytes are trimmed. Example: [0x90, 0, 0, 0, 0, 0] appends only ".90"; an
    // all-zero or empty array appends nothing.
    var constraintBytesIndex = constraintBytes.size
    while (constraintBytesIndex > 0) {
        if (constraintBytes[constraintBytesIndex - 1] != 0) {
            break
        }
        constraintBytesIndex--
    }
    var index = 0
    while (index < constraintBytesIndex) {
        // Each kept byte becomes a dot and two uppercase hex digits, zeros inside the kept range
        // included.
        sb.append(String.format(".%02X", constraintBytes[index]))
        index++
    }
    return sb.toString()
}

/**
 * Check toIndex against the size for a sub list.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed because the end index is exclusive.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    // hypot avoids the overflow or underflow that squaring large or tiny differences could cause.
    return hypot(x2 - x1, y2 - y1);
}

/**
 * Returns `true` if both `a` and `b` are null, if both `a` and `b`
 * point to the same object or if `a.equals(b)`. Otherwise returns `false`.
 */
fun objectsEqual(a: Any?, b: Any?): Boolean {
    return a === b || (a != null && a == b)
}

/**
 * Reads the 33-bit clock reference of a transport stream packet at [position] whose PID is [pid].
 * Returns -9223372036854775807 when the packet has no such value.
 */
fun readTimestampUs(
    position: Int,
    pid: Int,
    buffer: ParsableByteArray
): Long {
    // The 24 bits read next hold the error flag (0x800000), the 13-bit PID (0x1fff00) and the
    // adaptation-field flag (0x20).
    buffer.setPosition(position)
    // Five bytes covers the three header bytes plus the adaptation length and flags bytes. The
    // sentinel returned here and below equals Long.MIN_VALUE + 1.
    if (buffer.bytesLeft() < 5) {
        return -9223372036854775807L
    }
    val header = buffer.readUnsignedInt24()
    // Transport error indicator.
    if ((header and 0x800000) != 0) {
        return -9223372036854775807L
    }
    // A packet carrying another PID yields no value.
    if ((header and 0x1fff00) shr 8 != pid) {
        return -9223372036854775807L
    }
    // Adaptation field present, long enough, and its flags carry the clock reference.
    if ((header and 0x20) != 0 && buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 &&
        (buffer.readUnsignedByte() and 0x10) == 0x10
    ) {
        val ts = ByteArray(6)
        buffer.readBytes(ts, 0, 6)

        // The first four bytes give the upper 32 bits of the 33-bit base, so they are shifted left
        // by one.
        val pts = (((ts[0].toLong() and 0xffL) shl 25) or
                ((ts[1].toLong() and 0xffL) shl 17) or
                ((ts[2].toLong() and 0xffL) shl 9) or
                ((ts[3].toLong() and 0xffL) shl 1))

        // Only the top bit of the fifth byte is used; the remaining bits are dropped. Example:
        // bytes 0,0,0,1,0x80 give (1 shl 1) or 1 = 3.
        return ((ts[4].toLong() and 0xffL) shr 7) or pts
    }
    return -9223372036854775807L
}

fun View.setSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    // Passing null stores null under the tag key.
    this.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * Decides whether this hint should take the place of [previous] for the given [loadType].
 */
fun a3_2.shouldReplace(previous: a3_2?, loadType: LoadType): Boolean {
    // A null previous is always replaced. A b_2 is replaced by an a_2, but an a_2 is never
    // replaced by a b_2. Otherwise replace when c or d differ, or when previous.a(loadType) is
    // larger.
    return previous == null ||
            previous is a3_2.b_2 && this is a3_2.a_2 ||
            !(this is a3_2.b_2 && previous is a3_2.a_2) &&
            (this.c != previous.c || this.d != previous.d ||
                    previous.a(loadType) > this.a(loadType))
}

/** Mixes the bits of [x] for use as a hash. */
fun hashInt(x: Int): Int {
    // Multiplying in Long and truncating keeps the low 32 bits, as wrapping Int math would.
    // Example: hashInt(0) is 0.
    return (Integer.rotateLeft((x * -862048943L).toInt(), 15) * 461845907L).toInt()
}

/** Hash of [obj], or of 0 when it is null. */
fun hashObject(obj: Any?): Int {
    // A null object and an object whose hashCode is 0 both hash to 0.
    return hashInt(obj?.hashCode() ?: 0)
}

fun boxIntOrNull(i: Int): Int? {
    // Integer.MIN_VALUE is the sentinel for no value, so it can never come back as a number.
    return if (i == Integer.MIN_VALUE) null else i
}

/**
 * Converts the [zzafr] to [MultiFactorInfo]. It will be a PhoneInfo or TOTPInfo
 * based on the type of multi-factor provided. In case an invalid input is provided, null is
 * returned.
 *
 * @param input The nullable input to be converted to [MultiFactorInfo].
 * @return the converted multi-factor info to be a [PhoneMultiFactorInfo] or
 * [TotpMultiFactorInfo], or null if an invalid input is provided.
 */
fun convertToMultiFactorInfo(input: zzafr?): MultiFactorInfo? {
    // The zze branch is tested first, so an input with both a non-empty zze() and a non-null zzb()
    // gives a PhoneMultiFactorInfo.
    return if (input == null) {
        null
    } else if (!TextUtils.isEmpty(input.zze())) {
        // the input is derived from phone info.
        PhoneMultiFactorInfo(input.zzd(), input.zzc(), input.zza(), Preconditions.checkNotEmpty(input.zze()))
    } else if (input.zzb() != null) {
        // the input is derived from totp info.
        TotpMultiFactorInfo(
            input.zzd(),
            input.zzc(),
            input.zza(),
            checkNotNull(input.zzb()) { "totpInfo cannot be null." }
        )
    } else {
        // For invalid input type, return null.
        null
    }
}

fun convertToMultiFactorInfoList(mfaInfoList: List<zzafr?>?): ArrayList<MultiFactorInfo> {
    // A null or empty input gives a new empty list, never null.
    if (mfaInfoList == null || mfaInfoList.isEmpty()) {
        return ArrayList<MultiFactorInfo>()
    }
    val out: ArrayList<MultiFactorInfo> = ArrayList<MultiFactorInfo>()
    for (mfaInfo in mfaInfoList) {
        val multiFactorInfo = convertToMultiFactorInfo(mfaInfo)
        // Null entries, and entries that convert to null, are dropped. The output keeps input
        // order and may be shorter than the input.
        if (multiFactorInfo != null) {
            out.add(multiFactorInfo)
        }
    }
    return out
}
