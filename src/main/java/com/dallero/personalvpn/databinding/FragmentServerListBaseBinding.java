/*
 * Turns the fragment_server_list_base layout into an object whose public final fields hold its
 * bottom navigation bar, guidelines, favorite card and list, preferences label and smart location
 * card. Callers get an instance from inflate, which inflates the layout and hands the new tree to
 * bind, or from bind alone when the view tree already exists. bind finds each required child under
 * the root and passes them all to the private constructor, so an instance exists only when every
 * child was found. A missing child makes bind throw instead.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallero.personalvpn.R;

public final class FragmentServerListBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationServerList;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView endNavigationImageview;

  @NonNull
  public final CardView favoriteCardview;

  @NonNull
  public final ImageView favoriteImageview;

  @NonNull
  public final TextView favoriteLabelTextview;

  @NonNull
  public final RecyclerView favoriteRecyclerview;

  @NonNull
  public final Guideline footerGuideline;

  @NonNull
  public final Guideline iconEndGuideline;

  @NonNull
  public final TextView preferencesTextview;

  @NonNull
  public final Guideline smartIconEndGuideline;

  @NonNull
  public final CardView smartLocationCardview;

  @NonNull
  public final ImageView smartLocationFlagImageview;

  @NonNull
  public final TextView smartLocationLabelTextview;

  @NonNull
  public final TextView smartLocationNameTextview;

  /**
   * A ConstraintLayout child found by its own id, separate from rootView, which is the layout's
   * outer ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout smartLocationView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Only stores references; every argument comes from bind, which has already checked each one for
   * null, so no checks are repeated here.
   */
  private FragmentServerListBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationServerList, @NonNull Guideline endGuideline,
      @NonNull ImageView endNavigationImageview, @NonNull CardView favoriteCardview,
      @NonNull ImageView favoriteImageview, @NonNull TextView favoriteLabelTextview,
      @NonNull RecyclerView favoriteRecyclerview, @NonNull Guideline footerGuideline,
      @NonNull Guideline iconEndGuideline, @NonNull TextView preferencesTextview,
      @NonNull Guideline smartIconEndGuideline, @NonNull CardView smartLocationCardview,
      @NonNull ImageView smartLocationFlagImageview, @NonNull TextView smartLocationLabelTextview,
      @NonNull TextView smartLocationNameTextview, @NonNull ConstraintLayout smartLocationView,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.bottomNavigationServerList = bottomNavigationServerList;
    this.endGuideline = endGuideline;
    this.endNavigationImageview = endNavigationImageview;
    this.favoriteCardview = favoriteCardview;
    this.favoriteImageview = favoriteImageview;
    this.favoriteLabelTextview = favoriteLabelTextview;
    this.favoriteRecyclerview = favoriteRecyclerview;
    this.footerGuideline = footerGuideline;
    this.iconEndGuideline = iconEndGuideline;
    this.preferencesTextview = preferencesTextview;
    this.smartIconEndGuideline = smartIconEndGuideline;
    this.smartLocationCardview = smartLocationCardview;
    this.smartLocationFlagImageview = smartLocationFlagImageview;
    this.smartLocationLabelTextview = smartLocationLabelTextview;
    this.smartLocationNameTextview = smartLocationNameTextview;
    this.smartLocationView = smartLocationView;
    this.startGuideline = startGuideline;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout; repeated calls return the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout_* attributes have no parent to be
   * turned into layout params.
   */
  @NonNull
  public static FragmentServerListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, but attaching is done
   * afterwards by addView, never by the inflater. When attachToParent is true, parent must not be
   * null, since addView is called on it.
   */
  @NonNull
  public static FragmentServerListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root as its starting point.
    View root = inflater.inflate(R.layout.fragment_server_list_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all 17 child ids. A view found under an id but of
   * another class fails with a ClassCastException at its local variable, not with this method's
   * own error.
   */
  @NonNull
  public static FragmentServerListBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    // Any failed lookup jumps past the constructor call to the error code while id still holds the
    // failing id. Lookups run in alphabetical order of id name, so with both end_guideline and
    // start_guideline absent the message names end_guideline.
    missingId: {
      id = R.id.bottom_navigation_server_list;
      BottomNavigationView bottomNavigationServerList = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationServerList == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.end_navigation_imageview;
      ImageView endNavigationImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationImageview == null) {
        break missingId;
      }

      id = R.id.favorite_cardview;
      CardView favoriteCardview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCardview == null) {
        break missingId;
      }

      id = R.id.favorite_imageview;
      ImageView favoriteImageview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageview == null) {
        break missingId;
      }

      id = R.id.favorite_label_textview;
      TextView favoriteLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLabelTextview == null) {
        break missingId;
      }

      id = R.id.favorite_recyclerview;
      RecyclerView favoriteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRecyclerview == null) {
        break missingId;
      }

      id = R.id.footer_guideline;
      Guideline footerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (footerGuideline == null) {
        break missingId;
      }

      id = R.id.icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      id = R.id.preferences_textview;
      TextView preferencesTextview = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTextview == null) {
        break missingId;
      }

      id = R.id.smart_icon_end_guideline;
      Guideline smartIconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (smartIconEndGuideline == null) {
        break missingId;
      }

      id = R.id.smart_location_cardview;
      CardView smartLocationCardview = ViewBindings.findChildViewById(rootView, id);
      if (smartLocationCardview == null) {
        break missingId;
      }

      id = R.id.smart_location_flag_imageview;
      ImageView smartLocationFlagImageview = ViewBindings.findChildViewById(rootView, id);
      if (smartLocationFlagImageview == null) {
        break missingId;
      }

      id = R.id.smart_location_label_textview;
      TextView smartLocationLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (smartLocationLabelTextview == null) {
        break missingId;
      }

      id = R.id.smart_location_name_textview;
      TextView smartLocationNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (smartLocationNameTextview == null) {
        break missingId;
      }

      id = R.id.smart_location_view;
      ConstraintLayout smartLocationView = ViewBindings.findChildViewById(rootView, id);
      if (smartLocationView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed; the cast still throws ClassCastException if
      // rootView is another view type.
      return new FragmentServerListBaseBinding((ConstraintLayout) rootView,
          bottomNavigationServerList, endGuideline, endNavigationImageview, favoriteCardview,
          favoriteImageview, favoriteLabelTextview, favoriteRecyclerview, footerGuideline,
          iconEndGuideline, preferencesTextview, smartIconEndGuideline, smartLocationCardview,
          smartLocationFlagImageview, smartLocationLabelTextview, smartLocationNameTextview,
          smartLocationView, startGuideline);
    }
    // getResourceName gives the full package:type/entry name, so the message says which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
