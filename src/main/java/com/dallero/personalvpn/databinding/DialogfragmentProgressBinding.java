/*
 * Binds the dialogfragment_progress layout to typed references to its progress bar and message
 * text. inflate loads the layout, and bind looks up both views by ID under the root and builds an
 * unchangeable binding, or throws naming the first view it could not find.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class DialogfragmentProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * show and hide on ContentLoadingProgressBar apply a short delay and a minimum display time,
   * rather than toggling visibility at once.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView progressMessageTextview;

  private DialogfragmentProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView progressMessageTextview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressMessageTextview = progressMessageTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the returned root is the layout's root and not
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogfragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_message_textview;
      TextView progressMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (progressMessageTextview == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogfragmentProgressBinding((ConstraintLayout) rootView, progressBar,
          progressMessageTextview);
    }
    // If progress_bar is found but progress_message_textview is not, id still holds
    // progress_message_textview here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
