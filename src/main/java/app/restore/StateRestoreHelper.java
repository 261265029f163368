/*
 * Builds a RestoredState by passing the owner and default Bundle to the given StateCreator, then
 * returns whatever Checks.checkNotNull returns for that result; the helper keeps no state of its
 * own.
 */
package app.restore;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import inject.Checks;
import inject.InstanceFactory;

import state.RestoredState;

public abstract class StateRestoreHelper implements InstanceFactory {

  public static RestoredState createState(StateCreator creator,
                                  SavedStateRegistryOwner owner,
                                  Bundle defaultState) {
    return Checks.checkNotNull(creator.create(owner, defaultState));
  }
}
