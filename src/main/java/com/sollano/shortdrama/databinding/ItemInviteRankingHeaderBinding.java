/*
 * Wraps the item_invite_ranking_header layout, whose only bound view is its ConstraintLayout root,
 * so it can be inflated and returned like the other item bindings. No children are looked up; bind
 * only checks the root for null and casts it.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sollano.shortdrama.R;

public final class ItemInviteRankingHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemInviteRankingHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets it supply layout params without attaching;
    // addView attaches the root only on request.
    View root = inflater.inflate(R.layout.item_invite_ranking_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRankingHeaderBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of building a
    // binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemInviteRankingHeaderBinding((ConstraintLayout) rootView);
  }
}
