/*
 * Binds the connection-preferences layout, whose root is a ScrollView, to thirteen typed fields:
 * two cards, three text views, three guidelines and five switches. Callers either inflate the
 * layout here or pass an already inflated root to bind. Both paths end in bind, which resolves
 * every child by id before the private constructor runs. The object only stores references and
 * neither reads nor changes any switch state, so listeners and saved values have to be wired by
 * whoever holds the binding.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentPreferencesConnectionBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, which returns it already typed as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView autoConnectCardview;

  @NonNull
  public final TextView connectionPreferencesTextview;

  @NonNull
  public final TextView connectivitySelectionTextview;

  @NonNull
  public final Switch dnsLeakProtectionSwitch;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final Switch ipv6LeakProtectionSwitch;

  @NonNull
  public final Switch natFirewallSwitch;

  @NonNull
  public final Switch reconnectOnInterruptionSwitch;

  @NonNull
  public final CardView securityCardview;

  @NonNull
  public final TextView securityTextview;

  @NonNull
  public final Switch startConnectionOnApplicationStartSwitch;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so the only way in is bind, which has confirmed that every argument is non-null
   * before it is stored here.
   */
  private FragmentPreferencesConnectionBinding(@NonNull ScrollView rootView,
      @NonNull CardView autoConnectCardview, @NonNull TextView connectionPreferencesTextview,
      @NonNull TextView connectivitySelectionTextview, @NonNull Switch dnsLeakProtectionSwitch,
      @NonNull Guideline endMarginGuideline, @NonNull Switch ipv6LeakProtectionSwitch,
      @NonNull Switch natFirewallSwitch, @NonNull Switch reconnectOnInterruptionSwitch,
      @NonNull CardView securityCardview, @NonNull TextView securityTextview,
      @NonNull Switch startConnectionOnApplicationStartSwitch,
      @NonNull Guideline startMarginGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.autoConnectCardview = autoConnectCardview;
    this.connectionPreferencesTextview = connectionPreferencesTextview;
    this.connectivitySelectionTextview = connectivitySelectionTextview;
    this.dnsLeakProtectionSwitch = dnsLeakProtectionSwitch;
    this.endMarginGuideline = endMarginGuideline;
    this.ipv6LeakProtectionSwitch = ipv6LeakProtectionSwitch;
    this.natFirewallSwitch = natFirewallSwitch;
    this.reconnectOnInterruptionSwitch = reconnectOnInterruptionSwitch;
    this.securityCardview = securityCardview;
    this.securityTextview = securityTextview;
    this.startConnectionOnApplicationStartSwitch = startConnectionOnApplicationStartSwitch;
    this.startMarginGuideline = startMarginGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent is still passed so
    // the root can take layout params from it, and the add is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_preferences_connection, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesConnectionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order, alphabetical by id name. When several are absent,
      // only the first in the sequence is reported: if both nat_firewall_switch and top_guideline
      // are missing, the message names nat_firewall_switch.
      id = R.id.auto_connect_cardview;
      CardView autoConnectCardview = ViewBindings.findChildViewById(rootView, id);
      if (autoConnectCardview == null) {
        break missingId;
      }

      id = R.id.connection_preferences_textview;
      TextView connectionPreferencesTextview = ViewBindings.findChildViewById(rootView, id);
      if (connectionPreferencesTextview == null) {
        break missingId;
      }

      id = R.id.connectivity_selection_textview;
      TextView connectivitySelectionTextview = ViewBindings.findChildViewById(rootView, id);
      if (connectivitySelectionTextview == null) {
        break missingId;
      }

      id = R.id.dns_leak_protection_switch;
      Switch dnsLeakProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dnsLeakProtectionSwitch == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.ipv6_leak_protection_switch;
      Switch ipv6LeakProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ipv6LeakProtectionSwitch == null) {
        break missingId;
      }

      id = R.id.nat_firewall_switch;
      Switch natFirewallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (natFirewallSwitch == null) {
        break missingId;
      }

      id = R.id.reconnect_on_interruption_switch;
      Switch reconnectOnInterruptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reconnectOnInterruptionSwitch == null) {
        break missingId;
      }

      id = R.id.security_cardview;
      CardView securityCardview = ViewBindings.findChildViewById(rootView, id);
      if (securityCardview == null) {
        break missingId;
      }

      id = R.id.security_textview;
      TextView securityTextview = ViewBindings.findChildViewById(rootView, id);
      if (securityTextview == null) {
        break missingId;
      }

      id = R.id.start_connection_on_application_start_switch;
      Switch startConnectionOnApplicationStartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (startConnectionOnApplicationStartSwitch == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. A root of any other type fails here with
      // ClassCastException, even though every child was found.
      return new FragmentPreferencesConnectionBinding((ScrollView) rootView, autoConnectCardview,
          connectionPreferencesTextview, connectivitySelectionTextview, dnsLeakProtectionSwitch,
          endMarginGuideline, ipv6LeakProtectionSwitch, natFirewallSwitch,
          reconnectOnInterruptionSwitch, securityCardview, securityTextview,
          startConnectionOnApplicationStartSwitch, startMarginGuideline, topGuideline);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
