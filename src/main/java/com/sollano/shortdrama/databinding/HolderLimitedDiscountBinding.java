/*
 * Gives typed access to the holder_limited_discount layout: a LinearLayout root with a title row,
 * a more icon, a GradientTextView title, a description, hour, minute and second texts, two tvPoint
 * texts and a RecyclerView. inflate builds the tree and hands the root to bind. bind fetches every
 * child by id in a fixed order and builds the instance only when all of them are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.GradientTextView;

public final class HolderLimitedDiscountBinding implements ViewBinding {
  /**
   * Same object as layoutRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerLimitedDiscount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPoint2;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final GradientTextView tvTitle;

  public HolderLimitedDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icMore, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerLimitedDiscount,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvHour,
      @NonNull AppCompatTextView tvMinute, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView tvPoint2, @NonNull AppCompatTextView tvSecond,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerLimitedDiscount = recyclerLimitedDiscount;
    this.tvDesc = tvDesc;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPoint = tvPoint;
    this.tvPoint2 = tvPoint2;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLimitedDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLimitedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what gets bound and returned. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.holder_limited_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLimitedDiscountBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the single failure exit. Each null lookup jumps past the return with id
    // still set to the id that failed.
    missingId: {
      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      // layout_root is the root itself, so it is cast directly. Searching for it would not find
      // it, since only the root's children are searched.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_limited_discount;
      RecyclerView recyclerLimitedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLimitedDiscount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // tv_hour, tv_minute and tv_second are each required. For example, a layout lacking
      // tv_minute passes the first five lookups and then fails here on the next step, and the
      // message names tv_minute.
      id = R.id.tv_hour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_2;
      AppCompatTextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup is generic, so the result is cast to GradientTextView on assignment. A view
      // with this id of another type throws ClassCastException rather than taking the missing-view
      // path.
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. rootView is passed both as the root
      // and, through the earlier cast, as layoutRoot.
      return new HolderLimitedDiscountBinding((LinearLayout) rootView, icMore, layoutRoot,
          layoutTitle, recyclerLimitedDiscount, tvDesc, tvHour, tvMinute, tvPoint, tvPoint2,
          tvSecond, tvTitle);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
