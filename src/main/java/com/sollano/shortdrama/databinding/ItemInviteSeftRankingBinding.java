/*
 * Binds the item_invite_seft_ranking layout to typed fields; its view set matches the ranking
 * item's: a ConstraintLayout root, the ic_rank_no image view, and tv_friends, tv_no, tv_rewards
 * and tv_username text views. bind resolves those five children in that order and throws on the
 * first one absent, and both inflate overloads end in bind, so any instance they return has every
 * field filled.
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

public final class ItemInviteSeftRankingBinding implements ViewBinding {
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
   * Stores the views without any lookup or null check; only bind confirms they were found under
   * one root.
   */
  public ItemInviteSeftRankingBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemInviteSeftRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteSeftRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind sees the item itself; addView attaches
    // it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite_seft_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteSeftRankingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the value remaining after a break is the id that could not be
    // found.
    int id;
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

      // tv_username is searched last, so its absence is reported only when the other four views
      // were found.
      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemInviteSeftRankingBinding((ConstraintLayout) rootView, icRankNo, tvFriends,
          tvNo, tvRewards, tvUsername);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
