/*
 * React Native view manager that exposes RealTimeTextComponent as "RealTimeText". Every prop
 * setter copies the view's current state with one field changed and passes it to updateState, so
 * each prop the framework applies triggers a diff and, when anything differs, a fresh store read
 * and re-render. Nullable boolean and string props fall back to false or an empty string. When
 * React Native drops a view, the manager removes it from the store subscriptions.
 */
package com.oblatra.kuber.realTimeTextComponent

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

class RealTimeTextManager(reactContext: ReactApplicationContext) :
    SimpleViewManager<RealTimeTextComponent>() {

    companion object {
        const val REACT_CLASS = "RealTimeText"
    }

    /**
     * The component name JavaScript uses to create this view.
     */
    override fun getName() = REACT_CLASS

    @ReactProp(name = "storeKeyPath")
    fun setStoreKeyPath(view: RealTimeTextComponent, storeKey: String) {
        view.updateState(view.state.copy(storeKeyPath = storeKey))
    }

    @ReactProp(name = "fontSize")
    fun setFontSize(view: RealTimeTextComponent, fontSize: Float) {
        view.updateState(view.state.copy(fontSize = fontSize))
    }

    @ReactProp(name = "textAlign")
    fun setTextAlign(view: RealTimeTextComponent, textAlign: String) {
        try {
            // Uppercased before the enum lookup, so "left" and "Left" both match. On a failed
            // lookup the previous alignment stays.
            val alignment = TextAlignment.valueOf(textAlign.uppercase())
            view.updateState(view.state.copy(textAlignment = alignment))
        } catch (e: IllegalArgumentException) {
            // Unknown alignment values are ignored
        }
    }

    @ReactProp(name = "fontType")
    fun setFontType(view: RealTimeTextComponent, fontType: String) {
        view.updateState(view.state.copy(fontType = fontType))
    }

    @ReactProp(name = "theme")
    fun setTheme(view: RealTimeTextComponent, theme: String) {
        try {
            // Case-insensitive like textAlign; an unknown name keeps the previous theme.
            val themeEnum = Theme.valueOf(theme.uppercase())
            view.updateState(view.state.copy(theme = themeEnum))
        } catch (e: IllegalArgumentException) {
            // Unknown theme values are ignored
        }
    }

    @ReactProp(name = "showIcon")
    fun setShowIcon(view: RealTimeTextComponent, showIcon: Boolean?) {
        // React Native passes null when the prop is removed, which turns the icon off.
        view.updateState(view.state.copy(showIcon = showIcon ?: false))
    }

    @ReactProp(name = "enableProfitLossColor")
    fun setEnableProfitLossColor(view: RealTimeTextComponent, enable: Boolean) {
        view.updateState(view.state.copy(enableProfitLossColor = enable))
    }

    @ReactProp(name = "profitLossColorKeyPath")
    fun setProfitLossColorKeyPath(view: RealTimeTextComponent, path: String?) {
        // Read on every text update to pick the colour and the arrow; it is not a store
        // subscription, so a change at this path shows only on the next value change.
        view.updateState(view.state.copy(profitLossColorKeyPath = path))
    }

    @ReactProp(name = "profitLossColorKeyPathCallBacks")
    fun setProfitLossColorKeyPathCallBacks(view: RealTimeTextComponent, path: String?) {
        // Only when this path resolves does the view send topChange events.
        view.updateState(view.state.copy(profitLossColorKeyPathCallBacks = path))
    }

    @ReactProp(name = "applyColor")
    fun setApplyColor(view: RealTimeTextComponent, applyColor: Boolean) {
        view.updateState(view.state.copy(applyColor = applyColor))
    }

    @ReactProp(name = "overrideColor")
    fun setOverrideColor(view: RealTimeTextComponent, color: String) {
        // A colour the platform cannot parse counts as none.
        view.updateState(view.state.copy(overrideColor = color.takeIf { runCatching { ColorCache.get(it) }.isSuccess }))
    }

    @ReactProp(name = "coinPrecision")
    fun setCoinPrecision(view: RealTimeTextComponent, precision: Int) {
        // Once set, the view never consults the store's per-coin precision. If the prop is
        // removed, React Native passes its default int, 0, which rounds to whole numbers.
        view.updateState(view.state.copy(coinPrecision = precision))
    }

    @ReactProp(name = "removeNeg")
    fun setRemoveNeg(view: RealTimeTextComponent, removeNeg: Boolean?) {
        view.updateState(view.state.copy(removeNeg = removeNeg ?: false))
    }

    @ReactProp(name = "showSign")
    fun setShowSign(view: RealTimeTextComponent, showSign: Boolean?) {
        view.updateState(view.state.copy(showSign = showSign ?: false))
    }

    @ReactProp(name = "prefix")
    fun setPrefix(view: RealTimeTextComponent, prefix: String?) {
        view.updateState(view.state.copy(prefix = prefix ?: ""))
    }

    @ReactProp(name = "suffix")
    fun setSuffix(view: RealTimeTextComponent, suffix: String?) {
        // A "%" suffix switches formatting to two decimals and enables the arrow icon.
        view.updateState(view.state.copy(suffix = suffix ?: ""))
    }

    override fun createViewInstance(reactContext: ThemedReactContext): RealTimeTextComponent {
        // Starts with the default state; each incoming prop then refines it through updateState.
        return RealTimeTextComponent(reactContext)
    }

    override fun onDropViewInstance(view: RealTimeTextComponent) {
        super.onDropViewInstance(view)
        // Unsubscribes under the view's current key path when React Native discards it. Detaching
        // from the window does the same, so both calls may run for one view.
        RealTimeTextStoreManager.unregister(view.state.storeKeyPath, view)
    }
}
