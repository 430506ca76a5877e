/*
 * Gives typed access to six named children of the fragment_recycler_item_search layout. It has no
 * guideline field, unlike the recent binding. inflate creates the views from the layout and passes
 * the root to bind. bind either returns a fully filled binding or throws with the name of the
 * first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentRecyclerItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disconnectTextview;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView flagImageview;

  @NonNull
  public final CardView searchItemCardview;

  @NonNull
  public final ImageView selectedImageview;

  @NonNull
  public final TextView serverNameTextview;

  /**
   * Every field is assigned once here from values bind has checked, so none of them is null
   * afterwards.
   */
  private FragmentRecyclerItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disconnectTextview, @NonNull Barrier endBarrier,
      @NonNull ImageView flagImageview, @NonNull CardView searchItemCardview,
      @NonNull ImageView selectedImageview, @NonNull TextView serverNameTextview) {
    this.rootView = rootView;
    this.disconnectTextview = disconnectTextview;
    this.endBarrier = endBarrier;
    this.flagImageview = flagImageview;
    this.searchItemCardview = searchItemCardview;
    this.selectedImageview = selectedImageview;
    this.serverNameTextview = serverNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root whose layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but not the attach request. Attaching happens just below, only when
    // the flag is set, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_recycler_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at the break it equals the id that failed. For
    // example, with every view present except selected_imageview, five lookups succeed and id is
    // left as R.id.selected_imageview.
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

      id = R.id.flag_imageview;
      ImageView flagImageview = ViewBindings.findChildViewById(rootView, id);
      if (flagImageview == null) {
        break missingId;
      }

      id = R.id.search_item_cardview;
      CardView searchItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCardview == null) {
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

      // This point is reached only when all six children were found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRecyclerItemSearchBinding((ConstraintLayout) rootView, disconnectTextview,
          endBarrier, flagImageview, searchItemCardview, selectedImageview, serverNameTextview);
    }
    // Resolving the id to its resource name makes the failure message point at a specific view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
