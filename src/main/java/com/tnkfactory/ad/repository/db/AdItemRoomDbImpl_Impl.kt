/*
 * Backs a Room database holding one table, AdItemDto, at schema version 1, keyed by appId with 40
 * further non-null columns. createOpenHelper wires a RoomOpenHelper delegate that creates, drops
 * and validates that table, then passes the configuration to the factory supplied in the
 * DatabaseConfiguration. When the database opens, the delegate stores the handle and starts the
 * invalidation tracker before running the registered callbacks. clearAllTables empties the table
 * in a transaction and then compacts the file. The DAO is built on first request and cached in a
 * volatile field, so later callers share one instance.
 */
package com.tnkfactory.ad.repository.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper

import com.tnkfactory.ad.repository.db.dao.AdItemDao
import com.tnkfactory.ad.repository.db.dao.AdItemDao_Impl

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays

@Suppress("ktlint:standard:class-naming")
class AdItemRoomDbImpl_Impl : AdItemRoomDbImpl() {
    @Volatile
    @JvmField
    var _adItemDaoImpl: AdItemDao_Impl? = null

    /**
     * The returned helper opens the file named in config and routes create, open, upgrade and
     * validation events to the delegate built below.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings after the delegate are the identity hashes RoomOpenHelper compares with
        // the one stored in room_master_table on open; the first must stay equal to the value
        // written in createAllTables, or an existing file fails that check.
        val _openCallback: RoomOpenHelper =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(1) {
                    public override fun createAllTables(
                        db: SupportSQLiteDatabase,
                    ) {
                        // Column names, types and NOT NULL flags here must match the TableInfo
                        // built in onValidateSchema column for column, since validation compares
                        // the two; appId alone forms the primary key, so a second row with the
                        // same appId conflicts with the first.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `AdItemDto` (`appId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `adid_yn` TEXT NOT NULL, `title` TEXT NOT NULL, `app_pkg` TEXT NOT NULL, `cmpn_desc` TEXT NOT NULL, `campaignType` INTEGER NOT NULL, `corp_desc` TEXT NOT NULL, `detailYn` TEXT NOT NULL, `filterId` INTEGER NOT NULL, `goods_no` TEXT NOT NULL, `ia_or1_cnt` INTEGER NOT NULL, `ia_or2_cnt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `inst_apps_and` TEXT NOT NULL, `inst_apps_not` TEXT NOT NULL, `inst_apps_or1` TEXT NOT NULL, `inst_apps_or2` TEXT NOT NULL, `layout_id` INTEGER NOT NULL, `like_yn` TEXT NOT NULL, `multiYn` INTEGER NOT NULL, `multi_join_yn` INTEGER NOT NULL, `hideInstalled` TEXT NOT NULL, `org_pnt_amt` INTEGER NOT NULL, `org_price` INTEGER NOT NULL, `osType` TEXT NOT NULL, `pointAmount` INTEGER NOT NULL, `pointUnit` TEXT NOT NULL, `prd_price` INTEGER NOT NULL, `webview_yn` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `app_desc` TEXT NOT NULL, `app_nm` TEXT NOT NULL, `payYn` TEXT NOT NULL, `cnts_skip` INTEGER NOT NULL, `cnts_type` INTEGER NOT NULL, `checkUrl` TEXT NOT NULL, `onError` INTEGER NOT NULL, `dayLimited` INTEGER NOT NULL, PRIMARY KEY(`appId`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // INSERT OR REPLACE keeps a single row for this id even if creation runs
                        // again on the same file.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a6debe75f9e00a105bd948b30218304')")
                    }

                    // Used for destructive migration; after the drop each registered callback
                    // hears onDestructiveMigration, and the null check skips the loop when no
                    // callbacks were supplied.
                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `AdItemDto`")
                        if (mCallbacks != null) {
                            for (_i in 0 until mCallbacks!!.size) {
                                mCallbacks!!.get(_i).onDestructiveMigration(db)
                            }
                        }
                    }

                    // Runs for a freshly created file after the tables exist, so callbacks can
                    // seed rows into AdItemDto.
                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        if (mCallbacks != null) {
                            for (_i in 0 until mCallbacks!!.size) {
                                mCallbacks!!.get(_i).onCreate(db)
                            }
                        }
                    }

                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        // The handle is stored before the tracker starts and before callbacks run,
                        // since both may query through this database.
                        mDatabase = db
                        // Prepares the tracker's bookkeeping on this connection so later writes to
                        // AdItemDto can notify observers.
                        internalInitInvalidationTracker(db)
                        if (mCallbacks != null) {
                            for (_i in 0 until mCallbacks!!.size) {
                                mCallbacks!!.get(_i).onOpen(db)
                            }
                        }
                    }

                    // Removes full-text-search sync triggers before migration steps run; no FTS
                    // table is declared here.
                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        DBUtil.dropFtsSyncTriggers(db)
                    }

                    // Left empty because there are no FTS tables whose triggers would need
                    // restoring.
                    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                    }

                    // Reads the live shape of AdItemDto and compares it with the expected one; a
                    // mismatch returns false with both descriptions, so the file is not used when
                    // its columns differ from the entity.
                    public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        // Initial capacity 41 equals the number of columns put below.
                        val _columnsAdItemDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(41)
                        // Arguments are name, SQL type, not-null, primary-key position, default
                        // value and origin; appId has position 1 as the only key column, every
                        // other column has 0, and a null default means the table must declare no
                        // DEFAULT.
                        _columnsAdItemDto.put("appId", TableInfo.Column("appId", "INTEGER", true, 1, null, 1))
                        _columnsAdItemDto.put("actionId", TableInfo.Column("actionId", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("adType", TableInfo.Column("adType", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("adid_yn", TableInfo.Column("adid_yn", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("app_pkg", TableInfo.Column("app_pkg", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("cmpn_desc", TableInfo.Column("cmpn_desc", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("campaignType", TableInfo.Column("campaignType", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("corp_desc", TableInfo.Column("corp_desc", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("detailYn", TableInfo.Column("detailYn", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("filterId", TableInfo.Column("filterId", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("goods_no", TableInfo.Column("goods_no", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("ia_or1_cnt", TableInfo.Column("ia_or1_cnt", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("ia_or2_cnt", TableInfo.Column("ia_or2_cnt", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("imgUrl", TableInfo.Column("imgUrl", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("inst_apps_and", TableInfo.Column("inst_apps_and", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("inst_apps_not", TableInfo.Column("inst_apps_not", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("inst_apps_or1", TableInfo.Column("inst_apps_or1", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("inst_apps_or2", TableInfo.Column("inst_apps_or2", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("layout_id", TableInfo.Column("layout_id", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("like_yn", TableInfo.Column("like_yn", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("multiYn", TableInfo.Column("multiYn", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("multi_join_yn", TableInfo.Column("multi_join_yn", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("hideInstalled", TableInfo.Column("hideInstalled", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("org_pnt_amt", TableInfo.Column("org_pnt_amt", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("org_price", TableInfo.Column("org_price", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("osType", TableInfo.Column("osType", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("pointAmount", TableInfo.Column("pointAmount", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("pointUnit", TableInfo.Column("pointUnit", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("prd_price", TableInfo.Column("prd_price", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("webview_yn", TableInfo.Column("webview_yn", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("clickUrl", TableInfo.Column("clickUrl", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("app_desc", TableInfo.Column("app_desc", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("app_nm", TableInfo.Column("app_nm", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("payYn", TableInfo.Column("payYn", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("cnts_skip", TableInfo.Column("cnts_skip", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("cnts_type", TableInfo.Column("cnts_type", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("checkUrl", TableInfo.Column("checkUrl", "TEXT", true, 0, null, 1))
                        _columnsAdItemDto.put("onError", TableInfo.Column("onError", "INTEGER", true, 0, null, 1))
                        _columnsAdItemDto.put("dayLimited", TableInfo.Column("dayLimited", "INTEGER", true, 0, null, 1))
                        // No foreign keys or indices are expected, so an index added to the table
                        // by other code would make validation fail.
                        val _foreignKeysAdItemDto: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesAdItemDto: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoAdItemDto: TableInfo = TableInfo("AdItemDto", _columnsAdItemDto, _foreignKeysAdItemDto, _indicesAdItemDto)
                        val _existingAdItemDto: TableInfo = TableInfo.read(db, "AdItemDto")
                        // TableInfo equality covers table name, columns, foreign keys and indices;
                        // for example, a column stored as TEXT instead of INTEGER lands in this
                        // branch.
                        if (!_infoAdItemDto.equals(_existingAdItemDto)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "AdItemDto(com.tnkfactory.ad.repository.db.entity.AdItemDto).\n" +
                                    " Expected:\n" + _infoAdItemDto + "\n" +
                                    " Found:\n" + _existingAdItemDto,
                            )
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "0a6debe75f9e00a105bd948b30218304",
                "4c6afcc19cecc3a5286669bf36f7ff37",
            )
        // A null config.name would make the support helper open an in-memory database instead of a
        // file.
        val _sqliteConfigBuilder: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _sqliteConfigBuilder.name(config.name)
        _sqliteConfigBuilder.callback(_openCallback)
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = _sqliteConfigBuilder.build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Tracks only AdItemDto; the empty maps mean no FTS shadow tables and no views depend on it.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdItemDto")
    }

    public override fun clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM all block on disk
        // work.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `AdItemDto`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even when the DELETE throws, so the transaction is always closed before the
            // cleanup steps.
            super.endTransaction()
            // Forces a full write-ahead-log checkpoint so the deletions reach the main file; the
            // cursor is closed at once because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // If the caller was already inside an outer transaction, endTransaction left it open,
            // and SQLite rejects VACUUM inside a transaction, so the vacuum is skipped in that
            // case.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps the DAO interface to the converter classes its implementation declares, letting Room
     * check that each one was supplied when the database was built.
     */
    public override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
        val _typeConvertersMap: HashMap<Class<out Any?>, List<Class<out Any?>>> = HashMap<Class<out Any?>, List<Class<out Any?>>>()
        _typeConvertersMap.put(AdItemDao::class.java, AdItemDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Empty: no auto-migration spec classes are required.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        // No automatic migrations exist, so moving past version 1 depends on migrations supplied
        // through config.
        val _autoMigrations: List<Migration> = Arrays.asList(*emptyArray<Migration>())
        return _autoMigrations
    }

    // double-checked lazy creation of the DAO
    public override fun adItemDao(): AdItemDao {
        // Fast path without locking once the field is set.
        if (_adItemDaoImpl != null) {
            return _adItemDaoImpl!!
        }
        synchronized(this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block; without it two instances could be built.
            if (_adItemDaoImpl == null) {
                _adItemDaoImpl = AdItemDao_Impl(this)
            }
            return _adItemDaoImpl!!
        }
    }
}
