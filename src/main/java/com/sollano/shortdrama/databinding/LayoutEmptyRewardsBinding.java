/*
 * Binds layout_empty_rewards, giving typed fields for its error icon, center line view, and title
 * and description texts under a RelativeLayout root. Inflation through either overload ends in
 * bind, which looks up each child in turn and returns a holder whose fields are final. The first
 * child not found ends binding with a NullPointerException naming that view's resource.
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

public final class LayoutEmptyRewardsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same instance as rootView, because bind takes it from the cast root rather than searching
   * by id.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView icError;

  /**
   * Held as View rather than a specific widget, so the lookup accepts any view type with this id.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  public LayoutEmptyRewardsBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEmptyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_empty_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException up front if the root is not a RelativeLayout, before
      // any lookups run.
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

      return new LayoutEmptyRewardsBinding((RelativeLayout) rootView, emptyView, icError, lineCenter,
          tvErrorDesc, tvErrorTitle);
    }
    // Because id is set before each lookup, here it names the view whose lookup returned null and
    // caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
