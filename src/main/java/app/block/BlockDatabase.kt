/*
 * Keeps the device's two block lists in one Room database, opened once per process. get builds it
 * on the first call and hands every later caller the same instance. BlockDatabase_Impl declares
 * both tables with their unique indexes and creates each DAO lazily over itself. On open it
 * records the database and starts the invalidation tracker, so Room can tell observers when either
 * table changes.
 */
package app.block

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The device's block lists (blocked BJs and users whose chat is hidden), one Room database that
 * BjBlockRepository and BlockUserRepository share.
 */
abstract class BlockDatabase : RoomDatabase() {
    abstract val blockDao: BlockDao
    abstract val chatBlockDao: ChatBlockDao

    companion object {
        @Volatile
        private var instance: BlockDatabase? = null

        /**
         * Double-checked: the unlocked read serves the usual case, and the second read inside
         * synchronized keeps two first callers from each building a database. The application
         * context is passed so the singleton holds on to no activity.
         */
        fun get(context: Context): BlockDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, BlockDatabase::class.java, "block.db")
                .build().also { instance = it }
        }
    }
}

/** What Room's compiler would write for [BlockDatabase]; Room finds it by this name. */
@Suppress("ktlint:standard:class-naming")
class BlockDatabase_Impl : BlockDatabase() {
    /**
     * lazy builds each DAO on first use and reuses it afterwards.
     */
    override val blockDao: BlockDao by lazy { RoomBlockDao(this) }
    override val chatBlockDao: ChatBlockDao by lazy { RoomChatBlockDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `bj_block_entity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT, `bj_idx` INTEGER NOT NULL, `insert_time` INTEGER NOT NULL)")
                // Unique on bj_idx, so there is at most one row per blocked BJ.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bj_block_entity_bj_idx` ON `bj_block_entity` (`bj_idx`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat_block_entity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT, `bj_idx` INTEGER NOT NULL, `user_idx` INTEGER NOT NULL, `insert_time` INTEGER NOT NULL)")
                // Unique on the pair, so a user is hidden at most once per BJ but may be hidden
                // under several BJs.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_block_entity_bj_idx_user_idx` ON `chat_block_entity` (`bj_idx`, `user_idx`)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `bj_block_entity`")
                db.execSQL("DROP TABLE IF EXISTS `chat_block_entity`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)

            // The open database must be stored and the tracker set up before queries and change
            // notifications can run.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, "block_1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build())
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "bj_block_entity", "chat_block_entity")

    /**
     * Empties both tables but keeps the tables and their indexes.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("DELETE FROM `bj_block_entity`")
        db.execSQL("DELETE FROM `chat_block_entity`")
    }
}
