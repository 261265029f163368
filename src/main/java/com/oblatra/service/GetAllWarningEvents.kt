/*
 * Starts the React Native headless task "GetAllWarningModule". It passes the intent's extras as
 * the task data, or an empty map when there are none, with a 200 ms timeout and running allowed in
 * the foreground.
 */
package com.oblatra.service

import android.content.Intent
import android.os.Bundle
import com.facebook.react.HeadlessJsTaskService
import com.facebook.react.bridge.Arguments
import com.facebook.react.jstasks.HeadlessJsTaskConfig

class GetAllWarningEvents : HeadlessJsTaskService() {
    override fun getTaskConfig(intent: Intent): HeadlessJsTaskConfig {
        val extras: Bundle? = intent.extras
        return HeadlessJsTaskConfig(
            "GetAllWarningModule",
            if (extras != null) Arguments.fromBundle(extras) else Arguments.createMap(),
            200L,
            true
        )
    }
}
