/*
 * Turns the preferences screen layout into a typed holder of its views. Either inflate method
 * builds the view tree and hands it to bind, which looks up three required children by id and
 * stores them in public final fields. Once built, an instance only holds references and never
 * changes them. A missing child stops construction with an exception naming the absent id, so no
 * field is ever left null.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallero.personalvpn.R;

public final class FragmentPreferencesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its ConstraintLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationPreferences;

  @NonNull
  public final Guideline footerGuideline;

  @NonNull
  public final TextView preferencesTextview;

  private FragmentPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationPreferences,
      @NonNull Guideline footerGuideline, @NonNull TextView preferencesTextview) {
    this.rootView = rootView;
    this.bottomNavigationPreferences = bottomNavigationPreferences;
    this.footerGuideline = footerGuideline;
    this.preferencesTextview = preferencesTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand form with no parent and no attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing the
    // real parent still lets the root take layout params from it, and the add happens below under
    // this method's control.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_navigation_preferences;
      BottomNavigationView bottomNavigationPreferences = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationPreferences == null) {
        break missingId;
      }

      id = R.id.footer_guideline;
      Guideline footerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (footerGuideline == null) {
        break missingId;
      }

      id = R.id.preferences_textview;
      TextView preferencesTextview = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTextview == null) {
        break missingId;
      }

      return new FragmentPreferencesBinding((ConstraintLayout) rootView,
          bottomNavigationPreferences, footerGuideline, preferencesTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
