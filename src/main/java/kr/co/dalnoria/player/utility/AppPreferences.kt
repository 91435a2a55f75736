/*
 * Persists the app's settings, login data and cached server JSON in one private SharedPreferences
 * file, shared through the single instance that Holder builds. Each property reads its key once,
 * when the instance is built, and after that serves the in-memory copy. Setters write the key back
 * with commit = true, so the disk write finishes before the call returns. Properties with a
 * private setter change only through their setX function, which skips the write when the value is
 * unchanged. The JSON-backed properties go through the shared Jackson mapper, and adultShowYn also
 * reads the socket holder's member state.
 */
package kr.co.dalnoria.player.utility

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.ConfigAppResponse
import kr.co.dalnoria.player.http.model.base.MyUserInfo
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.MENUTYPE
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.utility.model.PartnerPair
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat

@Suppress("unused")
class AppPreferences(val prefs: SharedPreferences) {
    /**
     * Defaults to true when the key is absent, which is also the value clearAutoLogin restores.
     */
    var isAutoLogin: Boolean = prefs.getBoolean(IS_AUTO_LOGIN_SAVE, true)
        private set
    fun setAutoLogin(value: Boolean) {
        if(isAutoLogin != value) {
            this.isAutoLogin = value
            // Turning auto-login on also turns on ID saving through its own setter; turning it off
            // leaves ID saving as it is.
            if(value) {
                setIdSave(true)
            }

            prefs.edit(commit = true) {
                putBoolean(IS_AUTO_LOGIN_SAVE, value)
            }
        }
    }

    var isIdSave: Boolean = prefs.getBoolean(IS_ID_SAVE, true)
        private set
    fun setIdSave(value: Boolean) {
        if(isIdSave != value) {
            this.isIdSave = value

            prefs.edit(commit = true) {
                putBoolean(IS_ID_SAVE, value)
            }
        }
    }

    var savedUserId: String = prefs.getString(SAVE_USER_ID, "") ?: ""
        private set
    fun setSavedUserId(value: String) {
        if(savedUserId != value) {
            this.savedUserId = value

            prefs.edit(commit = true) {
                putString(SAVE_USER_ID, value)
            }
        }
    }

    var savedUserPw: String = prefs.getString(SAVE_USER_PW, "") ?: ""
        private set
    fun setSavedUserPw(value: String) {
        if(savedUserPw != value) {
            this.savedUserPw = value

            prefs.edit(commit = true) {
                putString(SAVE_USER_PW, value)
            }
        }
    }

    var bannerDate: String = prefs.getString(BANNER_DATE, "") ?: ""
        set(value) { field = value; prefs.edit(commit = true) { putString(BANNER_DATE, value) } }

    var heartBanner: String = prefs.getString(HEART_BANNER, "") ?: ""
        set(value) { field = value; prefs.edit(commit = true) { putString(HEART_BANNER, value) } }

    /**
     * A missing key gives an empty string, which the DateTime string parse rejects, so the catch
     * yields the epoch instant. The setter stores the ISO text from toString, which this
     * constructor parses back.
     */
    var castDerivationDate: DateTime = try {
        DateTime(prefs.getString(CAST_DERIVATION_DATE, ""))
    } catch (_: Exception) {
        DateTime(0L)
    }
        set(value) { field = value; prefs.edit(commit = true) { putString(CAST_DERIVATION_DATE, value.toString()) } }

    var isMobileDataOk: Boolean = prefs.getBoolean(IS_MOBILE_DATA_OK, false)
        set(value) { field = value; prefs.edit(commit = true) { putBoolean(IS_MOBILE_DATA_OK, value) } }

    var isPushDataOk: Boolean = prefs.getBoolean(IS_PUSH_DATA_OK, true)
        set(value) { field = value; prefs.edit(commit = true) { putBoolean(IS_PUSH_DATA_OK, value) } }

    var isSoundEffect: Boolean = prefs.getBoolean(IS_SOUND_EFFECT, false)
        set(value) { field = value; prefs.edit(commit = true) { putBoolean(IS_SOUND_EFFECT, value) } }

