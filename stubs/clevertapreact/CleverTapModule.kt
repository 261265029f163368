// Stand-in for clevertap-react-native's module (npm only; its Java sources need a CleverTap SDK that is
// not served): it keeps the launch deep link that the JS side later asks for.
package com.clevertap.react

import android.net.Uri

object CleverTapModule {
    var initialUri: Uri? = null
        private set

    @JvmStatic
    fun setInitialUri(uri: Uri?) {
        initialUri = uri
    }
}
