/*
 * Binds the notification permission tutorial layout, exposing its text, image, scroll, guideline
 * and two button views as final fields. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves ten child ids in a fixed order and throws on the first one that is
 * absent; otherwise the private constructor stores the results.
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

public final class FragmentTutorailNotificationPermissionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; unlike the child fields, it is not looked up but cast
   * from the view given to bind.
   */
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

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final Guideline headerMarginGuideline;

  /**
   * notNowButton and notifyButton are the only two Button fields, and both must be present or bind
   * fails.
   */
  @NonNull
  public final Button notNowButton;

  @NonNull
  public final Button notifyButton;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final ImageView dalleroFooterLogoImageview;

  /**
   * Reached only from bind. The argument order matches the field declarations, so adding a view
   * means updating the fields, this signature and the call in bind together.
   */
  private FragmentTutorailNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configureDescTextview, @NonNull TextView configureTitleTextview,
      @NonNull ImageView configureVpnImageview, @NonNull ScrollView contentScrollview,
      @NonNull Guideline endMarginGuideline, @NonNull Guideline headerMarginGuideline,
      @NonNull Button notNowButton, @NonNull Button notifyButton,
      @NonNull Guideline startMarginGuideline, @NonNull ImageView dalleroFooterLogoImageview) {
    this.rootView = rootView;
    this.configureDescTextview = configureDescTextview;
    this.configureTitleTextview = configureTitleTextview;
    this.configureVpnImageview = configureVpnImageview;
    this.contentScrollview = contentScrollview;
    this.endMarginGuideline = endMarginGuideline;
    this.headerMarginGuideline = headerMarginGuideline;
    this.notNowButton = notNowButton;
    this.notifyButton = notifyButton;
    this.startMarginGuideline = startMarginGuideline;
    this.dalleroFooterLogoImageview = dalleroFooterLogoImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorailNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorailNotificationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs for
    // its ConstraintLayout cast; any attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_tutorail_notification_permission, parent, false);
    // When attachToParent is true, the parent argument must be a real container, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorailNotificationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path with
    // id set to the lookup that failed.
    missingId: {
      // Each step records its id first, so if not_now_button is missing, id equals
      // R.id.not_now_button when the seventh lookup breaks out.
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

      id = R.id.not_now_button;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.notify_button;
      Button notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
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

      // Reached only when all ten lookups returned views; the root cast throws ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new FragmentTutorailNotificationPermissionBinding((ConstraintLayout) rootView,
          configureDescTextview, configureTitleTextview, configureVpnImageview, contentScrollview,
          endMarginGuideline, headerMarginGuideline, notNowButton, notifyButton,
          startMarginGuideline, dalleroFooterLogoImageview);
    }
    // Converts the numeric id back to its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // concat only prefixes the fixed text; the exception propagates out of bind and out of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
