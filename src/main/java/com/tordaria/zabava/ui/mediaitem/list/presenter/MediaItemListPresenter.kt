package com.tordaria.zabava.ui.mediaitem.list.presenter

import com.tordaria.zabava.utils.ResourceResolver

/**
 * Presenter of the media item list screen; resourceResolver resolves its texts.
 */
class MediaItemListPresenter(val resourceResolver: ResourceResolver)
