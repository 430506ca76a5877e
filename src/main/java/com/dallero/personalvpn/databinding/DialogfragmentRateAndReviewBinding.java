/*
 * Binds the dialogfragment_rate_and_review layout to typed fields for its eighteen required views:
 * nine guidelines, four ConstraintLayout groups, three text views, an icon and a cancel button.
 * Both inflate overloads load the layout and route its root through bind. bind finds each view by
 * ID in alphabetical order and builds the binding only when all are present. The fields are final
 * and set once, so callers can rely on every one being non-null for the binding's lifetime.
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

import com.dallero.personalvpn.R;

public final class DialogfragmentRateAndReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing, yet bind still requires each of the nine, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline bodyFooterSeparator;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline footerStartGuideline;

  @NonNull
  public final Guideline headerBodySeparator;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references. This
   * lets the four Group fields switch whole blocks of views at once.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final Guideline iconTextSeparator;

  @NonNull
  public final Group laterGroup;

  @NonNull
  public final Group rateGroup;

  @NonNull
  public final TextView rateHeaderDescriptionTextview;

  @NonNull
  public final TextView rateHeaderTitleTextview;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final Guideline rateReviewSeparator;

  @NonNull
  public final TextView rateTextview;

  @NonNull
  public final Group reviewGroup;

  @NonNull
  public final Guideline reviewLaterSeparator;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Parameters arrive in the same alphabetical ID order that bind looks them up. They are
   * positional, so swapping two of the same type, such as two Guidelines, would still compile but
   * bind the wrong view.
   */
  private DialogfragmentRateAndReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bodyFooterSeparator, @NonNull Button cancelButton,
      @NonNull Guideline endGuideline, @NonNull Guideline footerStartGuideline,
      @NonNull Guideline headerBodySeparator, @NonNull Group headerGroup,
      @NonNull Guideline headerGuideline, @NonNull Guideline iconTextSeparator,
      @NonNull Group laterGroup, @NonNull Group rateGroup,
      @NonNull TextView rateHeaderDescriptionTextview,
      @NonNull TextView rateHeaderTitleTextview, @NonNull ImageView rateIcon,
      @NonNull Guideline rateReviewSeparator, @NonNull TextView rateTextview,
      @NonNull Group reviewGroup, @NonNull Guideline reviewLaterSeparator,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.bodyFooterSeparator = bodyFooterSeparator;
    this.cancelButton = cancelButton;
    this.endGuideline = endGuideline;
    this.footerStartGuideline = footerStartGuideline;
    this.headerBodySeparator = headerBodySeparator;
    this.headerGroup = headerGroup;
    this.headerGuideline = headerGuideline;
    this.iconTextSeparator = iconTextSeparator;
    this.laterGroup = laterGroup;
    this.rateGroup = rateGroup;
    this.rateHeaderDescriptionTextview = rateHeaderDescriptionTextview;
    this.rateHeaderTitleTextview = rateHeaderTitleTextview;
    this.rateIcon = rateIcon;
    this.rateReviewSeparator = rateReviewSeparator;
    this.rateTextview = rateTextview;
    this.reviewGroup = reviewGroup;
    this.reviewLaterSeparator = reviewLaterSeparator;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentRateAndReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentRateAndReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it returns the layout root itself. The
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialogfragment_rate_and_review, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentRateAndReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The eighteen lookups run in the order below, and the first null skips the rest, so only one
    // missing ID is reported even when several are absent.
    missingId: {
      id = R.id.body_footer_separator;
      Guideline bodyFooterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bodyFooterSeparator == null) {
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

      id = R.id.footer_start_guideline;
      Guideline footerStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (footerStartGuideline == null) {
        break missingId;
      }

      id = R.id.header_body_separator;
      Guideline headerBodySeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerBodySeparator == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.icon_text_separator;
      Guideline iconTextSeparator = ViewBindings.findChildViewById(rootView, id);
      if (iconTextSeparator == null) {
        break missingId;
      }

      id = R.id.later_group;
      Group laterGroup = ViewBindings.findChildViewById(rootView, id);
      if (laterGroup == null) {
        break missingId;
      }

      id = R.id.rate_group;
      Group rateGroup = ViewBindings.findChildViewById(rootView, id);
      if (rateGroup == null) {
        break missingId;
      }

      id = R.id.rate_header_description_textview;
      TextView rateHeaderDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (rateHeaderDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.rate_header_title_textview;
      TextView rateHeaderTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (rateHeaderTitleTextview == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_review_separator;
      Guideline rateReviewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rateReviewSeparator == null) {
        break missingId;
      }

      id = R.id.rate_textview;
      TextView rateTextview = ViewBindings.findChildViewById(rootView, id);
      if (rateTextview == null) {
        break missingId;
      }

      id = R.id.review_group;
      Group reviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroup == null) {
        break missingId;
      }

      id = R.id.review_later_separator;
      Guideline reviewLaterSeparator = ViewBindings.findChildViewById(rootView, id);
      if (reviewLaterSeparator == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new DialogfragmentRateAndReviewBinding((ConstraintLayout) rootView,
          bodyFooterSeparator, cancelButton, endGuideline, footerStartGuideline,
          headerBodySeparator, headerGroup, headerGuideline, iconTextSeparator, laterGroup,
          rateGroup, rateHeaderDescriptionTextview, rateHeaderTitleTextview, rateIcon, rateReviewSeparator,
          rateTextview, reviewGroup, reviewLaterSeparator, startGuideline);
    }
    // If body_footer_separator is missing, the first check breaks with id still set to it and no
    // later lookup runs. getResourceName then turns that ID into its
    // package:id/body_footer_separator name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
