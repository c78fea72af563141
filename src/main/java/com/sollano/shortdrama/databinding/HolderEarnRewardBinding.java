/*
 * Keeps typed references to the holder_earn_reward layout: a LinearLayout root holding a
 * RecyclerView and a title text. inflate inflates the layout without letting the inflater attach
 * it, optionally adds it to parent, and passes the root to bind. bind finds recycler_view, then
 * tv_title, and throws NullPointerException naming the first one missing.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class HolderEarnRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only located by bind; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderEarnRewardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEarnRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to turn into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEarnRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, which bind casts to LinearLayout;
    // attaching happens only in the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_earn_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEarnRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both ids are absent, only recycler_view is reported, because it is searched first.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the other
      // holders, or this cast throws ClassCastException.
      return new HolderEarnRewardBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    // Reached only through a break, so id is the resource that was not found, and its full name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
