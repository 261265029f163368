/*
 * Renders the real-time text component through its view manager, with props given as alternating
 * keys and values. It then waits on the main looper until the inner TextView shows the formatted
 * value that SessionDataStore holds at storeKeyPath. Tests seed the store before rendering,
 * because the view formats what the path holds at render time and again whenever the store
 * changes. The store is static, so it is cleared before each test.
 */
package com.oblatra.kuber.realTimeTextComponent

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.view.Gravity
import android.widget.TextView
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.oblatra.awaitMain
import com.oblatra.kuber.store.SessionDataStore
import com.oblatra.reactContext
import com.oblatra.show
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealTimeTextTest {
    private val context = reactContext()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The package registers exactly one view manager; the cast and single() fail fast if that
     * changes.
     */
    private val manager = RealTimeTextPackage().createViewManagers(context).single() as RealTimeTextManager

    @Before
    fun clear() = SessionDataStore.clear()

    /**
     * props alternate key and value as JavaOnlyMap.of expects. The component's first child is the
     * TextView holding the formatted text.
     */
    private fun render(vararg props: Any?): Pair<RealTimeTextComponent, TextView> {
        val view = manager.show(context, activity, JavaOnlyMap.of(*props))
        return view to view.getChildAt(0) as TextView
    }

    /**
     * Rendering and store updates land asynchronously, so this polls the main looper until the
     * text matches instead of reading it once.
     */
    private fun TextView.shows(expected: String) = awaitMain { text.toString() == expected }

    @Test
    fun precisionComesFromThePropElseTheSpotCoinElseTheFuturesCoinElseTwo() {
        SessionDataStore.updateNestedByPath("AllCoinObj.eth", mapOf("sell_rate" to 2512.34567, "coin_rate_precision" to 3))
        SessionDataStore.updateNestedByPath("AllCoinObj.doge.sell_rate", 0.16789)
        SessionDataStore.updateNestedByPath("AllCoinObj.sol.sell_rate", 142.123456)
        SessionDataStore.updateNestedByPath("AllCoinObjFuture.SOLUSDT.coin_rate_precision", 4)
        SessionDataStore.updateNestedByPath("AllCoinObj.xrp.sell_rate", 1.005)

        // Worked cases: coinPrecision 1 gives 2512.3. Without the prop, eth's own
        // coin_rate_precision 3 gives 2512.346. sol has no spot precision, so the futures entry
        // SOLUSDT supplies 4, giving 142.1235. doge has neither and falls back to 2, giving 0.17
        // after the prefix.
        render("storeKeyPath", "AllCoinObj.eth.sell_rate", "coinPrecision", 1).second.shows("2512.3")
        render("storeKeyPath", "AllCoinObj.eth.sell_rate").second.shows("2512.346")
        render("storeKeyPath", "AllCoinObj.sol.sell_rate").second.shows("142.1235")
        render("storeKeyPath", "AllCoinObj.doge.sell_rate", "prefix", "₹").second.shows("₹0.17")
        // Rounded half up as the price reads, not as its binary form lies just below.
        render("storeKeyPath", "AllCoinObj.xrp.sell_rate").second.shows("1.01")
    }

    @Test
    fun theFirstRenderAppliesEveryPropAndAPercentageKeepsItsSuffixWhenPropsChange() {
        SessionDataStore.updateNestedByPath("SpotPortfolio.summary.profit_loss_percentage", -4.5)
        SessionDataStore.updateNestedByPath("SpotPortfolio.summary.profit_loss", -12)
        // An override colour that does not parse counts as none.
        val (_, plain) = render("storeKeyPath", "SpotPortfolio.summary.profit_loss", "theme", "dark", "overrideColor", "reddish")
        // With no precision anywhere, -12 is shown with two decimals, and the dark theme makes the
        // text white.
        plain.shows("-12.00")
        assertEquals(Color.WHITE, plain.currentTextColor)

        val (view, text) = render("storeKeyPath", "SpotPortfolio.summary.profit_loss_percentage", "suffix", "%",
            "showSign", true, "showIcon", true, "profitLossColorKeyPath", "SpotPortfolio.summary.profit_loss")
        // The two leading spaces hold the icon, which a CenteredImageSpan draws over the first
        // character. The colour follows the value at profitLossColorKeyPath, here -12, so it is
        // the loss colour.
        text.shows("  -4.50%")
        assertEquals(Color.parseColor("#EF2047"), text.currentTextColor)
        assertEquals(1, (text.text as Spanned).getSpans(0, 1, CenteredImageSpan::class.java).size)

        // A later update carries only the changed prop. The text must keep the suffix, sign and
        // icon set by the first render, and only the gravity changes.
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("textAlign", "right")))
        // Idling the main looper runs any re-render the update posted before the text is read
        // directly.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("  -4.50%", text.text.toString())
        assertEquals(Gravity.END or Gravity.CENTER_VERTICAL, text.gravity)
        manager.updateProperties(view, ReactStylesDiffMap(JavaOnlyMap.of("removeNeg", true)))
        // With removeNeg set, the minus sign becomes a plus while the suffix and icon stay.
        text.shows("  +4.50%")

        // Changing both store paths re-renders from the store alone. 1.2 shows as +1.20%, and the
        // positive profit_loss of 4 switches the colour to the gain colour.
        SessionDataStore.updateNestedByPath("SpotPortfolio.summary.profit_loss", 4)
        SessionDataStore.updateNestedByPath("SpotPortfolio.summary.profit_loss_percentage", 1.2)
        text.shows("  +1.20%")
        assertEquals(Color.parseColor("#54A336"), text.currentTextColor)
    }
}
