/*
 * Holds typed references to the views of the service list layout, so callers don't have to look
 * them up again. An instance comes from either inflate overload, which inflates the layout and
 * hands its root to bind, or from calling bind directly on a view that is already inflated. bind
 * looks up each child by its resource id and throws a NullPointerException naming the first id it
 * cannot find. Only when every lookup succeeds does it build the instance, so every public field
 * is non-null after construction. The fields are final and point at live views owned by the
 * inflated hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentServiceListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies a visibility change to all the views it references at once;
   * the three other Group fields work the same way.
   */
  @NonNull
  public final Group emptyServiceListGroup;

  /**
   * Guidelines draw nothing; other views in the layout use them as anchors to constrain against.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView loaderImageview;

  @NonNull
  public final Group loaderViewGroup;

  @NonNull
  public final Group logoutGroup;

  @NonNull
  public final TextView logoutTextview;

  @NonNull
  public final Button manageSubscriptionButton;

  @NonNull
  public final TextView manageSubscriptionUrlTextview;

  @NonNull
  public final ImageView noActiveServiceBackgroundImageview;

  @NonNull
  public final ImageView noActiveServiceIconImageview;

  @NonNull
  public final TextView noActiveServiceTextTextview;

  @NonNull
  public final Group serviceListGroup;

  @NonNull
  public final TextView serviceListInstructionTextview;

  @NonNull
  public final SwipeRefreshLayout serviceListSwipeRefreshLayout;

  @NonNull
  public final RecyclerView serviceRecyclerview;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private FragmentServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyServiceListGroup, @NonNull Guideline endGuideline,
      @NonNull ImageView loaderImageview, @NonNull Group loaderViewGroup,
      @NonNull Group logoutGroup, @NonNull TextView logoutTextview,
      @NonNull Button manageSubscriptionButton,
      @NonNull TextView manageSubscriptionUrlTextview,
      @NonNull ImageView noActiveServiceBackgroundImageview,
      @NonNull ImageView noActiveServiceIconImageview,
      @NonNull TextView noActiveServiceTextTextview, @NonNull Group serviceListGroup,
      @NonNull TextView serviceListInstructionTextview,
      @NonNull SwipeRefreshLayout serviceListSwipeRefreshLayout,
      @NonNull RecyclerView serviceRecyclerview, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.emptyServiceListGroup = emptyServiceListGroup;
    this.endGuideline = endGuideline;
    this.loaderImageview = loaderImageview;
    this.loaderViewGroup = loaderViewGroup;
    this.logoutGroup = logoutGroup;
    this.logoutTextview = logoutTextview;
    this.manageSubscriptionButton = manageSubscriptionButton;
    this.manageSubscriptionUrlTextview = manageSubscriptionUrlTextview;
    this.noActiveServiceBackgroundImageview = noActiveServiceBackgroundImageview;
    this.noActiveServiceIconImageview = noActiveServiceIconImageview;
    this.noActiveServiceTextTextview = noActiveServiceTextTextview;
    this.serviceListGroup = serviceListGroup;
    this.serviceListInstructionTextview = serviceListInstructionTextview;
    this.serviceListSwipeRefreshLayout = serviceListSwipeRefreshLayout;
    this.serviceRecyclerview = serviceRecyclerview;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view is returned detached and no container is
    // used to generate its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is still used to build
    // the root's layout params, and the addView below does the attaching, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view makes bind throw here, and by then the root may already have been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup break straight to the throw below while id still
    // holds the id being searched for; reaching the return means all sixteen lookups succeeded.
    missingId: {
      // Assigning id before each search lets the error path report the right view. Lookups run in
      // field order, so only the first missing id is reported: if loader_imageview is absent, the
      // block stops at the third search and later ids are never checked.
      id = R.id.empty_service_list_group;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; the result is typed to the local variable, so a view of another class under this
      // id gives a ClassCastException rather than null.
      Group emptyServiceListGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyServiceListGroup == null) {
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

      id = R.id.logout_group;
      Group logoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoutGroup == null) {
        break missingId;
      }

      id = R.id.logout_textview;
      TextView logoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextview == null) {
        break missingId;
      }

      id = R.id.manage_subscription_button;
      Button manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.manage_subscription_url_textview;
      TextView manageSubscriptionUrlTextview = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionUrlTextview == null) {
        break missingId;
      }

      id = R.id.no_active_service_background_imageview;
      ImageView noActiveServiceBackgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (noActiveServiceBackgroundImageview == null) {
        break missingId;
      }

      id = R.id.no_active_service_icon_imageview;
      ImageView noActiveServiceIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (noActiveServiceIconImageview == null) {
        break missingId;
      }

      id = R.id.no_active_service_text_textview;
      TextView noActiveServiceTextTextview = ViewBindings.findChildViewById(rootView, id);
      if (noActiveServiceTextTextview == null) {
        break missingId;
      }

      id = R.id.service_list_group;
      Group serviceListGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceListGroup == null) {
        break missingId;
      }

      id = R.id.service_list_instruction_textview;
      TextView serviceListInstructionTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceListInstructionTextview == null) {
        break missingId;
      }

      id = R.id.service_list_swipe_refresh_layout;
      SwipeRefreshLayout serviceListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceListSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.service_recyclerview;
      RecyclerView serviceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerview == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; binding any other root view
      // throws ClassCastException here, after all the lookups pass.
      return new FragmentServiceListBinding((ConstraintLayout) rootView, emptyServiceListGroup,
          endGuideline, loaderImageview, loaderViewGroup, logoutGroup, logoutTextview,
          manageSubscriptionButton, manageSubscriptionUrlTextview,
          noActiveServiceBackgroundImageview, noActiveServiceIconImageview,
          noActiveServiceTextTextview, serviceListGroup, serviceListInstructionTextview,
          serviceListSwipeRefreshLayout, serviceRecyclerview, startGuideline);
    }
    // Resources.getResourceName gives the full package:type/entry name, so the message names the
    // view as it appears in the id resources, ending in :id/service_recyclerview for example.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at binding time, instead of later when a field
    // is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