    var chatFontSize: Float = prefs.getFloat(CHAT_FONT_SIZE, 13F)
        set(value) { field = value; prefs.edit(commit = true) { putFloat(CHAT_FONT_SIZE, value) } }

    var chatBackgroundTransparency: Float = prefs.getFloat(CHAT_BACKGROUND_TRANSPARENCY, 30F)
        set(value) { field = value; prefs.edit(commit = true) { putFloat(CHAT_BACKGROUND_TRANSPARENCY, value) } }
    /**
     * Kept under a string key; a missing or non-numeric value reads as null.
     */
    var videoQualityByHeight: Int? = prefs.getString(VIDEO_QUALITY_BY_HEIGHT, null)?.toIntOrNull()
        private set
    fun setVideoQualityByHeight(value: Int?) {
        if(videoQualityByHeight != value) {
            videoQualityByHeight = value

            prefs.edit(commit = true) {
                // Writing null through putString removes the key, so the next load reads null
                // again.
                putString(VIDEO_QUALITY_BY_HEIGHT, value?.toString())
            }
        }
    }

    /**
     * When the key is absent, the fixed label given as the default is used.
     */
    var videoQualityByName: String? = prefs.getString(VIDEO_QUALITY_BY_NAME, "자동")
        private set
    fun setVideoQualityByName(value: String?) {
        if(videoQualityByName != value) {
            videoQualityByName = value

            prefs.edit(commit = true) {
                putString(VIDEO_QUALITY_BY_NAME, value)
            }
        }
    }

    var videoQualityAuto: Boolean = prefs.getBoolean(VIDEO_QUALITY_AUTO, true)
        private set
    fun setVideoQualityAuto(value: Boolean) {
        if(videoQualityAuto != value) {
            this.videoQualityAuto = value

            prefs.edit(commit = true) {
                putBoolean(VIDEO_QUALITY_AUTO, value)
            }
        }
    }

    var token: String = prefs.getString(TOKEN, "") ?: ""
        private set
    fun setToken(value: String) {
        if(token != value) {
            this.token = value

            prefs.edit(commit = true) {
                putString(TOKEN, value)
            }
        }
    }

    var tokenExpire: Long = prefs.getLong(TOKEN_EXPIRE, 0)
        private set
    fun setTokenExpire(value: Long) {
        if(tokenExpire != value) {
            tokenExpire = value
            prefs.edit(commit = true) {
                putLong(TOKEN_EXPIRE, value)
            }
        }
    }

    var tokenType: String = prefs.getString(TOKEN_TYPE, "") ?: ""
        private set
    fun setTokenType(value: String) {
        if(tokenType != value) {
            tokenType = value
            prefs.edit(commit = true) {
                putString(TOKEN_TYPE, value)
            }
        }
    }

    var tokenSns: String = prefs.getString(TOKEN_SNS, "") ?: ""
        private set
    fun setTokenSns(value: String) {
        if(tokenSns != value) {
            tokenSns = value
            prefs.edit(commit = true) {
                putString(TOKEN_SNS, value)
            }
        }
    }

    var snsCode: String = prefs.getString(SNS_CODE, "") ?: ""
        private set
    fun setSnsCode(value: String) {
        if(snsCode != value) {
            snsCode = value
            prefs.edit(commit = true) {
                putString(SNS_CODE, value)
            }
        }
    }

    /**
     * Declared above the JSON properties because initializers run in declaration order, and the
     * properties below call this mapper while the object is being built.
     */
    private val jsonMapper: JsonMapper = ApiClient.JsonMapperHolder.get()

    /**
     * A missing key skips the parse through ?.run, and the catch turns unreadable JSON into null.
     */
    var configApp: ConfigAppResponse? = try {
        prefs.getString(STATICTYPE.CONFIGAPP.value, null)?.run {
            jsonMapper.readValue(this, ConfigAppResponse::class.java)
        }
    } catch (e: Exception) {
        null
    }
        set(value) {
            field = value
            // Jackson writes a null value as the text null, which reads back as null on the next
            // load.
            prefs.edit(commit = true) { putString(STATICTYPE.CONFIGAPP.value, jsonMapper.writeValueAsString(value)) }
        }

