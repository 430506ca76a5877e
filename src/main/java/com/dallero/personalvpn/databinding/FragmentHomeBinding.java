/*
 * Builds and holds the home screen's view tree from R.layout.fragment_home and keeps direct
 * references to its 26 identified child views, so callers can reach them without repeated lookups.
 * Either inflate overload inflates the layout and passes the root to bind. bind can also be called
 * alone on a view already inflated from this layout. bind finds every child by id in a fixed order
 * and builds the instance only when all are present. A missing id becomes an exception naming it,
 * so a binding never holds a null view. Instances are read-only after construction, and all of
 * their state is the final fields.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

/**
 * The constructor is private, so instances come only from bind, and bind guarantees that every
 * field is non-null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the layout root, exposed only through getRoot. It is typed as ScrollView because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Guidelines are ConstraintLayout anchors that are never drawn. They are still looked up and
   * required like any other view, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageButton circularCenterButton;

  @NonNull
  public final ImageButton circularImagebutton;

  @NonNull
  public final ConstraintLayout circularLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView endNavigationLocationImageview;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView footerDalleroLogoImageview;

  @NonNull
  public final TextView ipAddressLabelTextview;

  @NonNull
  public final ConstraintLayout ipAddressLayout;

  @NonNull
  public final TextView ipAddressTextview;

  @NonNull
  public final ImageView locationImageview;

  @NonNull
  public final TextView locationLabelTextview;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final TextView locationTextview;

  @NonNull
  public final ConstraintLayout promotionalLayout;

  @NonNull
  public final AppCompatTextView promotionalTextViewBottom;

  @NonNull
  public final AppCompatTextView promotionalTextViewTop;

  @NonNull
  public final AppCompatTextView recentLocationLabel;

  @NonNull
  public final AppCompatTextView recentLocationTextview;

  @NonNull
  public final AppCompatTextView smartLocationLabel;

  @NonNull
  public final AppCompatTextView smartLocationTextview;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline textEndGuideline;

  @NonNull
  public final Guideline textStartGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * This is only called from bind after every lookup has succeeded. Arguments are positional and
   * several share a type (five Guideline, six AppCompatTextView), so reordering them here or at
   * the call in bind would compile and silently swap views.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull Guideline centerGuideline,
      @NonNull ImageButton circularCenterButton, @NonNull ImageButton circularImagebutton,
      @NonNull ConstraintLayout circularLayout, @NonNull Guideline endGuideline,
      @NonNull ImageView endNavigationLocationImageview, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView footerDalleroLogoImageview, @NonNull TextView ipAddressLabelTextview,
      @NonNull ConstraintLayout ipAddressLayout, @NonNull TextView ipAddressTextview,
      @NonNull ImageView locationImageview, @NonNull TextView locationLabelTextview,
      @NonNull ConstraintLayout locationLayout, @NonNull TextView locationTextview,
      @NonNull ConstraintLayout promotionalLayout,
      @NonNull AppCompatTextView promotionalTextViewBottom,
      @NonNull AppCompatTextView promotionalTextViewTop,
      @NonNull AppCompatTextView recentLocationLabel,
      @NonNull AppCompatTextView recentLocationTextview,
      @NonNull AppCompatTextView smartLocationLabel,
      @NonNull AppCompatTextView smartLocationTextview, @NonNull Guideline startGuideline,
      @NonNull Guideline textEndGuideline, @NonNull Guideline textStartGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.circularCenterButton = circularCenterButton;
    this.circularImagebutton = circularImagebutton;
    this.circularLayout = circularLayout;
    this.endGuideline = endGuideline;
    this.endNavigationLocationImageview = endNavigationLocationImageview;
    this.footerLayout = footerLayout;
    this.footerDalleroLogoImageview = footerDalleroLogoImageview;
    this.ipAddressLabelTextview = ipAddressLabelTextview;
    this.ipAddressLayout = ipAddressLayout;
    this.ipAddressTextview = ipAddressTextview;
    this.locationImageview = locationImageview;
    this.locationLabelTextview = locationLabelTextview;
    this.locationLayout = locationLayout;
    this.locationTextview = locationTextview;
    this.promotionalLayout = promotionalLayout;
    this.promotionalTextViewBottom = promotionalTextViewBottom;
    this.promotionalTextViewTop = promotionalTextViewTop;
    this.recentLocationLabel = recentLocationLabel;
    this.recentLocationTextview = recentLocationTextview;
    this.smartLocationLabel = smartLocationLabel;
    this.smartLocationTextview = smartLocationTextview;
    this.startGuideline = startGuideline;
    this.textEndGuideline = textEndGuideline;
    this.textStartGuideline = textStartGuideline;
    this.topGuideline = topGuideline;
  }

  /**
   * This satisfies ViewBinding and returns the same ScrollView that bind received, not a copy or a
   * new view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a parent, and attachToParent
   * is false so nothing is added anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced by
   * parent.addView. A parent can also be passed with false, just to shape the root's layout
   * params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate always gets false here, so it returns the layout root itself. With
    // true it would return the parent, which bind could not cast to ScrollView. Attaching is
    // therefore done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root that now sits inside
    // parent.
    return bind(root);
  }

  /**
   * Each lookup happens once, in declaration order. For example, if the first 20 ids are found but
   * smart_location_label is absent, the last four lookups are never attempted.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only
    // after a break. At that point id holds the id of the first view that could not be found.
    missingId: {
      id = R.id.center_guideline;
      // findChildViewById looks for a descendant of rootView with this id and yields null when
      // there is none, which triggers the break.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.circular_center_button;
      ImageButton circularCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (circularCenterButton == null) {
        break missingId;
      }

      id = R.id.circular_imagebutton;
      ImageButton circularImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (circularImagebutton == null) {
        break missingId;
      }

      id = R.id.circular_layout;
      ConstraintLayout circularLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularLayout == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.end_navigation_location_imageview;
      ImageView endNavigationLocationImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationLocationImageview == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_dallero_logo_imageview;
      ImageView footerDalleroLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (footerDalleroLogoImageview == null) {
        break missingId;
      }

      id = R.id.ip_address_label_textview;
      TextView ipAddressLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressLabelTextview == null) {
        break missingId;
      }

      id = R.id.ip_address_layout;
      ConstraintLayout ipAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressLayout == null) {
        break missingId;
      }

      id = R.id.ip_address_textview;
      TextView ipAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTextview == null) {
        break missingId;
      }

      id = R.id.location_imageview;
      ImageView locationImageview = ViewBindings.findChildViewById(rootView, id);
      if (locationImageview == null) {
        break missingId;
      }

      id = R.id.location_label_textview;
      TextView locationLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelTextview == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_textview;
      TextView locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.promotional_layout;
      ConstraintLayout promotionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionalLayout == null) {
        break missingId;
      }

      id = R.id.promotional_textView_bottom;
      AppCompatTextView promotionalTextViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (promotionalTextViewBottom == null) {
        break missingId;
      }

      id = R.id.promotional_textView_top;
      AppCompatTextView promotionalTextViewTop = ViewBindings.findChildViewById(rootView, id);
      if (promotionalTextViewTop == null) {
        break missingId;
      }

      id = R.id.recent_location_label;
      AppCompatTextView recentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentLocationLabel == null) {
        break missingId;
      }

      id = R.id.recent_location_textview;
      AppCompatTextView recentLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (recentLocationTextview == null) {
        break missingId;
      }

      id = R.id.smart_location_label;
      AppCompatTextView smartLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (smartLocationLabel == null) {
        break missingId;
      }

      id = R.id.smart_location_textview;
      AppCompatTextView smartLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (smartLocationTextview == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.text_end_guideline;
      Guideline textEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textEndGuideline == null) {
        break missingId;
      }

      id = R.id.text_start_guideline;
      Guideline textStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textStartGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ScrollView, for example when bind
      // is given some inner view instead of the layout root.
      return new FragmentHomeBinding((ScrollView) rootView, centerGuideline, circularCenterButton,
          circularImagebutton, circularLayout, endGuideline, endNavigationLocationImageview,
          footerLayout, footerDalleroLogoImageview, ipAddressLabelTextview, ipAddressLayout,
          ipAddressTextview, locationImageview, locationLabelTextview, locationLayout,
          locationTextview, promotionalLayout, promotionalTextViewBottom, promotionalTextViewTop,
          recentLocationLabel, recentLocationTextview, smartLocationLabel, smartLocationTextview,
          startGuideline, textEndGuideline, textStartGuideline, topGuideline);
    }
    // The numeric id becomes a readable resource name of the form package:id/entry. For example, a
    // missing smart_location_label yields a message ending in :id/smart_location_label.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
