package com.tordaria.zabava.ui.common

import androidx.leanback.widget.HeaderItem

/**
 * A row header that also carries the URL of its icon.
 */
class HeaderItemWithIcon(id: Long, name: String, val url: String) : HeaderItem(id, name)
