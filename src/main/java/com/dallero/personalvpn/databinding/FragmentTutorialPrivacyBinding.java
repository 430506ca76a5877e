/*
 * Connects the fragment_tutorial_privacy layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind, which looks up fifteen child views by id and hands
 * them, with the root, to the private constructor. An instance therefore exists only after every
 * listed view was found, so callers may read the public fields without null checks. The class
 * keeps no other state, and nothing changes after construction; callers keep the binding and use
 * getRoot for the view to display.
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

public final class FragmentTutorialPrivacyBinding implements ViewBinding {
  /**
   * This is the root passed to bind, typed as ConstraintLayout because bind casts it to that class
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once from a successful lookup in bind, so callers can
   * read it directly for the binding's lifetime.
   */
  @NonNull
  public final ScrollView contentScrollview;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final TextView footerDescTextview;

  @NonNull
  public final TextView headerDescTextview;

  @NonNull
  public final Guideline headerMarginGuideline;

  @NonNull
  public final TextView headerTitleTextview;

  @NonNull
  public final TextView loginInfoBullet;

  @NonNull
  public final TextView loginInfoTextview;

  @NonNull
  public final Guideline startMarginBulletGuideline;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final TextView usageInfoBullet;

  @NonNull
  public final TextView usageInfoTextview;

  @NonNull
  public final ImageView dalleroFooterLogoImageview;

  @NonNull
  public final ImageView dalleroLogoHeaderImageview;

  /**
   * The constructor is private, so bind, which has checked every view first, is the only way to
   * create an instance; it only stores the references in the order given.
   */
  private FragmentTutorialPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentScrollview, @NonNull Button continueButton,
      @NonNull Guideline endMarginGuideline, @NonNull TextView footerDescTextview,
      @NonNull TextView headerDescTextview, @NonNull Guideline headerMarginGuideline,
      @NonNull TextView headerTitleTextview, @NonNull TextView loginInfoBullet,
      @NonNull TextView loginInfoTextview, @NonNull Guideline startMarginBulletGuideline,
      @NonNull Guideline startMarginGuideline, @NonNull TextView usageInfoBullet,
      @NonNull TextView usageInfoTextview, @NonNull ImageView dalleroFooterLogoImageview,
      @NonNull ImageView dalleroLogoHeaderImageview) {
    this.rootView = rootView;
    this.contentScrollview = contentScrollview;
    this.continueButton = continueButton;
    this.endMarginGuideline = endMarginGuideline;
    this.footerDescTextview = footerDescTextview;
    this.headerDescTextview = headerDescTextview;
    this.headerMarginGuideline = headerMarginGuideline;
    this.headerTitleTextview = headerTitleTextview;
    this.loginInfoBullet = loginInfoBullet;
    this.loginInfoTextview = loginInfoTextview;
    this.startMarginBulletGuideline = startMarginBulletGuideline;
    this.startMarginGuideline = startMarginGuideline;
    this.usageInfoBullet = usageInfoBullet;
    this.usageInfoTextview = usageInfoTextview;
    this.dalleroFooterLogoImageview = dalleroFooterLogoImageview;
    this.dalleroLogoHeaderImageview = dalleroLogoHeaderImageview;
  }

  /**
   * This returns the same root that inflate produced or that was passed to bind, which contains
   * every bound field below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes get no parent layout params, and the result
   * is attached nowhere.
   */
  @NonNull
  public static FragmentTutorialPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentTutorialPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps the layout's own root as the returned view,
    // since inflating with attachToRoot true would return the parent instead. The parent is still
    // used to build layout params when one is given.
    View root = inflater.inflate(R.layout.fragment_tutorial_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first missing view, so only that one is
   * reported even if several are absent.
   */
  @NonNull
  public static FragmentTutorialPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. The
    // return at the end of the block is the only way past it without throwing.
    missingId: {
      id = R.id.content_scrollview;
      // The lookup is generic and its result type is assumed. If a view has the right id but a
      // different class, this assignment throws ClassCastException instead of taking the
      // missing-view path.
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

      id = R.id.footer_desc_textview;
      TextView footerDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (footerDescTextview == null) {
        break missingId;
      }

      id = R.id.header_desc_textview;
      TextView headerDescTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerDescTextview == null) {
        break missingId;
      }

      id = R.id.header_margin_guideline;
      Guideline headerMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerMarginGuideline == null) {
        break missingId;
      }

      id = R.id.header_title_textview;
      TextView headerTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextview == null) {
        break missingId;
      }

      id = R.id.login_info_bullet;
      TextView loginInfoBullet = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoBullet == null) {
        break missingId;
      }

      id = R.id.login_info_textview;
      TextView loginInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoTextview == null) {
        break missingId;
      }

      id = R.id.start_margin_bullet_guideline;
      Guideline startMarginBulletGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginBulletGuideline == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      id = R.id.usage_info_bullet;
      TextView usageInfoBullet = ViewBindings.findChildViewById(rootView, id);
      if (usageInfoBullet == null) {
        break missingId;
      }

      id = R.id.usage_info_textview;
      TextView usageInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (usageInfoTextview == null) {
        break missingId;
      }

      id = R.id.dallero_footer_logo_imageview;
      ImageView dalleroFooterLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (dalleroFooterLogoImageview == null) {
        break missingId;
      }

      id = R.id.dallero_logo_header_imageview;
      ImageView dalleroLogoHeaderImageview = ViewBindings.findChildViewById(rootView, id);
      if (dalleroLogoHeaderImageview == null) {
        break missingId;
      }

      // This cast runs only after all fifteen lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new FragmentTutorialPrivacyBinding((ConstraintLayout) rootView, contentScrollview,
          continueButton, endMarginGuideline, footerDescTextview, headerDescTextview,
          headerMarginGuideline, headerTitleTextview, loginInfoBullet, loginInfoTextview,
          startMarginBulletGuideline, startMarginGuideline, usageInfoBullet, usageInfoTextview,
          dalleroFooterLogoImageview, dalleroLogoHeaderImageview);
    }
    // getResourceName returns a name in package:type/entry form, for example one ending in
    // :id/continue_button when that button is absent. It throws Resources.NotFoundException if the
    // id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure names the absent view at bind time, instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
