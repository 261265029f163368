/*
 * Native text view that shows a value from SessionDataStore as formatted text: rounded to a coin
 * precision, wrapped in a prefix and suffix, optionally signed, and coloured by override, theme or
 * profit/loss status, with an optional arrow icon for percentages. Values come two ways:
 * RealTimeTextStoreManager calls onStoreValueChanged while the view is registered under
 * state.storeKeyPath, and updateState re-reads the store after any prop change. Every path goes
 * through updateText, which builds the text, skips repeats through lastValue and posts the visual
 * change. When the callbacks key path resolves, each new text is also sent to JavaScript as a
 * topChange event.
 */
package com.oblatra.kuber.realTimeTextComponent

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.oblatra.kuber.R
// Inside a View, the platform's View.TextAlignment annotation would shadow this enum's name.
import com.oblatra.kuber.realTimeTextComponent.TextAlignment as TextAlign
import com.oblatra.kuber.store.SessionDataStore
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.math.abs

class RealTimeTextComponent(context: Context) : FrameLayout(context) {

    /**
     * Replaced as a whole by updateState, which diffs it against the new state; assigning it
     * directly skips that diff and the re-render. It must be declared before textView, whose
     * initializer reads it.
     */
    var state: RealTimeTextState = RealTimeTextState()

