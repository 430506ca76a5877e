/*
 * Connects the fragment_tutorial_setup_vpn layout to typed fields, on the same path as the other
 * tutorial bindings. inflate builds the tree and passes its root to bind, which resolves nine
 * child views by id and constructs the binding only if all are present. The fields are final and
 * non-null once construction succeeds, and getRoot hands back the inflated root for display.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentTutorialSetupVpnBinding implements ViewBinding {
  /**
   * This holds the root given to bind, cast to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentScrollview;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final Guideline headerMarginGuideline;

  @NonNull
  public final TextView setupDescTextview;

  @NonNull
  public final TextView setupTitleTextview;

  @NonNull
  public final ImageView setupVpnImageview;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final ImageView dalleroFooterLogoImageview;

  /**
   * Only bind calls this constructor, after confirming each argument exists, which is what lets
   * every field carry the non-null annotation.
   */
  private FragmentTutorialSetupVpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentScrollview, @NonNull Button continueButton,
      @NonNull Guideline endMarginGuideline, @NonNull Guideline headerMarginGuideline,
      @NonNull TextView setupDescTextview, @NonNull TextView setupTitleTextview,
      @NonNull ImageView setupVpnImageview, @NonNull Guideline startMarginGuideline,
      @NonNull ImageView dalleroFooterLogoImageview) {
    this.rootView = rootView;
    this.contentScrollview = contentScrollview;
    this.continueButton = continueButton;
    this.endMarginGuideline = endMarginGuideline;
    this.headerMarginGuideline = headerMarginGuideline;
    this.setupDescTextview = setupDescTextview;
    this.setupTitleTextview = setupTitleTextview;
    this.setupVpnImageview = setupVpnImageview;
    this.startMarginGuideline = startMarginGuideline;
    this.dalleroFooterLogoImageview = dalleroFooterLogoImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root's layout_ attributes unresolved and the view
   * unattached.
   */
  @NonNull
  public static FragmentTutorialSetupVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentTutorialSetupVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so this call returns the layout's root rather
    // than the parent. The parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tutorial_setup_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first view missing in this lookup order is the one named in the exception. The root must
   * be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentTutorialSetupVpnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so the value left after a break identifies the view
    // that was not found.
    missingId: {
      id = R.id.content_scrollview;
      ScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.header_margin_guideline;
      Guideline headerMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerMarginGuideline == null) {
        break missingId;
      }

      id = R.id.setup_desc_textview;
      TextView setupDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (setupDescTextview == null) {
        break missingId;
      }

      id = R.id.setup_title_textview;
      TextView setupTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (setupTitleTextview == null) {
        break missingId;
      }

      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException rather than reporting a missing view.
      id = R.id.setup_vpn_imageview;
      ImageView setupVpnImageview = ViewBindings.findChildViewById(rootView, id);
      if (setupVpnImageview == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      id = R.id.dallero_footer_logo_imageview;
      ImageView dalleroFooterLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (dalleroFooterLogoImageview == null) {
        break missingId;
      }

      return new FragmentTutorialSetupVpnBinding((ConstraintLayout) rootView, contentScrollview,
          continueButton, endMarginGuideline, headerMarginGuideline, setupDescTextview,
          setupTitleTextview, setupVpnImageview, startMarginGuideline, dalleroFooterLogoImageview);
    }
    // getResourceName yields a package:type/entry string, such as one ending in
    // :id/setup_vpn_imageview when that image is absent. An id with no resource throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
