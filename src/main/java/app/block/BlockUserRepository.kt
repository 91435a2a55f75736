package app.block

import android.content.Context

/** The users whose chat the user hid in a BJ's rooms, kept on this device. */
class BlockUserRepository(context: Context) {
    val chatBlockDao: ChatBlockDao = BlockDatabase.get(context).chatBlockDao
}
