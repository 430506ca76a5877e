/*
 * Binds the diagnostic information layout. It gives callers typed, final references to six
 * required children of a ConstraintLayout root: two text views, a scroll view, a card view and two
 * guidelines. inflate creates the view tree and then hands it to bind. bind resolves each child by
 * ID in a fixed order and throws a NullPointerException naming the first missing ID, so a returned
 * binding always has every field set.
 */
package com.dallero.personalvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallero.personalvpn.R;

public final class FragmentDiagnosticInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView diagnosticInformationHeaderTextview;

  /**
   * The scroll view and the text view below are bound separately. Changing the text goes through
   * diagnosticLogTextview, while scrolling goes through this view.
   */
  @NonNull
  public final ScrollView diagnosticLogScrollview;

  @NonNull
  public final TextView diagnosticLogTextview;

  @NonNull
  public final CardView diagnosticsDescriptionCardview;

  @NonNull
  public final Guideline endMarginGuideline;

  @NonNull
  public final Guideline startMarginGuideline;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDiagnosticInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView diagnosticInformationHeaderTextview, @NonNull ScrollView diagnosticLogScrollview,
      @NonNull TextView diagnosticLogTextview, @NonNull CardView diagnosticsDescriptionCardview,
      @NonNull Guideline endMarginGuideline, @NonNull Guideline startMarginGuideline) {
    this.rootView = rootView;
    this.diagnosticInformationHeaderTextview = diagnosticInformationHeaderTextview;
    this.diagnosticLogScrollview = diagnosticLogScrollview;
    this.diagnosticLogTextview = diagnosticLogTextview;
    this.diagnosticsDescriptionCardview = diagnosticsDescriptionCardview;
    this.endMarginGuideline = endMarginGuideline;
    this.startMarginGuideline = startMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. Attaching happens by hand below, and the
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_diagnostic_information, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so breaking out leaves the missing view's ID
    // in id for the error message after the block.
    missingId: {
      id = R.id.diagnostic_information_header_textview;
      // The inferred generic return type means a view with this ID but of another class throws a
      // ClassCastException instead of being reported as missing.
      TextView diagnosticInformationHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticInformationHeaderTextview == null) {
        break missingId;
      }

      id = R.id.diagnostic_log_scrollview;
      ScrollView diagnosticLogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticLogScrollview == null) {
        break missingId;
      }

      id = R.id.diagnostic_log_textview;
      TextView diagnosticLogTextview = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticLogTextview == null) {
        break missingId;
      }

      id = R.id.diagnostics_description_cardview;
      CardView diagnosticsDescriptionCardview = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsDescriptionCardview == null) {
        break missingId;
      }

      id = R.id.end_margin_guideline;
      Guideline endMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuideline == null) {
        break missingId;
      }

      id = R.id.start_margin_guideline;
      Guideline startMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuideline == null) {
        break missingId;
      }

      // Reached only if all six views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentDiagnosticInformationBinding((ConstraintLayout) rootView,
          diagnosticInformationHeaderTextview, diagnosticLogScrollview, diagnosticLogTextview,
          diagnosticsDescriptionCardview, endMarginGuideline, startMarginGuideline);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
