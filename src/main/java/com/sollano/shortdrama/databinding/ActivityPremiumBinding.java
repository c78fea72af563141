/*
 * Binds the activity_premium layout to typed view fields. inflate builds the view tree and passes
 * its root to bind. bind looks up nine required children by ID and stops at the first one it
 * cannot find; otherwise it packs them into a holder whose fields never change. Callers then reach
 * views through those fields, or reach the inflated ConstraintLayout through getRoot. The root is
 * also stored as layoutRoot, so one ConstraintLayout sits behind two fields.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerSub;

  @NonNull
  public final RecyclerView recyclerSubCoin;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Stores the references as given and checks none of them; only bind guarantees they all came
   * from one tree and were all found.
   */
  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackground, @NonNull ConstraintLayout layoutRoot,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerSub,
      @NonNull RecyclerView recyclerSubCoin, @NonNull Space spaceTop, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView txtTitle, @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.layoutRoot = layoutRoot;
    this.multiStatusView = multiStatusView;
    this.recyclerSub = recyclerSub;
    this.recyclerSubCoin = recyclerSubCoin;
    this.spaceTop = spaceTop;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container for the root, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can give the root
    // layout params of the parent's type; attaching is then done by hand. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception.
    // Lookups run in alphabetical order of the field names, so when several views are missing only
    // the first is reported: ivBack before iv_background, and so on.
    missingId: {
      id = R.id.ivBack;
      // The generic result is cast to the declared type on assignment, so a layout whose view has
      // another class fails here with ClassCastException, not with the missing-view error.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root itself is used as layoutRoot. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.recycler_sub;
      RecyclerView recyclerSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSub == null) {
        break missingId;
      }

      id = R.id.recycler_sub_coin;
      RecyclerView recyclerSubCoin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubCoin == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed, so every field of the holder is
      // non-null.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, ivBack, ivBackground,
          layoutRoot, multiStatusView, recyclerSub, recyclerSubCoin, spaceTop, tabLayout, txtTitle,
          viewHeader);
    }
    // getResourceName returns the qualified name; for example, a missing recycler_sub gives a
    // message ending in id/recycler_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
