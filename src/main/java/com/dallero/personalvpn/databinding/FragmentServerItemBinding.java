/*
 * Holds typed references for the fragment_server_item layout: a guideline, two images, a card, a
 * text view and the ConstraintLayout root. inflate turns the layout into a view tree and calls
 * bind on it. bind locates each child by id and throws for the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentServerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline iconEndGuideline;

  @NonNull
  public final ImageView navigationImageview;

  @NonNull
  public final ImageView serverLocationFlagImageview;

  @NonNull
  public final CardView serverLocationItemCardview;

  @NonNull
  public final TextView serverNameTextview;

  /**
   * Private, so bind is the sole path to an instance, and bind passes only non-null views.
   */
  private FragmentServerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline iconEndGuideline, @NonNull ImageView navigationImageview,
      @NonNull ImageView serverLocationFlagImageview,
      @NonNull CardView serverLocationItemCardview, @NonNull TextView serverNameTextview) {
    this.rootView = rootView;
    this.iconEndGuideline = iconEndGuideline;
    this.navigationImageview = navigationImageview;
    this.serverLocationFlagImageview = serverLocationFlagImageview;
    this.serverLocationItemCardview = serverLocationItemCardview;
    this.serverNameTextview = serverNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag check below, which calls addView on parent and so requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, each storing its id first. A break therefore leaves
    // id on the absent view; a tree missing only server_name_textview passes four lookups and
    // reports R.id.server_name_textview.
    missingId: {
      id = R.id.icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      id = R.id.navigation_imageview;
      ImageView navigationImageview = ViewBindings.findChildViewById(rootView, id);
      if (navigationImageview == null) {
        break missingId;
      }

      id = R.id.server_location_flag_imageview;
      ImageView serverLocationFlagImageview = ViewBindings.findChildViewById(rootView, id);
      if (serverLocationFlagImageview == null) {
        break missingId;
      }

      id = R.id.server_location_item_cardview;
      CardView serverLocationItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (serverLocationItemCardview == null) {
        break missingId;
      }

      id = R.id.server_name_textview;
      TextView serverNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serverNameTextview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentServerItemBinding((ConstraintLayout) rootView, iconEndGuideline,
          navigationImageview, serverLocationFlagImageview, serverLocationItemCardview,
          serverNameTextview);
    }
    // The thrown NullPointerException carries the resource name of the missing id, not its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
