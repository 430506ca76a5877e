/*
 * Binds the help and support layout. It gives callers final references to fourteen required
 * children of a ConstraintLayout root: two parallel groups, each with a card view, two image
 * buttons and two text views, plus a disclaimer text view, a plain spacer View and two guidelines.
 * Both inflate overloads create the view tree and pass it to bind. bind looks up every child by ID
 * in declaration order and throws a NullPointerException naming the first ID it cannot find. A
 * returned binding therefore never holds a null field, and callers may use any field directly once
 * an instance exists.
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

public final class FragmentHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only base View methods apply here without a cast.
   */
  @NonNull
  public final View accountChangePasswordBottomSpace;

  @NonNull
  public final CardView contactSupportCardview;

  /**
   * A separate view from contactSupportNavigationImagebutton. A listener set on one of the two
   * buttons does not apply to the other.
   */
  @NonNull
  public final ImageButton contactSupportImagebutton;

  @NonNull
  public final TextView contactSupportLabelTextview;

  @NonNull
  public final TextView contactSupportLanguageDisclaimer;

  @NonNull
  public final ImageButton contactSupportNavigationImagebutton;

  @NonNull
  public final TextView contactSupportTextview;

  @NonNull
  public final CardView diagnosticInformationCardview;

  /**
   * Like the contact support group, this section has two distinct image buttons, this one and
   * diagnosticInformationNavigationImagebutton, each needing its own listener.
   */
  @NonNull
  public final ImageButton diagnosticInformationImagebutton;

  @NonNull
  public final TextView diagnosticInformationLabelTextview;

  @NonNull
  public final ImageButton diagnosticInformationNavigationImagebutton;

  @NonNull
  public final TextView diagnosticInformationTextview;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final Guideline startMarginGuideline;

  /**
   * Private with fourteen view arguments; bind is the only caller and passes them only after each
   * lookup has returned non-null.
   */
  private FragmentHelpAndSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountChangePasswordBottomSpace, @NonNull CardView contactSupportCardview,
      @NonNull ImageButton contactSupportImagebutton,
      @NonNull TextView contactSupportLabelTextview,
      @NonNull TextView contactSupportLanguageDisclaimer,
      @NonNull ImageButton contactSupportNavigationImagebutton,
      @NonNull TextView contactSupportTextview, @NonNull CardView diagnosticInformationCardview,
      @NonNull ImageButton diagnosticInformationImagebutton,
      @NonNull TextView diagnosticInformationLabelTextview,
      @NonNull ImageButton diagnosticInformationNavigationImagebutton,
      @NonNull TextView diagnosticInformationTextview, @NonNull Guideline endMarginGuideline,
      @NonNull Guideline startMarginGuideline) {
    this.rootView = rootView;
    this.accountChangePasswordBottomSpace = accountChangePasswordBottomSpace;
    this.contactSupportCardview = contactSupportCardview;
    this.contactSupportImagebutton = contactSupportImagebutton;
    this.contactSupportLabelTextview = contactSupportLabelTextview;
    this.contactSupportLanguageDisclaimer = contactSupportLanguageDisclaimer;
    this.contactSupportNavigationImagebutton = contactSupportNavigationImagebutton;
    this.contactSupportTextview = contactSupportTextview;
    this.diagnosticInformationCardview = diagnosticInformationCardview;
    this.diagnosticInformationImagebutton = diagnosticInformationImagebutton;
    this.diagnosticInformationLabelTextview = diagnosticInformationLabelTextview;
    this.diagnosticInformationNavigationImagebutton = diagnosticInformationNavigationImagebutton;
    this.diagnosticInformationTextview = diagnosticInformationTextview;
    this.endMarginGuideline = endMarginGuideline;
    this.startMarginGuideline = startMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root comes back detached, with no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent is passed so the root receives
    // layout params of the parent's type, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    // If this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. Because id is assigned
    // before each search, it names the first view that is absent. For example, if only
    // diagnostic_information_textview is missing, the first eleven lookups pass and the twelfth
    // breaks with id set to that view's ID.
    missingId: {
      id = R.id.account_change_password_bottom_space;
      // findChildViewById infers its type from the variable it is assigned to. A view with a
      // matching ID but a different class throws a ClassCastException here, not the missing-view
      // error.
      View accountChangePasswordBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePasswordBottomSpace == null) {
        break missingId;
      }

      id = R.id.contact_support_cardview;
      CardView contactSupportCardview = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportCardview == null) {
        break missingId;
      }

      id = R.id.contact_support_imagebutton;
      ImageButton contactSupportImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportImagebutton == null) {
        break missingId;
      }

      id = R.id.contact_support_label_textview;
      TextView contactSupportLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabelTextview == null) {
        break missingId;
      }

      id = R.id.contact_support_language_disclaimer;
      TextView contactSupportLanguageDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLanguageDisclaimer == null) {
        break missingId;
      }

      id = R.id.contact_support_navigation_imagebutton;
      ImageButton contactSupportNavigationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportNavigationImagebutton == null) {
        break missingId;
      }

      id = R.id.contact_support_textview;
      TextView contactSupportTextview = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTextview == null) {
        break missingId;
      }

      id = R.id.diagnostic_information_cardview;
      CardView diagnosticInformationCardview = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticInformationCardview == null) {
        break missingId;
      }

      id = R.id.diagnostic_information_imagebutton;
      ImageButton diagnosticInformationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticInformationImagebutton == null) {
        break missingId;
      }

      id = R.id.diagnostic_information_label_textview;
      TextView diagnosticInformationLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticInformationLabelTextview == null) {
        break missingId;
      }

      id = R.id.diagnostic_information_navigation_imagebutton;
      ImageButton diagnosticInformationNavigationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticInformationNavigationImagebutton == null) {
        break missingId;
      }

      id = R.id.diagnostic_information_textview;
      TextView diagnosticInformationTextview = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticInformationTextview == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws a ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FragmentHelpAndSupportBinding((ConstraintLayout) rootView,
          accountChangePasswordBottomSpace, contactSupportCardview, contactSupportImagebutton,
          contactSupportLabelTextview, contactSupportLanguageDisclaimer,
          contactSupportNavigationImagebutton, contactSupportTextview, diagnosticInformationCardview,
          diagnosticInformationImagebutton, diagnosticInformationLabelTextview,
          diagnosticInformationNavigationImagebutton, diagnosticInformationTextview,
          endMarginGuideline, startMarginGuideline);
    }
    // getResourceName maps the stored numeric ID to its package:type/entry name, so the exception
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
