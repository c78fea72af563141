/*
 * Holds typed references to the three child views of the item_gacha_history layout, one image and
 * two text views under a ConstraintLayout root. inflate creates the layout, optionally adds it to
 * a parent, and passes the root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one that is missing.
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

public final class ItemGachaHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGacha;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvGacha;

  public ItemGachaHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGacha, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvGacha) {
    this.rootView = rootView;
    this.ivGacha = ivGacha;
    this.tvDateTime = tvDateTime;
    this.tvGacha = tvGacha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, and its XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the new root. Attaching,
    // if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_gacha_history, parent, false);
    if (attachToParent) {
      // This call throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported.
    int id;
    // The children are checked in the order iv_gacha, tv_date_time, tv_gacha. Only the first
    // absent one is reported.
    missingId: {
      id = R.id.iv_gacha;
      AppCompatImageView ivGacha = ViewBindings.findChildViewById(rootView, id);
      if (ivGacha == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_gacha;
      AppCompatTextView tvGacha = ViewBindings.findChildViewById(rootView, id);
      if (tvGacha == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. So a root of the wrong type shows
      // up as a ClassCastException only when every child is present.
      return new ItemGachaHistoryBinding((ConstraintLayout) rootView, ivGacha, tvDateTime, tvGacha);
    }
    // Only a break reaches this line, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
