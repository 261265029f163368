package com.oblatra.kuber.realTimeTextComponent

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.t0_2

import wi.a_2

class RealTimeTextManager(reactContext: ReactApplicationContext) :
    SimpleViewManager<RealTimeTextComponent>() {

    companion object {
        const val REACT_CLASS = "RealTimeText"
    }

    override fun getName() = REACT_CLASS

    @a_2(name = "storeKeyPath")
    fun setStoreKeyPath(view: RealTimeTextComponent, storeKey: String) {
        view.updateState(view.state.copy(storeKeyPath = storeKey))
    }

    @a_2(name = "fontSize")
    fun setFontSize(view: RealTimeTextComponent, fontSize: Float) {
        view.updateState(view.state.copy(fontSize = fontSize))
    }

    @a_2(name = "textAlign")
    fun setTextAlign(view: RealTimeTextComponent, textAlign: String) {
        try {
            val alignment = TextAlignment.valueOf(textAlign.uppercase())
            view.updateState(view.state.copy(textAlignment = alignment))
        } catch (e: IllegalArgumentException) {
            // Unknown alignment values are ignored
        }
    }

    @a_2(name = "fontType")
    fun setFontType(view: RealTimeTextComponent, fontType: String) {
        view.updateState(view.state.copy(fontType = fontType))
    }

    @a_2(name = "theme")
    fun setTheme(view: RealTimeTextComponent, theme: String) {
        try {
            val themeEnum = Theme.valueOf(theme.uppercase())
            view.updateState(view.state.copy(theme = themeEnum))
        } catch (e: IllegalArgumentException) {
            // Unknown theme values are ignored
        }
    }

    @a_2(name = "showIcon")
    fun setShowIcon(view: RealTimeTextComponent, showIcon: Boolean?) {
        view.updateState(view.state.copy(showIcon = showIcon ?: false))
    }

    @a_2(name = "enableProfitLossColor")
    fun setEnableProfitLossColor(view: RealTimeTextComponent, enable: Boolean) {
        view.updateState(view.state.copy(enableProfitLossColor = enable))
    }

    @a_2(name = "profitLossColorKeyPath")
    fun setProfitLossColorKeyPath(view: RealTimeTextComponent, path: String?) {
        view.updateState(view.state.copy(profitLossColorKeyPath = path))
    }

    @a_2(name = "profitLossColorKeyPathCallBacks")
    fun setProfitLossColorKeyPathCallBacks(view: RealTimeTextComponent, path: String?) {
        view.updateState(view.state.copy(profitLossColorKeyPathCallBacks = path))
    }

    @a_2(name = "applyColor")
    fun setApplyColor(view: RealTimeTextComponent, applyColor: Boolean) {
        view.updateState(view.state.copy(applyColor = applyColor))
    }

    @a_2(name = "overrideColor")
    fun setOverrideColor(view: RealTimeTextComponent, color: String) {
        view.updateState(view.state.copy(overrideColor = color))
    }

    @a_2(name = "coinPrecision")
    fun setCoinPrecision(view: RealTimeTextComponent, precision: Int) {
        view.updateState(view.state.copy(coinPrecision = precision))
    }

    @a_2(name = "removeNeg")
    fun setRemoveNeg(view: RealTimeTextComponent, removeNeg: Boolean?) {
        view.updateState(view.state.copy(removeNeg = removeNeg ?: false))
    }

    @a_2(name = "showSign")
    fun setShowSign(view: RealTimeTextComponent, showSign: Boolean?) {
        view.updateState(view.state.copy(showSign = showSign ?: false))
    }

    @a_2(name = "prefix")
    fun setPrefix(view: RealTimeTextComponent, prefix: String?) {
        view.updateState(view.state.copy(prefix = prefix ?: ""))
    }

    @a_2(name = "suffix")
    fun setSuffix(view: RealTimeTextComponent, suffix: String?) {
        view.updateState(view.state.copy(suffix = suffix ?: ""))
    }

    override fun createViewInstance(reactContext: t0_2): RealTimeTextComponent {
        return RealTimeTextComponent(reactContext)
    }

    override fun onDropViewInstance(view: RealTimeTextComponent) {
        super.onDropViewInstance(view)
        RealTimeTextStoreManager.unregister(view.state.storeKeyPath, view)
    }
}
