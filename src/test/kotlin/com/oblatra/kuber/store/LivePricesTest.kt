/*
 * Runs the live price pipeline against a PriceFeedServer started by the test. An Apollo client
 * subscribes over a graphql-ws WebSocket, and RealTimeDataStoreTicker opens the subscriptions on
 * lifecycle start and writes each tick into SessionDataStore. The bridge module and RealTimeText
 * views read the store, and derived portfolio values are computed into it. Each test begins with
 * an empty store and all three subscriptions open, pushes messages with feed.send, then polls the
 * main looper until the store reflects them. Teardown stops the subscriptions, then closes the
 * client, then the feed.
 */
package com.oblatra.kuber.store

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.ws.GraphQLWsProtocol
import com.apollographql.apollo3.network.ws.WebSocketNetworkTransport
import com.facebook.react.bridge.JavaOnlyMap
import com.oblatra.RecordingPromise
import com.oblatra.awaitMain
import com.oblatra.kuber.realTimeTextComponent.RealTimeTextManager
import com.oblatra.kuber.realTimeTextComponent.RealTimeTextPackage
import com.oblatra.reactContext
import com.oblatra.show
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pricefeed.PriceFeedServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class LivePricesTest {
    /**
     * start() runs as the field is built, so the feed's URLs exist before the client below reads
     * them.
     */
    private val feed = PriceFeedServer().start()

    /** The app's client, built as MainApplication builds it, against the stand-in feed. */
    private val client = ApolloClient.Builder()
        .serverUrl(feed.httpUrl)
        .subscriptionNetworkTransport(
            WebSocketNetworkTransport.Builder().serverUrl(feed.webSocketUrl).protocol(GraphQLWsProtocol.Factory()).build()
        )
        .build()
    private val ticker = RealTimeDataStoreTicker(client)
    private val context = reactContext()

    @Before
    fun startTicker() {
        SessionDataStore.clear()
        // Starting with the process lifecycle owner mirrors the app coming to the foreground.
        // Waiting for three subscribed fields keeps the sends below from racing the subscription
        // setup.
        ticker.onStart(ProcessLifecycleOwner.get())
        awaitMain { feed.subscribedFields().size == 3 }
    }

    @After
    fun stop() {
        // Subscriptions end before the client and feed they run on are closed.
        ticker.stopSubscriptions()
        client.close()
        feed.close()
    }

    /**
     * Reads a dot-separated path from the store; the waits below poll until a path is no longer
     * null.
     */
    private fun value(path: String) = SessionDataStore.getNestedByPath(path)

    /**
     * Each call gets a fresh activity and view manager, so views never share a parent.
     */
    private fun realTimeText(props: JavaOnlyMap): TextView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = RealTimeTextPackage().createViewManagers(context).single() as RealTimeTextManager
        return manager.show(context, activity, props).getChildAt(0) as TextView
    }

    @Test
    fun ticksFromTheFeedReachTheStoreTheBridgeAndARealTimeTextView() {
        assertEquals(setOf("fetchAllCoinPrices", "fetchFuturesContractsPrices", "fetchBoostFuturesPrices"), feed.subscribedFields().toSet())
        val text = realTimeText(JavaOnlyMap.of("storeKeyPath", "AllCoinObj.btc.sell_rate", "prefix", "₹"))

        // The feed sends spot symbols in upper case, yet the view reads the lower-case btc key.
        // The futures symbol btcusdt is read back as BTCUSDT. 5012345.678 at coin_rate_precision 2
        // shows as ₹5012345.68.
        feed.send("fetchAllCoinPrices", mapOf("BTC" to mapOf("sell_rate" to 5012345.678, "coin_rate_precision" to 2)))
        feed.send("fetchFuturesContractsPrices", mapOf("btcusdt" to mapOf("mark_price" to 61000.5)))
        awaitMain { text.text.toString() == "₹5012345.68" && value("AllCoinObjFuture.BTCUSDT") != null }

        val bridged = RecordingPromise()
        // The bridge returns the stored map as JSON, keeping the raw 5012345.678 rather than the
        // rounded display text.
        SessionDataBridgePackage().createNativeModules(context).filterIsInstance<SessionDataBridgeModule>().single()
            .getNestedData("AllCoinObj.btc", bridged)
        assertEquals("""{"sell_rate":5012345.678,"coin_rate_precision":2}""", bridged.value)
        assertEquals(mapOf("mark_price" to 61000.5), value("AllCoinObjFuture.BTCUSDT"))

        // onStop must cancel every subscription; the feed seeing none left proves nothing keeps
        // running in the background.
        ticker.onStop(ProcessLifecycleOwner.get())
        awaitMain { feed.subscribedFields().isEmpty() }
    }

    @Test
    fun heldSpotAssetsGetTheirValuesAndTheSummaryIsRecomputed() {
        // The seed mixes ints, a numeric string and numbers, and every one must be read as a
        // number.
        SessionDataStore.updateNestedByPath("SpotPortfolio.assets.btc", mapOf(
            "main_balance" to 2, "blocked_balance_limit" to "0.5", "invested_value" to 160,
            "invested_value_excluding_fee" to 150, "buy_average_price" to 60, "inr_precision" to 2))
        SessionDataStore.updateNestedByPath("SpotPortfolio.summary.invested_value_with_fee", 160)

        // One spot tick recomputes the held asset and then the summary. The summary's
        // profit_loss_color appearing marks both as done.
        feed.send("fetchAllCoinPrices", mapOf("BTC" to mapOf("sell_rate" to 100)))
        awaitMain { value("SpotPortfolio.summary.profit_loss_color") != null }

        @Suppress("UNCHECKED_CAST")
        val btc = value("SpotPortfolio.assets.btc") as Map<String, Any?>
        // Worked numbers: the balance is 2 + 0.5 = 2.5, and at sell_rate 100 that is 250. Against
        // invested_value_excluding_fee 150 the profit is 100, and 100 / 150 = 66.67%. The asset's
        // invested_value becomes 150, while the seeded 160 reappears as invested_value_with_fee.
        assertEquals(250.0, btc["current_value"])
        assertEquals("₹250.00", btc["current_value_formatted"])
        assertEquals(100.0, btc["profit_loss"])
        assertEquals("66.67%", btc["profit_loss_percentage_formatted"])
        assertEquals("Total Profit", btc["profit_loss_label"])
        assertEquals("2.500000", btc["total_balance_formatted"])
        assertEquals(150.0, btc["invested_value"])
        assertEquals(160.0, btc["invested_value_with_fee"])
        @Suppress("UNCHECKED_CAST")
        val summary = value("SpotPortfolio.summary") as Map<String, Any?>
        // The summary measures against invested_value_with_fee 160: 250 - 160 = 90, and 90 / 160 =
        // 56.25%. Because it is a profit, the labels say Profit and the colour key is marketUp.
        assertEquals(mapOf(
            "current_value" to 250.0, "current_value_formatted" to "₹250.00", "current_value_formatted_and_shortened" to "₹250",
            "invested_value" to 160.0, "invested_value_with_fee" to 160.0, "invested_value_with_fee_formatted_and_rounded" to "₹160.00",
            "profit_loss" to 90.0, "profit_loss_formatted" to "₹90.00", "profit_loss_percentage" to 56.25,
            "profit_loss_percentage_formatted" to "56.25", "profit_loss_percentage_formatted_unit" to "56.25%",
            "profit_loss_text" to "Profit INR", "profit_loss_per_text" to "Profit%", "profit_loss_color" to "marketUp"
        ), summary)

        // Ten million or more: its double's text has an exponent.
        SessionDataStore.updateNestedByPath("SpotPortfolio.summary.invested_value_with_fee", 12000000)
        feed.send("fetchAllCoinPrices", mapOf("BTC" to mapOf("sell_rate" to 101)))
        // Grouping commas are stripped before comparing, so this only checks that 12000000 is
        // formatted without an exponent.
        awaitMain { value("SpotPortfolio.summary.invested_value_with_fee_formatted_and_rounded").toString().replace(",", "") == "₹12000000.00" }
    }

    @Test
    fun eachSubscriptionReportsTheFeedGoingAway() {
        // The subscriptions report errors on standard output. It is captured here and restored in
        // finally, even if the wait times out.
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            feed.close()
            // Closing the feed ends all three subscriptions, and each prints its own line starting
            // with "Error: ".
            awaitMain { out.toString().lines().count { it.startsWith("Error: ") } == 3 }
        } finally {
            System.setOut(console)
        }
    }

    @Test
    fun boostAssetsFollowTheSpotLtpAndTheFuturesMarkPrice() {
        // Spot boosts are keyed by coin. Futures boosts are keyed by an order id and carry a
        // rate_symbol naming the futures price to follow.
        SessionDataStore.updateNestedByPath("BoostPortfolio.assets", mapOf(
            "eth" to mapOf("order_type" to "MARKET", "boost_leverage" to 5, "bought_at_ltp" to 100, "quantity_bought" to 2),
            "Order-7" to mapOf("order_type" to "FUTURES_MARKET", "rate_symbol" to "btcusdt", "boost_leverage" to "10",
                "bought_at_ltp" to 100, "invested_amount" to 500, "quantity_bought" to 5)))

        // The ltp arrives as text with a grouping comma, "1,10.0", which reads as 110 once the
        // comma is dropped.
        feed.send("fetchAllCoinPrices", mapOf("ETH" to mapOf("ltp_rate" to "1,10.0", "coin_rate_precision" to 2)))
        feed.send("fetchBoostFuturesPrices", mapOf("BTCUSDT" to mapOf("mark_price" to 103)))
        awaitMain {
            @Suppress("UNCHECKED_CAST")
            val assets = value("BoostPortfolio.assets") as Map<String, Map<String, Any?>>
            assets["eth"]?.get("current_value") != null && assets["Order-7"]?.get("current_value") != null
        }

        @Suppress("UNCHECKED_CAST")
        val assets = value("BoostPortfolio.assets") as Map<String, Map<String, Any?>>
        assertEquals(setOf("eth", "Order-7"), assets.keys)
        // For eth: invested is 100 × 2 = 200. The price moves from 100 to 110, a marketMovement of
        // 10%. Times leverage 5 that is 50%, so the profit is 100 and the current value 300.
        assertEquals(listOf(200.0, 100.0, 50.0, 300.0, 10.0),
            listOf("invested_value", "profitLoss", "profitLossPercentage", "current_value", "marketMovement").map { assets["eth"]!![it] })
        // Order-7 uses invested_amount 500 and mark price 103 for BTCUSDT. A 3% move times the
        // text leverage "10" is 30%, so the profit is 150 and the current value 650.
        assertEquals(listOf(500.0, 150.0, 650.0),
            listOf("invested_value", "profitLoss", "current_value").map { assets["Order-7"]!![it] })
        assertEquals(30.0, assets["Order-7"]!!["profitLossPercentage"] as Double, 1e-9)
        // The summary is recomputed after the assets, so it is awaited separately: 300 + 650 =
        // 950, with profit 100 + 150 = 250.
        awaitMain { (value("BoostPortfolio.summary") as Map<*, *>)["total_current_value"] == 950.0 }
        assertEquals(250.0, value("BoostPortfolio.summary.total_profit_loss"))
        // Order ids keep the case they were stored with; no lower-cased copy is added.
        assertFalse(assets.containsKey("order-7"))
    }
}
