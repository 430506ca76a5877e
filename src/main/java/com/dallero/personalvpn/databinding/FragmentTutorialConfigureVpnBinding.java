/*
 * Gives typed access to the views of the VPN configuration tutorial layout. The inflate overloads
 * inflate that layout detached, optionally add it to a parent, and then call bind. bind resolves
 * nine required child ids in order and either builds the instance or throws, naming the first
 * absent id. The fields are final and never reassigned after construction.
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

public final class FragmentTutorialConfigureVpnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configureDescTextview;

  @NonNull
  public final TextView configureTitleTextview;

  @NonNull
  public final ImageView configureVpnImageview;

  @NonNull
  public final ScrollView contentScrollview;

  /**
   * continueButton is the only Button in this layout, and bind requires it like every other field.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final Guideline headerMarginGuideline;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final ImageView dalleroFooterLogoImageview;

  /**
   * Stores views that bind has already checked; nothing here tests for null, so it relies on bind
   * having broken out on any missing one.
   */
  private FragmentTutorialConfigureVpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configureDescTextview, @NonNull TextView configureTitleTextview,
      @NonNull ImageView configureVpnImageview, @NonNull ScrollView contentScrollview,
      @NonNull Button continueButton, @NonNull Guideline endMarginGuideline,
      @NonNull Guideline headerMarginGuideline, @NonNull Guideline startMarginGuideline,
      @NonNull ImageView dalleroFooterLogoImageview) {
    this.rootView = rootView;
    this.configureDescTextview = configureDescTextview;
    this.configureTitleTextview = configureTitleTextview;
    this.configureVpnImageview = configureVpnImageview;
    this.contentScrollview = contentScrollview;
    this.continueButton = continueButton;
    this.endMarginGuideline = endMarginGuideline;
    this.headerMarginGuideline = headerMarginGuideline;
    this.startMarginGuideline = startMarginGuideline;
    this.dalleroFooterLogoImageview = dalleroFooterLogoImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialConfigureVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): it returns a detached binding whose root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialConfigureVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still informs the layout params while attachToRoot stays false, so the returned
    // View is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_configure_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialConfigureVpnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this block on null; control cannot fall through the end of the
    // block because its last statement returns.
    missingId: {
      id = R.id.configure_desc_textview;
      TextView configureDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (configureDescTextview == null) {
        break missingId;
      }

      id = R.id.configure_title_textview;
      TextView configureTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (configureTitleTextview == null) {
        break missingId;
      }

      id = R.id.configure_vpn_imageview;
      ImageView configureVpnImageview = ViewBindings.findChildViewById(rootView, id);
      if (configureVpnImageview == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      // Ids are checked in the order written, so a layout missing both continue_button and
      // start_margin_guideline reports continue_button, the fifth lookup.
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

      // The view passed to bind becomes the root; it must be a ConstraintLayout, or this cast
      // throws ClassCastException once all nine lookups have passed.
      return new FragmentTutorialConfigureVpnBinding((ConstraintLayout) rootView,
          configureDescTextview, configureTitleTextview, configureVpnImageview, contentScrollview,
          continueButton, endMarginGuideline, headerMarginGuideline, startMarginGuideline,
          dalleroFooterLogoImageview);
    }
    // id here is always the last id assigned in the block, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved resource name, for example one ending in
    // :id/continue_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
