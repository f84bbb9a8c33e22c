/*
 * Checks that each of MediaItemListActivity's intent factories sets exactly its own extras with
 * the values passed in. It then checks that the activity built from the filter intent reaches
 * RESUMED with a FrameLayout as its content root.
 */
package com.tordaria.zabava.ui.mediaitem.list

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaItemListActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun factoriesSetOnlyTheirExtrasAndTheScreenOpens() {
        val filterItem = FilterDataItem()
        // The factories take their arguments in different orders: context comes last for
        // collection and filter, and first for category and genre.
        val collection = MediaItemListActivity.createCollectionIntent(5, context)
        val category = MediaItemListActivity.createCollectionCategoryIntent(context, 5, 7)
        val genre = MediaItemListActivity.createGenreIntent(context, 7, 9, true)
        val filter = MediaItemListActivity.createFilterIntent(filterItem, 7, context)

        // Comparing whole key sets fails on any extra beyond the listed ones.
        assertEquals(setOf("EXTRA_COLLECTION_ID"), collection.extras!!.keySet())
        assertEquals(5, collection.getIntExtra("EXTRA_COLLECTION_ID", 0))
        assertEquals(setOf("EXTRA_COLLECTION_ID", "EXTRA_CATEGORY_ID"), category.extras!!.keySet())
        assertEquals(7, category.getIntExtra("EXTRA_CATEGORY_ID", 0))
        assertEquals(setOf("EXTRA_CATEGORY_ID", "EXTRA_GENRE_ID", "EXTRA_FROM_TARGET"), genre.extras!!.keySet())
        assertEquals(9, genre.getIntExtra("EXTRA_GENRE_ID", 0))
        assertTrue(genre.getBooleanExtra("EXTRA_FROM_TARGET", false))
        assertEquals(setOf("EXTRA_CATEGORY_ID", "EXTRA_FILTER_DATA_ITEM"), filter.extras!!.keySet())
        // FilterDataItem has no equals override, so this holds only if the same instance comes
        // back.
        assertEquals(filterItem, filter.getSerializableExtra("EXTRA_FILTER_DATA_ITEM"))
        assertEquals(MediaItemListActivity::class.java.name, filter.component!!.className)

        // setup() drives create, start and resume, and get() then returns the activity.
        val activity = Robolectric.buildActivity(MediaItemListActivity::class.java, filter).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is FrameLayout)
    }
}
