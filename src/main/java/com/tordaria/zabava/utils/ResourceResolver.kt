package com.tordaria.zabava.utils

import android.content.Context

/**
 * Resolves app resources from a Context.
 */
class ResourceResolver(private val context: Context) {

    /** The string of a string resource. */
    fun getString(id: Int): String = context.getString(id)
}
