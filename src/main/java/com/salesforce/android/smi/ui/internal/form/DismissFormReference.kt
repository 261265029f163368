/*
 * Callable wrapper that dismisses the form on the given fragment.
 */
package com.salesforce.android.smi.ui.internal.form

internal class DismissFormReference(private val receiver: FormMessageFragment) : () -> Unit {
  override fun invoke() {
    receiver.dismissForm()
  }
}
