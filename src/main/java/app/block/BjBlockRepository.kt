package app.block

import android.content.Context

/** The BJs the user blocked, kept on this device. */
class BjBlockRepository(context: Context) {
    val dao: BlockDao = BlockDatabase.get(context).blockDao
}
