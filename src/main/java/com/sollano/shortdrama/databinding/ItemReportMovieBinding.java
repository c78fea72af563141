/*
 * Wraps the item_report_movie layout, exposing its selection image and its RoundTextView label
 * alongside the ConstraintLayout root. inflate delegates to bind, which requires both children and
 * throws on the first one it cannot find, naming that id.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class ItemReportMovieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RoundTextView tvReport;

  public ItemReportMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull RoundTextView tvReport) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The add below runs only when attachToParent is
    // true, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_report_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportMovieBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return means both lookups succeeded. Any break goes to the throw with id
    // holding the failed lookup; for example, it holds R.id.tv_report when only iv_selected
    // exists.
    missingId: {
      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_report;
      RoundTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      return new ItemReportMovieBinding((ConstraintLayout) rootView, ivSelected, tvReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
