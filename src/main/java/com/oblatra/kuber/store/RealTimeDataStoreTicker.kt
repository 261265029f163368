/*
 * Keeps spot and boost portfolio figures in SessionDataStore current while the app is in the
 * foreground. A process lifecycle observer starts three subscription coroutines on start and
 * cancels them on stop, and each start replaces any earlier job of its kind. The spot and boost
 * streams pass updates through unlimited channels to collector coroutines that are children of the
 * stream's job, so cancelling that job ends its whole pipeline. updateSpotPortfolioSummary
 * recomputes coin values and totals off the main thread, updateBoostPortfolioSummary merges
 * batched prices into the stored boost assets under a lock, and the remaining functions parse
 * numbers and format INR text.
 */
package com.oblatra.kuber.store

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.apollographql.apollo3.exception.ApolloException
import com.oblatra.kuber.FetchBoostFuturesPricesSubscription

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

import graphql.GraphQlClient

/**
 * Constructing an instance registers it with the process lifecycle, and AndroidX requires
 * addObserver to run on the main thread, so create it there.
 */
class RealTimeDataStoreTicker(internal val apolloClient: GraphQlClient) : DefaultLifecycleObserver {

    /**
     * These handles point to the current spot, futures and boost streams. Each is null while its
     * stream is stopped, and every start call cancels the old job before replacing it.
     */
    private var spotSubscriptionJob: Job? = null

    private var futuresSubscriptionJob: Job? = null

    private var boostSubscriptionJob: Job? = null

    /**
     * This is the parent of every coroutine launched on scope. Cancelling it ends all streams
     * together.
     */
    private val job = Job()

    /**
     * Subscriptions and their collectors run on the IO dispatcher, off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * This starts as true, so start calls made before the first onStart still run. The start
     * methods return early while it is false.
     */
    private var isForeground = true

    /**
     * The fields above are initialised before this block. That order matters because addObserver
     * brings the observer up to the process's current state and may call onStart right here.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Each start call first stops the previous stream of its kind, so repeated onStart events
     * never leave two subscriptions of one kind running.
     */
    override fun onStart(owner: LifecycleOwner) {
        isForeground = true

        startSubscription("6571856", false)
        startFuturesSubscription("6571856", false)
        startBoostSubscription("1")
    }

    /**
     * This cancels only the three stream jobs, not job. Scope stays usable, so the next onStart
     * can start the streams again.
     */
    override fun onStop(owner: LifecycleOwner) {
        isForeground = false

        stopSpotSubscription()
        stopFuturesSubscription()
        stopBoostSubscription()
    }

    /**
     * The two channels are handed to the stream coroutine and read by two child coroutines.
     * Because they are unlimited, sending into them never suspends.
     */
    fun startSubscription(userID: String, useMockData: Boolean) {
        val variables = mapOf(
            "userID" to userID,
            "isAllCoins" to true,
            "appVersion" to "7.1.2",
        )
        val actionParams = mapOf("params" to mapOf<String, Any>())

        if (!isForeground) return
        val priceUpdates = Channel<Pair<String, Any?>>(capacity = Channel.UNLIMITED)
        val balanceUpdates = Channel<String>(capacity = Channel.UNLIMITED)


        // This cancels the previous spot job together with its collector children before the new
        // ones are launched.
        stopSpotSubscription()
        spotSubscriptionJob = scope.launch {
            startSubscription(
                useMockData,
                actionParams,
                variables,
                balanceUpdates,
                priceUpdates
            )
        }

        // The collectors are children of the spot job, so stopSpotSubscription ends them too.
        scope.launch(spotSubscriptionJob!!) { collectSpotUpdates(this, balanceUpdates) }
        scope.launch(spotSubscriptionJob!!) { collectBoostUpdates(this, priceUpdates) }
    }

