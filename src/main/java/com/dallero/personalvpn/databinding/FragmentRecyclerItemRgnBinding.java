/*
 * Wraps the fragment_recycler_item_rgn layout in four typed child references plus the root.
 * inflate builds the tree and hands it to bind, which looks up each child by id in a fixed order.
 * bind throws if any child is absent, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentRecyclerItemRgnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationImageview;

  @NonNull
  public final CardView rgnItemCardview;

  /**
   * This is a ConstraintLayout nested inside the tree, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rgnItemView;

  @NonNull
  public final TextView rgnNameTextview;

  private FragmentRecyclerItemRgnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationImageview, @NonNull CardView rgnItemCardview,
      @NonNull ConstraintLayout rgnItemView, @NonNull TextView rgnNameTextview) {
    this.rootView = rootView;
    this.navigationImageview = navigationImageview;
    this.rgnItemCardview = rgnItemCardview;
    this.rgnItemView = rgnItemView;
    this.rgnNameTextview = rgnNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerItemRgnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerItemRgnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView keeps attach behaviour under this method's
    // flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recycler_item_rgn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerItemRgnBinding bind(@NonNull View rootView) {
    int id;
    // Order here is navigation_imageview, rgn_item_cardview, rgn_item_view, rgn_name_textview. If
    // both of the last two are missing, only rgn_item_view is reported, since the block exits at
    // the first null.
    missingId: {
      id = R.id.navigation_imageview;
      ImageView navigationImageview = ViewBindings.findChildViewById(rootView, id);
      if (navigationImageview == null) {
        break missingId;
      }

      id = R.id.rgn_item_cardview;
      CardView rgnItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (rgnItemCardview == null) {
        break missingId;
      }

      id = R.id.rgn_item_view;
      ConstraintLayout rgnItemView = ViewBindings.findChildViewById(rootView, id);
      if (rgnItemView == null) {
        break missingId;
      }

      id = R.id.rgn_name_textview;
      TextView rgnNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (rgnNameTextview == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new FragmentRecyclerItemRgnBinding((ConstraintLayout) rootView, navigationImageview,
          rgnItemCardview, rgnItemView, rgnNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
