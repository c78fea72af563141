/*
 * Binds the item_invite_ranking layout to typed fields: a ConstraintLayout root with the
 * ic_rank_no image view and tv_friends, tv_no, tv_rewards and tv_username text views. Callers
 * inflate through either overload or call bind on an existing view; bind searches the five
 * children in a fixed order and stops at the first missing one with an exception naming it. A
 * binding is built only after all five lookups have succeeded.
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

public final class ItemInviteRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icRankNo;

  @NonNull
  public final AppCompatTextView tvFriends;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvRewards;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Assigns the views as given with no lookup or check; bind is the entry point that verifies
   * them.
   */
  public ItemInviteRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icRankNo, @NonNull AppCompatTextView tvFriends,
      @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvRewards,
      @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.icRankNo = icRankNo;
    this.tvFriends = tvFriends;
    this.tvNo = tvNo;
    this.tvRewards = tvRewards;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the item root; parent only shapes the layout
    // params, and addView attaches the root only on request.
    View root = inflater.inflate(R.layout.item_invite_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRankingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup lands after this block, where the current id is reported.
    missingId: {
      id = R.id.ic_rank_no;
      AppCompatImageView icRankNo = ViewBindings.findChildViewById(rootView, id);
      if (icRankNo == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      AppCompatTextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      // Example: if tv_no is missing while ic_rank_no and tv_friends exist, id is R.id.tv_no at
      // the break and the exception names tv_no.
      id = R.id.tv_no;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      AppCompatTextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new ItemInviteRankingBinding((ConstraintLayout) rootView, icRankNo, tvFriends, tvNo,
          tvRewards, tvUsername);
    }
    // Looks up the full resource name of the missing id through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
