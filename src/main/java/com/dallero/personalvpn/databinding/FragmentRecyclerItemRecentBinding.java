/*
 * Binds the fragment_recycler_item_recent layout to seven typed fields. inflate creates the tree
 * and delegates to bind, and bind resolves every required child by id. A child that cannot be
 * found ends in an exception that carries its resource name. The id set matches the search item
 * binding plus icon_end_guideline, so a view holder could switch between the two only where those
 * shared fields are used.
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

public final class FragmentRecyclerItemRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disconnectTextview;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView flagImageview;

  @NonNull
  public final Guideline iconEndGuideline;

  @NonNull
  public final CardView searchItemCardview;

  @NonNull
  public final ImageView selectedImageview;

  @NonNull
  public final TextView serverNameTextview;

  /**
   * Private, so an instance exists only after bind has located every view.
   */
  private FragmentRecyclerItemRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disconnectTextview, @NonNull Barrier endBarrier,
      @NonNull ImageView flagImageview, @NonNull Guideline iconEndGuideline,
      @NonNull CardView searchItemCardview, @NonNull ImageView selectedImageview,
      @NonNull TextView serverNameTextview) {
    this.rootView = rootView;
    this.disconnectTextview = disconnectTextview;
    this.endBarrier = endBarrier;
    this.flagImageview = flagImageview;
    this.iconEndGuideline = iconEndGuideline;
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
  public static FragmentRecyclerItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container, so any size
    // it has comes from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView below does it
    // instead, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_item_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerItemRecentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it still holds the failing id after the jump. For example, a
    // tree lacking only search_item_cardview leaves id equal to R.id.search_item_cardview.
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

      id = R.id.icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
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

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException.
      return new FragmentRecyclerItemRecentBinding((ConstraintLayout) rootView,
          disconnectTextview, endBarrier, flagImageview, iconEndGuideline, searchItemCardview,
          selectedImageview, serverNameTextview);
    }
    // The exception is a NullPointerException whose message holds the full resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
