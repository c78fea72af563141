/*
 * Binds the fragment_rate_app layout: a LinearLayout root with texts, two action texts, a feedback
 * field, two images, a rating widget and a spacer. inflate creates the tree and hands its root to
 * bind. bind resolves ten children by ID in a fixed order and casts the root last. It returns a
 * fully populated binding or throws, naming the first ID it could not find.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.RatingBar;

public final class FragmentRateAppBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout only after every child was found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final AppCompatImageView icBackToolbar;

  @NonNull
  public final AppCompatImageView icRatingBig;

  /**
   * Typed as com.sollano.shortdrama.widgets.RatingBar, not the platform RatingBar. The view under
   * the ratingBar ID must be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments must match the order in bind. Five are AppCompatTextView and two are
   * AppCompatImageView, so swapping any two of the same type would still compile but bind the
   * wrong view.
   */
  public FragmentRateAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView btnNotNow,
      @NonNull AppCompatTextView btnSubmit, @NonNull AppCompatEditText edtFeedback,
      @NonNull AppCompatImageView icBackToolbar, @NonNull AppCompatImageView icRatingBig,
      @NonNull RatingBar ratingBar, @NonNull Space spaceTop, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.btnNotNow = btnNotNow;
    this.btnSubmit = btnSubmit;
    this.edtFeedback = edtFeedback;
    this.icBackToolbar = icBackToolbar;
    this.icRatingBig = icRatingBig;
    this.ratingBar = ratingBar;
    this.spaceTop = spaceTop;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own LinearLayout, which bind
    // requires. Attaching, if asked, happens separately.
    View root = inflater.inflate(R.layout.fragment_rate_app, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss. For example, with both btnSubmit and
    // tvDes absent, only btnSubmit is reported, because id still holds its value when the block is
    // left.
    missingId: {
      id = R.id.appCompatTextView;
      // The result's type comes from the variable it is assigned to. A view with this ID but of
      // another class throws ClassCastException instead of breaking.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      AppCompatTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = R.id.icRatingBig;
      AppCompatImageView icRatingBig = ViewBindings.findChildViewById(rootView, id);
      if (icRatingBig == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentRateAppBinding((LinearLayout) rootView, appCompatTextView, btnNotNow,
          btnSubmit, edtFeedback, icBackToolbar, icRatingBig, ratingBar, spaceTop, tvDes, tvTitle);
    }
    // Reached only through a break. getResourceName turns the last id tried into its
    // package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
