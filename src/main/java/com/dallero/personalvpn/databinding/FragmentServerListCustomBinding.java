/*
 * Turns the fragment_server_list_custom layout into an object holding its add-settings button,
 * custom server list, gateway text views and an empty-state card with its image. inflate creates
 * the tree and passes it to bind; bind finds eight required children under a ConstraintLayout root
 * and builds the instance through the private constructor. Every public field is therefore
 * non-null once construction succeeds, and a missing child stops bind with an exception naming its
 * resource id.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentServerListCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addCustomVpnSettings;

  @NonNull
  public final RecyclerView customServerRecyclerview;

  /**
   * The id favorite_label_textview is also looked up by other bindings here, but bind searches
   * only under this binding's rootView, so it finds the view inside this layout.
   */
  @NonNull
  public final TextView favoriteLabelTextview;

  @NonNull
  public final AppCompatTextView gatewayDetails;

  @NonNull
  public final AppCompatTextView gatewayNameServerTitle;

  @NonNull
  public final AppCompatTextView gatewayTitle;

  @NonNull
  public final CardView noItemCardview;

  @NonNull
  public final ImageView noLocationImageview;

  private FragmentServerListCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addCustomVpnSettings,
      @NonNull RecyclerView customServerRecyclerview, @NonNull TextView favoriteLabelTextview,
      @NonNull AppCompatTextView gatewayDetails, @NonNull AppCompatTextView gatewayNameServerTitle,
      @NonNull AppCompatTextView gatewayTitle, @NonNull CardView noItemCardview,
      @NonNull ImageView noLocationImageview) {
    this.rootView = rootView;
    this.addCustomVpnSettings = addCustomVpnSettings;
    this.customServerRecyclerview = customServerRecyclerview;
    this.favoriteLabelTextview = favoriteLabelTextview;
    this.gatewayDetails = gatewayDetails;
    this.gatewayNameServerTitle = gatewayNameServerTitle;
    this.gatewayTitle = gatewayTitle;
    this.noItemCardview = noItemCardview;
    this.noLocationImageview = noLocationImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent serves only for layout params during inflation; addView then attaches when
   * asked, and throws if parent is null while attachToParent is true.
   */
  @NonNull
  public static FragmentServerListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_server_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a layout missing a child is already attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all eight ids. A child of the wrong type, such as
   * a plain TextView where AppCompatTextView is expected, fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static FragmentServerListCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    // Ids are tried in alphabetical order, so only the first missing one in that order is
    // reported: with no_item_cardview and add_custom_vpn_settings both absent, the message names
    // add_custom_vpn_settings.
    missingId: {
      id = R.id.add_custom_vpn_settings;
      AppCompatButton addCustomVpnSettings = ViewBindings.findChildViewById(rootView, id);
      if (addCustomVpnSettings == null) {
        break missingId;
      }

      id = R.id.custom_server_recyclerview;
      RecyclerView customServerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (customServerRecyclerview == null) {
        break missingId;
      }

      id = R.id.favorite_label_textview;
      TextView favoriteLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLabelTextview == null) {
        break missingId;
      }

      id = R.id.gateway_details;
      AppCompatTextView gatewayDetails = ViewBindings.findChildViewById(rootView, id);
      if (gatewayDetails == null) {
        break missingId;
      }

      id = R.id.gateway_name_server_title;
      AppCompatTextView gatewayNameServerTitle = ViewBindings.findChildViewById(rootView, id);
      if (gatewayNameServerTitle == null) {
        break missingId;
      }

      id = R.id.gateway_title;
      AppCompatTextView gatewayTitle = ViewBindings.findChildViewById(rootView, id);
      if (gatewayTitle == null) {
        break missingId;
      }

      id = R.id.no_item_cardview;
      CardView noItemCardview = ViewBindings.findChildViewById(rootView, id);
      if (noItemCardview == null) {
        break missingId;
      }

      id = R.id.no_location_imageview;
      ImageView noLocationImageview = ViewBindings.findChildViewById(rootView, id);
      if (noLocationImageview == null) {
        break missingId;
      }

      return new FragmentServerListCustomBinding((ConstraintLayout) rootView, addCustomVpnSettings,
          customServerRecyclerview, favoriteLabelTextview, gatewayDetails, gatewayNameServerTitle,
          gatewayTitle, noItemCardview, noLocationImageview);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // child by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
