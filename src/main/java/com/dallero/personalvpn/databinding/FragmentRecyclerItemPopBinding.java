/*
 * Holds typed references to the views of the fragment_recycler_item_pop layout, so callers skip
 * repeated id lookups. Both inflate overloads build the view tree from that layout and pass it to
 * bind. bind can also wrap a tree that was inflated elsewhere: it finds each required child by id
 * and stops at the first one that is absent. Fields are final and set only through the private
 * constructor, so a successful bind gives seven non-null child references.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentRecyclerItemPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disconnectTextview;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView favoriteImageview;

  @NonNull
  public final Guideline iconEndGuideline;

  @NonNull
  public final CardView popItemCardview;

  @NonNull
  public final ImageView selectedImageview;

  @NonNull
  public final TextView serverNameTextview;

  private FragmentRecyclerItemPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disconnectTextview, @NonNull Barrier endBarrier,
      @NonNull ImageView favoriteImageview, @NonNull Guideline iconEndGuideline,
      @NonNull CardView popItemCardview, @NonNull ImageView selectedImageview,
      @NonNull TextView serverNameTextview) {
    this.rootView = rootView;
    this.disconnectTextview = disconnectTextview;
    this.endBarrier = endBarrier;
    this.favoriteImageview = favoriteImageview;
    this.iconEndGuideline = iconEndGuideline;
    this.popItemCardview = popItemCardview;
    this.selectedImageview = selectedImageview;
    this.serverNameTextview = serverNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recycler_item_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerItemPopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the view that was
    // absent. For example, if disconnect_textview and end_barrier are found but favorite_imageview
    // is not, id ends as R.id.favorite_imageview. Lookups run in a fixed order, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.disconnect_textview;
      TextView disconnectTextview = ViewBindings.findChildViewById(rootView, id);
      if (disconnectTextview == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.favorite_imageview;
      ImageView favoriteImageview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageview == null) {
        break missingId;
      }

      id = R.id.icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      id = R.id.pop_item_cardview;
      CardView popItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (popItemCardview == null) {
        break missingId;
      }

      id = R.id.selected_imageview;
      ImageView selectedImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageview == null) {
        break missingId;
      }

      id = R.id.server_name_textview;
      TextView serverNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serverNameTextview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRecyclerItemPopBinding((ConstraintLayout) rootView, disconnectTextview,
          endBarrier, favoriteImageview, iconEndGuideline, popItemCardview, selectedImageview,
          serverNameTextview);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
