/*
 * Checks the titles FilterTitleProvider gives for indexes 0 to 6, resolved through the presenter's
 * ResourceResolver.
 */
package com.tordaria.zabava.ui.mediaitem.list.presenter

import com.tordaria.zabava.utils.ResourceResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FilterTitleProviderTest {

    private val presenter = MediaItemListPresenter(ResourceResolver(RuntimeEnvironment.getApplication()))

    @Test
    fun indexesGiveTheirTitlesAndOthersThrow() {
        // Each provider is invoked with (), so the list follows index order.
        assertEquals(listOf("All countries", "All genres", "All years", "Genre", "Country", "Year", "Sort"),
                (0..6).map { FilterTitleProvider(it, presenter)() })
        // Index 7, the first past these, throws NullPointerException.
        assertThrows(NullPointerException::class.java) { FilterTitleProvider(7, presenter)() }
    }
}
