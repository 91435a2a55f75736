package qg

import android.os.Bundle
import androidx.navigation.NavArgs

/** The message-write screen's argument: the receiver's user id, if one is given. */
data class MessageWriteFragmentArgs(
  val userId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageWriteFragmentArgs =
        MessageWriteFragmentArgs(bundle.getString("userId"))
  }
}
