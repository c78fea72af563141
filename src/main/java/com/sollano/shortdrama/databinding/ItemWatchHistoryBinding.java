/*
 * Gives typed access to the item_watch_history layout: a ConstraintLayout root plus seven children
 * (cb, icSave, img, rvCate, title, tvEp, watchedTime). The two inflate overloads share one path.
 * The short one delegates with no parent and no attach, and the long one inflates, attaches only
 * on request, and passes the root to bind. bind finds every child by id in a fixed order, throws
 * on the first one that is absent, and otherwise passes them all to the constructor. The fields
 * are final and assigned once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemWatchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cb;

  @NonNull
  public final AppCompatImageView icSave;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvEp;

  @NonNull
  public final AppCompatTextView watchedTime;

  /**
   * Stores each argument unchanged. The non-null guarantee on the fields comes from bind, not from
   * this constructor.
   */
  public ItemWatchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cb,
      @NonNull AppCompatImageView icSave, @NonNull RoundedImageView img,
      @NonNull RecyclerView rvCate, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvEp, @NonNull AppCompatTextView watchedTime) {
    this.rootView = rootView;
    this.cb = cb;
    this.icSave = icSave;
    this.img = img;
    this.rvCate = rvCate;
    this.title = title;
    this.tvEp = tvEp;
    this.watchedTime = watchedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the root is created detached and without
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only so LayoutParams match the container. The real attach is the
    // separate addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A missing child therefore throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemWatchHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Seven lookups run in order, and the first absent view ends the block. For example, with cb,
    // icSave and img present but rvCate absent, id holds R.id.rvCate and the message names rvCate;
    // title, tvEp and watchedTime are never looked up.
    missingId: {
      id = R.id.cb;
      AppCompatImageView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.icSave;
      AppCompatImageView icSave = ViewBindings.findChildViewById(rootView, id);
      if (icSave == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rvCate;
      // The RecyclerView is only located here. This binding sets no adapter or layout manager on
      // it.
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEp;
      AppCompatTextView tvEp = ViewBindings.findChildViewById(rootView, id);
      if (tvEp == null) {
        break missingId;
      }

      id = R.id.watchedTime;
      AppCompatTextView watchedTime = ViewBindings.findChildViewById(rootView, id);
      if (watchedTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes bind fail with ClassCastException on a root of
      // any other type, after all seven lookups have succeeded.
      return new ItemWatchHistoryBinding((ConstraintLayout) rootView, cb, icSave, img, rvCate,
          title, tvEp, watchedTime);
    }
    // getResourceName converts the id left by the break into a package:type/entry string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
