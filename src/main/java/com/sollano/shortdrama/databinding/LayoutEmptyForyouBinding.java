/*
 * Holds the views of layout_empty_foryou: an error icon, a center line, and title and description
 * texts inside a RelativeLayout root. Callers inflate through either overload or bind an existing
 * root, and bind resolves each child by id in a fixed order. The first child that cannot be found
 * makes bind throw a NullPointerException carrying that view's resource name.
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

public final class LayoutEmptyForyouBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a separate view: bind fills it with the cast root, so it and rootView are the same
   * instance.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView icError;

  /**
   * Declared as plain View, so the layout may use any view class under the line_center id.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  public LayoutEmptyForyouBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEmptyForyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyForyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false. A true
    // attachToParent then depends on parent being non-null for addView.
    View root = inflater.inflate(R.layout.layout_empty_foryou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyForyouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting the root first means a root of the wrong type fails with ClassCastException before
      // any lookup.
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

      return new LayoutEmptyForyouBinding((RelativeLayout) rootView, emptyView, icError, lineCenter,
          tvErrorDesc, tvErrorTitle);
    }
    // id still names the lookup that broke out, so the message reports the exact missing view
    // rather than a generic failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
