/*
 * Holds typed references to the views of the custom-gateway form layout, so callers can use them
 * without their own findViewById calls or casts. The layout is inflated through inflate, which
 * hands the new root to bind. bind looks up each required view by resource id, in a fixed order,
 * and stops at the first one it cannot find. Only when every lookup succeeds does bind call the
 * private constructor, which stores each view in a final field. A binding is therefore either
 * complete, with every field non-null, or never created, because bind throws a
 * NullPointerException that names the missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the layout's root through
 * getRoot. Instances are immutable holders: every field is final and set once in the constructor.
 * The class keeps no other state, and it neither adds nor removes views, so the view hierarchy
 * stays owned by whoever attached the root.
 */
public final class FragmentServerListAddCustomGatewayBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts it to ConstraintLayout and getRoot returns it. It
   * is private so that callers go through getRoot, the accessor the ViewBinding interface defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods here; bind fails only
   * when the id is absent, not over its type.
   */
  @NonNull
  public final View autoDnsBottomSpace;

  @NonNull
  public final AppCompatTextView autoDnsDes;

  /**
   * A ConstraintLayout Group. Changing its visibility or elevation applies the change to every
   * view it references, so callers can show or hide a whole option row through this one field.
   */
  @NonNull
  public final Group autoDnsGroup;

  /**
   * A RadioButton bound on its own. Nothing in this class ties it to the other radio buttons, so
   * any exclusive checking must be handled by the layout or by the caller.
   */
  @NonNull
  public final RadioButton autoDnsRadioButton;

  @NonNull
  public final AppCompatTextView autoDnsTitle;

  @NonNull
  public final View autoPortBottomSpace;

  @NonNull
  public final Group autoPortGroup;

  @NonNull
  public final RadioButton autoPortRadioButton;

  @NonNull
  public final AppCompatTextView autoPortTitle;

  @NonNull
  public final AppCompatTextView autoPortValue;

  /**
   * Barriers position themselves at the outer edge of the views they reference. They are bound and
   * required like every other view, so removing one from the layout makes bind throw even though
   * it shows nothing.
   */
  @NonNull
  public final Barrier bottomBarrier1;

  @NonNull
  public final Barrier bottomBarrier2;

  @NonNull
  public final Barrier bottomBarrier3;

  /**
   * A Guideline is an invisible positioning helper in a ConstraintLayout. It is required here just
   * like the visible widgets.
   */
  @NonNull
  public final Guideline dnsCardviewLeftGuideline;

  @NonNull
  public final Guideline dnsCardviewRightGuideline;

  @NonNull
  public final CardView gatewayAddressCardview;

  @NonNull
  public final TextView gatewayAddressDescriptionTextview;

  /**
   * An editable AppCompatEditText, so its current text is read through getText rather than set
   * only by code.
   */
  @NonNull
  public final AppCompatEditText gatewayAddressEditText;

  @NonNull
  public final TextView gatewayAddressTitleTextview;

  @NonNull
  public final CardView gatewayDnsCardview;

  @NonNull
  public final TextView gatewayDnsTitleTextview;

  @NonNull
  public final CardView gatewayNameCardview;

  @NonNull
  public final TextView gatewayNameDescriptionTextview;

  @NonNull
  public final AppCompatEditText gatewayNameEditText;

  @NonNull
  public final TextView gatewayNameTitleTextview;

  @NonNull
  public final CardView gatewayPortCardview;

  @NonNull
  public final TextView gatewayPortTitleTextview;

  @NonNull
  public final CardView gatewayProtocolCardview;

  @NonNull
  public final TextView gatewayProtocolTitleTextview;

  @NonNull
  public final View manualDnsBottomSpace;

  @NonNull
  public final Group manualDnsGroup;

  @NonNull
  public final RadioButton manualDnsRadioButton;

  @NonNull
  public final AppCompatTextView manualDnsTitle;

  @NonNull
  public final Barrier manualPortBottomBarrier;

  @NonNull
  public final View manualPortBottomSpace;

  @NonNull
  public final Group manualPortGroup;

  @NonNull
  public final RadioButton manualPortRadioButton;

  @NonNull
  public final AppCompatTextView manualPortTitle;

  /**
   * The only port value typed as AppCompatEditText. autoPortValue and randomPortValue are
   * AppCompatTextView, so callers can read user input from this field alone and must fill the
   * other two themselves.
   */
  @NonNull
  public final AppCompatEditText manualPortValue;

  @NonNull
  public final Guideline portCardviewLeftGuideline;

  @NonNull
  public final Guideline portCardviewRightGuideline;

  @NonNull
  public final AppCompatTextView primaryDnsTitle;

  /**
   * Editable like secondaryDnsValue. Both DNS values are bound whatever the radio selection, so
   * the fields are non-null even while their group is hidden.
   */
  @NonNull
  public final AppCompatEditText primaryDnsValue;

  @NonNull
  public final AppCompatTextView protocol;

  /**
   * Another ConstraintLayout Group, so its visibility changes apply to every view it references at
   * once.
   */
  @NonNull
  public final Group protocolGroup;

  /**
   * Typed as AppCompatImageView. Any click handling has to be attached by the caller, because this
   * class registers no listeners.
   */
  @NonNull
  public final AppCompatImageView protocolOptions;

  @NonNull
  public final View randomPortBottomSpace;

  @NonNull
  public final Group randomPortGroup;

  @NonNull
  public final RadioButton randomPortRadioButton;

  @NonNull
  public final AppCompatTextView randomPortTitle;

  @NonNull
  public final AppCompatTextView randomPortValue;

  /**
   * An AppCompatImageView bound next to randomPortValue. This class sets no listener on it and
   * does not change randomPortValue itself.
   */
  @NonNull
  public final AppCompatImageView randomPortValueRefresh;

  @NonNull
  public final AppCompatTextView secondaryDnsTitle;

  @NonNull
  public final AppCompatEditText secondaryDnsValue;

  @NonNull
  public final TextView titleDescriptionTextview;

  @NonNull
  public final TextView titleTitleTextview;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * lookups have returned non-null views. Its parameter order must match the argument list in bind
   * exactly, because many parameters share a type: swapping two TextView arguments would compile
   * and bind the wrong widgets.
   */
  private FragmentServerListAddCustomGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View autoDnsBottomSpace, @NonNull AppCompatTextView autoDnsDes,
      @NonNull Group autoDnsGroup, @NonNull RadioButton autoDnsRadioButton,
      @NonNull AppCompatTextView autoDnsTitle, @NonNull View autoPortBottomSpace,
      @NonNull Group autoPortGroup, @NonNull RadioButton autoPortRadioButton,
      @NonNull AppCompatTextView autoPortTitle, @NonNull AppCompatTextView autoPortValue,
      @NonNull Barrier bottomBarrier1, @NonNull Barrier bottomBarrier2,
      @NonNull Barrier bottomBarrier3, @NonNull Guideline dnsCardviewLeftGuideline,
      @NonNull Guideline dnsCardviewRightGuideline, @NonNull CardView gatewayAddressCardview,
      @NonNull TextView gatewayAddressDescriptionTextview,
      @NonNull AppCompatEditText gatewayAddressEditText,
      @NonNull TextView gatewayAddressTitleTextview, @NonNull CardView gatewayDnsCardview,
      @NonNull TextView gatewayDnsTitleTextview, @NonNull CardView gatewayNameCardview,
      @NonNull TextView gatewayNameDescriptionTextview,
      @NonNull AppCompatEditText gatewayNameEditText, @NonNull TextView gatewayNameTitleTextview,
      @NonNull CardView gatewayPortCardview, @NonNull TextView gatewayPortTitleTextview,
      @NonNull CardView gatewayProtocolCardview, @NonNull TextView gatewayProtocolTitleTextview,
      @NonNull View manualDnsBottomSpace, @NonNull Group manualDnsGroup,
      @NonNull RadioButton manualDnsRadioButton, @NonNull AppCompatTextView manualDnsTitle,
      @NonNull Barrier manualPortBottomBarrier, @NonNull View manualPortBottomSpace,
      @NonNull Group manualPortGroup, @NonNull RadioButton manualPortRadioButton,
      @NonNull AppCompatTextView manualPortTitle, @NonNull AppCompatEditText manualPortValue,
      @NonNull Guideline portCardviewLeftGuideline, @NonNull Guideline portCardviewRightGuideline,
      @NonNull AppCompatTextView primaryDnsTitle, @NonNull AppCompatEditText primaryDnsValue,
      @NonNull AppCompatTextView protocol, @NonNull Group protocolGroup,
      @NonNull AppCompatImageView protocolOptions, @NonNull View randomPortBottomSpace,
      @NonNull Group randomPortGroup, @NonNull RadioButton randomPortRadioButton,
      @NonNull AppCompatTextView randomPortTitle, @NonNull AppCompatTextView randomPortValue,
      @NonNull AppCompatImageView randomPortValueRefresh,
      @NonNull AppCompatTextView secondaryDnsTitle, @NonNull AppCompatEditText secondaryDnsValue,
      @NonNull TextView titleDescriptionTextview, @NonNull TextView titleTitleTextview) {
    // Plain field assignments with no checks. The non-null guarantee comes entirely from bind's
    // lookups before this call.
    this.rootView = rootView;
    this.autoDnsBottomSpace = autoDnsBottomSpace;
    this.autoDnsDes = autoDnsDes;
    this.autoDnsGroup = autoDnsGroup;
    this.autoDnsRadioButton = autoDnsRadioButton;
    this.autoDnsTitle = autoDnsTitle;
    this.autoPortBottomSpace = autoPortBottomSpace;
    this.autoPortGroup = autoPortGroup;
    this.autoPortRadioButton = autoPortRadioButton;
    this.autoPortTitle = autoPortTitle;
    this.autoPortValue = autoPortValue;
    this.bottomBarrier1 = bottomBarrier1;
    this.bottomBarrier2 = bottomBarrier2;
    this.bottomBarrier3 = bottomBarrier3;
    this.dnsCardviewLeftGuideline = dnsCardviewLeftGuideline;
    this.dnsCardviewRightGuideline = dnsCardviewRightGuideline;
    this.gatewayAddressCardview = gatewayAddressCardview;
    this.gatewayAddressDescriptionTextview = gatewayAddressDescriptionTextview;
    this.gatewayAddressEditText = gatewayAddressEditText;
    this.gatewayAddressTitleTextview = gatewayAddressTitleTextview;
    this.gatewayDnsCardview = gatewayDnsCardview;
    this.gatewayDnsTitleTextview = gatewayDnsTitleTextview;
    this.gatewayNameCardview = gatewayNameCardview;
    this.gatewayNameDescriptionTextview = gatewayNameDescriptionTextview;
    this.gatewayNameEditText = gatewayNameEditText;
    this.gatewayNameTitleTextview = gatewayNameTitleTextview;
    this.gatewayPortCardview = gatewayPortCardview;
    this.gatewayPortTitleTextview = gatewayPortTitleTextview;
    this.gatewayProtocolCardview = gatewayProtocolCardview;
    this.gatewayProtocolTitleTextview = gatewayProtocolTitleTextview;
    this.manualDnsBottomSpace = manualDnsBottomSpace;
    this.manualDnsGroup = manualDnsGroup;
    this.manualDnsRadioButton = manualDnsRadioButton;
    this.manualDnsTitle = manualDnsTitle;
    this.manualPortBottomBarrier = manualPortBottomBarrier;
    this.manualPortBottomSpace = manualPortBottomSpace;
    this.manualPortGroup = manualPortGroup;
    this.manualPortRadioButton = manualPortRadioButton;
    this.manualPortTitle = manualPortTitle;
    this.manualPortValue = manualPortValue;
    this.portCardviewLeftGuideline = portCardviewLeftGuideline;
    this.portCardviewRightGuideline = portCardviewRightGuideline;
    this.primaryDnsTitle = primaryDnsTitle;
    this.primaryDnsValue = primaryDnsValue;
    this.protocol = protocol;
    this.protocolGroup = protocolGroup;
    this.protocolOptions = protocolOptions;
    this.randomPortBottomSpace = randomPortBottomSpace;
    this.randomPortGroup = randomPortGroup;
    this.randomPortRadioButton = randomPortRadioButton;
    this.randomPortTitle = randomPortTitle;
    this.randomPortValue = randomPortValue;
    this.randomPortValueRefresh = randomPortValueRefresh;
    this.secondaryDnsTitle = secondaryDnsTitle;
    this.secondaryDnsValue = secondaryDnsValue;
    this.titleDescriptionTextview = titleDescriptionTextview;
    this.titleTitleTextview = titleTitleTextview;
  }

  /**
   * Returns the same ConstraintLayout object each time; no view is created or inflated here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflater has no parent
   * layout params to apply to the root's layout attributes, and the root is left unattached for
   * the caller to place.
   */
  @NonNull
  public static FragmentServerListAddCustomGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the root is then passed to parent.addView.
   */
  @NonNull
  public static FragmentServerListAddCustomGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The inflater then returns
    // the layout's own root rather than the parent, and bind needs that root. The parent, when
    // given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_server_list_add_custom_gateway, parent, false);
    // Attaching is done by hand after inflating, so that root stays the layout's top view. For
    // example, inflate(inflater, container, true) adds root to container and still binds root, not
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating alone does not check the views: a layout that lacks a required id fails in bind,
    // after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, including one inflated elsewhere. It works for such a view only if it
   * contains every required id and is itself a ConstraintLayout. Each successful call returns a
   * new binding object; nothing is cached.
   */
  @NonNull
  public static FragmentServerListAddCustomGatewayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break. The error path needs that value to build its message.
    int id;
    // Labeled block: any failed lookup breaks out of it to the shared error path below, which
    // avoids repeating the throw after each check. Falling through is impossible, because the
    // block ends with a return.
    missingId: {
      id = R.id.auto_dns_bottom_space;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches. The result is assigned straight to the declared widget type with
      // no check, so a view of a different class under this id would fail with a cast error rather
      // than the missing-id error.
      View autoDnsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (autoDnsBottomSpace == null) {
        break missingId;
      }

      id = R.id.auto_dns_des;
      AppCompatTextView autoDnsDes = ViewBindings.findChildViewById(rootView, id);
      if (autoDnsDes == null) {
        break missingId;
      }

      id = R.id.auto_dns_group;
      Group autoDnsGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoDnsGroup == null) {
        break missingId;
      }

      id = R.id.auto_dns_radio_button;
      RadioButton autoDnsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (autoDnsRadioButton == null) {
        break missingId;
      }

      id = R.id.auto_dns_title;
      AppCompatTextView autoDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoDnsTitle == null) {
        break missingId;
      }

      id = R.id.auto_port_bottom_space;
      View autoPortBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (autoPortBottomSpace == null) {
        break missingId;
      }

      id = R.id.auto_port_group;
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

      id = R.id.auto_port_value;
      AppCompatTextView autoPortValue = ViewBindings.findChildViewById(rootView, id);
      if (autoPortValue == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. If both bottom_barrier_1 and
      // manual_dns_group were absent, only bottom_barrier_1 would be reported, and the remaining
      // lookups would not run.
      id = R.id.bottom_barrier_1;
      Barrier bottomBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier1 == null) {
        break missingId;
      }

      id = R.id.bottom_barrier_2;
      Barrier bottomBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier2 == null) {
        break missingId;
      }

      id = R.id.bottom_barrier_3;
      Barrier bottomBarrier3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier3 == null) {
        break missingId;
      }

      id = R.id.dns_cardview_left_guideline;
      Guideline dnsCardviewLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dnsCardviewLeftGuideline == null) {
        break missingId;
      }

      id = R.id.dns_cardview_right_guideline;
      Guideline dnsCardviewRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dnsCardviewRightGuideline == null) {
        break missingId;
      }

      id = R.id.gateway_address_cardview;
      CardView gatewayAddressCardview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayAddressCardview == null) {
        break missingId;
      }

      id = R.id.gateway_address_description_textview;
      TextView gatewayAddressDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayAddressDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.gateway_address_edit_text;
      AppCompatEditText gatewayAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (gatewayAddressEditText == null) {
        break missingId;
      }

      id = R.id.gateway_address_title_textview;
      TextView gatewayAddressTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayAddressTitleTextview == null) {
        break missingId;
      }

      id = R.id.gateway_dns_cardview;
      CardView gatewayDnsCardview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayDnsCardview == null) {
        break missingId;
      }

      id = R.id.gateway_dns_title_textview;
      TextView gatewayDnsTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayDnsTitleTextview == null) {
        break missingId;
      }

      id = R.id.gateway_name_cardview;
      CardView gatewayNameCardview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayNameCardview == null) {
        break missingId;
      }

      id = R.id.gateway_name_description_textview;
      TextView gatewayNameDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayNameDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.gateway_name_edit_text;
      AppCompatEditText gatewayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (gatewayNameEditText == null) {
        break missingId;
      }

      id = R.id.gateway_name_title_textview;
      TextView gatewayNameTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayNameTitleTextview == null) {
        break missingId;
      }

      id = R.id.gateway_port_cardview;
      CardView gatewayPortCardview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayPortCardview == null) {
        break missingId;
      }

      id = R.id.gateway_port_title_textview;
      TextView gatewayPortTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayPortTitleTextview == null) {
        break missingId;
      }

      id = R.id.gateway_protocol_cardview;
      CardView gatewayProtocolCardview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayProtocolCardview == null) {
        break missingId;
      }

      id = R.id.gateway_protocol_title_textview;
      TextView gatewayProtocolTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (gatewayProtocolTitleTextview == null) {
        break missingId;
      }

      // Views for options that callers may hide are still required. A hidden view remains in the
      // hierarchy, so it is found; only a view that is absent from the layout makes bind fail.
      id = R.id.manual_dns_bottom_space;
      View manualDnsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (manualDnsBottomSpace == null) {
        break missingId;
      }

      id = R.id.manual_dns_group;
      Group manualDnsGroup = ViewBindings.findChildViewById(rootView, id);
      if (manualDnsGroup == null) {
        break missingId;
      }

      id = R.id.manual_dns_radio_button;
      RadioButton manualDnsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (manualDnsRadioButton == null) {
        break missingId;
      }

      id = R.id.manual_dns_title;
      AppCompatTextView manualDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualDnsTitle == null) {
        break missingId;
      }

      id = R.id.manual_port_bottom_barrier;
      Barrier manualPortBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (manualPortBottomBarrier == null) {
        break missingId;
      }

      id = R.id.manual_port_bottom_space;
      View manualPortBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (manualPortBottomSpace == null) {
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

      id = R.id.port_cardview_left_guideline;
      Guideline portCardviewLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (portCardviewLeftGuideline == null) {
        break missingId;
      }

      id = R.id.port_cardview_right_guideline;
      Guideline portCardviewRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (portCardviewRightGuideline == null) {
        break missingId;
      }

      id = R.id.primary_dns_title;
      AppCompatTextView primaryDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryDnsTitle == null) {
        break missingId;
      }

      id = R.id.primary_dns_value;
      AppCompatEditText primaryDnsValue = ViewBindings.findChildViewById(rootView, id);
      if (primaryDnsValue == null) {
        break missingId;
      }

      // The id is just protocol, unlike the suffixed names around it, but it is checked the same
      // way. Its field holds an AppCompatTextView.
      id = R.id.protocol;
      AppCompatTextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.protocol_group;
      Group protocolGroup = ViewBindings.findChildViewById(rootView, id);
      if (protocolGroup == null) {
        break missingId;
      }

      id = R.id.protocol_options;
      AppCompatImageView protocolOptions = ViewBindings.findChildViewById(rootView, id);
      if (protocolOptions == null) {
        break missingId;
      }

      id = R.id.random_port_bottom_space;
      View randomPortBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (randomPortBottomSpace == null) {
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

      id = R.id.secondary_dns_title;
      AppCompatTextView secondaryDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDnsTitle == null) {
        break missingId;
      }

      id = R.id.secondary_dns_value;
      AppCompatEditText secondaryDnsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDnsValue == null) {
        break missingId;
      }

      id = R.id.title_description_textview;
      TextView titleDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleDescriptionTextview == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local used in the constructor call below is known to be
      // non-null.
      id = R.id.title_title_textview;
      TextView titleTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTitleTextview == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. It runs only after every lookup has
      // passed, so a wrong root type surfaces as a ClassCastException, not as a missing-id error.
      return new FragmentServerListAddCustomGatewayBinding((ConstraintLayout) rootView,
          autoDnsBottomSpace, autoDnsDes, autoDnsGroup, autoDnsRadioButton, autoDnsTitle,
          autoPortBottomSpace, autoPortGroup, autoPortRadioButton, autoPortTitle, autoPortValue,
          bottomBarrier1, bottomBarrier2, bottomBarrier3, dnsCardviewLeftGuideline,
          dnsCardviewRightGuideline, gatewayAddressCardview, gatewayAddressDescriptionTextview,
          gatewayAddressEditText, gatewayAddressTitleTextview, gatewayDnsCardview,
          gatewayDnsTitleTextview, gatewayNameCardview, gatewayNameDescriptionTextview,
          gatewayNameEditText, gatewayNameTitleTextview, gatewayPortCardview,
          gatewayPortTitleTextview, gatewayProtocolCardview, gatewayProtocolTitleTextview,
          manualDnsBottomSpace, manualDnsGroup, manualDnsRadioButton, manualDnsTitle,
          manualPortBottomBarrier, manualPortBottomSpace, manualPortGroup, manualPortRadioButton,
          manualPortTitle, manualPortValue, portCardviewLeftGuideline, portCardviewRightGuideline,
          primaryDnsTitle, primaryDnsValue, protocol, protocolGroup, protocolOptions,
          randomPortBottomSpace, randomPortGroup, randomPortRadioButton, randomPortTitle,
          randomPortValue, randomPortValueRefresh, secondaryDnsTitle, secondaryDnsValue,
          titleDescriptionTextview, titleTitleTextview);
    }
    // Reached only through a break, with id set to the id whose lookup returned null. Traced: if
    // auto_port_group were absent, the six lookups before it succeed, id becomes
    // R.id.auto_port_group, the lookup returns null, and getResourceName gives a name of the form
    // package:id/auto_port_group.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name rather than the raw integer id, so the
    // failing view can be named from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
