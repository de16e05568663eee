/*
 * Checks how the deep-link category adapter orders a category's children. When any child is
 * popular, only the popular children are listed, followed by a "view more" row, until
 * showAllCatsAndTasks appends the rest. When no child is popular, every child is listed in input
 * order with no extra row. As the expected ids show, entries that are not CategoryChild objects
 * are dropped.
 */
package com.norrino.consumer.submitpath

import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.entity.CategoryChild
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkCategoryRecyclerViewAdapterTest {

    /**
     * Builds a CategoryChild with only the oid, type and popularity these tests set.
     */
    private fun child(oid: Long, type: String, popular: Boolean) = CategoryChild().apply {
        this.oid = oid
        this.type = type
        isMostPopular = popular
    }

    /**
     * The click callback does nothing, since no test clicks a row.
     */
    private fun adapter(children: List<Any>) = DeepLinkCategoryRecyclerViewAdapter(
        children,
        object : DeepLinkCategoryRecyclerViewAdapter.DeepLinkCategoryRecyclerViewCallbacks {
            override fun onItemClicked(categoryChild: CategoryChild?) {}
        },
        ApplicationProvider.getApplicationContext()
    )

    @Test
    fun popularChildrenComeFirstAndViewMoreRevealsTheRest() {
        val adapter = adapter(
            listOf(child(1, "TASK", false), child(2, "CATEGORY", true), "not a child", child(3, "TASK", true))
        )
        // Two popular rows and the "view more" row; the other child is held back.
        assertEquals(listOf(2L, 3L, 0L), (0 until adapter.itemCount).map { adapter.getItemId(it) })
        // The view-more row, at position 2, has view type 2.
        assertEquals(2, adapter.getItemViewType(2))

        adapter.showAllCatsAndTasks()

        assertEquals(listOf(2L, 3L, 1L), (0 until adapter.itemCount).map { adapter.getItemId(it) })
        // After expansion, the CATEGORY child has type 0, both TASK children have type 1, and the
        // view-more row is gone.
        assertEquals(listOf(0, 1, 1), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
    }

    @Test
    fun withoutPopularChildrenEveryChildIsListedWithNoViewMoreRow() {
        val adapter = adapter(listOf(child(1, "TASK", false), child(2, "CATEGORY", false)))
        assertEquals(listOf(1L, 2L), (0 until adapter.itemCount).map { adapter.getItemId(it) })
    }
}
