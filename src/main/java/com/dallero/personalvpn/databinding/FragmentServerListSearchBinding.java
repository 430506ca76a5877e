/*
 * Turns the fragment_server_list_search layout into an object with a RecyclerView of results and a
 * TextView for the empty-list message, both children of a ConstraintLayout root. inflate builds
 * the tree and hands it to bind. bind looks up both children and, if either is missing, throws
 * with the missing id's name.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentServerListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListMessageTextview;

  @NonNull
  public final RecyclerView listSearch;

  private FragmentServerListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListMessageTextview, @NonNull RecyclerView listSearch) {
    this.rootView = rootView;
    this.emptyListMessageTextview = emptyListMessageTextview;
    this.listSearch = listSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's root; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_server_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both children are required, and emptyListMessageTextview is checked first, so if both are
   * missing the message names empty_list_message_textview.
   */
  @NonNull
  public static FragmentServerListSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the error below.
    int id;
    missingId: {
      id = R.id.empty_list_message_textview;
      TextView emptyListMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageTextview == null) {
        break missingId;
      }

      id = R.id.list_search;
      RecyclerView listSearch = ViewBindings.findChildViewById(rootView, id);
      if (listSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups, so a wrong root type
      // surfaces as ClassCastException.
      return new FragmentServerListSearchBinding((ConstraintLayout) rootView,
          emptyListMessageTextview, listSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