    /**
     * The TypeReference keeps the String-to-String map type through parsing; any parse failure
     * leaves null.
     */
    var boardQnaCategory: Map<String, String>? = try {
        prefs.getString(STATICTYPE.BOARDQNACATEGORY.value, null)?.run {
            jsonMapper.readValue(this, object : TypeReference<Map<String, String>>() {})
        }
    } catch (e: Exception) {
        null
    }
        set(value) {
            field = value
            prefs.edit(commit = true) { putString(STATICTYPE.BOARDQNACATEGORY.value, jsonMapper.writeValueAsString(value)) }
        }

    var boardQnaCategoryContents: Map<String, String>? = try {
        prefs.getString(STATICTYPE.BOARDQNACATEGORYC_CONTENTS.value, null)?.run {
            jsonMapper.readValue(this, object : TypeReference<Map<String, String>>() {})
        }
    } catch (e: Exception) {
        null
    }
        set(value) {
            field = value
            prefs.edit(commit = true) { putString(STATICTYPE.BOARDQNACATEGORYC_CONTENTS.value, jsonMapper.writeValueAsString(value)) }
        }

    var mediaInfo: MediaInfo? = try {
        prefs.getString(STATICTYPE.MEDIAINFO.value, null)?.run {
            jsonMapper.readValue(this, MediaInfo::class.java)
        }
    } catch (e: Exception) {
        null
    }
        set(value) { field = value; prefs.edit(commit = true) { putString(STATICTYPE.MEDIAINFO.value, jsonMapper.writeValueAsString(value)) } }

    var enterRoomCount: Int = prefs.getInt(ENTER_ROOM_COUNT, 0)
        private set

    var afterLogin: Boolean = prefs.getBoolean(AFTER_LOGIN, false)
        private set
    /**
     * Acts as a one-way latch: it can only go from false to true, and once it is true the call
     * writes nothing.
     */
    fun setAfterLogin() {
        if(!afterLogin) {
            afterLogin = true

            prefs.edit(commit = true) {
                putBoolean(AFTER_LOGIN, afterLogin)
            }
        }
    }

    /**
     * Takes the new count as given, so the caller does the incrementing.
     */
    var appPlayCount = prefs.getInt(APP_PLAY_COUNT, 0)
        private set
    fun setAppPlayCount(value: Int) {
        if(appPlayCount != value) {
            appPlayCount = value

            prefs.edit(commit = true) {
                putInt(APP_PLAY_COUNT, value)
            }
        }
    }

