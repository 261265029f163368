/*
 * Lets JavaScript put a string on the system clipboard as plain text. Failures are printed and not
 * reported back, since copyToClipboard returns nothing.
 */
package com.oblatra.kuber

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class TextCopyModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "TextCopyModule"
    }

    @ReactMethod
    fun copyToClipboard(text: String) {
        try {
            val clipboard = getReactApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The label describes the clip and is not part of the copied text. Even an empty
            // string replaces the previous clip.
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
