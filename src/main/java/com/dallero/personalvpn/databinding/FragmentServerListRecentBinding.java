/*
 * Turns the fragment_server_list_recent layout into an object holding three guidelines, a favorite
 * card with its image, label and list, a navigation image and the list of recent locations.
 * inflate produces the view tree and passes it to bind, which looks up nine required children
 * under the ConstraintLayout root before calling the private constructor. An instance therefore
 * exists only when every child was found, and callers read its public final fields directly.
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

import com.dallero.personalvpn.R;

public final class FragmentServerListRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * This layout holds two separate RecyclerViews; favoriteRecyclerview and
   * recentLocationRecyclerview are distinct children found under different ids.
   */
  @NonNull
  public final RecyclerView favoriteRecyclerview;

  @NonNull
  public final Guideline iconEndGuideline;

  @NonNull
  public final RecyclerView recentLocationRecyclerview;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Stores the references bind has already checked, with no checks of its own; only bind calls it.
   */
  private FragmentServerListRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView endNavigationImageview,
      @NonNull CardView favoriteCardview, @NonNull ImageView favoriteImageview,
      @NonNull TextView favoriteLabelTextview, @NonNull RecyclerView favoriteRecyclerview,
      @NonNull Guideline iconEndGuideline, @NonNull RecyclerView recentLocationRecyclerview,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.endNavigationImageview = endNavigationImageview;
    this.favoriteCardview = favoriteCardview;
    this.favoriteImageview = favoriteImageview;
    this.favoriteLabelTextview = favoriteLabelTextview;
    this.favoriteRecyclerview = favoriteRecyclerview;
    this.iconEndGuideline = iconEndGuideline;
    this.recentLocationRecyclerview = recentLocationRecyclerview;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_* attributes get no parent to
    // produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.fragment_server_list_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root stays attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all nine ids, since the root is cast when the
   * instance is built; a child of the wrong class throws ClassCastException.
   */
  @NonNull
  public static FragmentServerListRecentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    // Each null result leaves this labeled block with id still set to the failed lookup, skipping
    // construction. Lookups follow alphabetical id order, so with recent_location_recyclerview and
    // favorite_cardview both absent the error names favorite_cardview.
    missingId: {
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

      id = R.id.icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      id = R.id.recent_location_recyclerview;
      RecyclerView recentLocationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recentLocationRecyclerview == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null.
      return new FragmentServerListRecentBinding((ConstraintLayout) rootView, endGuideline,
          endNavigationImageview, favoriteCardview, favoriteImageview, favoriteLabelTextview,
          favoriteRecyclerview, iconEndGuideline, recentLocationRecyclerview, startGuideline);
    }
    // The id is turned into its full resource name so the exception message points at the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