    /**
     * Built from the default state, because the initializer runs before any React prop arrives;
     * updateState applies later prop values.
     */
    private val textView: AppCompatTextView = AppCompatTextView(context).apply {
        text = ""
        setTextSize(state.fontSize)
        setTextColor(getColorBasedOnTheme())
        typeface = loadCustomFont(context)
        gravity = getGravityFromAlignment(state.textAlignment)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER_VERTICAL }
        setPadding(0, 0, 0, 0)
    }

    /**
     * Display text of the last update; updateText returns early when the new text equals it, and
     * setting it to null forces the next update to render.
     */
    private var lastValue: String? = null
    private var lastColor: Int? = null

    init {
        addView(textView)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun loadCustomFont(context: Context): Typeface {
        val fontType = state.fontType
        return FontCache.get(context, fontType)
    }


    /**
     * Registers only when a key path is set; a view without one shows only its initial value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        state.storeKeyPath?.let {
            RealTimeTextStoreManager.register(it, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RealTimeTextStoreManager.unregister(state.storeKeyPath, this)
    }

    fun onStoreValueChanged(value: Any?) {
        updateText(value)
    }

    /**
     * Each visual property is reapplied only when its own field changed. A theme change sets the
     * theme colour even when an override exists, but the final updateText recomputes the colour
     * with the override taking priority.
     */
    fun updateState(newState: RealTimeTextState) {
        val oldState = state
        state = newState

        if (oldState.fontSize != newState.fontSize) {
            textView.setTextSize(newState.fontSize)
        }
        if (oldState.textAlignment != newState.textAlignment) {
            textView.gravity = getGravityFromAlignment(newState.textAlignment)
        }
        if (oldState.theme != newState.theme) {
            textView.setTextColor(getColorBasedOnTheme())
        }
        if (oldState.overrideColor != newState.overrideColor) {
            newState.overrideColor?.let { textView.setTextColor(ColorCache.get(it)) }
        }
        if (oldState.fontType != newState.fontType) {
            textView.typeface = loadCustomFont(context)
        }
        // Moving from one key path to another moves the store subscription with it, so the view no
        // longer gets values for the old path.
        if (oldState.storeKeyPath != newState.storeKeyPath) {
            RealTimeTextStoreManager.unregister(oldState.storeKeyPath, this)
            RealTimeTextStoreManager.register(newState.storeKeyPath, this)
        }
        // Any prop change clears lastValue so that identical text is still re-rendered with the
        // new colour, icon or font, and the current store value at the new path is read at once.
        // With no key path the value is null and the initial value is shown.
        if (oldState != newState) {
            lastValue = null
            updateText(newState.storeKeyPath?.let { SessionDataStore.getNestedByPath(it) })
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Truncates toward zero, e.g. 12 dp at density 2.75 gives 33 px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun updateText(value: Any?) {
        // A store value wins; the trimmed initial value is used only when the store gives null.
        val rawValue = value?.toString() ?: state.initialValue.trim()
        val displayText = buildDisplayText(rawValue)
        if (lastValue == displayText) return

        lastValue = displayText
        val colorStatus = SessionDataStore.getNestedByPath(state.profitLossColorKeyPath.toString())
            ?.let { getProfitLossColor(it.toString()) }
        val colorStatusForCallBacks = SessionDataStore.getNestedByPath(state.profitLossColorKeyPathCallBacks.toString())
            ?.let { getProfitLossColor(it.toString()) }
        // Priority runs override colour, then the theme colour for non-percentage text without a
        // status, then the profit or loss colour. A "%" suffix with no status falls to the last
        // branch and gets the same colour as "Profit".
        val finalColor = when {
            state.overrideColor?.isNotEmpty() == true -> ColorCache.get(state.overrideColor!!)
            state.suffix != "%" && colorStatus == null -> getColorBasedOnTheme()
            colorStatus == "Profit" -> ColorCache.get("#54A336")
            colorStatus == "Loss" -> ColorCache.get("#EF2047")
            else -> ColorCache.get("#54A336")
        }

        // Fires only when the text actually changed, because of the early return above. It carries
        // the text without the icon and the status read from the callbacks path, not the colour
        // path.
        if (colorStatusForCallBacks != null) sendEventToReactNative(
            value = displayText,
            colorStatus = colorStatusForCallBacks
        )


        if (state.suffix == "%" && state.showIcon) {
            // A missing status selects arrow_down_red, not arrow_up_green.
            val iconResId = if (colorStatus == "Profit") {
                R.drawable.arrow_up_green
            } else {
                R.drawable.arrow_down_red
            }
            // If the drawable cannot be loaded, nothing is rendered for this value. lastValue is
            // already set, so the same text is not tried again.
            val drawable = context.getDrawable(iconResId)?.apply {
                setBounds(0, 0, dpToPx(this@RealTimeTextComponent.state.arrowWidth), dpToPx(this@RealTimeTextComponent.state.arrowHeight))
            } ?: return

            val span = CenteredImageSpan(drawable)
            // A single space holds the image span over index 0 to 1, and the extra space added
            // below separates the icon from the number.
            val spannableText = SpannableString(" ").apply {
                setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val finalText = TextUtils.concat(spannableText, " ", displayText)
            // Queued on the view's message queue, so the change applies after this call returns,
            // and several quick updates apply in the order they were posted.
            post {
                textView.setTextColor(finalColor)
                textView.text = finalText
                lastColor = finalColor
                requestLayout()
                invalidate()
            }
        } else {
            post {
                textView.setTextColor(finalColor)
                textView.text = displayText
                lastColor = finalColor
                requestLayout()
                invalidate()
            }
        }
    }

    /**
     * Sent to JavaScript as a "topChange" event. Every event from this view uses the same
     * coalescing key 0, so the dispatcher may merge pending events and deliver only the latest.
     */
    class ProfitLossChangeEvent(
        viewId: Int,
        private val eventData: WritableMap
    ) : Event<ProfitLossChangeEvent>(viewId) {

        override fun getEventName(): String = "topChange"

        override fun getEventData(): WritableMap = eventData

        override fun getCoalescingKey(): Short = 0
    }

    private fun sendEventToReactNative(value: String, colorStatus: String) {
        // Outside a React context, for example in a plain Android layout, the event is dropped
        // without error. The view's id is used as its React tag.
        val reactContext = context as? ReactContext ?: return
        val eventData = Arguments.createMap().apply {
            putString("value", value)
            putString("color", colorStatus)
        }

        val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(reactContext, id)
        dispatcher?.dispatchEvent(
            ProfitLossChangeEvent(id, eventData)
        )
    }


    /**
     * Example with prefix "$", showSign on, removeNeg off and precision 2: "-1234.5678" parses to
     * -1234.5678, rounds to "-1234.57", and returns "-$1234.57". Text that does not parse as a
     * number keeps its raw form and only gets the prefix and suffix.
     */
    private fun buildDisplayText(rawValue: String?): String {
        var number: Double? = rawValue?.toDoubleOrNull()

        if (state.removeNeg && number != null && number < 0) {
            number = abs(number)
        }
        var formattedValue = when {
            number != null -> number.toString()
            rawValue != null -> rawValue
            else -> state.initialValue ?: "--"
        }
        // Takes the text between the first and second dot, up to any comma. For a key path
        // "a.btc,x.b" this gives "btc", which yields the lookup paths
        // "AllCoinObj.btc.coin_rate_precision" and "AllCoinObjFuture.BTCUSDT.coin_rate_precision".
        val isPrice =
            state.storeKeyPath?.split(".")?.getOrNull(1)?.split(",")?.firstOrNull() ?: ""

        val coinName: String = isPrice
        val keyPathForSpotCoin = "AllCoinObj.${coinName.lowercase()}.coin_rate_precision"
        val keyPathForFutureCoin = "AllCoinObjFuture.${coinName.uppercase()}USDT.coin_rate_precision"
        // Explicit precision, else the spot coin's, else the futures coin's, else 2
        val useAutomationPrecision: Int =
            state.coinPrecision ?: ((SessionDataStore.getNestedByPath(keyPathForSpotCoin) as? Number)?.toInt()
                ?: SessionDataStore.getNestedByPath(keyPathForFutureCoin) as? Number)?.toInt() ?: 2


        if (number != null) {
            // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 stays 0.1
            // before rounding. With precision 0, 1234.6 becomes "1235", and the next line turns it
            // into "1235.00".
            formattedValue = BigDecimal.valueOf(number)
                .setScale(useAutomationPrecision, RoundingMode.HALF_UP)
                .toPlainString()
            if (!formattedValue.contains(".")) formattedValue += ".00"
        }

        // Percentages ignore the coin precision and always show two decimals. Without showSign the
        // minus is dropped, so -3.456 becomes "3.46".
        if (state.suffix == "%" && number != null) {
            formattedValue = if (!state.showSign) String.format(Locale.ROOT, "%.2f", Math.abs(number))
            else
                String.format(Locale.ROOT, "%.2f", number)
        }

        // Stops the prefix from appearing twice when raw text already carries it: non-numeric
        // "$12" with prefix "$" shows "$12", not "$$12".
        if (state.prefix.isNotEmpty() && formattedValue.startsWith(state.prefix)) {
            formattedValue = formattedValue.substring(state.prefix.length)
        }

        // A sign is added only when showSign is set and the number is non-zero; 0 shows no sign.
        // The minus left by formatting is removed first so that it ends up in front of the prefix.
        val displayText =
            if (number != null && number < 0 && state.showSign) "-${state.prefix}${
                formattedValue.removePrefix(
                    "-"
                )
            }${state.suffix}"
            else if (number != null && number > 0 && state.showSign) "+${state.prefix}${
                formattedValue.removePrefix(
                    "+"
                )
            }${state.suffix}"
            else "${state.prefix}$formattedValue${state.suffix}"
        return displayText
    }

    private fun getColorBasedOnTheme(): Int {
        return when (state.theme) {
            Theme.LIGHT -> ColorCache.get("#121319")
            Theme.DARK -> ColorCache.get("#FFFFFF")
        }
    }

    private fun getGravityFromAlignment(alignment: TextAlign): Int {
        return when (alignment) {
            // Left and right alignment keep vertical centring; CENTER centres on both axes.
            TextAlign.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
            TextAlign.CENTER -> Gravity.CENTER
            TextAlign.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

    private fun getProfitLossColor(value: String?): String {
        // Strips rupee signs, commas and percent signs before parsing, so "-1,250.5%" is treated
        // as -1250.5 and gives "Loss". Null or unparsable text counts as 0 and gives "Profit".
        val number = value?.replace("[₹,%]".toRegex(), "")?.toDoubleOrNull() ?: 0.0
        return if (number >= 0) {
            "Profit"
        } else {
            "Loss"
        }
    }
}
