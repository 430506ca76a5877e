/*
 * Wraps an inflated recycler_item_service layout so its barrier, three image views, card and three
 * text views are reachable as typed fields. Callers use one of the inflate overloads, or call bind
 * directly on a view they already have. bind looks up all eight children in a fixed order and
 * builds the instance only when every one is found. Otherwise it throws, so a binding never exists
 * with a missing view.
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

/* View binding for the recycler_item_service layout. */
public final class RecyclerItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView endNavigationImageview;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final ImageView selectedServiceIconImageview;

  @NonNull
  public final CardView serviceCardview;

  @NonNull
  public final TextView serviceDisplayNameTextview;

  @NonNull
  public final TextView serviceExpirationTextview;

  @NonNull
  public final TextView serviceUsernameTextview;

  /**
   * Private so that construction goes only through bind, after all eight views have been found.
   */
  private RecyclerItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endBarrier, @NonNull ImageView endNavigationImageview,
      @NonNull ImageView iconImageview, @NonNull ImageView selectedServiceIconImageview,
      @NonNull CardView serviceCardview, @NonNull TextView serviceDisplayNameTextview,
      @NonNull TextView serviceExpirationTextview, @NonNull TextView serviceUsernameTextview) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.endNavigationImageview = endNavigationImageview;
    this.iconImageview = iconImageview;
    this.selectedServiceIconImageview = selectedServiceIconImageview;
    this.serviceCardview = serviceCardview;
    this.serviceDisplayNameTextview = serviceDisplayNameTextview;
    this.serviceExpirationTextview = serviceExpirationTextview;
    this.serviceUsernameTextview = serviceUsernameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, then adds the root itself when attachToParent
    // is true. Because of this, the three-argument call with attachToParent true and a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemServiceBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the labelled block knows which
    // view was not found.
    int id;
    // Order of lookups: barrier, end navigation image, icon image, selected-service icon, card,
    // display name, expiration, username. If the icon image and the card are both missing, only
    // the icon image is named in the error.
    missingId: {
      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.end_navigation_imageview;
      ImageView endNavigationImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationImageview == null) {
        break missingId;
      }

      id = R.id.icon_imageview;
      ImageView iconImageview = ViewBindings.findChildViewById(rootView, id);
      if (iconImageview == null) {
        break missingId;
      }

      id = R.id.selected_service_icon_imageview;
      ImageView selectedServiceIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectedServiceIconImageview == null) {
        break missingId;
      }

      id = R.id.service_cardview;
      CardView serviceCardview = ViewBindings.findChildViewById(rootView, id);
      if (serviceCardview == null) {
        break missingId;
      }

      id = R.id.service_display_name_textview;
      TextView serviceDisplayNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceDisplayNameTextview == null) {
        break missingId;
      }

      id = R.id.service_expiration_textview;
      TextView serviceExpirationTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceExpirationTextview == null) {
        break missingId;
      }

      id = R.id.service_username_textview;
      TextView serviceUsernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceUsernameTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Binding a root of any other type
      // throws ClassCastException here, after all eight lookups have succeeded.
      return new RecyclerItemServiceBinding((ConstraintLayout) rootView, endBarrier,
          endNavigationImageview, iconImageview, selectedServiceIconImageview, serviceCardview,
          serviceDisplayNameTextview, serviceExpirationTextview, serviceUsernameTextview);
    }
    // This line runs only after a break. getResourceName turns the int id into a readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
