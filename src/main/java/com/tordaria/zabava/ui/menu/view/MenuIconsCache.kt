/*
 * Stores icon drawables in a HashMap keyed by URL; a repeated put for a URL overwrites the earlier
 * one.
 */
package com.tordaria.zabava.ui.menu.view

import android.graphics.drawable.Drawable

/**
 * The menu icons loaded so far, keyed by icon URL.
 */
class MenuIconsCache {

    private val icons = HashMap<String, Drawable>()

    /**
     * Exposes the backing map itself, not a copy.
     */
    fun getIcons(): Map<String, Drawable> = icons

    fun put(url: String, drawable: Drawable) {
        icons[url] = drawable
    }
}
