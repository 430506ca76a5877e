/*
 * Wraps a view tree inflated from R.layout.fragment_password_retrieval and holds typed references
 * to its root ConstraintLayout and nine child views, so callers do not have to look them up by ID.
 * Both inflate overloads lead into bind. bind finds each child under the root and builds an
 * instance only when every one of them is present. The references are final and set once in the
 * private constructor.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Instances are created only through bind, because the constructor is private, so every field is
 * non-null once an instance exists.
 */
public final class FragmentPasswordRetrievalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding. Its type is ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailAddressEdittext;

  @NonNull
  public final TextInputLayout emailAddressLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView loaderImageview;

  @NonNull
  public final Group loaderViewGroup;

  @NonNull
  public final TextView passwordRetrievalInstructionTextview;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Group viewGroup;

  private FragmentPasswordRetrievalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailAddressEdittext,
      @NonNull TextInputLayout emailAddressLayout, @NonNull Guideline endGuideline,
      @NonNull ImageView loaderImageview, @NonNull Group loaderViewGroup,
      @NonNull TextView passwordRetrievalInstructionTextview, @NonNull Button proceedButton,
      @NonNull Guideline startGuideline, @NonNull Group viewGroup) {
    this.rootView = rootView;
    this.emailAddressEdittext = emailAddressEdittext;
    this.emailAddressLayout = emailAddressLayout;
    this.endGuideline = endGuideline;
    this.loaderImageview = loaderImageview;
    this.loaderViewGroup = loaderViewGroup;
    this.passwordRetrievalInstructionTextview = passwordRetrievalInstructionTextview;
    this.proceedButton = proceedButton;
    this.startGuideline = startGuideline;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRetrievalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRetrievalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true, so inflate returns the layout
    // root itself rather than the parent. A non-null parent still lets the root's layout params be
    // created before it is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_password_retrieval, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordRetrievalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that could not be found.
    int id;
    // Each lookup breaks out of this block on null, and the checks run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.email_address_edittext;
      TextInputEditText emailAddressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEdittext == null) {
        break missingId;
      }

      id = R.id.email_address_layout;
      TextInputLayout emailAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLayout == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      id = R.id.password_retrieval_instruction_textview;
      TextView passwordRetrievalInstructionTextview = ViewBindings.findChildViewById(rootView, id);
      if (passwordRetrievalInstructionTextview == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.view_group;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentPasswordRetrievalBinding((ConstraintLayout) rootView,
          emailAddressEdittext, emailAddressLayout, endGuideline, loaderImageview, loaderViewGroup,
          passwordRetrievalInstructionTextview, proceedButton, startGuideline, viewGroup);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // missing proceed button yields a name ending in id/proceed_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