    // read from the preferences on every access; valid for less than a week
    var partnerPair: PartnerPair? = null
        get() = try {
            // The pair's second part is read as a start time in epoch millis, and Period counts
            // whole weeks up to now. A pair saved 6 days ago gives 0 weeks and is returned; one
            // saved 8 days ago gives 1 week, and the getter returns null. Parse failures also give
            // null.
            if(PARTNER_TYPE.isNotEmpty()) {
                prefs.getString(PARTNER_TYPE, null)?.run {
                    jsonMapper.readValue(this, object : TypeReference<PartnerPair>() {})?.takeIf {
                        Period(it.second, DateTime().millis).weeks < 1
                    }
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        set(value) {
            // field holds only the last value set here, since the getter reads the disk instead. A
            // write happens when the new value differs from field, and null always rewrites the
            // key as the JSON text null.
            if(field != value || value == null) {
                field = value

                prefs.edit(commit = true) {
                    putString(PARTNER_TYPE, jsonMapper.writeValueAsString(value))
                }
            }
        }

    /**
     * Stored as a boolean: true reads as Y, and false or a missing key reads as N.
     */
    var adultShowYn: ENUMYN = if(prefs.getBoolean(ADULT_SHOW_YN, false)) ENUMYN.Y else ENUMYN.N
        get() = if (SocketVmHolder.bindableState.isAuthBirthdayAdult && !SocketVmHolder.bindableState.isUserMissing) {
            field
        } else {
            ENUMYN.N
        }
        set(value) {
            // Compares against the stored choice, not the gated getter value, so a choice made
            // while the gate is closed is still saved.
            if(field != value) {
                field = value

                prefs.edit(commit = true) {
                    putBoolean(ADULT_SHOW_YN, value == ENUMYN.Y)
                }
            }
        }

    /**
     * Defaults to 1 when the key is absent.
     */
    var adultInduction: Int = prefs.getInt(ADUlT_INDUCTION, 1)
        set(value) { field = value; prefs.edit(commit = true) { putInt(ADUlT_INDUCTION, value) } }

    var afterAdultInduction: Boolean = prefs.getBoolean(AFTER_ADUlT_INDUCTION, false)
        private set
    fun setAfterAdultInduction(value: Boolean) {
        if(afterAdultInduction != value) {
            afterAdultInduction = value

            prefs.edit(commit = true) {
                putBoolean(AFTER_ADUlT_INDUCTION, value)
            }
        }
    }

    var isReceivePush: Boolean = prefs.getBoolean(IS_RECEIVE_PUSH, true)
        private set
    fun setReceivePush(value: Boolean) {
        if(isReceivePush != value) {
            isReceivePush = value

            prefs.edit(commit = true) {
                putBoolean(IS_RECEIVE_PUSH, value)
            }
        }
    }

    var youthProtectionDateTime: Long = prefs.getLong(YOUTH_PROTECTION_DATE_TIME, 0)
        set(value) { field = value; prefs.edit(commit = true) { putLong(YOUTH_PROTECTION_DATE_TIME, value) } }

    /**
     * Removing the key, rather than writing true, keeps the next load on the same default of true
     * that the in-memory value is reset to. ID saving is left as it is.
     */
    fun clearAutoLogin() {
        isAutoLogin = true
        prefs.edit(commit = true) {
            remove(IS_AUTO_LOGIN_SAVE)
        }
    }

    /**
     * SharedPreferences keeps only a weak reference to registered listeners, so the caller must
     * hold its own reference for callbacks to keep arriving.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Stores enum names joined by commas: two entries A and B become "A,B", and an empty list
     * stores an empty string.
     */
    fun setMyPageBookmarkList(value: List<MENUTYPE>) {
        prefs.edit(commit = true) {
            putString(MY_PAGE_BOOK_MARK_LIST, value.joinToString(",") { it.name })
        }
    }

    /** The signed-in member, null before a login. */
    val userInfo: MyUserInfo? get() = SocketVmHolder.bindableState.userInfo

    /** The saved social login under the names the start-up reads it by: provider, token, expiry, token type. */
    val snsType: String get() = tokenSns
    val snsId: String get() = token
    val snsLoginTime: Long get() = tokenExpire
    val snsToken: String get() = tokenType

    /**
     * True only when a non-empty value is stored.
     */
    val isDeviceIdSaved: Boolean get() = !prefs.getString(DEVICE_ID, null).isNullOrEmpty()
    fun saveDeviceId(value: String) {
        prefs.edit(commit = true) { putString(DEVICE_ID, value) }
    }

    val configAppResponse: ConfigAppResponse? get() = configApp

    /** The main screen's tab to open. */
    fun setTabPosition(value: Int) {
        prefs.edit(commit = true) { putInt(TAB_POSITION, value) }
    }

    /**
     * Uses double-checked locking. The volatile read skips the lock once the instance exists, and
     * the second check inside the lock stops two threads from each building an instance.
     */
    object Holder {
        @Volatile
        private var instance: AppPreferences? = null
        private val lock = Any()

        fun getInstance(context: Context): AppPreferences {
            return instance ?: synchronized(lock) {
                // The instance reads the file named after the package with a "_preferences"
                // suffix, opened in private mode.
                instance ?: AppPreferences(
                    context.getSharedPreferences(
                        context.packageName + "_preferences",
                        Context.MODE_PRIVATE
                    )
                ).also {
                    instance = it
                }
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers call getInstance on the class; the call simply delegates to
         * Holder.
         */
        @JvmStatic
        fun getInstance(context: Context): AppPreferences = Holder.getInstance(context)

        /**
         * These strings are the stored key names. Changing one, including the odd casing of the
         * adult induction keys, leaves data already saved under the old name unread.
         */
        private const val IS_ID_SAVE = "IS_ID_SAVE"
        private const val IS_AUTO_LOGIN_SAVE = "IS_AUTO_LOGIN_SAVE"
        private const val SAVE_USER_ID = "SAVE_USER_ID"
        private const val SAVE_USER_PW = "SAVE_USER_PW"
        private const val BANNER_DATE = "BANNER_DATE"
        private const val HEART_BANNER = "HEART_BANNER"
        private const val CAST_DERIVATION_DATE = "CAST_DERIVATION_DATE"
        private const val IS_MOBILE_DATA_OK = "IS_MOBILE_DATA_OK"
        private const val IS_PUSH_DATA_OK = "IS_PUSH_DATA_OK"
        private const val IS_SOUND_EFFECT = "IS_SOUND_EFFECT"
        private const val CHAT_FONT_SIZE = "CHAT_FONT_SIZE"
        private const val CHAT_BACKGROUND_TRANSPARENCY = "CHAT_BACKGROUND_TRANSPARENCY"
        private const val VIDEO_QUALITY_BY_HEIGHT = "VIDEO_QUALITY_BY_HEIGHT"
        private const val VIDEO_QUALITY_BY_NAME = "VIDEO_QUALITY_BY_NAME"
        private const val VIDEO_QUALITY_AUTO = "VIDEO_QUALITY_AUTO"
        private const val TOKEN = "TOKEN"
        private const val TOKEN_EXPIRE = "TOKEN_EXPIRE"
        private const val TOKEN_TYPE = "TOKEN_TYPE"
        private const val TOKEN_SNS = "TOKEN_SNS"
        private const val SNS_CODE = "SNS_CODE"
        private const val ENTER_ROOM_COUNT = "ENTER_ROOM_COUNT"
        private const val AFTER_LOGIN = "AFTER_LOGIN"
        private const val APP_PLAY_COUNT = "APP_PLAY_COUNT"
        private const val PARTNER_TYPE = "PARTNER_TYPE"
        private const val ADULT_SHOW_YN = "ADULT_SHOW_YN"
        private const val ADUlT_INDUCTION = "ADUlT_INDUCTION"
        private const val AFTER_ADUlT_INDUCTION = "AFTER_ADUlT_INDUCTION"
        private const val IS_RECEIVE_PUSH = "IS_RECEIVE_PUSH"
        private const val YOUTH_PROTECTION_DATE_TIME = "YOUTH_PROTECTION_DATE_TIME"
        private const val MY_PAGE_BOOK_MARK_LIST = "MY_PAGE_BOOK_MARK_LIST"
        private const val DEVICE_ID = "DEVICE_ID"
        private const val TAB_POSITION = "TAB_POSITION"

        private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Returns the raw comma-joined text, or an empty string when nothing was ever saved.
     */
    fun getMyPageBookmarkList(): String? = prefs.getString(MY_PAGE_BOOK_MARK_LIST, "")
    var adultAuthed: Boolean = prefs.getBoolean("ADULT_AUTHED", false)
        set(value) { field = value; prefs.edit(commit = true) { putBoolean("ADULT_AUTHED", value) } }
    /**
     * Held in memory only, and starts false on each new instance.
     */
    var isLoggedIn: Boolean = false
    /**
     * Becomes true once setPushType has written any value.
     */
    val isPushInitialized: Boolean get() = prefs.contains("PUSH_TYPE")
    /**
     * Goes through the isPushDataOk setter, so the true value is persisted too.
     */
    fun initPushSettings() { isPushDataOk = true }
    fun setPushType(type: Int) = prefs.edit(commit = true) { putInt("PUSH_TYPE", type) }
    /** The login screen's pending error text; a completed join clears it. */
    var message: String? = null
}
