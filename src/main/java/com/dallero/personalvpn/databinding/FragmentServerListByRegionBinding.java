/*
 * Wraps the fragment_server_list_by_region layout, whose root is a RecyclerView that is also
 * exposed as listByRegion, so both refer to one object. inflate builds the tree and hands it to
 * bind, which checks the root for null, casts it and looks up no children.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallero.personalvpn.R;

public final class FragmentServerListByRegionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listByRegion;

  private FragmentServerListByRegionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listByRegion) {
    this.rootView = rootView;
    this.listByRegion = listByRegion;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListByRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListByRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is passed, so that bind receives the layout's root;
    // attaching follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_list_by_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListByRegionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is the list, and a root that is not a RecyclerView
    // throws ClassCastException.
    RecyclerView listByRegion = (RecyclerView) rootView;

    return new FragmentServerListByRegionBinding((RecyclerView) rootView, listByRegion);
  }
}
