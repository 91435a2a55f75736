package app.block

import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The device's block lists (J21) on their Room database. */
@RunWith(RobolectricTestRunner::class)
class BlockListTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun blocksAndUnblocksABj() = runBlocking {
        val dao = BjBlockRepository(app).dao
        dao.insert(BjBlockEntity(null, 7L, DateTime()))
        assertEquals(7L, dao.findByBjIdx(7L)?.bjIdx)
        assertNull(dao.findByBjIdx(8L))
        dao.deleteByBjIdx(7L)
        assertNull(dao.findByBjIdx(7L))
    }

    @Test
    fun hidesAUsersChatInOneRoomOnly() = runBlocking {
        val dao = BlockUserRepository(app).chatBlockDao
        dao.insert(ChatBlockEntity(null, 7L, 42L, DateTime()))
        assertEquals(42L, dao.findByBjIdxAndUserIdx(7L, 42L)?.userIdx)
        assertNull(dao.findByBjIdxAndUserIdx(9L, 42L))
        dao.deleteByBjIdxAndUserIdx(7L, 42L)
        assertNull(dao.findByBjIdxAndUserIdx(7L, 42L))
    }
}
