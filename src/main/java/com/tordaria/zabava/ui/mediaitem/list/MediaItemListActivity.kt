package com.tordaria.zabava.ui.mediaitem.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tordaria.zabava.ui.common.BaseActivity
import ru.rt.atv.upi.R

/**
 * Only inflates its layout. The extras set by the factories below are not read in this class.
 */
class MediaItemListActivity : BaseActivity() {

    /**
     * All factories share these literal extra keys, so a reader must use the same strings. Keys a
     * factory does not set are left absent rather than defaulted. FilterDataItem must be
     * Parcelable or Serializable for putExtra.
     */
    companion object {
        /* Builds an intent listing media items for a given collection id. */
        fun createCollectionIntent(collectionId: Int, context: Context) =
                Intent(context, MediaItemListActivity::class.java).putExtra("EXTRA_COLLECTION_ID", collectionId)

        /* Builds an intent listing media items for a (collection id, category id) pair. */
        fun createCollectionCategoryIntent(context: Context,
                                           collectionId: Int,
                                           categoryId: Int) =
                Intent(context, MediaItemListActivity::class.java)
                        .putExtra("EXTRA_COLLECTION_ID", collectionId)
                        .putExtra("EXTRA_CATEGORY_ID", categoryId)

        /* Builds an intent listing media items for a (category id, genre id) pair. */
        fun createGenreIntent(context: Context,
                              categoryId: Int,
                              genreId: Int,
                              fromTarget: Boolean) =
                Intent(context, MediaItemListActivity::class.java)
                        .putExtra("EXTRA_CATEGORY_ID", categoryId)
                        .putExtra("EXTRA_GENRE_ID", genreId)
                        .putExtra("EXTRA_FROM_TARGET", fromTarget)

        /* Builds an intent listing media items for a (category id, filter data item) pair. */
        fun createFilterIntent(filterItem: FilterDataItem,
                               categoryId: Int,
                               context: Context) =
                Intent(context, MediaItemListActivity::class.java)
                        .putExtra("EXTRA_CATEGORY_ID", categoryId)
                        .putExtra("EXTRA_FILTER_DATA_ITEM", filterItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything else here. Android throws SuperNotCalledException if it is
        // skipped.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.media_item_list_activity)
    }

}
