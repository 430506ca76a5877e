/*
 * Wraps the nav_custom_main layout so callers reach its child views through typed fields instead
 * of repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated view to bind, and both paths end in bind. bind looks up
 * every child by id, one at a time, and calls the private constructor to store them only when all
 * are found. The instance holds no other state: its fields are final, and each refers into the
 * view tree under the root returned by getRoot. If any child is absent, bind throws instead of
 * returning a partly filled object.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

/**
 * Implements ViewBinding, whose getRoot lets code that only knows that interface reach the root of
 * this tree. The constructor is private, so instances come only from bind, either directly or
 * through inflate. That means every public field below has already passed a null check in bind
 * before it can be read.
 */
public final class NavCustomMainBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root view to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in alphabetical order of their layout ids, the same order in which bind
   * looks them up and the constructor takes them. Keeping these three lists aligned matters
   * because the constructor is positional and many parameters share a type, so an accidental swap
   * would still compile.
   */
  @NonNull
  public final TextView accountDisplayNameTextview;

  @NonNull
  public final TextView accountUsernameTextview;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. Views in the layout may be
   * constrained to it, so moving it at runtime, for example by changing its percent or offset,
   * shifts whatever is attached to it.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endGuidelineScroll;

  @NonNull
  public final ImageView endNavigationAccountImageview;

  @NonNull
  public final ImageView endNavigationHelpAndSupportImageview;

  @NonNull
  public final ImageView endNavigationLocationImageview;

  @NonNull
  public final ImageView endNavigationPreferencesImageview;

  @NonNull
  public final ImageView endNavigationRateImageview;

  @NonNull
  public final ImageView endNavigationServiceInformationImageview;

  @NonNull
  public final Guideline footerGuideline;

  @NonNull
  public final Guideline headerGuideline;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing this one field affects that whole set at once. Which views it references is declared
   * in the layout, not in this class.
   */
  @NonNull
  public final Group menuAccountGroup;

  @NonNull
  public final ImageView menuAccountImageview;

  @NonNull
  public final TextView menuAccountTextview;

  @NonNull
  public final Guideline menuAccountsHelpAndSupportGuideline;

  @NonNull
  public final Group menuHelpAndSupportGroup;

  @NonNull
  public final ImageView menuHelpAndSupportImageview;

  @NonNull
  public final Guideline menuHelpAndSupportRateGuideline;

  /**
   * Declared as TextView because bind casts the lookup for this id to TextView, so the layout
   * element with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView menuHelpSupportImageview;

  @NonNull
  public final Guideline menuIconTitleGuideline;

  @NonNull
  public final Guideline menuIconTitleGuidelineScroll;

  @NonNull
  public final ImageView menuLocationImageview;

  @NonNull
  public final Guideline menuLocationPreferencesGuideline;

  @NonNull
  public final TextView menuLocationTextview;

  @NonNull
  public final Group menuLocationsGroup;

  @NonNull
  public final Group menuLogoutGroup;

  @NonNull
  public final Guideline menuLogoutGuideline;

  @NonNull
  public final ImageView menuLogoutImageview;

  @NonNull
  public final Guideline menuPreferencesAccountsGuideline;

  @NonNull
  public final Group menuPreferencesGroup;

  @NonNull
  public final ImageView menuPreferencesImageview;

  @NonNull
  public final TextView menuPreferencesTextview;

  @NonNull
  public final Guideline menuRateEndGuideline;

  @NonNull
  public final Group menuRateGroup;

  @NonNull
  public final ImageView menuRateImageview;

  @NonNull
  public final Guideline menuScrollGuideline;

  @NonNull
  public final Guideline navAccountInformationServiceInformationGuideline;

  @NonNull
  public final Guideline navHeaderAccountInformationGuideline;

  @NonNull
  public final ImageView navHeaderImageview;

  @NonNull
  public final Guideline navHeaderLogoGuideline;

  @NonNull
  public final Guideline navMenuLocationsStartGuideline;

  @NonNull
  public final Guideline navServiceInformationMenuLocationsGuideline;

  @NonNull
  public final Guideline navServiceInformationTitleGuideline;

  /**
   * Like the other Group fields, changing its visibility changes the visibility of all the views
   * it references in the layout.
   */
  @NonNull
  public final Group selectedServiceGroup;

  @NonNull
  public final TextView serviceDisplayNameTextview;

  @NonNull
  public final TextView serviceExpirationDateTextview;

  @NonNull
  public final TextView serviceTitleTextview;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuidelineScroll;

  @NonNull
  public final Guideline titleNavigationIconGuideline;

  @NonNull
  public final Guideline titleNavigationIconGuidelineScroll;

  private NavCustomMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDisplayNameTextview, @NonNull TextView accountUsernameTextview,
      @NonNull Guideline endGuideline, @NonNull Guideline endGuidelineScroll,
      @NonNull ImageView endNavigationAccountImageview,
      @NonNull ImageView endNavigationHelpAndSupportImageview,
      @NonNull ImageView endNavigationLocationImageview,
      @NonNull ImageView endNavigationPreferencesImageview,
      @NonNull ImageView endNavigationRateImageview,
      @NonNull ImageView endNavigationServiceInformationImageview,
      @NonNull Guideline footerGuideline, @NonNull Guideline headerGuideline,
      @NonNull Group menuAccountGroup, @NonNull ImageView menuAccountImageview,
      @NonNull TextView menuAccountTextview, @NonNull Guideline menuAccountsHelpAndSupportGuideline,
      @NonNull Group menuHelpAndSupportGroup, @NonNull ImageView menuHelpAndSupportImageview,
      @NonNull Guideline menuHelpAndSupportRateGuideline,
      @NonNull TextView menuHelpSupportImageview, @NonNull Guideline menuIconTitleGuideline,
      @NonNull Guideline menuIconTitleGuidelineScroll, @NonNull ImageView menuLocationImageview,
      @NonNull Guideline menuLocationPreferencesGuideline,
      @NonNull TextView menuLocationTextview, @NonNull Group menuLocationsGroup,
      @NonNull Group menuLogoutGroup, @NonNull Guideline menuLogoutGuideline,
      @NonNull ImageView menuLogoutImageview,
      @NonNull Guideline menuPreferencesAccountsGuideline, @NonNull Group menuPreferencesGroup,
      @NonNull ImageView menuPreferencesImageview, @NonNull TextView menuPreferencesTextview,
      @NonNull Guideline menuRateEndGuideline, @NonNull Group menuRateGroup,
      @NonNull ImageView menuRateImageview, @NonNull Guideline menuScrollGuideline,
      @NonNull Guideline navAccountInformationServiceInformationGuideline,
      @NonNull Guideline navHeaderAccountInformationGuideline,
      @NonNull ImageView navHeaderImageview, @NonNull Guideline navHeaderLogoGuideline,
      @NonNull Guideline navMenuLocationsStartGuideline,
      @NonNull Guideline navServiceInformationMenuLocationsGuideline,
      @NonNull Guideline navServiceInformationTitleGuideline,
      @NonNull Group selectedServiceGroup, @NonNull TextView serviceDisplayNameTextview,
      @NonNull TextView serviceExpirationDateTextview, @NonNull TextView serviceTitleTextview,
      @NonNull Guideline startGuideline, @NonNull Guideline startGuidelineScroll,
      @NonNull Guideline titleNavigationIconGuideline,
      @NonNull Guideline titleNavigationIconGuidelineScroll) {
    this.rootView = rootView;
    this.accountDisplayNameTextview = accountDisplayNameTextview;
    this.accountUsernameTextview = accountUsernameTextview;
    this.endGuideline = endGuideline;
    this.endGuidelineScroll = endGuidelineScroll;
    this.endNavigationAccountImageview = endNavigationAccountImageview;
    this.endNavigationHelpAndSupportImageview = endNavigationHelpAndSupportImageview;
    this.endNavigationLocationImageview = endNavigationLocationImageview;
    this.endNavigationPreferencesImageview = endNavigationPreferencesImageview;
    this.endNavigationRateImageview = endNavigationRateImageview;
    this.endNavigationServiceInformationImageview = endNavigationServiceInformationImageview;
    this.footerGuideline = footerGuideline;
    this.headerGuideline = headerGuideline;
    this.menuAccountGroup = menuAccountGroup;
    this.menuAccountImageview = menuAccountImageview;
    this.menuAccountTextview = menuAccountTextview;
    this.menuAccountsHelpAndSupportGuideline = menuAccountsHelpAndSupportGuideline;
    this.menuHelpAndSupportGroup = menuHelpAndSupportGroup;
    this.menuHelpAndSupportImageview = menuHelpAndSupportImageview;
    this.menuHelpAndSupportRateGuideline = menuHelpAndSupportRateGuideline;
    this.menuHelpSupportImageview = menuHelpSupportImageview;
    this.menuIconTitleGuideline = menuIconTitleGuideline;
    this.menuIconTitleGuidelineScroll = menuIconTitleGuidelineScroll;
    this.menuLocationImageview = menuLocationImageview;
    this.menuLocationPreferencesGuideline = menuLocationPreferencesGuideline;
    this.menuLocationTextview = menuLocationTextview;
    this.menuLocationsGroup = menuLocationsGroup;
    this.menuLogoutGroup = menuLogoutGroup;
    this.menuLogoutGuideline = menuLogoutGuideline;
    this.menuLogoutImageview = menuLogoutImageview;
    this.menuPreferencesAccountsGuideline = menuPreferencesAccountsGuideline;
    this.menuPreferencesGroup = menuPreferencesGroup;
    this.menuPreferencesImageview = menuPreferencesImageview;
    this.menuPreferencesTextview = menuPreferencesTextview;
    this.menuRateEndGuideline = menuRateEndGuideline;
    this.menuRateGroup = menuRateGroup;
    this.menuRateImageview = menuRateImageview;
    this.menuScrollGuideline = menuScrollGuideline;
    this.navAccountInformationServiceInformationGuideline = navAccountInformationServiceInformationGuideline;
    this.navHeaderAccountInformationGuideline = navHeaderAccountInformationGuideline;
    this.navHeaderImageview = navHeaderImageview;
    this.navHeaderLogoGuideline = navHeaderLogoGuideline;
    this.navMenuLocationsStartGuideline = navMenuLocationsStartGuideline;
    this.navServiceInformationMenuLocationsGuideline = navServiceInformationMenuLocationsGuideline;
    this.navServiceInformationTitleGuideline = navServiceInformationTitleGuideline;
    this.selectedServiceGroup = selectedServiceGroup;
    this.serviceDisplayNameTextview = serviceDisplayNameTextview;
    this.serviceExpirationDateTextview = serviceExpirationDateTextview;
    this.serviceTitleTextview = serviceTitleTextview;
    this.startGuideline = startGuideline;
    this.startGuidelineScroll = startGuidelineScroll;
    this.titleNavigationIconGuideline = titleNavigationIconGuideline;
    this.titleNavigationIconGuidelineScroll = titleNavigationIconGuidelineScroll;
  }

  /**
   * Returns the same ConstraintLayout on every call, namely the view that was passed to bind.
   * After inflate(inflater, parent, true) that view is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container is available to build the root's layout parameters
   * from its XML attributes, and the result is detached. The caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static NavCustomMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The false flag keeps this overload from reaching addView, which would otherwise run on the
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used during inflation to build the root's layout parameters. Attachment
   * is always done by hand afterwards, and only when attachToParent is true. In that case parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static NavCustomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root. With true it would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.nav_custom_main, parent, false);
    if (attachToParent) {
      // addView with no index or parameters appends the root as the last child of parent, using
      // the layout parameters created during inflation.
      parent.addView(root);
    }
    // bind runs after attaching. If a required child is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from nav_custom_main, whether it was inflated here or elsewhere.
   * rootView must be a ConstraintLayout, otherwise the cast in the final return throws
   * ClassCastException, and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static NavCustomMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block gives every failed lookup a single exit: break jumps past the return to
    // the code after the block. As a result, the success path and the failure path each appear
    // once instead of once per view.
    missingId: {
      // Lookups run in field order and stop at the first null. If footer_guideline and
      // header_guideline are both absent, the break at footer_guideline fires first and id keeps
      // R.id.footer_guideline. The message then names only that view, and header_guideline is
      // never queried.
      id = R.id.account_display_name_textview;
      // findChildViewById is generic, so assigning its result to TextView inserts a cast. If the
      // layout holds a view of another class under this id, ClassCastException is thrown here, not
      // the NullPointerException below.
      TextView accountDisplayNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountDisplayNameTextview == null) {
        break missingId;
      }

      id = R.id.account_username_textview;
      TextView accountUsernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountUsernameTextview == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // A Guideline is a View kept in the tree, so it is found by id like any visible child, and
      // its absence stops binding just as a missing text or image would.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline_scroll;
      Guideline endGuidelineScroll = ViewBindings.findChildViewById(rootView, id);
      if (endGuidelineScroll == null) {
        break missingId;
      }

      id = R.id.end_navigation_account_imageview;
      ImageView endNavigationAccountImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationAccountImageview == null) {
        break missingId;
      }

      id = R.id.end_navigation_help_and_support_imageview;
      ImageView endNavigationHelpAndSupportImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationHelpAndSupportImageview == null) {
        break missingId;
      }

      id = R.id.end_navigation_location_imageview;
      ImageView endNavigationLocationImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationLocationImageview == null) {
        break missingId;
      }

      id = R.id.end_navigation_preferences_imageview;
      ImageView endNavigationPreferencesImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationPreferencesImageview == null) {
        break missingId;
      }

      id = R.id.end_navigation_rate_imageview;
      ImageView endNavigationRateImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationRateImageview == null) {
        break missingId;
      }

      id = R.id.end_navigation_service_information_imageview;
      ImageView endNavigationServiceInformationImageview = ViewBindings.findChildViewById(rootView, id);
      if (endNavigationServiceInformationImageview == null) {
        break missingId;
      }

      id = R.id.footer_guideline;
      Guideline footerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (footerGuideline == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.menu_account_group;
      // A Group is also a View in the tree, so its lookup and null check follow the same pattern
      // as the other children.
      Group menuAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuAccountGroup == null) {
        break missingId;
      }

      id = R.id.menu_account_imageview;
      ImageView menuAccountImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuAccountImageview == null) {
        break missingId;
      }

      id = R.id.menu_account_textview;
      TextView menuAccountTextview = ViewBindings.findChildViewById(rootView, id);
      if (menuAccountTextview == null) {
        break missingId;
      }

      id = R.id.menu_accounts_help_and_support_guideline;
      Guideline menuAccountsHelpAndSupportGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuAccountsHelpAndSupportGuideline == null) {
        break missingId;
      }

      id = R.id.menu_help_and_support_group;
      Group menuHelpAndSupportGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpAndSupportGroup == null) {
        break missingId;
      }

      id = R.id.menu_help_and_support_imageview;
      ImageView menuHelpAndSupportImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpAndSupportImageview == null) {
        break missingId;
      }

      id = R.id.menu_help_and_support_rate_guideline;
      Guideline menuHelpAndSupportRateGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpAndSupportRateGuideline == null) {
        break missingId;
      }

      id = R.id.menu_help_support_imageview;
      // The result is cast to TextView here, which is what ties the field's declared type to the
      // class of the element in the layout.
      TextView menuHelpSupportImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpSupportImageview == null) {
        break missingId;
      }

      id = R.id.menu_icon_title_guideline;
      Guideline menuIconTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuIconTitleGuideline == null) {
        break missingId;
      }

      id = R.id.menu_icon_title_guideline_scroll;
      Guideline menuIconTitleGuidelineScroll = ViewBindings.findChildViewById(rootView, id);
      if (menuIconTitleGuidelineScroll == null) {
        break missingId;
      }

      id = R.id.menu_location_imageview;
      ImageView menuLocationImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuLocationImageview == null) {
        break missingId;
      }

      id = R.id.menu_location_preferences_guideline;
      Guideline menuLocationPreferencesGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuLocationPreferencesGuideline == null) {
        break missingId;
      }

      id = R.id.menu_location_textview;
      TextView menuLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (menuLocationTextview == null) {
        break missingId;
      }

      id = R.id.menu_locations_group;
      Group menuLocationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuLocationsGroup == null) {
        break missingId;
      }

      id = R.id.menu_logout_group;
      Group menuLogoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutGroup == null) {
        break missingId;
      }

      id = R.id.menu_logout_guideline;
      Guideline menuLogoutGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutGuideline == null) {
        break missingId;
      }

      id = R.id.menu_logout_imageview;
      ImageView menuLogoutImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuLogoutImageview == null) {
        break missingId;
      }

      id = R.id.menu_preferences_accounts_guideline;
      Guideline menuPreferencesAccountsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuPreferencesAccountsGuideline == null) {
        break missingId;
      }

      id = R.id.menu_preferences_group;
      Group menuPreferencesGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuPreferencesGroup == null) {
        break missingId;
      }

      id = R.id.menu_preferences_imageview;
      ImageView menuPreferencesImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuPreferencesImageview == null) {
        break missingId;
      }

      id = R.id.menu_preferences_textview;
      TextView menuPreferencesTextview = ViewBindings.findChildViewById(rootView, id);
      if (menuPreferencesTextview == null) {
        break missingId;
      }

      id = R.id.menu_rate_end_guideline;
      Guideline menuRateEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuRateEndGuideline == null) {
        break missingId;
      }

      id = R.id.menu_rate_group;
      Group menuRateGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuRateGroup == null) {
        break missingId;
      }

      id = R.id.menu_rate_imageview;
      ImageView menuRateImageview = ViewBindings.findChildViewById(rootView, id);
      if (menuRateImageview == null) {
        break missingId;
      }

      id = R.id.menu_scroll_guideline;
      Guideline menuScrollGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollGuideline == null) {
        break missingId;
      }

      id = R.id.nav_account_information_service_information_guideline;
      Guideline navAccountInformationServiceInformationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (navAccountInformationServiceInformationGuideline == null) {
        break missingId;
      }

      id = R.id.nav_header_account_information_guideline;
      Guideline navHeaderAccountInformationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderAccountInformationGuideline == null) {
        break missingId;
      }

      id = R.id.nav_header_imageview;
      ImageView navHeaderImageview = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderImageview == null) {
        break missingId;
      }

      id = R.id.nav_header_logo_guideline;
      Guideline navHeaderLogoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderLogoGuideline == null) {
        break missingId;
      }

      id = R.id.nav_menu_locations_start_guideline;
      Guideline navMenuLocationsStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (navMenuLocationsStartGuideline == null) {
        break missingId;
      }

      id = R.id.nav_service_information_menu_locations_guideline;
      Guideline navServiceInformationMenuLocationsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (navServiceInformationMenuLocationsGuideline == null) {
        break missingId;
      }

      id = R.id.nav_service_information_title_guideline;
      Guideline navServiceInformationTitleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (navServiceInformationTitleGuideline == null) {
        break missingId;
      }

      id = R.id.selected_service_group;
      // This Group is required like every other child, so a layout variant without it cannot be
      // bound by this class even if the caller never touches the field.
      Group selectedServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedServiceGroup == null) {
        break missingId;
      }

      id = R.id.service_display_name_textview;
      TextView serviceDisplayNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceDisplayNameTextview == null) {
        break missingId;
      }

      id = R.id.service_expiration_date_textview;
      TextView serviceExpirationDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceExpirationDateTextview == null) {
        break missingId;
      }

      id = R.id.service_title_textview;
      TextView serviceTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleTextview == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline_scroll;
      Guideline startGuidelineScroll = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineScroll == null) {
        break missingId;
      }

      id = R.id.title_navigation_icon_guideline;
      Guideline titleNavigationIconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleNavigationIconGuideline == null) {
        break missingId;
      }

      id = R.id.title_navigation_icon_guideline_scroll;
      // Last lookup. Reaching the return below means every local above is non-null, which is what
      // the constructor's @NonNull parameters rely on.
      Guideline titleNavigationIconGuidelineScroll = ViewBindings.findChildViewById(rootView, id);
      if (titleNavigationIconGuidelineScroll == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter list exactly. Many
      // neighbours share the Guideline or ImageView type, so a swap compiles yet points fields at
      // the wrong views. This cast is the only point where the class of rootView is checked.
      return new NavCustomMainBinding((ConstraintLayout) rootView, accountDisplayNameTextview,
          accountUsernameTextview, endGuideline, endGuidelineScroll,
          endNavigationAccountImageview, endNavigationHelpAndSupportImageview,
          endNavigationLocationImageview, endNavigationPreferencesImageview,
          endNavigationRateImageview, endNavigationServiceInformationImageview, footerGuideline,
          headerGuideline, menuAccountGroup, menuAccountImageview, menuAccountTextview,
          menuAccountsHelpAndSupportGuideline, menuHelpAndSupportGroup, menuHelpAndSupportImageview,
          menuHelpAndSupportRateGuideline, menuHelpSupportImageview, menuIconTitleGuideline,
          menuIconTitleGuidelineScroll, menuLocationImageview, menuLocationPreferencesGuideline,
          menuLocationTextview, menuLocationsGroup, menuLogoutGroup, menuLogoutGuideline,
          menuLogoutImageview, menuPreferencesAccountsGuideline, menuPreferencesGroup,
          menuPreferencesImageview, menuPreferencesTextview, menuRateEndGuideline, menuRateGroup,
          menuRateImageview, menuScrollGuideline, navAccountInformationServiceInformationGuideline,
          navHeaderAccountInformationGuideline, navHeaderImageview, navHeaderLogoGuideline,
          navMenuLocationsStartGuideline, navServiceInformationMenuLocationsGuideline,
          navServiceInformationTitleGuideline, selectedServiceGroup, serviceDisplayNameTextview,
          serviceExpirationDateTextview, serviceTitleTextview, startGuideline,
          startGuidelineScroll, titleNavigationIconGuideline, titleNavigationIconGuidelineScroll);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.dallero.personalvpn:id/end_guideline".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull promise on bind and on both inflate
    // overloads. The message carries the resource name of the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
