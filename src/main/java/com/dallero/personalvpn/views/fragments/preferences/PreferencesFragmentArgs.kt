/*
 * Carries the preferences destination's single string argument, which falls back to "None" when
 * the key is absent. toBundle and toSavedStateHandle write the value under the key
 * "whichPreferencesFragment", and fromBundle and fromSavedStateHandle read it back from that same
 * key. Both readers treat a missing key as the default but reject a key that is present with a
 * null value.
 */
package com.dallero.personalvpn.views.fragments.preferences

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the preferences destination.
 *
 * Arguments, with default that can be passed to the destination:
 *
 *  - `whichPreferencesFragment` of type `String` with default:
 *
 *        None
 *
 */
public data class PreferencesFragmentArgs(
  public val whichPreferencesFragment: String = "None",
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The value is never null because the property is a non-null String, so fromBundle's null
    // check cannot fail on a bundle built here.
    result.putString("whichPreferencesFragment", this.whichPreferencesFragment)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("whichPreferencesFragment", this.whichPreferencesFragment)
    return result
  }

  override fun toString(): String = buildString {
    append("PreferencesFragmentArgs(")
    append("whichPreferencesFragment=")
    append(whichPreferencesFragment)
    append(")")
  }

  /**
   * Only whichPreferencesFragment feeds the hash, which matches equals below, so two args with the
   * same string compare equal and hash alike.
   */
  override fun hashCode(): Int {
    return whichPreferencesFragment.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreferencesFragmentArgs) return false
    if (this.whichPreferencesFragment != other.whichPreferencesFragment) return false
    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreferencesFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(PreferencesFragmentArgs::class.java.classLoader)
      val __whichPreferencesFragment : String?
      if (bundle.containsKey("whichPreferencesFragment")) {
        __whichPreferencesFragment = bundle.getString("whichPreferencesFragment")
        // A key present with a null value throws, while an absent key gives the default: an empty
        // Bundle yields whichPreferencesFragment = "None".
        if (__whichPreferencesFragment == null) {
          throw IllegalArgumentException("Argument \"whichPreferencesFragment\" is marked as non-null but was passed a null value.")
        }
      } else {
        __whichPreferencesFragment = "None"
      }
      return PreferencesFragmentArgs(__whichPreferencesFragment)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreferencesFragmentArgs {
      val __whichPreferencesFragment : String?
      if (savedStateHandle.contains("whichPreferencesFragment")) {
        // Same rule as fromBundle: a stored null throws, and an absent key yields "None".
        __whichPreferencesFragment = savedStateHandle["whichPreferencesFragment"]
        if (__whichPreferencesFragment == null) {
          throw IllegalArgumentException("Argument \"whichPreferencesFragment\" is marked as non-null but was passed a null value")
        }
      } else {
        __whichPreferencesFragment = "None"
      }
      return PreferencesFragmentArgs(__whichPreferencesFragment)
    }
  }
}
