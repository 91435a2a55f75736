// Stand-in for the TNK offerwall SDK's ad cache database (com.tnkfactory.ad.repository.db.AdItemRoomDbImpl,
// an ad SDK no registry serves): the Room database of its AdItemDto table, which AdItemRoomDbImpl_Impl opens.
package com.tnkfactory.ad.repository.db

import androidx.room.RoomDatabase
import com.tnkfactory.ad.repository.db.dao.AdItemDao

abstract class AdItemRoomDbImpl : RoomDatabase() {
    abstract fun adItemDao(): AdItemDao
}
