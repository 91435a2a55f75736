package com.tnkfactory.ad.repository.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper

import com.tnkfactory.ad.repository.db.dao.AdItemDao
import com.tnkfactory.ad.repository.db.dao.AdItemDao_Impl

import java.util.Arrays

@Suppress("ktlint:standard:class-naming")
class AdItemRoomDbImpl_Impl : AdItemRoomDbImpl() {
    @Volatile
    @JvmField
    var _adItemDaoImpl: AdItemDao_Impl? = null

    public override fun createOpenHelper(config: DatabaseConfiguration): v3.c_2 {
        // The first string passed to RoomOpenHelper below is the same value written into
        // room_master_table in createAllTables. Room compares the stored value with it on open, so
        // the two must change together whenever the AdItemDto schema changes.
        val _openCallback: RoomOpenHelper =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(1) {
                    public override fun createAllTables(
                        db: v3.b_2,
                    ) {
                        // Every column is NOT NULL and appId is the only key. Inserting a row with
                        // an appId that already exists collides with the stored row instead of
                        // adding a second one.
                        db.o("CREATE TABLE IF NOT EXISTS `AdItemDto` (`appId` INTEGER NOT NULL, `actionId` INTEGER NOT NULL, `adType` INTEGER NOT NULL, `adid_yn` TEXT NOT NULL, `title` TEXT NOT NULL, `app_pkg` TEXT NOT NULL, `cmpn_desc` TEXT NOT NULL, `campaignType` INTEGER NOT NULL, `corp_desc` TEXT NOT NULL, `detailYn` TEXT NOT NULL, `filterId` INTEGER NOT NULL, `goods_no` TEXT NOT NULL, `ia_or1_cnt` INTEGER NOT NULL, `ia_or2_cnt` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `inst_apps_and` TEXT NOT NULL, `inst_apps_not` TEXT NOT NULL, `inst_apps_or1` TEXT NOT NULL, `inst_apps_or2` TEXT NOT NULL, `layout_id` INTEGER NOT NULL, `like_yn` TEXT NOT NULL, `multiYn` INTEGER NOT NULL, `multi_join_yn` INTEGER NOT NULL, `hideInstalled` TEXT NOT NULL, `org_pnt_amt` INTEGER NOT NULL, `org_price` INTEGER NOT NULL, `osType` TEXT NOT NULL, `pointAmount` INTEGER NOT NULL, `pointUnit` TEXT NOT NULL, `prd_price` INTEGER NOT NULL, `webview_yn` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `app_desc` TEXT NOT NULL, `app_nm` TEXT NOT NULL, `payYn` TEXT NOT NULL, `cnts_skip` INTEGER NOT NULL, `cnts_type` INTEGER NOT NULL, `checkUrl` TEXT NOT NULL, `onError` INTEGER NOT NULL, `dayLimited` INTEGER NOT NULL, PRIMARY KEY(`appId`))")
                        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // Fixed id 42 with INSERT OR REPLACE keeps exactly one row in
                        // room_master_table, even if this runs again.
                        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a6debe75f9e00a105bd948b30218304')")
                    }

                    public override fun dropAllTables(db: v3.b_2) {
                        db.o("DROP TABLE IF EXISTS `AdItemDto`")
                        if (mCallbacks != null) {
                            for (_i in 0 until mCallbacks!!.size) {
                                // the callbacks' handler for this event is empty
                                mCallbacks!!.get(_i)
                            }
                        }
                    }

                    public override fun onCreate(db: v3.b_2) {
                        if (mCallbacks != null) {
                            for (_i in 0 until mCallbacks!!.size) {
                                // the callbacks' handler for this event is empty
                                mCallbacks!!.get(_i)
                            }
                        }
                    }

                    public override fun onOpen(db: v3.b_2) {
                        // mDatabase is set before the invalidation tracker and the callbacks run,
                        // so both already see the opened database.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        if (mCallbacks != null) {
                            for (_i in 0 until mCallbacks!!.size) {
                                mCallbacks!!.get(_i).a(db)
                            }
                        }
                    }

                    public override fun onPreMigrate(db: v3.b_2) {
                        t3.b_2.a(db)
                    }

                    public override fun onPostMigrate(db: v3.b_2) {
                    }

                    public override fun onValidateSchema(db: v3.b_2): RoomOpenHelper.ValidationResult {
                        // Capacity 41 is the column count of the CREATE statement; each entry
                        // below mirrors one of those columns.
                        val _columnsAdItemDto: HashMap<String, t3.c_2.a_2> = HashMap<String, t3.c_2.a_2>(41)
                        // appId is the only entry whose first argument is 1, matching it being the
                        // only PRIMARY KEY column above.
                        _columnsAdItemDto.put("appId", t3.c_2.a_2(1, 1, "appId", "INTEGER", null, true))
                        _columnsAdItemDto.put("actionId", t3.c_2.a_2(0, 1, "actionId", "INTEGER", null, true))
                        _columnsAdItemDto.put("adType", t3.c_2.a_2(0, 1, "adType", "INTEGER", null, true))
                        _columnsAdItemDto.put("adid_yn", t3.c_2.a_2(0, 1, "adid_yn", "TEXT", null, true))
                        _columnsAdItemDto.put("title", t3.c_2.a_2(0, 1, "title", "TEXT", null, true))
                        _columnsAdItemDto.put("app_pkg", t3.c_2.a_2(0, 1, "app_pkg", "TEXT", null, true))
                        _columnsAdItemDto.put("cmpn_desc", t3.c_2.a_2(0, 1, "cmpn_desc", "TEXT", null, true))
                        _columnsAdItemDto.put("campaignType", t3.c_2.a_2(0, 1, "campaignType", "INTEGER", null, true))
                        _columnsAdItemDto.put("corp_desc", t3.c_2.a_2(0, 1, "corp_desc", "TEXT", null, true))
                        _columnsAdItemDto.put("detailYn", t3.c_2.a_2(0, 1, "detailYn", "TEXT", null, true))
                        _columnsAdItemDto.put("filterId", t3.c_2.a_2(0, 1, "filterId", "INTEGER", null, true))
                        _columnsAdItemDto.put("goods_no", t3.c_2.a_2(0, 1, "goods_no", "TEXT", null, true))
                        _columnsAdItemDto.put("ia_or1_cnt", t3.c_2.a_2(0, 1, "ia_or1_cnt", "INTEGER", null, true))
                        _columnsAdItemDto.put("ia_or2_cnt", t3.c_2.a_2(0, 1, "ia_or2_cnt", "INTEGER", null, true))
                        _columnsAdItemDto.put("iconUrl", t3.c_2.a_2(0, 1, "iconUrl", "TEXT", null, true))
                        _columnsAdItemDto.put("imgUrl", t3.c_2.a_2(0, 1, "imgUrl", "TEXT", null, true))
                        _columnsAdItemDto.put("inst_apps_and", t3.c_2.a_2(0, 1, "inst_apps_and", "TEXT", null, true))
                        _columnsAdItemDto.put("inst_apps_not", t3.c_2.a_2(0, 1, "inst_apps_not", "TEXT", null, true))
                        _columnsAdItemDto.put("inst_apps_or1", t3.c_2.a_2(0, 1, "inst_apps_or1", "TEXT", null, true))
                        _columnsAdItemDto.put("inst_apps_or2", t3.c_2.a_2(0, 1, "inst_apps_or2", "TEXT", null, true))
                        _columnsAdItemDto.put("layout_id", t3.c_2.a_2(0, 1, "layout_id", "INTEGER", null, true))
                        _columnsAdItemDto.put("like_yn", t3.c_2.a_2(0, 1, "like_yn", "TEXT", null, true))
                        _columnsAdItemDto.put("multiYn", t3.c_2.a_2(0, 1, "multiYn", "INTEGER", null, true))
                        _columnsAdItemDto.put("multi_join_yn", t3.c_2.a_2(0, 1, "multi_join_yn", "INTEGER", null, true))
                        _columnsAdItemDto.put("hideInstalled", t3.c_2.a_2(0, 1, "hideInstalled", "TEXT", null, true))
                        _columnsAdItemDto.put("org_pnt_amt", t3.c_2.a_2(0, 1, "org_pnt_amt", "INTEGER", null, true))
                        _columnsAdItemDto.put("org_price", t3.c_2.a_2(0, 1, "org_price", "INTEGER", null, true))
                        _columnsAdItemDto.put("osType", t3.c_2.a_2(0, 1, "osType", "TEXT", null, true))
                        _columnsAdItemDto.put("pointAmount", t3.c_2.a_2(0, 1, "pointAmount", "INTEGER", null, true))
                        _columnsAdItemDto.put("pointUnit", t3.c_2.a_2(0, 1, "pointUnit", "TEXT", null, true))
                        _columnsAdItemDto.put("prd_price", t3.c_2.a_2(0, 1, "prd_price", "INTEGER", null, true))
                        _columnsAdItemDto.put("webview_yn", t3.c_2.a_2(0, 1, "webview_yn", "TEXT", null, true))
                        _columnsAdItemDto.put("clickUrl", t3.c_2.a_2(0, 1, "clickUrl", "TEXT", null, true))
                        _columnsAdItemDto.put("app_desc", t3.c_2.a_2(0, 1, "app_desc", "TEXT", null, true))
                        _columnsAdItemDto.put("app_nm", t3.c_2.a_2(0, 1, "app_nm", "TEXT", null, true))
                        _columnsAdItemDto.put("payYn", t3.c_2.a_2(0, 1, "payYn", "TEXT", null, true))
                        _columnsAdItemDto.put("cnts_skip", t3.c_2.a_2(0, 1, "cnts_skip", "INTEGER", null, true))
                        _columnsAdItemDto.put("cnts_type", t3.c_2.a_2(0, 1, "cnts_type", "INTEGER", null, true))
                        _columnsAdItemDto.put("checkUrl", t3.c_2.a_2(0, 1, "checkUrl", "TEXT", null, true))
                        _columnsAdItemDto.put("onError", t3.c_2.a_2(0, 1, "onError", "INTEGER", null, true))
                        _columnsAdItemDto.put("dayLimited", t3.c_2.a_2(0, 1, "dayLimited", "INTEGER", null, true))
                        // The table has no foreign keys or indices, so the expected sets are
                        // empty; adding either to the entity without updating these fails
                        // validation.
                        val _foreignKeysAdItemDto: HashSet<Nothing> = HashSet(0)
                        val _indicesAdItemDto: HashSet<Nothing> = HashSet(0)
                        val _infoAdItemDto: t3.c_2 = t3.c_2("AdItemDto", _columnsAdItemDto, _foreignKeysAdItemDto, _indicesAdItemDto)
                        val _existingAdItemDto: t3.c_2 = t3.c_2.a(db, "AdItemDto")
                        // Any difference between the expected description and the table read from
                        // the file reports both side by side and marks the schema invalid.
                        if (!_infoAdItemDto.equals(_existingAdItemDto)) {
                            return RoomOpenHelper.ValidationResult(
                                "AdItemDto(com.tnkfactory.ad.repository.db.entity.AdItemDto).\n" +
                                    " Expected:\n" + _infoAdItemDto + "\n" +
                                    " Found:\n" + _existingAdItemDto,
                                false,
                            )
                        }
                        return RoomOpenHelper.ValidationResult(null, true)
                    }
                },
                "0a6debe75f9e00a105bd948b30218304",
                "4c6afcc19cecc3a5286669bf36f7ff37",
            )
        val _sqliteConfigBuilder: v3.c_2.b_2.a_2 = v3.c_2.b_2.a_2(config.context)
        _sqliteConfigBuilder.b = config.name
        _sqliteConfigBuilder.c = _openCallback
        val _sqliteConfig: v3.c_2.b_2 = _sqliteConfigBuilder.a()
        val _helper: v3.c_2 = config.sqliteOpenHelperFactory.a(_sqliteConfig)
        return _helper
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // Only AdItemDto is observed; there are no shadow tables or views to map.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdItemDto")
    }

    public override fun clearAllTables() {
        // Room refuses this call on the main thread because it deletes data and may vacuum.
        super.assertNotMainThread()
        val _db: v3.b_2 = super.openHelper.U()
        try {
            super.beginTransaction()
            // Rows are deleted inside a transaction, so a failure leaves the table unchanged.
            _db.o("DELETE FROM `AdItemDto`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction ends before the checkpoint and VACUUM, because SQLite cannot run
            // VACUUM inside a transaction. Being in finally, these steps run even when the delete
            // throws.
            super.endTransaction()
            _db.W("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.r0()) {
                _db.o("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
        val _typeConvertersMap: HashMap<Class<out Any?>, List<Class<out Any?>>> = HashMap<Class<out Any?>, List<Class<out Any?>>>()
        // Converters are keyed by the DAO interface, not by the generated implementation.
        _typeConvertersMap.put(AdItemDao::class.java, AdItemDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out Any?>> {
        // No auto-migration specs exist, so Room gets an empty set.
        val _autoMigrationSpecsSet: HashSet<Class<out Any?>> = HashSet<Class<out Any?>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out Any?>, Any?>,
    ): List<s3.a_2> {
        // The list is always empty, so version upgrades rely on migrations supplied elsewhere or
        // on destructive fallback.
        val _autoMigrations: List<s3.a_2> = Arrays.asList(*emptyArray<s3.a_2>())
        return _autoMigrations
    }

    // double-checked lazy creation of the DAO
    public override fun adItemDao(): AdItemDao {
        if (_adItemDaoImpl != null) {
            return _adItemDaoImpl!!
        }
        synchronized(this) {
            // Checked again under the lock, so two threads that both saw null create only one
            // instance.
            if (_adItemDaoImpl == null) {
                _adItemDaoImpl = AdItemDao_Impl(this)
            }
            return _adItemDaoImpl!!
        }
    }
}
