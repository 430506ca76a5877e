/*
 * Wraps the fragment_preferences_protocol layout in a typed holder whose final fields point at the
 * layout's guidelines, cards, labels, radio buttons and arrow image. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which looks up every required child by ID and builds the holder through the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * holder, so every field of a returned instance refers to a view found under the root.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

/**
 * Instances are only created by bind, because the constructor is private, and the fields never
 * change after that.
 */
public final class FragmentPreferencesProtocolBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields hold the layout's positioning guides; they are looked up like any other
   * child, so a missing guide makes bind fail just as a missing label would.
   */
  @NonNull
  public final Guideline cardviewLeftGuideline;

  @NonNull
  public final Guideline cardviewLeftGuideline2;

  @NonNull
  public final Guideline cardviewRightGuideline;

  @NonNull
  public final Guideline cardviewRightGuideline2;

  @NonNull
  public final Guideline cardviewTopGuideline2;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget class the layout uses for this
   * ID.
   */
  @NonNull
  public final View descriptionSpace;

  @NonNull
  public final TextView dnsPreferencesTextview;

  @NonNull
  public final Guideline endMarginGuideline;

  /**
   * Card around the ikev2 option group; the label, type label, description and radio button fields
   * belong to the same group by name.
   */
  @NonNull
  public final CardView ikev2Cardview;

  @NonNull
  public final TextView protocolIkev2DescriptionTextview;

  @NonNull
  public final TextView protocolIkev2LabelTextview;

  /**
   * The two radio buttons are separate fields; nothing in this class links them, so keeping one
   * choice checked is left to the code that uses the holder.
   */
  @NonNull
  public final AppCompatRadioButton protocolIkev2Radiobutton;

  @NonNull
  public final TextView protocolIkev2TypeLabelTextview;

  /**
   * Arrow image and advanced text for the wireguard card, looked up and stored like the other
   * children.
   */
  @NonNull
  public final ImageView protocolWireguardAdvancedArrow;

  @NonNull
  public final TextView protocolWireguardAdvancedTextview;

  @NonNull
  public final TextView protocolWireguardDescriptionTextview;

  @NonNull
  public final TextView protocolWireguardLabelTextview;

  @NonNull
  public final TextView protocolWireguardPortLabelTextview;

  @NonNull
  public final AppCompatRadioButton protocolWireguardRadiobutton;

  @NonNull
  public final Guideline radioDetailsSeparatorGuideline;

  @NonNull
  public final Guideline radioDetailsSeparatorGuideline2;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final CardView wireguardCardview;

  /**
   * Takes each view already found by bind, in the same order as the fields, and checks nothing
   * further.
   */
  private FragmentPreferencesProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline cardviewLeftGuideline, @NonNull Guideline cardviewLeftGuideline2,
      @NonNull Guideline cardviewRightGuideline, @NonNull Guideline cardviewRightGuideline2,
      @NonNull Guideline cardviewTopGuideline2, @NonNull View descriptionSpace,
      @NonNull TextView dnsPreferencesTextview, @NonNull Guideline endMarginGuideline,
      @NonNull CardView ikev2Cardview, @NonNull TextView protocolIkev2DescriptionTextview,
      @NonNull TextView protocolIkev2LabelTextview,
      @NonNull AppCompatRadioButton protocolIkev2Radiobutton,
      @NonNull TextView protocolIkev2TypeLabelTextview,
      @NonNull ImageView protocolWireguardAdvancedArrow,
      @NonNull TextView protocolWireguardAdvancedTextview,
      @NonNull TextView protocolWireguardDescriptionTextview,
      @NonNull TextView protocolWireguardLabelTextview,
      @NonNull TextView protocolWireguardPortLabelTextview,
      @NonNull AppCompatRadioButton protocolWireguardRadiobutton,
      @NonNull Guideline radioDetailsSeparatorGuideline,
      @NonNull Guideline radioDetailsSeparatorGuideline2, @NonNull Guideline startMarginGuideline,
      @NonNull CardView wireguardCardview) {
    // Plain field copies; the arguments must be non-null, and bind makes sure of that before
    // calling.
    this.rootView = rootView;
    this.cardviewLeftGuideline = cardviewLeftGuideline;
    this.cardviewLeftGuideline2 = cardviewLeftGuideline2;
    this.cardviewRightGuideline = cardviewRightGuideline;
    this.cardviewRightGuideline2 = cardviewRightGuideline2;
    this.cardviewTopGuideline2 = cardviewTopGuideline2;
    this.descriptionSpace = descriptionSpace;
    this.dnsPreferencesTextview = dnsPreferencesTextview;
    this.endMarginGuideline = endMarginGuideline;
    this.ikev2Cardview = ikev2Cardview;
    this.protocolIkev2DescriptionTextview = protocolIkev2DescriptionTextview;
    this.protocolIkev2LabelTextview = protocolIkev2LabelTextview;
    this.protocolIkev2Radiobutton = protocolIkev2Radiobutton;
    this.protocolIkev2TypeLabelTextview = protocolIkev2TypeLabelTextview;
    this.protocolWireguardAdvancedArrow = protocolWireguardAdvancedArrow;
    this.protocolWireguardAdvancedTextview = protocolWireguardAdvancedTextview;
    this.protocolWireguardDescriptionTextview = protocolWireguardDescriptionTextview;
    this.protocolWireguardLabelTextview = protocolWireguardLabelTextview;
    this.protocolWireguardPortLabelTextview = protocolWireguardPortLabelTextview;
    this.protocolWireguardRadiobutton = protocolWireguardRadiobutton;
    this.radioDetailsSeparatorGuideline = radioDetailsSeparatorGuideline;
    this.radioDetailsSeparatorGuideline2 = radioDetailsSeparatorGuideline2;
    this.startMarginGuideline = startMarginGuideline;
    this.wireguardCardview = wireguardCardview;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, which is the view to attach wherever this
   * layout is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the returned root has no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentPreferencesProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the root through
   * addView.
   */
  @NonNull
  public static FragmentPreferencesProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is wanted, so the inflater
    // returns the layout's own root rather than the parent; passing parent still lets the inflater
    // build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_preferences_protocol, parent, false);
    // Attaching by hand happens before bind, so the root already sits in the parent when the
    // children are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a child fails the same way after inflation
    // as after a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a ConstraintLayout holding all the required IDs below the
   * root.
   */
  @NonNull
  public static FragmentPreferencesProtocolBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return; falling out of it is only
    // possible after a null result.
    missingId: {
      // Every step sets id before the lookup, which keeps the error message pointing at the right
      // child.
      id = R.id.cardview_left_guideline;
      Guideline cardviewLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLeftGuideline == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.cardview_left_guideline_2;
      Guideline cardviewLeftGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLeftGuideline2 == null) {
        break missingId;
      }

      id = R.id.cardview_right_guideline;
      Guideline cardviewRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRightGuideline == null) {
        break missingId;
      }

      id = R.id.cardview_right_guideline_2;
      Guideline cardviewRightGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRightGuideline2 == null) {
        break missingId;
      }

      id = R.id.cardview_top_guideline_2;
      Guideline cardviewTopGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTopGuideline2 == null) {
        break missingId;
      }

      id = R.id.description_space;
      View descriptionSpace = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSpace == null) {
        break missingId;
      }

      // For example, if the layout lacked dns_preferences_textview, the six lookups above would
      // succeed, this one would return null, id would stay R.id.dns_preferences_textview, and the
      // exception below would name that entry.
      id = R.id.dns_preferences_textview;
      TextView dnsPreferencesTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsPreferencesTextview == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.ikev2_cardview;
      // findChildViewById is generic, so the result is cast to the declared type here; a child
      // with the right ID but another widget class fails with ClassCastException instead of the
      // missing-view message.
      CardView ikev2Cardview = ViewBindings.findChildViewById(rootView, id);
      if (ikev2Cardview == null) {
        break missingId;
      }

      id = R.id.protocol_ikev2_description_textview;
      TextView protocolIkev2DescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (protocolIkev2DescriptionTextview == null) {
        break missingId;
      }

      id = R.id.protocol_ikev2_label_textview;
      TextView protocolIkev2LabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (protocolIkev2LabelTextview == null) {
        break missingId;
      }

      id = R.id.protocol_ikev2_radiobutton;
      // Typed as the AppCompat radio button, so the layout must supply that class or a subclass
      // under this ID.
      AppCompatRadioButton protocolIkev2Radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (protocolIkev2Radiobutton == null) {
        break missingId;
      }

      id = R.id.protocol_ikev2_type_label_textview;
      TextView protocolIkev2TypeLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (protocolIkev2TypeLabelTextview == null) {
        break missingId;
      }

      id = R.id.protocol_wireguard_advanced_arrow;
      ImageView protocolWireguardAdvancedArrow = ViewBindings.findChildViewById(rootView, id);
      if (protocolWireguardAdvancedArrow == null) {
        break missingId;
      }

      id = R.id.protocol_wireguard_advanced_textview;
      TextView protocolWireguardAdvancedTextview = ViewBindings.findChildViewById(rootView, id);
      if (protocolWireguardAdvancedTextview == null) {
        break missingId;
      }

      id = R.id.protocol_wireguard_description_textview;
      TextView protocolWireguardDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (protocolWireguardDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.protocol_wireguard_label_textview;
      TextView protocolWireguardLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (protocolWireguardLabelTextview == null) {
        break missingId;
      }

      id = R.id.protocol_wireguard_port_label_textview;
      TextView protocolWireguardPortLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (protocolWireguardPortLabelTextview == null) {
        break missingId;
      }

      id = R.id.protocol_wireguard_radiobutton;
      AppCompatRadioButton protocolWireguardRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (protocolWireguardRadiobutton == null) {
        break missingId;
      }

      id = R.id.radio_details_separator_guideline;
      Guideline radioDetailsSeparatorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (radioDetailsSeparatorGuideline == null) {
        break missingId;
      }

      id = R.id.radio_details_separator_guideline_2;
      Guideline radioDetailsSeparatorGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (radioDetailsSeparatorGuideline2 == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      id = R.id.wireguard_cardview;
      // Last lookup; reaching the return below means all twenty-three child lookups found a view.
      CardView wireguardCardview = ViewBindings.findChildViewById(rootView, id);
      if (wireguardCardview == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new FragmentPreferencesProtocolBinding((ConstraintLayout) rootView,
          cardviewLeftGuideline, cardviewLeftGuideline2, cardviewRightGuideline,
          cardviewRightGuideline2, cardviewTopGuideline2, descriptionSpace, dnsPreferencesTextview,
          endMarginGuideline, ikev2Cardview, protocolIkev2DescriptionTextview,
          protocolIkev2LabelTextview, protocolIkev2Radiobutton, protocolIkev2TypeLabelTextview,
          protocolWireguardAdvancedArrow, protocolWireguardAdvancedTextview,
          protocolWireguardDescriptionTextview, protocolWireguardLabelTextview,
          protocolWireguardPortLabelTextview, protocolWireguardRadiobutton,
          radioDetailsSeparatorGuideline, radioDetailsSeparatorGuideline2, startMarginGuideline,
          wireguardCardview);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full name of the
    // form package:id/entry, which is easier to find in the layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never see a holder
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
