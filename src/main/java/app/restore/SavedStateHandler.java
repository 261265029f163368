/*
 * Restores state through a StateRestorer; the nested factory builds a handler from a
 * SavedStateRegistryOwner and a default Bundle.
 */
package app.restore;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import state.StateRestorer;

public interface SavedStateHandler {

  void restoreState(StateRestorer restorer);

  interface SavedStateHandlerFactory {
    SavedStateHandler create(SavedStateRegistryOwner owner, Bundle defaultState);
  }
}