    /**
     * Futures follows the same pattern without channels: there is at most one futures job, and
     * nothing starts while the app is in the background.
     */
    fun startFuturesSubscription(userID: String, useMockData: Boolean) {
        if (!isForeground) return
        stopFuturesSubscription()
        futuresSubscriptionJob = scope.launch {
            runFuturesSubscription(userID, useMockData)
        }
    }

    /**
     * This stream runs its Apollo subscription here. Responses go to handleBoostPrices along with
     * the updates channel, and pumpBoostUpdates reads that channel in a child of the boost job.
     */
    fun startBoostSubscription(userID: String) {
        val variables = mapOf(
            "userID" to userID,
            "appVersion" to "7.1.2",
        )

        if (!isForeground) return
        stopBoostSubscription()

        val updates = Channel<Pair<String, Any>>(capacity = Channel.UNLIMITED)

        boostSubscriptionJob = scope.launch {
            val subscription = FetchBoostFuturesPricesSubscription(variables)
            // collectLatest cancels the handling of a response still in progress when a newer one
            // arrives. The catch operator sees only upstream failures and hands them to
            // boostSubscriptionError, after which the flow completes normally. An ApolloException
            // that gets past it is printed, and the job then ends.
            try {
                apolloClient.subscription(subscription)
                    .toFlow()
                    .catch { boostSubscriptionError(it) }
                    .collectLatest { response -> handleBoostPrices(response, updates) }
            } catch (e: ApolloException) {
                println("ApolloException: ${e.message}")

            }
        }

        // The pump is a child of boostSubscriptionJob, so stopping or restarting the boost stream
        // also cancels it. The !! holds because the field was assigned just above.
        scope.launch(boostSubscriptionJob!!) { pumpBoostUpdates(this, updates) }

    }

    /**
     * Cancellation is cooperative, so the old coroutine may finish its current step after the
     * field is cleared.
     */
    fun stopSpotSubscription() {
        spotSubscriptionJob?.cancel()
        spotSubscriptionJob = null
    }

    fun stopFuturesSubscription() {
        futuresSubscriptionJob?.cancel()
        futuresSubscriptionJob = null
    }

    fun stopBoostSubscription() {
        boostSubscriptionJob?.cancel()
        boostSubscriptionJob = null
    }

    /**
     * This cancels the parent job permanently. Scope is never recreated, so later start calls and
     * onStart events launch coroutines that are cancelled at once.
     */
    fun stopSubscriptions() { job.cancel() }

