/*
 * Wraps the delete-account layout in an immutable set of typed references: a ConstraintLayout root
 * holding a details text, two images and two guidelines. inflate builds the tree and always
 * delegates to bind, which resolves the five children by id in the order the fields are declared.
 * bind fails on the first child that is missing.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentPreferencesDeleteAccountBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot, and typed by the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAccountDetailsTextview;

  /**
   * Exposed as a plain ImageView; nothing in this class animates it or sets its image, so the
   * owner of the binding drives it.
   */
  @NonNull
  public final ImageView deleteAccountLoaderImageview;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView footerDalleroLogoImageview;

  @NonNull
  public final Guideline startGuideline;

  private FragmentPreferencesDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAccountDetailsTextview,
      @NonNull ImageView deleteAccountLoaderImageview, @NonNull Guideline endGuideline,
      @NonNull ImageView footerDalleroLogoImageview, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.deleteAccountDetailsTextview = deleteAccountDetailsTextview;
    this.deleteAccountLoaderImageview = deleteAccountLoaderImageview;
    this.endGuideline = endGuideline;
    this.footerDalleroLogoImageview = footerDalleroLogoImageview;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_preferences_delete_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesDeleteAccountBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.delete_account_details_textview;
      TextView deleteAccountDetailsTextview = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDetailsTextview == null) {
        break missingId;
      }

      id = R.id.delete_account_loader_imageview;
      ImageView deleteAccountLoaderImageview = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLoaderImageview == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.footer_dallero_logo_imageview;
      ImageView footerDalleroLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (footerDalleroLogoImageview == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all children were found.
      return new FragmentPreferencesDeleteAccountBinding((ConstraintLayout) rootView,
          deleteAccountDetailsTextview, deleteAccountLoaderImageview, endGuideline,
          footerDalleroLogoImageview, startGuideline);
    }
    // id here is the lookup that failed, turned into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
