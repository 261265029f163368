/*
 * Writes the changed spot assets and the full set of spot portfolio summary figures into
 * SessionDataStore under the SpotPortfolio paths, using one updateNestedByPath call per field. The
 * caller passes values that are already computed and mostly already formatted. Only the two
 * current-value strings and the percentage string with its unit are derived here.
 */
package com.oblatra.kuber.store

suspend fun RealTimeDataStoreTicker.updateSpotPortfolioSummaryAsync(
    updatedAssets: Map<String, Map<String, Any?>>,
    currentValue: Double,
    investedValueWithFee: Double,
    investedValueFormatted: String,
    profitLoss: Double,
    profitLossFormatted: String,
    profitLossPercentage: Double,
    profitLossPercentageFormatted: String,
    profitLossText: String,
    profitLossPerText: String,
    profitLossColor: String
) {

    // Each given asset map is written to SpotPortfolio.assets.<symbol>, and assets missing from
    // updatedAssets are left untouched.
    updatedAssets.forEach { (coinSymbol, assetData) ->
        val assetPath = "SpotPortfolio.assets.$coinSymbol"
        SessionDataStore.updateNestedByPath(assetPath, assetData)
    }
    val summaryPath = "SpotPortfolio.summary"
    // Current value is stored three times: raw, as formatCurrency output, and as
    // getAbbreviatedText output.
    SessionDataStore.updateNestedByPath("$summaryPath.current_value", currentValue)
    SessionDataStore.updateNestedByPath(
        "$summaryPath.current_value_formatted",
        formatCurrency(currentValue)
    )
    SessionDataStore.updateNestedByPath(
        "$summaryPath.current_value_formatted_and_shortened",
        getAbbreviatedText(currentValue)
    )

    // Both invested_value and invested_value_with_fee receive the same fee-inclusive figure.
    SessionDataStore.updateNestedByPath("$summaryPath.invested_value", investedValueWithFee)
    SessionDataStore.updateNestedByPath(
        "$summaryPath.invested_value_with_fee",
        investedValueWithFee
    )
    SessionDataStore.updateNestedByPath(
        "$summaryPath.invested_value_with_fee_formatted_and_rounded",
        investedValueFormatted
    )

    SessionDataStore.updateNestedByPath("$summaryPath.profit_loss", profitLoss)
    SessionDataStore.updateNestedByPath(
        "$summaryPath.profit_loss_formatted",
        profitLossFormatted
    )
    SessionDataStore.updateNestedByPath("$summaryPath.profit_loss_percentage", profitLossPercentage)
    SessionDataStore.updateNestedByPath(
        "$summaryPath.profit_loss_percentage_formatted",
        profitLossPercentageFormatted
    )

    // Appends a percent sign to the caller's formatted percentage, so "4.25" becomes "4.25%".
    SessionDataStore.updateNestedByPath(
        "$summaryPath.profit_loss_percentage_formatted_unit",
        "${profitLossPercentageFormatted}%"
    )
    SessionDataStore.updateNestedByPath("$summaryPath.profit_loss_text", profitLossText)
    SessionDataStore.updateNestedByPath("$summaryPath.profit_loss_per_text", profitLossPerText)
    SessionDataStore.updateNestedByPath("$summaryPath.profit_loss_color", profitLossColor)
}
