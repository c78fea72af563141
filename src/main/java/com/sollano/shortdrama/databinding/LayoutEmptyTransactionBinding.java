/*
 * Provides typed access to layout_empty_transaction: an error icon, a center line, and title and
 * description texts inside a RelativeLayout root. Both inflate overloads lead to bind, which
 * resolves every child by id in a fixed order and returns a holder of final fields. A missing
 * child causes bind to throw a NullPointerException that carries that child's resource name.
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

public final class LayoutEmptyTransactionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Points at the root itself, since bind assigns the cast rootView here instead of a found child.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView icError;

  /**
   * Declared as a plain View, so any widget type using this id in the layout will bind.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  /**
   * Stores the given views without checks. Only bind ensures that they exist and came from this
   * layout.
   */
  public LayoutEmptyTransactionBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEmptyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not parent. Manual attaching
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_empty_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root of the wrong type fails on this cast with ClassCastException before any child
      // search.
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

      return new LayoutEmptyTransactionBinding((RelativeLayout) rootView, emptyView, icError,
          lineCenter, tvErrorDesc, tvErrorTitle);
    }
    // Reached only through a break, so id identifies which of the four lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
