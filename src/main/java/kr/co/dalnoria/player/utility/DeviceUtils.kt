/*
 * Builds the identifiers the app sends about the device: a device ID taken from the best hardware
 * source available, and user-agent strings. The user-agent combines fixed app names with the OS
 * release, model, brand, device, locale and installed version name. getUserAgent embeds
 * getAppAgent, which in turn calls getAppId and getAppVersionName. None of these methods read
 * storedValue.
 */
package kr.co.dalnoria.player.utility

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.UUID

object DeviceUtils {
    @JvmField
    var storedValue: String? = null

    @SuppressLint("HardwareIds")
    fun getDeviceId2(context: Context): String {
        val deviceIdPair: String?
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceIdPair = try {
                val wideVineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
                val mediaDrm = MediaDrm(wideVineUuid)
                val id = try {
                    mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID).let {
                        Base64.encodeToString(it, Base64.NO_PADDING)
                    }
                } finally {
                    mediaDrm.close()
                }
                id
            } catch (e: Exception) {
                null
            }
        } else {
            deviceIdPair =
                try {
                    // Below Android 10, the telephony ID is read only when READ_PHONE_STATE is
                    // granted: imei on Android 8 and later, deviceId before that. A
                    // SecurityException also gives null.
                    val id = if(ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
                            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                imei
                            } else {
                                deviceId
                            }
                        }
                    } else {
                        null
                    }
                    id
                } catch (e: SecurityException) {
                    null
                }
        }

        // A null or empty hardware ID falls back to the secure ANDROID_ID setting.
        val androidId = if(deviceIdPair.isNullOrEmpty()) {
            Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )
        } else {
            deviceIdPair
        }

        // Whichever ID was chosen is Base64-encoded again, so on Android 10 and later the DRM
        // value ends up encoded twice.
        val encodedString = Base64.encodeToString(androidId?.toByteArray(), Base64.NO_PADDING)

        // drops the trailing line break of the encoded text
        return try {
            // An empty encoded string makes the end index -1, and the resulting exception returns
            // the fixed fallback text.
            encodedString.substring(0, encodedString.length - 1)
        } catch (exception: StringIndexOutOfBoundsException) {
            "android_device"
        }
    }

    fun getUserAgent(context: Context): String {
        // Locale.US keeps the number and text formatting independent of the device locale, while
        // the language slot still reports the device's default language.
        return String.format(
            Locale.US,
            "%s/%s (Android %s; %s; %s %s; %s) %s",
            "kr.co.winktv.player",
            "3.1.51",
            android.os.Build.VERSION.RELEASE,
            android.os.Build.MODEL,
            android.os.Build.BRAND,
            android.os.Build.DEVICE,
            Locale.getDefault().language,
            getAppAgent(context)
        )
    }

    fun getAppAgent(context: Context): String {
        return "[AndroidAPP;${getAppId()}/${getAppVersionName(context)};playstore;player;]"
    }

    /**
     * Splits the text on dots and drops a final "debug" segment before rejoining the parts.
     */
    fun getAppId(): String {
        val packagePartList = "kr.co.winktv.player".split('.').toMutableList()
        if (packagePartList.last() == "debug") {
            packagePartList.removeAt(packagePartList.lastIndex)
        }
        return packagePartList.joinToString(".")
    }

    fun getAppVersionName(context: Context): String {
        // Android 13 added the getPackageInfo overload that takes a flags object; older versions
        // use the form with int flags.
        val pInfo =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            try {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        } else {
            try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        // A missing package or a missing version name yields an empty string.
        return pInfo?.versionName ?: ""
    }

}
