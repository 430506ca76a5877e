/*
 * Binds the views of the fragment_preferences_account layout to typed, final fields. Callers
 * either use one of the inflate overloads, which inflate the layout and pass its root to bind, or
 * call bind on a root they already hold. bind looks up each required child id in a fixed order. It
 * then builds the holder through the private constructor, or throws naming the first id it could
 * not find. The holder keeps no other state, and each field refers to the same view object for as
 * long as the holder lives.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

/**
 * All fields are final and set once in the constructor, so a holder never changes after bind
 * returns. The constructor is private, so the only way to get a holder is bind, called directly or
 * through inflate.
 */
public final class FragmentPreferencesAccountBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. It is the object passed to bind, cast to
   * ScrollView, not a copy or a new wrapper.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as plain View, so only View methods are available through it. Any View subclass with
   * this id binds here, because the lookup result is only assigned to a View.
   */
  @NonNull
  public final View aboutBottomSpace;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so one call
   * on this field can show or hide all those views together. This class does not fix which views
   * the group references.
   */
  @NonNull
  public final Group aboutGroup;

  /**
   * Typed as ImageButton, so the element with this id must be an ImageButton or a subclass. A
   * different widget with the same id makes bind throw ClassCastException at the assignment, and
   * the same holds for every other typed field.
   */
  @NonNull
  public final ImageButton aboutImagebutton;

  @NonNull
  public final TextView aboutLabelTextview;

  @NonNull
  public final TextView aboutVersionTextview;

  /**
   * The card's children are looked up separately under the same root, so this reference is only
   * needed to act on the card itself.
   */
  @NonNull
  public final CardView accountCardview;

  @NonNull
  public final View accountChangePasswordBottomSpace;

  @NonNull
  public final Group accountChangePasswordGroup;

  @NonNull
  public final ImageButton accountChangePasswordImagebutton;

  @NonNull
  public final ImageButton accountChangePasswordNavigationImagebutton;

  @NonNull
  public final TextView accountChangePasswordTextview;

  @NonNull
  public final TextView accountLabelTextview;

  @NonNull
  public final View accountNameBottomSpace;

  @NonNull
  public final Group accountNameGroup;

  @NonNull
  public final ImageButton accountNameImagebutton;

  @NonNull
  public final TextView accountUsernameTextview;

  /**
   * Typed as Button, not ImageButton. ImageButton does not extend Button, so changing this element
   * to an image button in the layout breaks the binding.
   */
  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final Group deleteAccountSubscriptionGroup;

  @NonNull
  public final TextView deleteAccountSubscriptionTextview;

  /**
   * A ConstraintLayout Guideline is never drawn and only anchors constraints. It must still be
   * present under the root, because bind requires it like any other view.
   */
  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final View logoutBottomSpace;

  @NonNull
  public final Group logoutGroup;

  @NonNull
  public final ImageButton logoutImagebutton;

  @NonNull
  public final ImageButton logoutNavigationImagebutton;

  @NonNull
  public final TextView logoutTextview;

  @NonNull
  public final CardView serviceCardview;

  @NonNull
  public final View serviceDetailsBottomSpace;

  @NonNull
  public final TextView serviceExpirationDateTextview;

  @NonNull
  public final ImageButton serviceImagebutton;

  @NonNull
  public final TextView serviceLabelTextview;

  @NonNull
  public final TextView serviceNameTextview;

  @NonNull
  public final ImageButton serviceNavigationImagebutton;

  @NonNull
  public final View servicePasswordChangeBottomSpace;

  @NonNull
  public final Group servicePasswordChangeGroup;

  @NonNull
  public final ImageButton servicePasswordChangeImagebutton;

  @NonNull
  public final TextView servicePasswordChangeTextview;

  @NonNull
  public final TextView serviceUsernameTextview;

  @NonNull
  public final Guideline startMarginGuideline;

  @NonNull
  public final View subscriptionBottomSpace;

  @NonNull
  public final Group subscriptionGroup;

  @NonNull
  public final ImageButton subscriptionImagebutton;

  @NonNull
  public final ImageButton subscriptionNavigationImagebutton;

  @NonNull
  public final TextView subscriptionTextview;

  @NonNull
  public final View vpnDashboardBottomSpace;

  @NonNull
  public final Group vpnDashboardGroup;

  @NonNull
  public final ImageButton vpnDashboardImagebutton;

  @NonNull
  public final ImageButton vpnDashboardNavigationImagebutton;

  @NonNull
  public final TextView vpnDashboardTextview;

  private FragmentPreferencesAccountBinding(@NonNull ScrollView rootView,
      @NonNull View aboutBottomSpace, @NonNull Group aboutGroup,
      @NonNull ImageButton aboutImagebutton, @NonNull TextView aboutLabelTextview,
      @NonNull TextView aboutVersionTextview, @NonNull CardView accountCardview,
      @NonNull View accountChangePasswordBottomSpace, @NonNull Group accountChangePasswordGroup,
      @NonNull ImageButton accountChangePasswordImagebutton,
      @NonNull ImageButton accountChangePasswordNavigationImagebutton,
      @NonNull TextView accountChangePasswordTextview, @NonNull TextView accountLabelTextview,
      @NonNull View accountNameBottomSpace, @NonNull Group accountNameGroup,
      @NonNull ImageButton accountNameImagebutton, @NonNull TextView accountUsernameTextview,
      @NonNull Button deleteAccountButton, @NonNull Group deleteAccountSubscriptionGroup,
      @NonNull TextView deleteAccountSubscriptionTextview, @NonNull Guideline endMarginGuideline,
      @NonNull View logoutBottomSpace, @NonNull Group logoutGroup,
      @NonNull ImageButton logoutImagebutton, @NonNull ImageButton logoutNavigationImagebutton,
      @NonNull TextView logoutTextview, @NonNull CardView serviceCardview,
      @NonNull View serviceDetailsBottomSpace, @NonNull TextView serviceExpirationDateTextview,
      @NonNull ImageButton serviceImagebutton, @NonNull TextView serviceLabelTextview,
      @NonNull TextView serviceNameTextview, @NonNull ImageButton serviceNavigationImagebutton,
      @NonNull View servicePasswordChangeBottomSpace, @NonNull Group servicePasswordChangeGroup,
      @NonNull ImageButton servicePasswordChangeImagebutton,
      @NonNull TextView servicePasswordChangeTextview, @NonNull TextView serviceUsernameTextview,
      @NonNull Guideline startMarginGuideline, @NonNull View subscriptionBottomSpace,
      @NonNull Group subscriptionGroup, @NonNull ImageButton subscriptionImagebutton,
      @NonNull ImageButton subscriptionNavigationImagebutton, @NonNull TextView subscriptionTextview,
      @NonNull View vpnDashboardBottomSpace, @NonNull Group vpnDashboardGroup,
      @NonNull ImageButton vpnDashboardImagebutton,
      @NonNull ImageButton vpnDashboardNavigationImagebutton,
      @NonNull TextView vpnDashboardTextview) {
    // Each parameter is paired with the field of the same name. Reordering the parameters
    // therefore needs a matching change to the argument list in bind.
    this.rootView = rootView;
    this.aboutBottomSpace = aboutBottomSpace;
    this.aboutGroup = aboutGroup;
    this.aboutImagebutton = aboutImagebutton;
    this.aboutLabelTextview = aboutLabelTextview;
    this.aboutVersionTextview = aboutVersionTextview;
    this.accountCardview = accountCardview;
    this.accountChangePasswordBottomSpace = accountChangePasswordBottomSpace;
    this.accountChangePasswordGroup = accountChangePasswordGroup;
    this.accountChangePasswordImagebutton = accountChangePasswordImagebutton;
    this.accountChangePasswordNavigationImagebutton = accountChangePasswordNavigationImagebutton;
    this.accountChangePasswordTextview = accountChangePasswordTextview;
    this.accountLabelTextview = accountLabelTextview;
    this.accountNameBottomSpace = accountNameBottomSpace;
    this.accountNameGroup = accountNameGroup;
    this.accountNameImagebutton = accountNameImagebutton;
    this.accountUsernameTextview = accountUsernameTextview;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountSubscriptionGroup = deleteAccountSubscriptionGroup;
    this.deleteAccountSubscriptionTextview = deleteAccountSubscriptionTextview;
    this.endMarginGuideline = endMarginGuideline;
    this.logoutBottomSpace = logoutBottomSpace;
    this.logoutGroup = logoutGroup;
    this.logoutImagebutton = logoutImagebutton;
    this.logoutNavigationImagebutton = logoutNavigationImagebutton;
    this.logoutTextview = logoutTextview;
    this.serviceCardview = serviceCardview;
    this.serviceDetailsBottomSpace = serviceDetailsBottomSpace;
    this.serviceExpirationDateTextview = serviceExpirationDateTextview;
    this.serviceImagebutton = serviceImagebutton;
    this.serviceLabelTextview = serviceLabelTextview;
    this.serviceNameTextview = serviceNameTextview;
    this.serviceNavigationImagebutton = serviceNavigationImagebutton;
    this.servicePasswordChangeBottomSpace = servicePasswordChangeBottomSpace;
    this.servicePasswordChangeGroup = servicePasswordChangeGroup;
    this.servicePasswordChangeImagebutton = servicePasswordChangeImagebutton;
    this.servicePasswordChangeTextview = servicePasswordChangeTextview;
    this.serviceUsernameTextview = serviceUsernameTextview;
    this.startMarginGuideline = startMarginGuideline;
    this.subscriptionBottomSpace = subscriptionBottomSpace;
    this.subscriptionGroup = subscriptionGroup;
    this.subscriptionImagebutton = subscriptionImagebutton;
    this.subscriptionNavigationImagebutton = subscriptionNavigationImagebutton;
    this.subscriptionTextview = subscriptionTextview;
    this.vpnDashboardBottomSpace = vpnDashboardBottomSpace;
    this.vpnDashboardGroup = vpnDashboardGroup;
    this.vpnDashboardImagebutton = vpnDashboardImagebutton;
    this.vpnDashboardNavigationImagebutton = vpnDashboardNavigationImagebutton;
    this.vpnDashboardTextview = vpnDashboardTextview;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get ScrollView methods
   * without a cast. Every call returns the same instance.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters for the root, so the root's layout_
   * attributes that need a container are dropped.
   */
  @NonNull
  public static FragmentPreferencesAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the only combination in which the parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. If it is
   * false, a non-null parent still supplies the type of layout parameters built for the root,
   * while nothing is attached.
   */
  @NonNull
  public static FragmentPreferencesAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false even when attaching. With attachToRoot true, inflate returns the
    // parent rather than the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_preferences_account, parent, false);
    if (attachToParent) {
      // addView keeps the layout parameters built during inflation. The root is attached before
      // bind runs, so if bind throws, the root stays attached to parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share bind's lookups and its NullPointerException
    // on a missing child.
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate. rootView must be a ScrollView, or the
   * cast in the return throws ClassCastException, which happens only after every child lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentPreferencesAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // with its id, which is then reported.
    int id;
    // The labelled block lets one break leave any of the checks for the error path below it.
    // Control can never fall off the end of the block, because its last statement returns.
    missingId: {
      // Lookups run in field-name order, and that order decides which id is reported. If both
      // about_imagebutton and logout_group are absent, the message names only about_imagebutton,
      // because the block exits at the first failure.
      id = R.id.about_bottom_space;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. A root that is not a ViewGroup therefore fails on this first
      // lookup.
      View aboutBottomSpace = ViewBindings.findChildViewById(rootView, id);
      // Every lookup in this method is required, so any null ends the binding. No field is left
      // null for the caller to check.
      if (aboutBottomSpace == null) {
        break missingId;
      }

      // Groups are found like ordinary views, so a Group must sit in the hierarchy under the root,
      // not only in the layout's constraints, for the lookup to succeed.
      id = R.id.about_group;
      Group aboutGroup = ViewBindings.findChildViewById(rootView, id);
      if (aboutGroup == null) {
        break missingId;
      }

      id = R.id.about_imagebutton;
      ImageButton aboutImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (aboutImagebutton == null) {
        break missingId;
      }

      id = R.id.about_label_textview;
      TextView aboutLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelTextview == null) {
        break missingId;
      }

      id = R.id.about_version_textview;
      TextView aboutVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTextview == null) {
        break missingId;
      }

      id = R.id.account_cardview;
      CardView accountCardview = ViewBindings.findChildViewById(rootView, id);
      if (accountCardview == null) {
        break missingId;
      }

      id = R.id.account_change_password_bottom_space;
      View accountChangePasswordBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePasswordBottomSpace == null) {
        break missingId;
      }

      id = R.id.account_change_password_group;
      Group accountChangePasswordGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePasswordGroup == null) {
        break missingId;
      }

      id = R.id.account_change_password_imagebutton;
      ImageButton accountChangePasswordImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePasswordImagebutton == null) {
        break missingId;
      }

      id = R.id.account_change_password_navigation_imagebutton;
      ImageButton accountChangePasswordNavigationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePasswordNavigationImagebutton == null) {
        break missingId;
      }

      id = R.id.account_change_password_textview;
      TextView accountChangePasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountChangePasswordTextview == null) {
        break missingId;
      }

      id = R.id.account_label_textview;
      TextView accountLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountLabelTextview == null) {
        break missingId;
      }

      id = R.id.account_name_bottom_space;
      View accountNameBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (accountNameBottomSpace == null) {
        break missingId;
      }

      id = R.id.account_name_group;
      Group accountNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountNameGroup == null) {
        break missingId;
      }

      id = R.id.account_name_imagebutton;
      ImageButton accountNameImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (accountNameImagebutton == null) {
        break missingId;
      }

      id = R.id.account_username_textview;
      TextView accountUsernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountUsernameTextview == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.delete_account_subscription_group;
      Group deleteAccountSubscriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSubscriptionGroup == null) {
        break missingId;
      }

      id = R.id.delete_account_subscription_textview;
      TextView deleteAccountSubscriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSubscriptionTextview == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.logout_bottom_space;
      View logoutBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (logoutBottomSpace == null) {
        break missingId;
      }

      id = R.id.logout_group;
      Group logoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoutGroup == null) {
        break missingId;
      }

      id = R.id.logout_imagebutton;
      ImageButton logoutImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (logoutImagebutton == null) {
        break missingId;
      }

      id = R.id.logout_navigation_imagebutton;
      ImageButton logoutNavigationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (logoutNavigationImagebutton == null) {
        break missingId;
      }

      id = R.id.logout_textview;
      TextView logoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextview == null) {
        break missingId;
      }

      // The service card is required in the same way as the account card, so a layout that leaves
      // out either card never binds.
      id = R.id.service_cardview;
      CardView serviceCardview = ViewBindings.findChildViewById(rootView, id);
      if (serviceCardview == null) {
        break missingId;
      }

      id = R.id.service_details_bottom_space;
      View serviceDetailsBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsBottomSpace == null) {
        break missingId;
      }

      id = R.id.service_expiration_date_textview;
      TextView serviceExpirationDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceExpirationDateTextview == null) {
        break missingId;
      }

      id = R.id.service_imagebutton;
      ImageButton serviceImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (serviceImagebutton == null) {
        break missingId;
      }

      id = R.id.service_label_textview;
      TextView serviceLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceLabelTextview == null) {
        break missingId;
      }

      id = R.id.service_name_textview;
      TextView serviceNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextview == null) {
        break missingId;
      }

      id = R.id.service_navigation_imagebutton;
      ImageButton serviceNavigationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (serviceNavigationImagebutton == null) {
        break missingId;
      }

      id = R.id.service_password_change_bottom_space;
      View servicePasswordChangeBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (servicePasswordChangeBottomSpace == null) {
        break missingId;
      }

      id = R.id.service_password_change_group;
      Group servicePasswordChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (servicePasswordChangeGroup == null) {
        break missingId;
      }

      id = R.id.service_password_change_imagebutton;
      ImageButton servicePasswordChangeImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (servicePasswordChangeImagebutton == null) {
        break missingId;
      }

      id = R.id.service_password_change_textview;
      TextView servicePasswordChangeTextview = ViewBindings.findChildViewById(rootView, id);
      if (servicePasswordChangeTextview == null) {
        break missingId;
      }

      id = R.id.service_username_textview;
      TextView serviceUsernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceUsernameTextview == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      id = R.id.subscription_bottom_space;
      View subscriptionBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBottomSpace == null) {
        break missingId;
      }

      id = R.id.subscription_group;
      Group subscriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionGroup == null) {
        break missingId;
      }

      id = R.id.subscription_imagebutton;
      ImageButton subscriptionImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionImagebutton == null) {
        break missingId;
      }

      id = R.id.subscription_navigation_imagebutton;
      ImageButton subscriptionNavigationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNavigationImagebutton == null) {
        break missingId;
      }

      id = R.id.subscription_textview;
      TextView subscriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTextview == null) {
        break missingId;
      }

      id = R.id.vpn_dashboard_bottom_space;
      View vpnDashboardBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vpnDashboardBottomSpace == null) {
        break missingId;
      }

      id = R.id.vpn_dashboard_group;
      Group vpnDashboardGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpnDashboardGroup == null) {
        break missingId;
      }

      id = R.id.vpn_dashboard_imagebutton;
      ImageButton vpnDashboardImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (vpnDashboardImagebutton == null) {
        break missingId;
      }

      id = R.id.vpn_dashboard_navigation_imagebutton;
      ImageButton vpnDashboardNavigationImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (vpnDashboardNavigationImagebutton == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, every local above is non-null and the block returns, so
      // the error path below runs only after a break.
      id = R.id.vpn_dashboard_textview;
      TextView vpnDashboardTextview = ViewBindings.findChildViewById(rootView, id);
      if (vpnDashboardTextview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the TextViews and ImageButtons, so swapping two of them
      // still compiles but wires the wrong view to a field.
      return new FragmentPreferencesAccountBinding((ScrollView) rootView, aboutBottomSpace,
          aboutGroup, aboutImagebutton, aboutLabelTextview, aboutVersionTextview, accountCardview,
          accountChangePasswordBottomSpace, accountChangePasswordGroup,
          accountChangePasswordImagebutton, accountChangePasswordNavigationImagebutton,
          accountChangePasswordTextview, accountLabelTextview, accountNameBottomSpace,
          accountNameGroup, accountNameImagebutton, accountUsernameTextview, deleteAccountButton,
          deleteAccountSubscriptionGroup, deleteAccountSubscriptionTextview, endMarginGuideline,
          logoutBottomSpace, logoutGroup, logoutImagebutton, logoutNavigationImagebutton,
          logoutTextview, serviceCardview, serviceDetailsBottomSpace,
          serviceExpirationDateTextview, serviceImagebutton, serviceLabelTextview,
          serviceNameTextview, serviceNavigationImagebutton, servicePasswordChangeBottomSpace,
          servicePasswordChangeGroup, servicePasswordChangeImagebutton,
          servicePasswordChangeTextview, serviceUsernameTextview, startMarginGuideline,
          subscriptionBottomSpace, subscriptionGroup, subscriptionImagebutton,
          subscriptionNavigationImagebutton, subscriptionTextview, vpnDashboardBottomSpace,
          vpnDashboardGroup, vpnDashboardImagebutton, vpnDashboardNavigationImagebutton,
          vpnDashboardTextview);
    }
    // id still holds the id of the last lookup, which is the one that came back null.
    // getResourceName gives the full package:type/entry form. For example, if the about group is
    // absent the message ends in "com.dallero.personalvpn:id/about_group".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix followed directly by the resource name, relying on the space at
    // the end of the prefix. The exception is unchecked, so callers are not forced to handle it,
    // and no holder is built on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
