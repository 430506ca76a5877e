/*
 * Builds and holds the login screen's view tree from R.layout.fragment_login and keeps references
 * to its 19 identified children. These include the credential inputs, buttons, a check box and two
 * ConstraintLayout Groups. The inflate overloads inflate the layout and hand the root to bind.
 * bind resolves each id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find. Unlike the root, which is a ConstraintLayout, scrollView
 * is an ordinary child field found by id.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dallero.personalvpn.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every final field
 * is non-null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * This is the inflated layout root, returned by getRoot. bind casts it to ConstraintLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImageview;

  @NonNull
  public final Guideline endGuideline;

  /**
   * end_guideline and end_guideline_1, like the two start guidelines, are separate ids. Each must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline endGuideline1;

  @NonNull
  public final ImageView footerDalleroLogoImageview;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final ImageView loaderImageview;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references. It is
   * found and required by id like the other views.
   */
  @NonNull
  public final Group loaderViewGroup;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginCredentialExplanationTextview;

  @NonNull
  public final TextView loginScreenDescriptionTextview;

  @NonNull
  public final Group loginViewGroup;

  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final CheckBox rememberMeCheckbox;

  /**
   * This ScrollView is a child of the ConstraintLayout root, not the root itself, so getRoot never
   * returns it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuideline1;

  @NonNull
  public final TextInputEditText usernameEdittext;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * The argument order must match the call in bind exactly. Same-typed neighbours such as the four
   * Guideline or two TextInputEditText parameters would swap silently if reordered.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImageview, @NonNull Guideline endGuideline,
      @NonNull Guideline endGuideline1, @NonNull ImageView footerDalleroLogoImageview,
      @NonNull Button forgotPasswordButton, @NonNull ImageView loaderImageview,
      @NonNull Group loaderViewGroup, @NonNull Button loginButton,
      @NonNull TextView loginCredentialExplanationTextview,
      @NonNull TextView loginScreenDescriptionTextview, @NonNull Group loginViewGroup,
      @NonNull TextInputEditText passwordEdittext, @NonNull TextInputLayout passwordLayout,
      @NonNull CheckBox rememberMeCheckbox, @NonNull ScrollView scrollView,
      @NonNull Guideline startGuideline, @NonNull Guideline startGuideline1,
      @NonNull TextInputEditText usernameEdittext, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.bannerImageview = bannerImageview;
    this.endGuideline = endGuideline;
    this.endGuideline1 = endGuideline1;
    this.footerDalleroLogoImageview = footerDalleroLogoImageview;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loaderImageview = loaderImageview;
    this.loaderViewGroup = loaderViewGroup;
    this.loginButton = loginButton;
    this.loginCredentialExplanationTextview = loginCredentialExplanationTextview;
    this.loginScreenDescriptionTextview = loginScreenDescriptionTextview;
    this.loginViewGroup = loginViewGroup;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.rememberMeCheckbox = rememberMeCheckbox;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.startGuideline1 = startGuideline1;
    this.usernameEdittext = usernameEdittext;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives an unparented root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root, which bind casts. With true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run one at a time in declaration order and stop at the first absence. For example,
   * a layout lacking remember_me_checkbox reports that id, and the five lookups after it are
   * skipped.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    // Execution reaches the code after this block only through a break. id then holds the first id
    // that was not found.
    missingId: {
      id = R.id.banner_imageview;
      ImageView bannerImageview = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageview == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline_1;
      Guideline endGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline1 == null) {
        break missingId;
      }

      id = R.id.footer_dallero_logo_imageview;
      ImageView footerDalleroLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (footerDalleroLogoImageview == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loader_imageview;
      ImageView loaderImageview = ViewBindings.findChildViewById(rootView, id);
      if (loaderImageview == null) {
        break missingId;
      }

      id = R.id.loader_view_group;
      Group loaderViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (loaderViewGroup == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_credential_explanation_textview;
      TextView loginCredentialExplanationTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginCredentialExplanationTextview == null) {
        break missingId;
      }

      id = R.id.login_screen_description_textview;
      TextView loginScreenDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.login_view_group;
      Group loginViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginViewGroup == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      // The edit text and its surrounding input layout have separate ids, and both are required.
      TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.remember_me_checkbox;
      CheckBox rememberMeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckbox == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline_1;
      Guideline startGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline1 == null) {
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

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException instead of
      // returning a binding.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bannerImageview, endGuideline,
          endGuideline1, footerDalleroLogoImageview, forgotPasswordButton, loaderImageview,
          loaderViewGroup, loginButton, loginCredentialExplanationTextview,
          loginScreenDescriptionTextview, loginViewGroup, passwordEdittext, passwordLayout,
          rememberMeCheckbox, scrollView, startGuideline, startGuideline1, usernameEdittext,
          usernameLayout);
    }
    // getResourceName turns the numeric id into package:id/entry text. A missing login_button, for
    // example, produces a message ending in :id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
