/*
 * Holds the arguments for a navigation destination and rebuilds them from a Bundle. fromBundle
 * reads the keys one by one and throws IllegalArgumentException at the first required key that is
 * absent. userId and userNick must be present and non-null, while broadcastName, bjNick and bjId
 * must be present but may hold null. policeType, boardIdx and postInfo are optional and fall back
 * to USER, 0 and null, the same defaults the constructor declares. The checks run in read order,
 * so a bundle missing both userId and bjIdx reports userId.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.http.model.base.POLICETYPE

/**
 * fromBundle builds this with a positional call, so the order of these parameters is part of its
 * contract; the nullable ones are exactly those fromBundle lets through as null.
 */
data class DeclarationDialogFragmentArgs(
  val isBeforeWatchSettingDialogFragment: Boolean,

  val userId: String,
  val userNick: String,
  val userIdx: Long,
  val broadcastName: String?,
  val bjNick: String?,
  val bjId: String?,
  val bjIdx: Long,
  val policeType: POLICETYPE = POLICETYPE.USER,
  val boardIdx: Long=0,
  val postInfo: MessageInfo?=null
                           ) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeclarationDialogFragmentArgs {
      // Gives the bundle this class's loader so that get() can resolve app-defined Parcelable or
      // Serializable values, such as policeType and postInfo, when it unparcels them.
      bundle.classLoader = DeclarationDialogFragmentArgs::class.java.classLoader
      val __isBeforeWatchSettingDialogFragment : Boolean
      // containsKey comes first because getBoolean alone returns false for an absent key, which
      // would hide a missing required argument.
      if (bundle.containsKey("isBeforeWatchSettingDialogFragment")) {
        __isBeforeWatchSettingDialogFragment =
            bundle.getBoolean("isBeforeWatchSettingDialogFragment")
      } else {
        throw IllegalArgumentException("Required argument \"isBeforeWatchSettingDialogFragment\" is missing and does not have an android:defaultValue")
      }
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        // getString returns null when the key is mapped to null, so the key being present is not
        // enough for a non-null argument.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __userNick : String?
      if (bundle.containsKey("userNick")) {
        __userNick = bundle.getString("userNick")
        if (__userNick == null) {
          throw IllegalArgumentException("Argument \"userNick\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userNick\" is missing and does not have an android:defaultValue")
      }
      val __userIdx : Long
      // getLong would give 0 for an absent key, so only this presence check makes userIdx
      // required.
      if (bundle.containsKey("userIdx")) {
        __userIdx = bundle.getLong("userIdx")
      } else {
        throw IllegalArgumentException("Required argument \"userIdx\" is missing and does not have an android:defaultValue")
      }
      val __policeType : POLICETYPE?
      if (bundle.containsKey("policeType")) {
        // The check is made on the class, not the value, so it gives the same outcome on every
        // call; if it failed, any bundle carrying policeType would throw, while an absent key
        // would still yield USER.
        if (Parcelable::class.java.isAssignableFrom(POLICETYPE::class.java) ||
            Serializable::class.java.isAssignableFrom(POLICETYPE::class.java)) {
          // The cast throws ClassCastException if the stored value has another type; a stored null
          // is rejected just below because the field is non-null.
          __policeType = bundle.get("policeType") as POLICETYPE?
          if (__policeType == null) {
            throw IllegalArgumentException("Argument \"policeType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(POLICETYPE::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __policeType = POLICETYPE.USER
      }
      val __boardIdx : Long
      if (bundle.containsKey("boardIdx")) {
        __boardIdx = bundle.getLong("boardIdx")
      } else {
        __boardIdx = 0L
      }
      val __postInfo : MessageInfo?
      if (bundle.containsKey("postInfo")) {
        if (Parcelable::class.java.isAssignableFrom(MessageInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageInfo::class.java)) {
          // Unlike policeType, a null stored under postInfo is accepted and passed through
          // unchanged.
          __postInfo = bundle.get("postInfo") as MessageInfo?
        } else {
          throw UnsupportedOperationException(MessageInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __postInfo = null
      }
      // broadcastName, bjNick and bjId are required keys with nullable values: storing null under
      // the key passes, but leaving the key out throws.
      val __broadcastName : String?
      if (bundle.containsKey("broadcastName")) {
        __broadcastName = bundle.getString("broadcastName")
      } else {
        throw IllegalArgumentException("Required argument \"broadcastName\" is missing and does not have an android:defaultValue")
      }
      val __bjNick : String?
      if (bundle.containsKey("bjNick")) {
        __bjNick = bundle.getString("bjNick")
      } else {
        throw IllegalArgumentException("Required argument \"bjNick\" is missing and does not have an android:defaultValue")
      }
      val __bjId : String?
      if (bundle.containsKey("bjId")) {
        __bjId = bundle.getString("bjId")
      } else {
        throw IllegalArgumentException("Required argument \"bjId\" is missing and does not have an android:defaultValue")
      }
      val __bjIdx : Long
      if (bundle.containsKey("bjIdx")) {
        __bjIdx = bundle.getLong("bjIdx")
      } else {
        throw IllegalArgumentException("Required argument \"bjIdx\" is missing and does not have an android:defaultValue")
      }
      // Values go in constructor order (broadcastName fifth, bjIdx eighth, policeType ninth), not
      // in read order, so reordering the constructor's parameters means this call must change as
      // well.
      return DeclarationDialogFragmentArgs(__isBeforeWatchSettingDialogFragment, __userId, __userNick,
          __userIdx, __broadcastName, __bjNick, __bjId, __bjIdx, __policeType, __boardIdx, __postInfo)
    }
  }
}
