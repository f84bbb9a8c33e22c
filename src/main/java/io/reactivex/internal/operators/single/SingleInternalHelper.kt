package io.reactivex.internal.operators.single

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Compiled default-arguments form of the inflate helper
 * ViewGroup.inflate(layoutRes, root = this, attachToRoot = false): mask bit 2 marks root as
 * defaulted, bit 4 attachToRoot.
 */
object SingleInternalHelper {

    fun a(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean, mask: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutRes,
                    if (mask and 2 != 0) parent else root,
                    if (mask and 4 != 0) false else attachToRoot)
}
