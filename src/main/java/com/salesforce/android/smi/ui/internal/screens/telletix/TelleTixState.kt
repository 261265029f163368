/*
 * Gives the conversation screen's package its own names for the shared view model and the status
 * values it switches on.
 */
package com.salesforce.android.smi.ui.internal.screens.telletix

/** The conversation screen's view model, under the name the screen calls it. */
typealias TelleTixViewModel = telletix.TelleTixViewModel

/** What the conversation screen shows: the loading states of [telletix.TelleTixStateManager], by name. */
object TelleTixState {
    enum class Status { Loading, DorveNo, DorveNoSubmitted, MidSessionDorveNoRequired, MidSessionDorveNoSubmitted, TelleTix }
}
