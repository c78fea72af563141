/*
 * Gives typed access to the item_trending layout: its ConstraintLayout root plus six child views
 * (btnPlay, ivCover, ivPlayNow, tvDesc, txtPlayNow, txtTitle). Either inflate overload builds the
 * view tree and passes its root to bind. bind can also be called on a tree that was inflated
 * elsewhere. bind resolves every child by id before calling the constructor, so a binding is only
 * built once all six views are found. Each field is final and is set once by the constructor.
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
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class ItemTrendingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btnPlay;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlayNow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView txtPlayNow;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only stores its arguments and does no checking. A direct caller must pass views from one tree,
   * as bind does.
   */
  public ItemTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout btnPlay, @NonNull RoundedImageView ivCover,
      @NonNull AppCompatImageView ivPlayNow, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView txtPlayNow, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivCover = ivCover;
    this.ivPlayNow = ivPlayNow;
    this.tvDesc = tvDesc;
    this.txtPlayNow = txtPlayNow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent LayoutParams and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater uses parent only to create the root's LayoutParams
    // and does not add the root. Attaching is left to the next step. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemTrendingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // The checks run in the order written, so only the first missing view is reported. For
    // example, if btnPlay is found but ivCover is not, the break leaves id at R.id.ivCover, and
    // the message names that resource.
    missingId: {
      id = R.id.btnPlay;
      RoundLinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayNow;
      AppCompatImageView ivPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNow == null) {
        break missingId;
      }

      // The resource id is tv_desc, not tvDesc. A layout edit must keep that exact id, or bind
      // throws here.
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.txtPlayNow;
      AppCompatTextView txtPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayNow == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Binding any other root type fails
      // here with ClassCastException, even after all six children were found.
      return new ItemTrendingBinding((ConstraintLayout) rootView, btnPlay, ivCover, ivPlayNow,
          tvDesc, txtPlayNow, txtTitle);
    }
    // Reached only through a break. getResources().getResourceName turns the int id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
