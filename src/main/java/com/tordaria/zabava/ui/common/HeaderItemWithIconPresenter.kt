/*
 * Presents Leanback row headers as an icon plus a label, and fades each header by its selection
 * level. A bind reads the Row's HeaderItemWithIcon, sets the label from its name, and picks the
 * icon. The icon comes from the shared MenuIconsCache when its url is cached, otherwise from a
 * bundled drawable chosen by the item's id. ImageTarget is a Glide target that shows a loaded
 * drawable and puts it into the same cache, so later binds for that url find it. Every icon is
 * tinted white.
 */
package com.tordaria.zabava.ui.common

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.tordaria.zabava.ui.menu.view.MenuIconsCache
import ru.rt.atv.upi.R

class HeaderItemWithIconPresenter(
        val menuIconsCache: MenuIconsCache
) : RowHeaderPresenter() {

    /**
     * Alpha of a header at select level 0; onSelectLevelChanged scales from this value up to 1.
     */
    private var unselectedAlpha = 0.5f

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.header_item_with_icon, parent, false)
        // New views start dimmed, so a header looks unselected before any select-level callback
        // arrives.
        view.alpha = unselectedAlpha
        return RowHeaderPresenter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // Throws ClassCastException unless the item is a Row whose headerItem is a
        // HeaderItemWithIcon.
        val headerItem = (item as Row).headerItem as HeaderItemWithIcon
        bindIcon(viewHolder, headerItem)
        bindTitle(viewHolder, headerItem)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) = Unit

    private fun bindTitle(viewHolder: Presenter.ViewHolder, headerItem: HeaderItemWithIcon) {
        val label = viewHolder.view.findViewById<TextView>(R.id.header_label)
        label.text = headerItem.name
    }

    private fun bindIcon(viewHolder: Presenter.ViewHolder, headerItem: HeaderItemWithIcon) {
        val icon = viewHolder.view.findViewById<AppCompatImageView>(R.id.header_icon)
        val iconUrl = headerItem.url
        // Looks up the cache by the item's url, so two items with the same url share one drawable;
        // a missing entry falls back to the stub icon.
        val cachedIcon = menuIconsCache.getIcons()[iconUrl]
        if (cachedIcon == null) {
            setIconDrawable(icon, getStubIcon(headerItem, viewHolder.view))
        } else {
            setIconDrawable(icon, cachedIcon)
        }
    }

    // Bundled fallback icon chosen by the header item's id
    private fun getStubIcon(headerItem: HeaderItemWithIcon, view: View): Drawable? {
        // Any id not listed here gets the apps drawable.
        val drawableRes = when (headerItem.id.toInt()) {
            30 -> R.drawable.navigation_menu_favorites
            0 -> R.drawable.navigation_menu_tv
            19 -> R.drawable.navigation_menu_hd
            1 -> R.drawable.navigation_menu_efir
            2 -> R.drawable.navigation_menu_info
            3 -> R.drawable.navigation_menu_razv
            4 -> R.drawable.navigation_menu_pozn
            5 -> R.drawable.navigation_menu_kid
            6 -> R.drawable.navigation_menu_edu
            7 -> R.drawable.navigation_menu_sport
            8 -> R.drawable.navigation_menu_mov
            9 -> R.drawable.navigation_menu_male
            10 -> R.drawable.navigation_menu_female
            11 -> R.drawable.navigation_menu_mus
            12 -> R.drawable.navigation_menu_food
            13 -> R.drawable.navigation_menu_god
            14 -> R.drawable.navigation_menu_nat
            15 -> R.drawable.navigation_menu_fed
            16 -> R.drawable.navigation_menu_reg
            17 -> R.drawable.navigation_menu_shop
            18 -> R.drawable.navigation_menu_ero
            77 -> R.drawable.navigation_menu_qa
            40 -> R.drawable.navigation_menu_home
            41 -> R.drawable.navigation_menu_movies
            42 -> R.drawable.navigation_menu_serials
            43 -> R.drawable.navigation_menu_kids
            else -> R.drawable.navigation_menu_apps
        }
        // Loads the drawable with a null theme, so it is not styled by the activity theme.
        return view.resources.getDrawable(drawableRes, null)
    }

    inner class ImageTarget(
            private val imageView: ImageView,
            private val iconUrl: String
    ) : CustomViewTarget<ImageView, Any>(imageView) {

        /**
         * Shows Glide's placeholder only when one is given, leaving the current icon otherwise.
         */
        override fun onResourceLoading(placeholder: Drawable?) {
            if (placeholder != null) {
                setIconDrawable(imageView, placeholder)
            }
        }

        /**
         * Throws ClassCastException if Glide delivers something other than a Drawable; on success
         * the icon is shown and cached under iconUrl for later binds.
         */
        override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
            val drawable = resource as Drawable
            setIconDrawable(imageView, drawable)
            menuIconsCache.put(iconUrl, drawable)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) = Unit

        override fun onResourceCleared(placeholder: Drawable?) = Unit
    }

    private fun setIconDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
        // Cached, stub and loaded icons all get the same white tint.
        val tint = ContextCompat.getColor(imageView.context, R.color.white)
        imageView.drawable.setTint(tint)
    }

    override fun onSelectLevelChanged(holder: RowHeaderPresenter.ViewHolder) {
        // Linear fade from unselectedAlpha to 1: for example, selectLevel 0 gives 0.5, 0.5 gives
        // 0.75, and 1 gives 1.0.
        holder.view.alpha = (1f - unselectedAlpha) * holder.selectLevel + unselectedAlpha
    }
}