    /**
     * Recomputes derived fields for the coins in updatedSymbols and the spot totals, then hands
     * them to updateSpotPortfolioSummaryAsync on the main thread. The work runs in a fresh scope
     * that is not a child of job, so stopSubscriptions does not cancel it, and this method returns
     * before the work finishes.
     */
    internal fun updateSpotPortfolioSummary(updatedSymbols: Set<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            // If the assets entry is missing or is not a map, the work stops without any update.
            val currentCoins = SessionDataStore
                .getNestedByPath("SpotPortfolio.assets") as? Map<String, Any?>
                ?: return@launch

            // Symbols with no stored asset are ignored. An empty set still recomputes the totals
            // below from the stored values.
            val coinsToClone = currentCoins.filterKeys { it in updatedSymbols }
            val cloned = mutableMapOf<String, Map<String, Any?>>()

            coinsToClone.forEach { (symbol, coin) ->
                val coinMap = coin as? MutableMap<String, Any?> ?: return@forEach
                val mainBalance = coinMap["main_balance"].toSafeDouble()
                val blockedLimit = coinMap["blocked_balance_limit"].toSafeDouble()
                val blockedStake = coinMap["blocked_balance_stake"].toSafeDouble()
                val investedValue = coinMap["invested_value"].toSafeDouble()
                val investedValueExcluding = coinMap["invested_value_excluding_fee"].toSafeDouble()

                // The rate comes from the matching AllCoinObj entry when its sell_rate is a
                // Number. Otherwise it comes from the coin's own sell_rate, or 0. Quantity and
                // rate precisions try the coin, then AllCoinObj, then default to 6 and 2;
                // inr_precision is read only from the coin.
                val allCoin = SessionDataStore.getNestedByPath("AllCoinObj.$symbol") as? Map<*, *> ?: emptyMap<Any?, Any?>()
                val rate = (allCoin["sell_rate"] as? Number)?.toDouble() ?: coinMap["sell_rate"].toSafeDouble()
                val qtyPrecision = (coinMap["coin_qty_precision"] as? Number)?.toInt()
                    ?: (allCoin["coin_qty_precision"] as? Number)?.toInt() ?: 6
                val ratePrecision = (coinMap["coin_rate_precision"] as? Number)?.toInt()
                    ?: (allCoin["coin_rate_precision"] as? Number)?.toInt() ?: 2
                val inrPrecision = (coinMap["inr_precision"] as? Number)?.toInt() ?: 2
                val avgPrice = coinMap["buy_average_price"].toSafeDouble()

                // Derived values
                val totalBalance = mainBalance + (blockedStake + blockedLimit)
                // Example: main 2, stake 0.5, limit 0.5, rate 100 and fee-excluded invested 250
                // give total 3, current value 300, value without blocked 200, blocked value 100,
                // profit 50 and 20%.
                val currentValWithoutBlocked = mainBalance * rate
                val currentValue = totalBalance * rate
                val currentTotalBlockedValue = blockedStake * rate + blockedLimit * rate
                val profitLoss = currentValue - investedValueExcluding
                // When the fee-excluded invested value is zero or negative, the percentage is 0%
                // rather than a division by it.
                val profitLossPercentage = if (investedValueExcluding > 0)
                    ((profitLoss / investedValueExcluding) * 100) else 0.0

                // Edits happen on a copy, so the stored assets map is not changed here. Only the
                // copies in cloned are passed on.
                val updated = coinMap.toMutableMap()
                updated["symbol"] = symbol
                updated["current_value"] = currentValue
                updated["current_value_formatted"] = formatCurrencyINR(currentValue, inrPrecision)
                updated["current_value_formatted_and_shortened"] = getAbbreviatedText(currentValue)

                updated["profit_loss"] = profitLoss
                updated["profit_loss_formatted"] = formatCurrencyINR(profitLoss, inrPrecision)
                // The sign is removed before abbreviating and put back in front, so -1500 becomes
                // "-" followed by the abbreviation of 1500.
                updated["profit_loss_formatted_and_shortened"] =
                    "${if (profitLoss < 0) "-" else ""}${getAbbreviatedText(kotlin.math.abs(profitLoss))}"

                updated["profit_loss_percentage"] = profitLossPercentage
                updated["profit_loss_percentage_formatted"] =
                    formatPercentage(profitLossPercentage, 2)
                // A profit of exactly zero is labelled as a loss here, whereas the totals below
                // treat zero as profit.
                updated["profit_loss_percentage_label"] = if (profitLoss > 0) "Profit%" else "Loss%"
                updated["profit_loss_label"] = if (profitLoss > 0) "Total Profit" else "Total Loss"

                updated["coin_qty_precision"] = qtyPrecision
                updated["coin_rate_precision"] = ratePrecision
                updated["inr_precision"] = inrPrecision

                updated["main_balance"] = mainBalance
                updated["main_balance_formatted"] =
                    formatDecimalWithCommas(mainBalance, qtyPrecision)
                updated["total_balance"] = totalBalance
                updated["total_balance_formatted"] =
                    formatDecimalWithCommas(totalBalance, qtyPrecision)

                updated["blocked_balance_limit"] = blockedLimit
                updated["blocked_balance_stake"] = blockedStake
                updated["blocked_balance_order"] = blockedLimit // (order = limit)

                updated["buy_average_price"] = avgPrice
                updated["buy_average_price_formatted"] =
                    formatDecimalWithCommas(avgPrice, ratePrecision)

                updated["current_total_blocked_value"] = currentTotalBlockedValue
                updated["current_total_blocked_value_formatted"] =
                    formatCurrencyINR(currentTotalBlockedValue, inrPrecision)

                updated["current_value_without_blocked_formatted"] =
                    formatCurrencyINR(currentValWithoutBlocked, inrPrecision)

                // The source invested_value, which includes fees, is kept as
                // invested_value_with_fee, and invested_value is overwritten with the fee-excluded
                // figure. The rounded key holds the same unrounded number.
                updated["invested_value_with_fee"] = investedValue
                updated["invested_value"] = investedValueExcluding
                updated["invested_value_with_fee_rounded"] = investedValue
                updated["invested_value_with_fee_rounded_formatted_and_shortened"] =
                    getAbbreviatedText(investedValue)
                updated["invested_value_excluding_fee"] = investedValueExcluding
                updated["invested_value_from_api"] = coinMap["invested_value_from_api"] ?: 0.0

                cloned[symbol] = updated
            }

            // Builds a list of every coin map, using the recomputed copy for updated symbols and
            // the stored map for the rest. Entries that are not maps are dropped.
            val pairsToSort = currentCoins.map { (symbol, value) ->
                val isUpdated = cloned.containsKey(symbol)
                val mappedValue = when {
                    isUpdated -> {
                        cloned[symbol]
                    }

                    value is Map<*, *> -> {
                        value as Map<String, Any?>
                    }

                    else -> {
                        null
                    }
                }
                symbol to mappedValue
            }.map { (symbol, coin) -> coin }.filterNotNull()
            val summary = SessionDataStore.getNestedByPath("SpotPortfolio.summary") as? Map<String, Any?> ?: emptyMap()

            // The total covers every coin. Coins not recomputed in this call use their stored
            // current_value, and a missing or non-numeric value counts as 0.
            var totalCurrentValue = 0.0
            pairsToSort.forEach { coin ->
                totalCurrentValue += (coin["current_value"] as? Number)?.toDouble() ?: 0.0
            }

            // totalInvested
            val totalCachedValue = summary["invested_value_with_fee"]
            // Total invested is the summary's fee-inclusive figure, read from a number or a
            // numeric string, otherwise 0. It is not a sum over the coins.
            val invested = when (totalCachedValue) {
                is Number -> totalCachedValue.toDouble()
                is String -> totalCachedValue.toDoubleOrNull() ?: 0.0
                else -> 0.0
            }

            // totals
            val totalProfit = totalCurrentValue - invested
            // Example: 300 current and 250 invested give profit 50 and 20%. When invested is 0 or
            // less, the percentage stays 0.
            val totalProfitPct =
                if (invested > 0.0) ((totalProfit / invested) * 100.0) else 0.0

            // labels + icon
            val totalProfitLabel = if (totalProfit >= 0.0) "Profit INR" else "Loss INR"
            // Zero profit counts as profit for both labels and for the icon.
            val totalPercentLabel = if (totalProfit >= 0.0) "Profit%" else "Loss%"
            val icon = if (totalProfit >= 0.0) "marketUp" else "marketDown"

            // formatted values
            val profitLossValueFormatted = formatCurrency(kotlin.math.abs(totalProfit))
            // The profit amount is formatted from its absolute value, so the labels and icon carry
            // its sign. The percentage keeps its own sign.
            val profitLossPercentageFormatted = formatUnrealizedGain(totalProfitPct, noNegativeNumbers = false)
            val totalInvestedFormatted = formatCurrency(calculateInvestedValueRounded(invested))

            // Only the hand-off runs on the main thread; everything above ran on the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                updateSpotPortfolioSummaryAsync(
                    cloned,
                    totalCurrentValue,
                    invested,
                    totalInvestedFormatted,
                    totalProfit,
                    profitLossValueFormatted,
                    totalProfitPct,
                    profitLossPercentageFormatted,
                    totalProfitLabel,
                    totalPercentLabel,
                    icon
                )
            }
        }
    }

    // The spot and futures batches both read the assets, change some and write them all back: one
    // at a time, so that neither writes over the other's change.
    @Synchronized
    internal fun updateBoostPortfolioSummary(batchedUpdates: Map<String, Any?>, isBoostV1: Boolean) {
        // The method edits copies of the stored assets and summary, and missing entries start as
        // empty maps. Nothing is written back unless at least one asset changed.
        val boostAssets = (SessionDataStore
            .getNestedByPath("BoostPortfolio.assets") as? Map<String, Any?>)?.toMutableMap()
            ?: mutableMapOf()
        val boostSummary = (SessionDataStore
            .getNestedByPath("BoostPortfolio.summary") as? Map<String, Any?>)?.toMutableMap()
            ?: mutableMapOf()

        var hasChanges = false
        synchronized(boostAssets) {
            batchedUpdates.forEach { (assetKey, priceUpdate) ->
                val currentAsset = (boostAssets[assetKey] as? Map<String, Any?>)?.toMutableMap()
                    ?: mutableMapOf()
                // Updates whose value is not a map are skipped. A key with no stored asset starts
                // from an empty map, which processing always changes, so new keys get added.
                val latestPrice = priceUpdate as? Map<String, Any?> ?: return@forEach

                try {
                    // isBoostV1 picks the formula. V1 takes the whole price map, while the other
                    // path uses only mark_price, reading a missing or non-numeric value as 0.
                    val updatedAsset = if (isBoostV1) {
                        processBoostV1Summary(currentAsset, latestPrice, assetKey)
                    } else {
                        val markPrice = (latestPrice["mark_price"] as? Number)?.toDouble() ?: 0.0
                        processBoostPortfolioCoin(currentAsset, markPrice, assetKey)
                    }
                    // The maps are compared structurally, so an asset whose recomputed fields all
                    // equal the stored ones is not rewritten.
                    if (updatedAsset != currentAsset) {
                        boostAssets[assetKey] = updatedAsset
                        hasChanges = true
                    }
                } catch (e: Exception) {
                    // A failure on one asset is printed, and the rest of the batch still goes
                    // through.
                    println("Error processing asset $assetKey: ${e.message}")
                }
            }

            if (hasChanges) {
                try {
                    // The summary is rebuilt from every asset, not only the changed ones. Assets
                    // are written whenever something changed, but the summary is written only when
                    // it differs.
                    val updatedSummary = calculateBoostSummary(
                        boostAssets.mapValues { (_, v) -> v as? Map<String, Any?> ?: emptyMap() }
                    )
                    SessionDataStore.updateNestedByPath("BoostPortfolio.assets", boostAssets)
                    if (updatedSummary != boostSummary) {
                        SessionDataStore.updateNestedByPath("BoostPortfolio.summary", updatedSummary)
                    }
                } catch (e: Exception) {
                    println("Error updating portfolio summary: ${e.message}")
                }
            }
        }
    }

    /**
     * Values a V1 boost position from the stored position and the latest coin data. It returns the
     * stored map with these fields added or replaced, since the right-hand map wins on duplicate
     * keys.
     */
    private fun processBoostV1Summary(
        portfolioBoostCoinObj: Map<String, Any?>,
        currentCoinObj: Map<String, Any?>,
        symbol: String
    ): Map<String, Any?> {
        val boostLeverage = portfolioBoostCoinObj["boost_leverage"].parseToDoubleOrZero()
        val boughtAtLtp = portfolioBoostCoinObj["bought_at_ltp"].parseToDoubleOrZero()
        val quantityBought = portfolioBoostCoinObj["quantity_bought"].parseToDoubleOrZero()
        val buyOrderId = portfolioBoostCoinObj["buy_order_id"] as? String ?: ""

        val coinQtyPrecision = currentCoinObj["coin_qty_precision"]
        val coinRatePrecision = currentCoinObj["coin_rate_precision"]
        // ltp_rate is used only when it is a string; its commas are removed, so "1,05,000.5"
        // works. A numeric or unparsable ltp_rate falls back to sell_rate, then to 0.
        val currentLtpRate = (currentCoinObj["ltp_rate"] as? String)?.replace(",", "")?.toDoubleOrNull()
            ?: currentCoinObj["sell_rate"].parseToDoubleOrZero()

        // investedVal = quantityBought * boughtAtLtp
        val investedVal = quantityBought * boughtAtLtp

        // Example: quantity 2 bought at 100, with rate 105 and leverage 3, gives invested 200,
        // profit (210 - 200) × 3 = 30, 15%, current value 230 and market movement 5.
        val pnl = ((currentLtpRate * quantityBought) - investedVal) * boostLeverage
        // Both ratios fall back to 0 when their divisor (invested value, then leverage) is zero.
        val pnlPct = (if (investedVal == 0.0) 0.0 else (pnl / investedVal * 100))
        val currentValue = investedVal + pnl
        val marketMovement = if (boostLeverage == 0.0) 0.0 else (pnlPct / boostLeverage)

        val updatedCoinObj = portfolioBoostCoinObj + mapOf(
            "boost_leverage" to boostLeverage,
            "bought_at_ltp" to boughtAtLtp,
            "quantity_bought" to quantityBought,
            "symbol" to symbol,
            "coinRatePrecision" to coinRatePrecision,
            "coinQtyPrecision" to coinQtyPrecision,
            "invested_value" to investedVal,
            "current_value" to currentValue,
            "profitLoss" to pnl,
            "profitLossPercentage" to pnlPct,
            "buy_order_id" to buyOrderId,
            "marketMovement" to marketMovement
        )
        return updatedCoinObj
    }

    /**
     * Values a boost position from the mark price: the percentage move since entry, multiplied by
     * leverage, is applied to invested_amount.
     */
    private fun processBoostPortfolioCoin(
        portfolioBoostCoinObj: Map<String, Any?>,
        currentMarkPrice: Double,
        symbol: String
    ): Map<String, Any?> {

        // Read values
        val boostLeverage = portfolioBoostCoinObj["boost_leverage"].parseToDoubleOrZero()
        val boughtAtLtp = portfolioBoostCoinObj["bought_at_ltp"].parseToDoubleOrZero()
        val investedAmount = portfolioBoostCoinObj["invested_amount"].parseToDoubleOrZero()
        val quantityBought = portfolioBoostCoinObj["quantity_bought"].parseToDoubleOrZero()
        val buyOrderId = portfolioBoostCoinObj["buy_order_id"] as? String ?: ""

        // ---- Core math ----
        val entryPrice = if (boughtAtLtp == 0.0) 1.0 else boughtAtLtp
        // An entry price of 0 is replaced by 1 so the division is defined. Example: entry 100,
        // mark 102, leverage 5 and invested 1000 give movement 2%, profit 10%, current value 1100
        // and profitLoss 100.
        val marketMovement = ((currentMarkPrice - entryPrice) / entryPrice) * 100.0
        val profitLossPct = marketMovement * boostLeverage
        val currentValue = investedAmount + (investedAmount * profitLossPct / 100.0)

        // ---- Enrich ----
        val updatedCoinObj = portfolioBoostCoinObj + mapOf(
            "boost_leverage" to boostLeverage,
            "bought_at_ltp" to boughtAtLtp,
            "quantity_bought" to quantityBought,
            "symbol" to symbol,
            "invested_value" to investedAmount,
            "current_value" to currentValue,
            "profitLoss" to (currentValue - investedAmount),
            "profitLossPercentage" to profitLossPct,
            "buy_order_id" to buyOrderId,
            "marketMovement" to marketMovement
        )
        return updatedCoinObj
    }

    /**
     * Each value goes through toString, so both numbers and numeric strings count, while a missing
     * key becomes "null" and fails to parse. An asset missing any of the three values is left out
     * of every total.
     */
    private fun calculateBoostSummary(boostAssets: Map<String, Map<String, Any?>>): Map<String, Double> {
        var totalProfitLoss = 0.0
        var totalInvestedValue = 0.0
        var totalCurrentValue = 0.0

        for ((_, asset) in boostAssets) {
            val profitLoss = asset["profitLoss"].toString().parseToDoubleOrNull()
            val invested = asset["invested_value"].toString().parseToDoubleOrNull()
            val current = asset["current_value"].toString().parseToDoubleOrNull()
            if (profitLoss == null || invested == null || current == null) continue
            totalProfitLoss += profitLoss
            totalInvestedValue += invested
            totalCurrentValue += current
        }

        // Example: assets with profit 100 on 1000 and -50 on 500 give 50 on 1500, about 3.33%.
        // With no invested value the result is 0%.
        val totalProfitLossPercentage =
            if (totalInvestedValue == 0.0) 0.0
            else (totalProfitLoss / totalInvestedValue) * 100

        return mapOf(
            "total_invested_value" to totalInvestedValue,
            "total_current_value" to totalCurrentValue,
            "total_profit_loss" to totalProfitLoss,
            "total_profit_loss_percentage" to totalProfitLossPercentage
        )
    }

    /**
     * Accepts numbers and plain numeric strings. Grouped strings such as "1,000", and any other
     * type, give null.
     */
    private fun Any?.parseToDoubleOrNull(): Double? {
        return when (this) {
            is Number -> this.toDouble()
            is String -> this.toDoubleOrNull()
            else -> null
        }
    }

    /**
     * This parses the same way but returns 0 instead of null; toSafeDouble below behaves
     * identically.
     */
    private fun Any?.parseToDoubleOrZero(): Double {
        return when (this) {
            is Number -> this.toDouble()
            is String -> this.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }
    private fun Any?.toSafeDouble(): Double =
        when (this) {
            is Number -> this.toDouble()
            is String -> this.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }

    /**
     * Grouping uses the default locale's separators, and the minus sign goes before the rupee
     * sign. Example: -1234.5 at precision 2 gives "-₹1,234.50" under a locale that groups
     * thousands with commas.
     */
    private fun formatCurrencyINR(amount: Double, precision: Int = 2): String {
        val formatted = String.format("%,.${precision}f", kotlin.math.abs(amount))
        return if (amount < 0) "-₹$formatted" else "₹$formatted"
    }

    internal fun formatCurrency(
        value: Double,
        stripTrailingZeros: Boolean = false,
        stripSymbols: Boolean = false,
        precision: Int = 2,
        currency: String = "INR"
    ): String {
        // A new formatter is built on each call. Currency.getInstance throws for a code that is
        // not a valid ISO 4217 code.
        val numberFormat = NumberFormat.getCurrencyInstance(Locale("en", "IN")) as DecimalFormat
        numberFormat.currency = Currency.getInstance(currency)
        numberFormat.maximumFractionDigits = precision
        // With stripTrailingZeros the fraction can shrink to nothing: 12.50 gives "₹12.5" and
        // 12.00 gives "₹12". Rounding is half-even, DecimalFormat's default.
        numberFormat.minimumFractionDigits = if (stripTrailingZeros) 0 else precision

        var formatted = numberFormat.format(value)
        // Only the rupee sign is removed, so symbols of other currencies stay.
        if (stripSymbols) {
            formatted = formatted.replace("₹", "").trim()
        }
        return formatted
    }

    /**
     * The decimal separator follows the default locale; 7.5 gives "7.50%" under a dot-decimal
     * locale.
     */
    private fun formatPercentage(value: Double, precision: Int = 2): String {
        return "%.${precision}f".format(value) + "%"
    }

    private fun formatDecimalWithCommas(value: Double, precision: Int): String =
        "%,.${precision}f".format(value)
    
    /**
     * Scales by Indian units chosen on the absolute value, keeping the sign: under 1,000 as is,
     * then thousands (K), lakhs (L) and crores (Cr). Example: 250000 becomes 2.5, giving "₹2.5L".
     * The scaled number is rounded to two decimals, so 99999 gives "₹100K".
     */
    internal fun getAbbreviatedText(value: Double): String {
        val absValue = kotlin.math.abs(value)
        return when {
            absValue < 1000.0 -> formatCurrency(value, stripTrailingZeros = true)
            absValue < 100000.0 -> {
                val result = value / 1000
                "${formatCurrency(result, stripTrailingZeros = true)}K"
            }
            absValue < 10000000.0 -> {
                val result = value / 100000
                "${formatCurrency(result, stripTrailingZeros = true)}L"
            }
            else -> {
                val result = value / 10000000
                "${formatCurrency(result, stripTrailingZeros = true)}Cr"
            }
        }
    }

    /**
     * The fraction decides the result: .02 or less drops to the integer, .9 or more goes up by
     * one, and anything in between is kept. Examples: 1234.015 gives 1234.0, 1234.95 gives 1235.0
     * and 1234.5 stays. Null or NaN gives 0.
     */
    private fun calculateInvestedValueRounded(investedValue: Double?): Double {
        if (investedValue == null || investedValue.isNaN()) return 0.0

        // Use regex to extract the integer and fractional parts
        val regex = Regex("(-?\\d*)\\.?(\\d*)")
        // BigDecimal.valueOf uses the shortest decimal text of the double, so 1234.95 splits into
        // "1234" and "95" rather than a long binary expansion.
        val matchResult = regex.find(BigDecimal.valueOf(investedValue).toPlainString()) ?: return 0.0
        val intDigits = matchResult.groupValues[1]
        val digits = matchResult.groupValues[2]

        // Convert integer part to Int
        val integer = intDigits.toIntOrNull() ?: 0

        // 0.xy -> convert to double
        val decimalPart = ("0.$digits").toDoubleOrNull() ?: 0.0

        val scoringPoint = when {
            decimalPart <= 0.02 -> 0
            decimalPart >= 0.9 -> +1
            else -> -1
        }

        // Decide rounding
        val result: Double = when (scoringPoint) {
            -1 -> ("$integer.$digits").toDouble()   // keep the fractional part
            else -> (integer + scoringPoint).toDouble() // round down (0) or up (+1)
        }

        return result
    }

    /**
     * The percentage is truncated, not rounded, to two decimals. With noNegativeNumbers the minus
     * sign of a negative integer part is dropped, so -12.349 gives "-12.34", or "12.34" with that
     * flag.
     */
    private fun formatUnrealizedGain(
        unrealizedGain: Double = 0.0,
        noNegativeNumbers: Boolean = true,
    ): String {
        val fixed = toFixedDown(unrealizedGain, 2)

        val regex = Regex("(-?\\d*)\\.?(\\d*)")
        val matchResult = regex.find(fixed.toString()) ?: return "0.00"
        val intDigits = matchResult.groupValues[1]
        val digits = matchResult.groupValues[2]
        val isNegativeZero = intDigits == "-0"
        val integerDigits = intDigits.toIntOrNull() ?: 0
        val formattedDigits = if (digits.length != 2) "$digits" + "0" else digits
        val decimalPoint = ".$formattedDigits"
        val integerPortion =
            if (!isNegativeZero) (if (noNegativeNumbers && integerDigits < 0) integerDigits * -1 else integerDigits).toString()
            else "-0"

        return integerPortion + decimalPoint
    }

    /**
     * Truncates toward zero from the exact binary value, so 1.15, which is stored just below 1.15,
     * gives "1.14", and -1.239 gives "-1.23". NaN or infinite input makes the BigDecimal
     * constructor throw.
     */
    private fun toFixedDown(value: Double, precision: Int): String {
        val bigDecimal = BigDecimal(value)
        val scaled = bigDecimal.setScale(precision, RoundingMode.DOWN)
        return scaled.toPlainString()
    }
}
