/*
 * Checks under Robolectric how HeaderItemWithIconPresenter draws a row header. Binding shows the
 * label and a per-id stub icon from resources, or a cached drawable from MenuIconsCache tinted
 * white in the stub's place. The view's alpha rises linearly from 0.5 to 1 with the select level,
 * and a plain HeaderItem makes binding throw ClassCastException. The presenter's ImageTarget is
 * driven by hand: it shows a placeholder and then the loaded drawable, and stores the loaded one
 * in the cache under the row's URL for later binds.
 */
package com.tordaria.zabava.ui.common

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import com.tordaria.zabava.ui.menu.view.MenuIconsCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.rt.atv.upi.R

@RunWith(RobolectricTestRunner::class)
class HeaderItemWithIconPresenterTest {

    /** Records the tint that the presenter sets. */
    private class TintedDrawable : ColorDrawable() {
        /**
         * Stays null until setTintList is called, so assertWhite fails on its !! when the
         * presenter never tints the drawable.
         */
        var tint: ColorStateList? = null

        override fun setTintList(tint: ColorStateList?) {
            this.tint = tint
        }
    }

    /**
     * JUnit builds a new test instance per test, so each test starts with an empty cache that it
     * shares with the presenter.
     */
    private val cache = MenuIconsCache()
    private val presenter = HeaderItemWithIconPresenter(cache)
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun bind(id: Long): Presenter.ViewHolder {
        val holder = presenter.onCreateViewHolder(parent)
        presenter.onBindViewHolder(holder, Row(HeaderItemWithIcon(id, "Row $id", "http://icons/$id")))
        return holder
    }

    private fun icon(holder: Presenter.ViewHolder) = holder.view.findViewById<ImageView>(R.id.header_icon)

    /**
     * The resource id Robolectric recorded for a drawable loaded from resources, which tells which
     * stub icon was set.
     */
    private fun stubRes(holder: Presenter.ViewHolder) = shadowOf(icon(holder).drawable).createdFromResId

    private fun assertWhite(drawable: TintedDrawable) = assertEquals(Color.WHITE, drawable.tint!!.defaultColor)

    @Test
    fun headerShowsItsNameAndStubIconDimmed() {
        val holder = bind(7)
        assertEquals("Row 7", holder.view.findViewById<TextView>(R.id.header_label).text)
        assertEquals(R.drawable.navigation_menu_sport, stubRes(holder))
        assertEquals(0.5f, holder.view.alpha)
    }

    @Test
    fun listedIdsGetTheirStubAndOthersTheAppsIcon() {
        assertEquals(R.drawable.navigation_menu_favorites, stubRes(bind(30)))
        assertEquals(R.drawable.navigation_menu_kids, stubRes(bind(43)))
        assertEquals(R.drawable.navigation_menu_apps, stubRes(bind(44)))
    }

    @Test
    fun cachedIconWinsOverStubAndIsTintedWhite() {
        val cached = TintedDrawable()
        cache.put("http://icons/7", cached)
        assertSame(cached, icon(bind(7)).drawable)
        assertWhite(cached)
    }

    @Test
    fun selectLevelFadesLinearly() {
        val holder = presenter.onCreateViewHolder(parent) as RowHeaderPresenter.ViewHolder
        // Alpha is 0.5 + 0.5 * level: a level of 0.5 gives 0.75, 1 gives 1, and 0 gives 0.5.
        presenter.setSelectLevel(holder, 0.5f)
        assertEquals(0.75f, holder.view.alpha)
        presenter.setSelectLevel(holder, 1f)
        assertEquals(1f, holder.view.alpha)
        presenter.setSelectLevel(holder, 0f)
        assertEquals(0.5f, holder.view.alpha)
    }

    @Test
    fun otherHeaderItemThrows() {
        val holder = presenter.onCreateViewHolder(parent)
        assertThrows(ClassCastException::class.java) { presenter.onBindViewHolder(holder, Row(HeaderItem(7, "Row"))) }
    }

    @Test
    fun loadedIconIsShownAndCachedForTheNextBind() {
        val imageView = icon(bind(7))
        val target = presenter.ImageTarget(imageView, "http://icons/7")
        val placeholder = TintedDrawable()
        target.onLoadStarted(placeholder)
        assertSame(placeholder, imageView.drawable)
        assertWhite(placeholder)

        val loaded = TintedDrawable()
        target.onResourceReady(loaded, null)
        assertSame(loaded, imageView.drawable)
        assertSame(loaded, cache.getIcons()["http://icons/7"])
        assertSame(loaded, icon(bind(7)).drawable)

        // Neither a failure nor a restart with a null placeholder replaces the loaded drawable
        // already shown.
        target.onLoadFailed(null)
        target.onLoadStarted(null)
        assertSame(loaded, imageView.drawable)
    }
}
