/*
 * Connects the recycler_item_custom_server layout to typed fields. It includes a SwipeRevealLayout
 * from the swipereveallayout library and two nested ConstraintLayouts alongside the root. inflate
 * builds the tree and passes its root to bind, which resolves thirteen views by id in a fixed
 * order and constructs the binding only when all are found. Every field is final and non-null once
 * built. Two fields use the AppCompat widget classes, so those views must be of those classes or
 * of subclasses.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dallero.personalvpn.R;

public final class RecyclerItemCustomServerBinding implements ViewBinding {
  /**
   * This is the outer root cast in bind. viewBackground and viewForeground are separate
   * ConstraintLayouts found by id, not this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned once from bind's lookups and can be read directly for the life
   * of the binding.
   */
  @NonNull
  public final CardView customCardview;

  @NonNull
  public final AppCompatTextView disconnectTextview;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView favoriteImageview;

  @NonNull
  public final Guideline iconEndGuideline;

  @NonNull
  public final AppCompatImageView selectedImageview;

  @NonNull
  public final TextView serverAddressTextview;

  @NonNull
  public final AppCompatImageButton serverDelete;

  @NonNull
  public final AppCompatImageButton serverEdit;

  @NonNull
  public final TextView serverNameTextview;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ConstraintLayout viewForeground;

  /**
   * Only bind calls this constructor, after confirming each of the thirteen views exists, so none
   * of the stored references is null.
   */
  private RecyclerItemCustomServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView customCardview, @NonNull AppCompatTextView disconnectTextview,
      @NonNull Barrier endBarrier, @NonNull ImageView favoriteImageview,
      @NonNull Guideline iconEndGuideline, @NonNull AppCompatImageView selectedImageview,
      @NonNull TextView serverAddressTextview, @NonNull AppCompatImageButton serverDelete,
      @NonNull AppCompatImageButton serverEdit, @NonNull TextView serverNameTextview,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull ConstraintLayout viewBackground,
      @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.customCardview = customCardview;
    this.disconnectTextview = disconnectTextview;
    this.endBarrier = endBarrier;
    this.favoriteImageview = favoriteImageview;
    this.iconEndGuideline = iconEndGuideline;
    this.selectedImageview = selectedImageview;
    this.serverAddressTextview = serverAddressTextview;
    this.serverDelete = serverDelete;
    this.serverEdit = serverEdit;
    this.serverNameTextview = serverNameTextview;
    this.swipeRevealLayout = swipeRevealLayout;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no layout params, which can change how
   * the item is sized once it is placed in a container.
   */
  @NonNull
  public static RecyclerItemCustomServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A RecyclerView adds its item views itself, so for an adapter row pass the RecyclerView as
   * parent with attachToParent false. Passing true requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static RecyclerItemCustomServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so this returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.recycler_item_custom_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view in this order. For example, if both server_edit and
   * view_foreground are absent, only server_edit is reported.
   */
  @NonNull
  public static RecyclerItemCustomServerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so after a break it holds exactly the id that came back
    // null.
    missingId: {
      id = R.id.custom_cardview;
      CardView customCardview = ViewBindings.findChildViewById(rootView, id);
      if (customCardview == null) {
        break missingId;
      }

      id = R.id.disconnect_textview;
      AppCompatTextView disconnectTextview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.selected_imageview;
      // If a view with this id exists but is not an AppCompatImageView, this assignment throws
      // ClassCastException instead of reaching the missing-view path. The same applies to each
      // lookup here with a narrower declared type.
      AppCompatImageView selectedImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageview == null) {
        break missingId;
      }

      id = R.id.server_address_textview;
      TextView serverAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (serverAddressTextview == null) {
        break missingId;
      }

      id = R.id.server_delete;
      AppCompatImageButton serverDelete = ViewBindings.findChildViewById(rootView, id);
      if (serverDelete == null) {
        break missingId;
      }

      id = R.id.server_edit;
      AppCompatImageButton serverEdit = ViewBindings.findChildViewById(rootView, id);
      if (serverEdit == null) {
        break missingId;
      }

      id = R.id.server_name_textview;
      TextView serverNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serverNameTextview == null) {
        break missingId;
      }

      id = R.id.swipe_reveal_layout;
      // The SwipeRevealLayout is found by id like the other views. The root itself is not it,
      // since the root is cast to ConstraintLayout.
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.view_background;
      ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      ConstraintLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass, so a root of the wrong class shows
      // up here as ClassCastException.
      return new RecyclerItemCustomServerBinding((ConstraintLayout) rootView, customCardview,
          disconnectTextview, endBarrier, favoriteImageview, iconEndGuideline, selectedImageview,
          serverAddressTextview, serverDelete, serverEdit, serverNameTextview, swipeRevealLayout,
          viewBackground, viewForeground);
    }
    // The name has package:type/entry form, for example ending in :id/server_edit. An id with no
    // matching resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // This reports the absence as a NullPointerException that names the view, at bind time rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
