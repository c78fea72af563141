/*
 * Wraps the views of layout_empty_consumption: an icon, a center line view, and title and
 * description texts under a RelativeLayout root. Both inflate overloads funnel into bind, which
 * requires all four children and returns a holder whose fields are final. A missing child stops
 * binding with a NullPointerException that names its resource.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutEmptyConsumptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because it is taken from the cast root and not
   * found by id.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView icError;

  /**
   * Typed only as View, so any view class carrying this id in the layout is accepted.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  public LayoutEmptyConsumptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull AppCompatImageView icError,
      @NonNull View lineCenter, @NonNull AppCompatTextView tvErrorDesc,
      @NonNull AppCompatTextView tvErrorTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.icError = icError;
    this.lineCenter = lineCenter;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the new root. Attaching, when requested,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_consumption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyConsumptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs first and throws ClassCastException before any child lookup if the root is
      // not a RelativeLayout.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      id = R.id.ic_error;
      AppCompatImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      AppCompatTextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new LayoutEmptyConsumptionBinding((RelativeLayout) rootView, emptyView, icError,
          lineCenter, tvErrorDesc, tvErrorTitle);
    }
    // Reached only by a break, so id holds the first of ic_error, line_center, tv_error_desc and
    // tv_error_title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
