/*
 * Holds typed references to the views of the fragment_invite layout, so a screen can reach them
 * without repeated lookups. The static inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each required child by ID in a fixed order and builds the object only when
 * every lookup succeeds; otherwise it throws, naming the first missing ID. Every field is final
 * and set once by the constructor, so a binding never changes which view a field points to.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class FragmentInviteBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException instead of producing a binding.
   */
  public final ConstraintLayout rootView;

  /**
   * Each field from here on is marked non-null because bind builds the object only after every
   * lookup has returned a view.
   */
  @NonNull
  public final View bgHeader;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final AppCompatTextView btnInvite;

  @NonNull
  public final LinearLayout btnMessenger;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final AppCompatImageView ivAvatarRecent;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout layoutBoxBonus;

  @NonNull
  public final LinearLayout layoutBoxGuide;

  @NonNull
  public final RoundLinearLayout layoutBoxRanking;

  @NonNull
  public final LinearLayout layoutBoxShare;

  @NonNull
  public final RoundLinearLayout layoutRecent;

  @NonNull
  public final RoundLinearLayout layoutReferralCode;

  /**
   * Not looked up by ID: bind fills it with the same root view cast to ConstraintLayout, so it and
   * rootView are one object.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RoundLinearLayout layoutRule;

  @NonNull
  public final RecyclerView recyclerBonus;

  @NonNull
  public final RecyclerView recyclerGuide;

  @NonNull
  public final RecyclerView recyclerRanking;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvNameRecent;

  @NonNull
  public final AppCompatTextView tvReferralCode;

  @NonNull
  public final AppCompatTextView tvToolbar;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Stores the views exactly as passed, with no checks of its own. bind is the path that ensures
   * each argument was found, so a direct caller must supply non-null views itself.
   */
  public FragmentInviteBinding(@NonNull ConstraintLayout rootView, @NonNull View bgHeader,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout btnCopy,
      @NonNull LinearLayout btnFacebook, @NonNull AppCompatTextView btnInvite,
      @NonNull LinearLayout btnMessenger, @NonNull LinearLayout btnShare,
      @NonNull AppCompatImageView ivAvatarRecent, @NonNull AppCompatImageView ivHeader,
      @NonNull LinearLayout layoutBoxBonus, @NonNull LinearLayout layoutBoxGuide,
      @NonNull RoundLinearLayout layoutBoxRanking, @NonNull LinearLayout layoutBoxShare,
      @NonNull RoundLinearLayout layoutRecent, @NonNull RoundLinearLayout layoutReferralCode,
      @NonNull ConstraintLayout layoutRoot, @NonNull RoundLinearLayout layoutRule,
      @NonNull RecyclerView recyclerBonus, @NonNull RecyclerView recyclerGuide,
      @NonNull RecyclerView recyclerRanking, @NonNull NestedScrollView scrollView,
      @NonNull Space spaceTop, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvNameRecent, @NonNull AppCompatTextView tvReferralCode,
      @NonNull AppCompatTextView tvToolbar, @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnFacebook = btnFacebook;
    this.btnInvite = btnInvite;
    this.btnMessenger = btnMessenger;
    this.btnShare = btnShare;
    this.ivAvatarRecent = ivAvatarRecent;
    this.ivHeader = ivHeader;
    this.layoutBoxBonus = layoutBoxBonus;
    this.layoutBoxGuide = layoutBoxGuide;
    this.layoutBoxRanking = layoutBoxRanking;
    this.layoutBoxShare = layoutBoxShare;
    this.layoutRecent = layoutRecent;
    this.layoutReferralCode = layoutReferralCode;
    this.layoutRoot = layoutRoot;
    this.layoutRule = layoutRule;
    this.recyclerBonus = recyclerBonus;
    this.recyclerGuide = recyclerGuide;
    this.recyclerRanking = recyclerRanking;
    this.scrollView = scrollView;
    this.spaceTop = spaceTop;
    this.tvCopy = tvCopy;
    this.tvNameRecent = tvNameRecent;
    this.tvReferralCode = tvReferralCode;
    this.tvToolbar = tvToolbar;
    this.viewHeader = viewHeader;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and attaching it
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent only supplies
    // layout params here. With true, the inflater would return the parent rather than the inflated
    // layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Shared by every lookup: each step writes the ID it is about to search for before searching,
    // so after a break it still names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the error path
    // below, and only reaching the return inside means all views were found. Lookups run in this
    // order, so if btn_back and tv_copy are both absent, the error reports btn_back.
    missingId: {
      id = R.id.bg_header;
      // The result is typed to the receiving variable, so a view found with the right ID but the
      // wrong class fails the implicit cast with a ClassCastException instead of taking the
      // missing-ID path.
      View bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      AppCompatTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_messenger;
      LinearLayout btnMessenger = ViewBindings.findChildViewById(rootView, id);
      if (btnMessenger == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_avatar_recent;
      AppCompatImageView ivAvatarRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRecent == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_box_bonus;
      LinearLayout layoutBoxBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxBonus == null) {
        break missingId;
      }

      id = R.id.layout_box_guide;
      LinearLayout layoutBoxGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxGuide == null) {
        break missingId;
      }

      id = R.id.layout_box_ranking;
      RoundLinearLayout layoutBoxRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxRanking == null) {
        break missingId;
      }

      id = R.id.layout_box_share;
      LinearLayout layoutBoxShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxShare == null) {
        break missingId;
      }

      id = R.id.layout_recent;
      RoundLinearLayout layoutRecent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecent == null) {
        break missingId;
      }

      id = R.id.layout_referral_code;
      RoundLinearLayout layoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralCode == null) {
        break missingId;
      }

      // The root itself fills layoutRoot, so this step has no null check. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_rule;
      RoundLinearLayout layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.recycler_bonus;
      RecyclerView recyclerBonus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBonus == null) {
        break missingId;
      }

      id = R.id.recycler_guide;
      RecyclerView recyclerGuide = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGuide == null) {
        break missingId;
      }

      id = R.id.recycler_ranking;
      RecyclerView recyclerRanking = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRanking == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Unlike the other IDs this one is camel case, so a missing view here is reported under the
      // entry name spaceTop.
      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_name_recent;
      AppCompatTextView tvNameRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRecent == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      AppCompatTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.view_header;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned views. The root is passed twice, once as
      // rootView and once as layoutRoot.
      return new FragmentInviteBinding((ConstraintLayout) rootView, bgHeader, btnBack, btnCopy,
          btnFacebook, btnInvite, btnMessenger, btnShare, ivAvatarRecent, ivHeader, layoutBoxBonus,
          layoutBoxGuide, layoutBoxRanking, layoutBoxShare, layoutRecent, layoutReferralCode,
          layoutRoot, layoutRule, recyclerBonus, recyclerGuide, recyclerRanking, scrollView,
          spaceTop, tvCopy, tvNameRecent, tvReferralCode, tvToolbar, viewHeader);
    }
    // Reached only through a break, so id holds the lookup that failed, and its name is resolved
    // from the root's resources at throw time. Reusing the label's name for this variable compiles
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields "package:type/entry", so a missing tv_copy reads "...:
    // com.sollano.shortdrama:id/tv_copy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
