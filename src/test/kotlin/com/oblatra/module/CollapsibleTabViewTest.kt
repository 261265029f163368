/*
 * Checks the collapsible tab view through its view manager, driven the way React Native drives it.
 * The test creates the view, sets the tabs prop, adds children, attaches the view to a
 * FragmentActivity and idles the looper so it lays out. At the first layout with children, each
 * child becomes a ViewPager2 page under a TabLayout titled from the tabs prop. The manager's child
 * accessors keep reporting the children as they were added.
 */
package com.oblatra.module

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.oblatra.kuber.R
import com.oblatra.reactContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollapsibleTabViewTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The React context is resumed with the activity that will host the view, making it the
     * current activity.
     */
    private val context = reactContext().apply { onHostResume(activity) }
    private val manager = CollapsibleTabPackage().createViewManagers(context).single() as CollapsibleTabViewManager

    /** Creates the view, gives it its props and children, and lays it out, as React Native's UI manager does. */
    private fun render(titles: List<String>, children: List<View>): CollapsibleTabView {
        // Creates a bare view from tag 1 with no initial props or state; props are applied
        // separately, as the UI manager does.
        val view = manager.createView(1, ThemedReactContext(context, activity), null, null, JSResponderHandler())
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("tabs", JavaOnlyArray.from(titles))))
        children.forEachIndexed { index, child -> manager.addView(view, child, index) }
        activity.setContentView(view)
        // Idling the main looper runs the layout pass in which the tab UI is built.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun page(text: String) = TextView(activity).apply { this.text = text }

    @Test
    fun childrenBecomeTabsNamedByTheTabsPropAndSelectingOneShowsItsPage() {
        val spot = page("spot holdings")
        val futures = page("futures positions")
        val view = render(listOf("Spot", "Futures"), listOf(spot, futures))

        val tabs = view.requireViewById<TabLayout>(R.id.tabs)
        val pager = view.requireViewById<ViewPager2>(R.id.viewpager)
        assertEquals(listOf("Spot", "Futures"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertFalse(view.requireViewById<CollapsingToolbarLayout>(R.id.collapse_toolbar).isTitleEnabled)
        assertEquals(0, pager.currentItem)
        // ViewPager2 attaches only the current page, so the second child stays off the window
        // until its tab is selected.
        assertEquals(true, spot.isAttachedToWindow)
        assertFalse(futures.isAttachedToWindow)

        // Selecting a tab moves the pager to the same index, which attaches that page.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, pager.currentItem)
        assertEquals(true, futures.isAttachedToWindow)
        // getChildAt returns the child as it was added, even after it was placed into a pager
        // page.
        assertSame(futures, manager.getChildAt(view, 1))
    }

    @Test
    fun nothingIsBuiltBeforeTheFirstChildAndRemovedChildrenGetNoPage() {
        val empty = render(listOf("Spot"), emptyList())
        // With no children at layout, the tab UI is never built, so no TabLayout exists.
        assertNull(empty.findViewById<TabLayout>(R.id.tabs))

        val spot = page("spot holdings")
        val view = render(listOf("Spot", "Futures"), listOf(spot, page("futures positions")))
        // Removing a child after the pages exist changes only the manager's child count.
        manager.removeViewAt(view, 1)
        assertEquals(1, manager.getChildCount(view))
        // Pages are built once, from the children present at the first layout.
        assertEquals(2, view.requireViewById<TabLayout>(R.id.tabs).tabCount)
        assertEquals(true, spot.isAttachedToWindow)
    }
}
