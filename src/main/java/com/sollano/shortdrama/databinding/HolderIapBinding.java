/*
 * Gives typed access to the holder_iap layout: a LinearLayout root with two RecyclerViews and a
 * title text. inflate creates the tree under an optional parent and passes it to bind. bind
 * resolves the three children in order and returns them in a new instance, or throws on the first
 * one it cannot find.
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

public final class HolderIapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBestOffer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderIapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBestOffer, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerBestOffer = recyclerBestOffer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderIapBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order recycler_best_offer, recycler_view, tv_title. The first null
    // result leaves id set to that view's id, which is used for the error message.
    missingId: {
      id = R.id.recycler_best_offer;
      RecyclerView recyclerBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBestOffer == null) {
        break missingId;
      }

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

      // This layout has no root field beyond rootView, so the LinearLayout cast happens only here.
      // A root of another type throws ClassCastException after all three lookups have succeeded.
      return new HolderIapBinding((LinearLayout) rootView, recyclerBestOffer, recyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
