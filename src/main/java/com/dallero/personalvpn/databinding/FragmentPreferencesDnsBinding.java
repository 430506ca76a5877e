/*
 * Binds the DNS preferences layout to nineteen typed fields. These are two AppCompat radio
 * buttons, two AppCompat edit texts with their titles, a button, several text views, two plain
 * View fields and three guidelines. Creation always flows through bind, whether from inflate or
 * from an existing root, and bind checks every id before the private constructor stores the
 * references. This class does not group the radio buttons, read the edit texts or handle clicks;
 * it only hands out the views.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentPreferencesDnsBinding implements ViewBinding {
  /**
   * Private, returned only by getRoot, and typed by the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  /**
   * Typed as plain View, as is dnsSecureBottomSpace, so bind accepts a child of any class under
   * that id and no cast can fail for it.
   */
  @NonNull
  public final View dnsManualBottomSpace;

  @NonNull
  public final TextView dnsManualDescriptionTextview;

  @NonNull
  public final TextView dnsManualLabelTextview;

  /**
   * The view found under this id must be an AppCompatRadioButton or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton dnsManualRadiobutton;

  @NonNull
  public final TextView dnsPreferencesHeaderTextview;

  @NonNull
  public final TextView dnsPreferencesTextview;

  /**
   * This class never reads or checks its text, so any parsing of what the user entered happens
   * where the binding is used.
   */
  @NonNull
  public final AppCompatEditText dnsPrimaryEdittext;

  @NonNull
  public final AppCompatEditText dnsSecondaryEdittext;

  @NonNull
  public final View dnsSecureBottomSpace;

  @NonNull
  public final TextView dnsSecureDescriptionTextview;

  @NonNull
  public final TextView dnsSecureLabelTextview;

  @NonNull
  public final AppCompatRadioButton dnsSecureRadiobutton;

  @NonNull
  public final TextView dnsSelectionTextview;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final AppCompatTextView primaryDnsTitle;

  @NonNull
  public final Guideline radioDetailsSeparatorGuideline;

  @NonNull
  public final AppCompatTextView secondaryDnsTitle;

  @NonNull
  public final Guideline startMarginGuideline;

  /**
   * Private, so bind is the only caller, and it has checked all nineteen views for null before
   * they reach these fields.
   */
  private FragmentPreferencesDnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull View dnsManualBottomSpace,
      @NonNull TextView dnsManualDescriptionTextview, @NonNull TextView dnsManualLabelTextview,
      @NonNull AppCompatRadioButton dnsManualRadiobutton,
      @NonNull TextView dnsPreferencesHeaderTextview, @NonNull TextView dnsPreferencesTextview,
      @NonNull AppCompatEditText dnsPrimaryEdittext, @NonNull AppCompatEditText dnsSecondaryEdittext,
      @NonNull View dnsSecureBottomSpace, @NonNull TextView dnsSecureDescriptionTextview,
      @NonNull TextView dnsSecureLabelTextview, @NonNull AppCompatRadioButton dnsSecureRadiobutton,
      @NonNull TextView dnsSelectionTextview, @NonNull Guideline endMarginGuideline,
      @NonNull AppCompatTextView primaryDnsTitle,
      @NonNull Guideline radioDetailsSeparatorGuideline,
      @NonNull AppCompatTextView secondaryDnsTitle, @NonNull Guideline startMarginGuideline) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.dnsManualBottomSpace = dnsManualBottomSpace;
    this.dnsManualDescriptionTextview = dnsManualDescriptionTextview;
    this.dnsManualLabelTextview = dnsManualLabelTextview;
    this.dnsManualRadiobutton = dnsManualRadiobutton;
    this.dnsPreferencesHeaderTextview = dnsPreferencesHeaderTextview;
    this.dnsPreferencesTextview = dnsPreferencesTextview;
    this.dnsPrimaryEdittext = dnsPrimaryEdittext;
    this.dnsSecondaryEdittext = dnsSecondaryEdittext;
    this.dnsSecureBottomSpace = dnsSecureBottomSpace;
    this.dnsSecureDescriptionTextview = dnsSecureDescriptionTextview;
    this.dnsSecureLabelTextview = dnsSecureLabelTextview;
    this.dnsSecureRadiobutton = dnsSecureRadiobutton;
    this.dnsSelectionTextview = dnsSelectionTextview;
    this.endMarginGuideline = endMarginGuideline;
    this.primaryDnsTitle = primaryDnsTitle;
    this.radioDetailsSeparatorGuideline = radioDetailsSeparatorGuideline;
    this.secondaryDnsTitle = secondaryDnsTitle;
    this.startMarginGuideline = startMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesDnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent supplies layout
    // params for the root, and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_preferences_dns, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesDnsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: a layout with no apply_button fails on this very first check, and the message
      // names apply_button even if other views are missing too.
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.dns_manual_bottom_space;
      View dnsManualBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (dnsManualBottomSpace == null) {
        break missingId;
      }

      id = R.id.dns_manual_description_textview;
      TextView dnsManualDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsManualDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.dns_manual_label_textview;
      TextView dnsManualLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsManualLabelTextview == null) {
        break missingId;
      }

      id = R.id.dns_manual_radiobutton;
      AppCompatRadioButton dnsManualRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (dnsManualRadiobutton == null) {
        break missingId;
      }

      id = R.id.dns_preferences_header_textview;
      TextView dnsPreferencesHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsPreferencesHeaderTextview == null) {
        break missingId;
      }

      id = R.id.dns_preferences_textview;
      TextView dnsPreferencesTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsPreferencesTextview == null) {
        break missingId;
      }

      id = R.id.dns_primary_edittext;
      // Example: if only dns_primary_edittext is absent, seven lookups succeed and the eighth
      // breaks out with id set to it. The remaining eleven are never attempted.
      AppCompatEditText dnsPrimaryEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dnsPrimaryEdittext == null) {
        break missingId;
      }

      id = R.id.dns_secondary_edittext;
      AppCompatEditText dnsSecondaryEdittext = ViewBindings.findChildViewById(rootView, id);
      if (dnsSecondaryEdittext == null) {
        break missingId;
      }

      id = R.id.dns_secure_bottom_space;
      View dnsSecureBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (dnsSecureBottomSpace == null) {
        break missingId;
      }

      id = R.id.dns_secure_description_textview;
      TextView dnsSecureDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsSecureDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.dns_secure_label_textview;
      TextView dnsSecureLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsSecureLabelTextview == null) {
        break missingId;
      }

      id = R.id.dns_secure_radiobutton;
      AppCompatRadioButton dnsSecureRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (dnsSecureRadiobutton == null) {
        break missingId;
      }

      id = R.id.dns_selection_textview;
      TextView dnsSelectionTextview = ViewBindings.findChildViewById(rootView, id);
      if (dnsSelectionTextview == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.primary_dns_title;
      AppCompatTextView primaryDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryDnsTitle == null) {
        break missingId;
      }

      id = R.id.radio_details_separator_guideline;
      Guideline radioDetailsSeparatorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (radioDetailsSeparatorGuideline == null) {
        break missingId;
      }

      id = R.id.secondary_dns_title;
      AppCompatTextView secondaryDnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDnsTitle == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was already found.
      return new FragmentPreferencesDnsBinding((ConstraintLayout) rootView, applyButton,
          dnsManualBottomSpace, dnsManualDescriptionTextview, dnsManualLabelTextview,
          dnsManualRadiobutton, dnsPreferencesHeaderTextview, dnsPreferencesTextview,
          dnsPrimaryEdittext, dnsSecondaryEdittext, dnsSecureBottomSpace,
          dnsSecureDescriptionTextview, dnsSecureLabelTextview, dnsSecureRadiobutton,
          dnsSelectionTextview, endMarginGuideline, primaryDnsTitle,
          radioDetailsSeparatorGuideline, secondaryDnsTitle, startMarginGuideline);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName gives it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
