/*
 * Holds typed references to the views of the WireGuard advanced-preferences layout. inflate builds
 * the layout from a LayoutInflater and hands its root to bind. bind looks up each required view by
 * id in a fixed order and calls the private constructor only once all of them are found. An
 * instance therefore always comes from bind, either called directly on an existing view or reached
 * through inflate. A missing view stops the lookup and ends in an exception that names that view's
 * resource.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

/**
 * Typed references to the views of fragment_preferences_protocol_wireguard_advance. Every field is
 * non-null because bind throws before the constructor runs if any of these views is absent.
 */
public final class FragmentPreferencesProtocolWireguardAdvanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as the inflated layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Groups let the three port modes (auto, manual, random) be shown or hidden as
   * units. Each mode also has its own radio button and title.
   */
  @NonNull
  public final Group autoPortGroup;

  @NonNull
  public final RadioButton autoPortRadioButton;

  @NonNull
  public final AppCompatTextView autoPortTitle;

  @NonNull
  public final Group manualPortGroup;

  @NonNull
  public final RadioButton manualPortRadioButton;

  @NonNull
  public final AppCompatTextView manualPortTitle;

  /**
   * The manual port is an editable field, while the random port below is plain text with a refresh
   * image.
   */
  @NonNull
  public final AppCompatEditText manualPortValue;

  /**
   * MTU entry field, independent of the port-mode views.
   */
  @NonNull
  public final AppCompatEditText mtuEdittext;

  /**
   * Public-key area: the key text, its creation text and a regenerate image.
   */
  @NonNull
  public final TextView publicKeyContent;

  @NonNull
  public final TextView publicKeyCreated;

  @NonNull
  public final AppCompatImageView publicKeyRegenerate;

  @NonNull
  public final Group randomPortGroup;

  @NonNull
  public final RadioButton randomPortRadioButton;

  @NonNull
  public final AppCompatTextView randomPortTitle;

  @NonNull
  public final AppCompatTextView randomPortValue;

  @NonNull
  public final AppCompatImageView randomPortValueRefresh;

  /**
   * Private, so the only caller is bind, which has already found every view before passing it in.
   */
  private FragmentPreferencesProtocolWireguardAdvanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group autoPortGroup, @NonNull RadioButton autoPortRadioButton,
      @NonNull AppCompatTextView autoPortTitle, @NonNull Group manualPortGroup,
      @NonNull RadioButton manualPortRadioButton, @NonNull AppCompatTextView manualPortTitle,
      @NonNull AppCompatEditText manualPortValue, @NonNull AppCompatEditText mtuEdittext,
      @NonNull TextView publicKeyContent, @NonNull TextView publicKeyCreated,
      @NonNull AppCompatImageView publicKeyRegenerate, @NonNull Group randomPortGroup,
      @NonNull RadioButton randomPortRadioButton, @NonNull AppCompatTextView randomPortTitle,
      @NonNull AppCompatTextView randomPortValue,
      @NonNull AppCompatImageView randomPortValueRefresh) {
    this.rootView = rootView;
    this.autoPortGroup = autoPortGroup;
    this.autoPortRadioButton = autoPortRadioButton;
    this.autoPortTitle = autoPortTitle;
    this.manualPortGroup = manualPortGroup;
    this.manualPortRadioButton = manualPortRadioButton;
    this.manualPortTitle = manualPortTitle;
    this.manualPortValue = manualPortValue;
    this.mtuEdittext = mtuEdittext;
    this.publicKeyContent = publicKeyContent;
    this.publicKeyCreated = publicKeyCreated;
    this.publicKeyRegenerate = publicKeyRegenerate;
    this.randomPortGroup = randomPortGroup;
    this.randomPortRadioButton = randomPortRadioButton;
    this.randomPortTitle = randomPortTitle;
    this.randomPortValue = randomPortValue;
    this.randomPortValueRefresh = randomPortValueRefresh;
  }

  /**
   * Returns the ConstraintLayout that bind checked and cast, which is the layout's own root and
   * never a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesProtocolWireguardAdvanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesProtocolWireguardAdvanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way bind receives
    // the layout root, not the parent that inflating with attachment would return.
    View root = inflater.inflate(R.layout.fragment_preferences_protocol_wireguard_advance, parent,
        false);
    // Passing true with a null parent fails here on the addView call, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views created from the inflated layout go through the same lookups as any view passed to
    // bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesProtocolWireguardAdvanceBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. The block
    // itself ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.auto_port_group;
      // Lookups run in a fixed order, so when several views are absent the error names the first
      // one in this order, for example auto_port_group before mtu_edittext.
      Group autoPortGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoPortGroup == null) {
        break missingId;
      }

      id = R.id.auto_port_radio_button;
      RadioButton autoPortRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (autoPortRadioButton == null) {
        break missingId;
      }

      id = R.id.auto_port_title;
      AppCompatTextView autoPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPortTitle == null) {
        break missingId;
      }

      id = R.id.manual_port_group;
      Group manualPortGroup = ViewBindings.findChildViewById(rootView, id);
      if (manualPortGroup == null) {
        break missingId;
      }

      id = R.id.manual_port_radio_button;
      RadioButton manualPortRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (manualPortRadioButton == null) {
        break missingId;
      }

      id = R.id.manual_port_title;
      AppCompatTextView manualPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualPortTitle == null) {
        break missingId;
      }

      id = R.id.manual_port_value;
      AppCompatEditText manualPortValue = ViewBindings.findChildViewById(rootView, id);
      if (manualPortValue == null) {
        break missingId;
      }

      id = R.id.mtu_edittext;
      AppCompatEditText mtuEdittext = ViewBindings.findChildViewById(rootView, id);
      if (mtuEdittext == null) {
        break missingId;
      }

      id = R.id.public_key_content;
      TextView publicKeyContent = ViewBindings.findChildViewById(rootView, id);
      if (publicKeyContent == null) {
        break missingId;
      }

      id = R.id.public_key_created;
      TextView publicKeyCreated = ViewBindings.findChildViewById(rootView, id);
      if (publicKeyCreated == null) {
        break missingId;
      }

      id = R.id.public_key_regenerate;
      AppCompatImageView publicKeyRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (publicKeyRegenerate == null) {
        break missingId;
      }

      id = R.id.random_port_group;
      Group randomPortGroup = ViewBindings.findChildViewById(rootView, id);
      if (randomPortGroup == null) {
        break missingId;
      }

      id = R.id.random_port_radio_button;
      RadioButton randomPortRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (randomPortRadioButton == null) {
        break missingId;
      }

      id = R.id.random_port_title;
      AppCompatTextView randomPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (randomPortTitle == null) {
        break missingId;
      }

      id = R.id.random_port_value;
      AppCompatTextView randomPortValue = ViewBindings.findChildViewById(rootView, id);
      if (randomPortValue == null) {
        break missingId;
      }

      id = R.id.random_port_value_refresh;
      AppCompatImageView randomPortValueRefresh = ViewBindings.findChildViewById(rootView, id);
      if (randomPortValueRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPreferencesProtocolWireguardAdvanceBinding((ConstraintLayout) rootView,
          autoPortGroup, autoPortRadioButton, autoPortTitle, manualPortGroup, manualPortRadioButton,
          manualPortTitle, manualPortValue, mtuEdittext, publicKeyContent, publicKeyCreated,
          publicKeyRegenerate, randomPortGroup, randomPortRadioButton, randomPortTitle,
          randomPortValue, randomPortValueRefresh);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.dallero.personalvpn:id/mtu_edittext, which makes the message identify the view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout fails at bind time with a NullPointerException, instead of later at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
