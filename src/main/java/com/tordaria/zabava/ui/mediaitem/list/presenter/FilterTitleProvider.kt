/*
 * Turns a fixed filter slot index into a localized title, read through the presenter's resource
 * resolver on each call.
 */
package com.tordaria.zabava.ui.mediaitem.list.presenter

import ru.rt.atv.upi.R

class FilterTitleProvider(private val index: Int,
                          private val presenter: MediaItemListPresenter) : () -> String {

    override fun invoke(): String {
        // Indexes 0–2 give the "all" labels, 3–5 the filter section titles and 6 the sort title;
        // index 4, for example, yields the country title.
        return when (index) {
            0 -> presenter.resourceResolver.getString(R.string.media_filters_all_countries)
            1 -> presenter.resourceResolver.getString(R.string.media_filters_all_genres)
            2 -> presenter.resourceResolver.getString(R.string.media_filters_all_years)
            3 -> presenter.resourceResolver.getString(R.string.media_filters_title_genre)
            4 -> presenter.resourceResolver.getString(R.string.media_filters_title_country)
            5 -> presenter.resourceResolver.getString(R.string.media_filters_title_year)
            6 -> presenter.resourceResolver.getString(R.string.sort_title)
            else -> {
                // Any other index, such as 7, throws NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
