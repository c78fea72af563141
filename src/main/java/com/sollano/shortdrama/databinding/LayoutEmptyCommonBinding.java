/*
 * Binds the shared empty-state layout layout_empty_common and exposes its icon view, its text view
 * and the ConstraintLayout root. Both inflate overloads delegate to bind, which checks that both
 * children exist and throws a NullPointerException naming the first one missing.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutEmptyCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icEmpty;

  /**
   * Same object as rootView. bind assigns the cast root to this field instead of looking it up as
   * a child.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  public LayoutEmptyCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.icEmpty = icEmpty;
    this.layoutEmpty = layoutEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent. parent
    // must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_empty_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, the missing view's id is still
    // there for the error message. icEmpty is checked before tvEmpty.
    missingId: {
      id = R.id.icEmpty;
      AppCompatImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutEmptyCommonBinding((ConstraintLayout) rootView, icEmpty, layoutEmpty,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
