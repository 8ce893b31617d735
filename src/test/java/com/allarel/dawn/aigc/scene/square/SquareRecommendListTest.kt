package com.allarel.dawn.aigc.scene.square

import com.allarel.dawn.aigc.base.utils.initTestApp
import android.os.Looper
import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import com.allarel.dawn.aigc.scene.square.vm.RecommendVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The square's recommended roles, paged from stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SquareRecommendListTest {

    @Before
    fun setUp() {
        initTestApp()
    }

    private fun next(vm: RecommendVM, more: Boolean): RoleListState {
        vm.listState.resetReplayCache()
        vm.reqRoleList(more)
        val end = System.currentTimeMillis() + 15_000
        while (vm.listState.replayCache.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm.listState.replayCache.single()
    }

    @Test
    fun recommendListShowsRoleNamesAndPagesToTheEnd() {
        val vm = RecommendVM()

        val first = next(vm, false) as RoleListState.Success
        val names = first.data.map { it.npcName }
        assertEquals(10, names.size)
        assertFalse(first.more)

        // Later pages bring roles not shown yet, until an empty extra page ends the list.
        // Other tests may add roles of the same names: a role is told apart by its id.
        val seen = first.data.map { it.npcId }.toMutableSet()
        val seenNames = names.toMutableSet()
        var state = next(vm, true)
        while (state is RoleListState.Success) {
            assertTrue(state.more)
            assertTrue(state.data.all { seen.add(it.npcId) })
            state.data.mapTo(seenNames) { it.npcName }
            state = next(vm, true)
        }
        assertEquals(RoleListState.PageEmpty, state)
        assertTrue(seenNames.containsAll(listOf("Aria", "Kai", "Mira", "Max")))
        assertFalse(vm.hasMore())
    }
}
