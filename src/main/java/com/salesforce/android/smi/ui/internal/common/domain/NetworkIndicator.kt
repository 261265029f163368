/*
 * Names the two states of the conversation's link to the service.
 */
package com.salesforce.android.smi.ui.internal.common.domain

/** Whether the conversation's event stream reaches the service. */
object NetworkIndicator {
    enum class State { Connected, Disconnected }
}
