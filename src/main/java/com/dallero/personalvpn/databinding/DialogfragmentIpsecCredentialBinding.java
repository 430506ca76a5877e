/*
 * Binds the dialogfragment_ipsec_credential layout to typed references so callers reach its views
 * through fields instead of lookups. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up each of the thirteen required child views by ID and hands them to the
 * private constructor. The result holds the root ConstraintLayout and final public fields for the
 * buttons, guidelines, labels, username and password inputs and the checkbox. Nothing changes
 * after construction. A missing view stops bind with an exception, so no partly filled binding is
 * ever returned.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class DialogfragmentIpsecCredentialBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView noAccountTextview;

  @NonNull
  public final TextInputEditText passwordEdittext;

  /**
   * passwordEdittext holds the typed text, and this Material wrapper around it is where hint and
   * error text are shown; usernameLayout pairs with usernameEdittext the same way.
   */
  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CheckBox storeCredentialsCheckbox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText usernameEdittext;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes every argument only after
   * checking it is non-null.
   */
  private DialogfragmentIpsecCredentialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Guideline endGuideline,
      @NonNull Guideline headerBodySeparator, @NonNull Guideline headerGuideline,
      @NonNull TextView loginLabelTextview, @NonNull TextView noAccountTextview,
      @NonNull TextInputEditText passwordEdittext, @NonNull TextInputLayout passwordLayout,
      @NonNull Guideline startGuideline, @NonNull CheckBox storeCredentialsCheckbox,
      @NonNull Button submitButton, @NonNull TextInputEditText usernameEdittext,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.endGuideline = endGuideline;
    this.headerBodySeparator = headerBodySeparator;
    this.headerGuideline = headerGuideline;
    this.loginLabelTextview = loginLabelTextview;
    this.noAccountTextview = noAccountTextview;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.startGuideline = startGuideline;
    this.storeCredentialsCheckbox = storeCredentialsCheckbox;
    this.submitButton = submitButton;
    this.usernameEdittext = usernameEdittext;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentIpsecCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentIpsecCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done by
    // hand below so the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialogfragment_ipsec_credential, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentIpsecCredentialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The checks run in this fixed order, so if several views are absent, the first one listed
    // here is the one reported.
    missingId: {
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

      id = R.id.no_account_textview;
      TextView noAccountTextview = ViewBindings.findChildViewById(rootView, id);
      if (noAccountTextview == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.store_credentials_checkbox;
      CheckBox storeCredentialsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (storeCredentialsCheckbox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      TextInputEditText usernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdittext == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // every lookup has succeeded.
      return new DialogfragmentIpsecCredentialBinding((ConstraintLayout) rootView, cancelButton,
          endGuideline, headerBodySeparator, headerGuideline, loginLabelTextview, noAccountTextview,
          passwordEdittext, passwordLayout, startGuideline, storeCredentialsCheckbox, submitButton,
          usernameEdittext, usernameLayout);
    }
    // Reached only through a break, with id still holding the first missing view's ID. For
    // example, if end_guideline is absent, getResourceName returns a name of the form
    // package:id/end_guideline, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
