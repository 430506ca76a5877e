/*
 * Binds the contact support layout. bind looks up seven required children of a ConstraintLayout
 * root by ID and keeps them in public final fields: an edit text, a card view, a text view, a
 * switch, a plain View and two guidelines. inflate builds the tree from
 * R.layout.fragment_contact_support and then runs the same bind path, so both entry points share
 * one check that every view exists. A missing view makes bind throw a NullPointerException that
 * names its ID.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentContactSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText contentEdittext;

  /**
   * Typed as plain View, so only base View methods are available here without a cast.
   */
  @NonNull
  public final View diagnosticInformationBottomSpace;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final CardView includeDiagnosticInformationCardview;

  @NonNull
  public final TextView includeDiagnosticInformationRecommended;

  /**
   * This is android.widget.Switch, not an AppCompat or Material switch. Code that reads or sets
   * its checked state works against this type.
   */
  @NonNull
  public final Switch includeDiagnosticInformationSwitch;

  @NonNull
  public final Guideline startMarginGuideline;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private FragmentContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText contentEdittext, @NonNull View diagnosticInformationBottomSpace,
      @NonNull Guideline endMarginGuideline, @NonNull CardView includeDiagnosticInformationCardview,
      @NonNull TextView includeDiagnosticInformationRecommended,
      @NonNull Switch includeDiagnosticInformationSwitch, @NonNull Guideline startMarginGuideline) {
    this.rootView = rootView;
    this.contentEdittext = contentEdittext;
    this.diagnosticInformationBottomSpace = diagnosticInformationBottomSpace;
    this.endMarginGuideline = endMarginGuideline;
    this.includeDiagnosticInformationCardview = includeDiagnosticInformationCardview;
    this.includeDiagnosticInformationRecommended = includeDiagnosticInformationRecommended;
    this.includeDiagnosticInformationSwitch = includeDiagnosticInformationSwitch;
    this.startMarginGuideline = startMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the parent is passed only so the root
    // receives layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_contact_support, parent, false);
    // When this flag is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactSupportBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID the error reports. For example, if both content_edittext
    // and include_diagnostic_information_switch are missing, the first break happens at
    // content_edittext, so the message names that ID.
    missingId: {
      id = R.id.content_edittext;
      AppCompatEditText contentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (contentEdittext == null) {
        break missingId;
      }

      id = R.id.diagnostic_information_bottom_space;
      View diagnosticInformationBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticInformationBottomSpace == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.include_diagnostic_information_cardview;
      CardView includeDiagnosticInformationCardview = ViewBindings.findChildViewById(rootView, id);
      if (includeDiagnosticInformationCardview == null) {
        break missingId;
      }

      id = R.id.include_diagnostic_information_recommended;
      TextView includeDiagnosticInformationRecommended = ViewBindings.findChildViewById(rootView, id);
      if (includeDiagnosticInformationRecommended == null) {
        break missingId;
      }

      id = R.id.include_diagnostic_information_switch;
      Switch includeDiagnosticInformationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (includeDiagnosticInformationSwitch == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentContactSupportBinding((ConstraintLayout) rootView, contentEdittext,
          diagnosticInformationBottomSpace, endMarginGuideline,
          includeDiagnosticInformationCardview, includeDiagnosticInformationRecommended,
          includeDiagnosticInformationSwitch, startMarginGuideline);
    }
    // id still holds the ID from the lookup that broke out of the block, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
