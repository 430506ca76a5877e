/*
 * Wraps the service credential dialog's view tree in an object whose final fields point straight
 * at its eleven required child views, so callers avoid repeated lookups. Callers either pass a
 * LayoutInflater to an inflate overload, which builds the tree and then calls bind, or pass an
 * already inflated root to bind directly. bind finds every child by ID in a fixed order. If any
 * child is missing it throws a NullPointerException naming the first missing ID, so an instance
 * exists only when all eleven views were found. The root view must be a ConstraintLayout.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallero.personalvpn.R;

public final class DialogfragmentServiceCredentialBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it holds the same view object that was handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountUsernameLabelTextview;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline headerBodySeparator;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final TextView loginLabelTextview;

  @NonNull
  public final TextInputEditText newPasswordEdittext;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextView serviceUsernameTextview;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button updateButton;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private DialogfragmentServiceCredentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountUsernameLabelTextview, @NonNull Button cancelButton,
      @NonNull Guideline endGuideline, @NonNull Guideline headerBodySeparator,
      @NonNull Guideline headerGuideline, @NonNull TextView loginLabelTextview,
      @NonNull TextInputEditText newPasswordEdittext, @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextView serviceUsernameTextview, @NonNull Guideline startGuideline,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.accountUsernameLabelTextview = accountUsernameLabelTextview;
    this.cancelButton = cancelButton;
    this.endGuideline = endGuideline;
    this.headerBodySeparator = headerBodySeparator;
    this.headerGuideline = headerGuideline;
    this.loginLabelTextview = loginLabelTextview;
    this.newPasswordEdittext = newPasswordEdittext;
    this.newPasswordLayout = newPasswordLayout;
    this.serviceUsernameTextview = serviceUsernameTextview;
    this.startGuideline = startGuideline;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentServiceCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout params from a parent and stays detached
    // until the caller adds it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentServiceCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added below instead. Passing the parent
    // still lets the inflater build layout params for the root that match the parent's type.
    View root = inflater.inflate(R.layout.dialogfragment_service_credential, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentServiceCredentialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id holding the
    // first missing view's ID, and control drops to the throw after the block.
    missingId: {
      id = R.id.account_username_label_textview;
      // findChildViewById takes its return type from the target variable. A view that has this ID
      // but a different class fails with a ClassCastException, not with the missing-view error.
      TextView accountUsernameLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountUsernameLabelTextview == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.header_body_separator;
      Guideline headerBodySeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerBodySeparator == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.login_label_textview;
      TextView loginLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginLabelTextview == null) {
        break missingId;
      }

      id = R.id.new_password_edittext;
      TextInputEditText newPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.service_username_textview;
      TextView serviceUsernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceUsernameTextview == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogfragmentServiceCredentialBinding((ConstraintLayout) rootView,
          accountUsernameLabelTextview, cancelButton, endGuideline, headerBodySeparator,
          headerGuideline, loginLabelTextview, newPasswordEdittext, newPasswordLayout,
          serviceUsernameTextview, startGuideline, updateButton);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
