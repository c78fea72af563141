/*
 * Wraps the empty-state layout so callers get typed references to its icon, center line and two
 * text views instead of looking them up each time. Both inflate overloads end in bind. bind checks
 * each required child in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. The root is exposed twice, as rootView and as emptyView, and both point at
 * the same RelativeLayout.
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

public final class LayoutEmptyViewBinding implements ViewBinding {
  /**
   * Same object as emptyView; this is what getRoot returns.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView icError;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  /**
   * Stores the views as given without checking them; only the bind path guarantees that each one
   * was actually found.
   */
  public LayoutEmptyViewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the root has no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent still supplies
    // layout params; attaching is done by addView below. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // The root itself serves as emptyView. This cast runs before any child is checked, so a root
      // that is not a RelativeLayout throws ClassCastException rather than the missing-id
      // exception.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      id = R.id.ic_error;
      // findChildViewById searches the views beneath rootView, not rootView itself.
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

      // The same root is passed twice, once as rootView and once as emptyView.
      return new LayoutEmptyViewBinding((RelativeLayout) rootView, emptyView, icError, lineCenter,
          tvErrorDesc, tvErrorTitle);
    }
    // Only the first missing child in check order is reported. For example, if tv_error_desc and
    // tv_error_title are both absent, the message names tv_error_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
