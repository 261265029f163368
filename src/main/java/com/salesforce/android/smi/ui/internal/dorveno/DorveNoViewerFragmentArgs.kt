/*
 * Carries the viewer fragment's navigation arguments, a required UIConfiguration and an integer
 * state, and converts them to and from a Bundle or SavedStateHandle under the keys "configuration"
 * and "state". Writing chooses Parcelable or Serializable storage by checking UIConfiguration's
 * class at runtime, and throws UnsupportedOperationException if it is neither. Reading requires
 * the configuration key with a non-null value and throws IllegalArgumentException otherwise. A
 * missing state falls back to 2, the same as the constructor default.
 */
package com.salesforce.android.smi.ui.internal.dorveno

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.salesforce.android.smi.ui.UIConfiguration
import java.io.Serializable

/**
 * The state default of 2 must stay in step with the fallbacks in fromBundle and
 * fromSavedStateHandle. Otherwise args built in code and args read back without a state key would
 * differ.
 */
data class DorveNoViewerFragmentArgs(
    public val configuration: UIConfiguration,
    public val state: Int = 2
) : NavArgs {
    /**
     * The check runs on the declared class, so Parcelable storage is chosen whenever
     * UIConfiguration implements it, even if it also implements Serializable.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
            result.putParcelable("configuration", this.configuration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
            result.putSerializable("configuration", this.configuration as Serializable)
        } else {
            throw UnsupportedOperationException(UIConfiguration::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putInt("state", this.state)
        return result
    }

    /**
     * Mirrors toBundle but writes into a SavedStateHandle, with the same Parcelable-first check
     * and the same exception when neither interface applies.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
            result.set("configuration", this.configuration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
            result.set("configuration", this.configuration as Serializable)
        } else {
            throw UnsupportedOperationException(UIConfiguration::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("state", this.state)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): DorveNoViewerFragmentArgs {
            // The class loader is set before reading so that the stored Parcelable or Serializable
            // configuration can be unmarshalled with this library's classes.
            bundle.setClassLoader(DorveNoViewerFragmentArgs::class.java.getClassLoader())
            val __configuration : UIConfiguration?
            if (bundle.containsKey("configuration")) {
                if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java) ||
                        Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
                    // A non-null stored value of another type would fail this cast with
                    // ClassCastException rather than reach the null check below.
                    __configuration = bundle.get("configuration") as UIConfiguration?
                } else {
                    throw UnsupportedOperationException(UIConfiguration::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__configuration == null) {
                    throw IllegalArgumentException("Argument \"configuration\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
            }

            val __state : Int
            if (bundle.containsKey("state")) {
                // The containsKey check is what gives a missing state 2 instead of getInt's
                // default of 0. For example, a bundle holding only "configuration" yields state 2.
                __state = bundle.getInt("state")
            } else {
                __state = 2
            }

            return DorveNoViewerFragmentArgs(__configuration, __state)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DorveNoViewerFragmentArgs {
            val __configuration : UIConfiguration?
            if (savedStateHandle.contains("configuration")) {
                if (Parcelable::class.java.isAssignableFrom(UIConfiguration::class.java) ||
                        Serializable::class.java.isAssignableFrom(UIConfiguration::class.java)) {
                    __configuration = savedStateHandle.get<UIConfiguration?>("configuration")
                } else {
                    throw UnsupportedOperationException(UIConfiguration::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__configuration == null) {
                    throw IllegalArgumentException("Argument \"configuration\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"configuration\" is missing and does not have an android:defaultValue")
            }

            val __state : Int
            if (savedStateHandle.contains("state")) {
                // Unlike fromBundle, a state key that is present but set to null throws here,
                // because get returns a nullable Int instead of a primitive with a default.
                __state = savedStateHandle.get<Int?>("state") ?:
                        throw IllegalArgumentException("Argument \"state\" of type integer does not support null values")
            } else {
                __state = 2
            }

            return DorveNoViewerFragmentArgs(__configuration, __state)
        }
    }
}
