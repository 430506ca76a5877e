/*
 * Wraps an inflated recycler_item_favorite layout so its card, image button, server-name text and
 * guideline are reachable as typed fields. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and builds the instance only when all four are found. If any view
 * is absent, bind throws and no binding exists, so a non-null binding always holds all four views.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

/* View binding for the recycler_item_favorite layout. */
public final class RecyclerItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView favoriteCardview;

  @NonNull
  public final ImageButton favoriteImagebutton;

  @NonNull
  public final TextView favoriteServerNameTextview;

  @NonNull
  public final Guideline iconEndGuideline;

  /**
   * Private so that instances come only from bind, which has already checked every view.
   */
  private RecyclerItemFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView favoriteCardview, @NonNull ImageButton favoriteImagebutton,
      @NonNull TextView favoriteServerNameTextview, @NonNull Guideline iconEndGuideline) {
    this.rootView = rootView;
    this.favoriteCardview = favoriteCardview;
    this.favoriteImagebutton = favoriteImagebutton;
    this.favoriteServerNameTextview = favoriteServerNameTextview;
    this.iconEndGuideline = iconEndGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added by hand afterwards. So
   * attachToParent true needs a non-null parent, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static RecyclerItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFavoriteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id of the first view
    // that was not found.
    int id;
    // Lookups run in order: card, button, text, guideline. Only the first missing view is
    // reported, even when several are absent.
    missingId: {
      id = R.id.favorite_cardview;
      CardView favoriteCardview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCardview == null) {
        break missingId;
      }

      id = R.id.favorite_imagebutton;
      ImageButton favoriteImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImagebutton == null) {
        break missingId;
      }

      id = R.id.favorite_server_name_textview;
      TextView favoriteServerNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteServerNameTextview == null) {
        break missingId;
      }

      id = R.id.icon_end_guideline;
      Guideline iconEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconEndGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing any other root view type throws
      // ClassCastException.
      return new RecyclerItemFavoriteBinding((ConstraintLayout) rootView, favoriteCardview,
          favoriteImagebutton, favoriteServerNameTextview, iconEndGuideline);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view,
    // for example a name ending in favorite_imagebutton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
