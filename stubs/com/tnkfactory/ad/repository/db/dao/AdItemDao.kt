// Stand-in for the TNK offerwall SDK's ad cache access (com.tnkfactory.ad.repository.db.dao.AdItemDao and
// its AdItemDao_Impl, an ad SDK no registry serves): the database hands it out; nothing here reads or
// writes the cache, so it has no queries.
package com.tnkfactory.ad.repository.db.dao

import androidx.room.RoomDatabase

interface AdItemDao

class AdItemDao_Impl(private val db: RoomDatabase) : AdItemDao {
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
