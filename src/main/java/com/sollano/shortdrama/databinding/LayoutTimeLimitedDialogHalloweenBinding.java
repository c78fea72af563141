/*
 * Gives typed access to the root, a time-left label and the hour, minute, second and separator
 * text views of the layout_time_limited_dialog_halloween layout. It follows the same shape and
 * flow as the event dialog binding, with the added labelTimeLeft, which bind looks up first. Both
 * inflate methods end in bind, which throws naming the first absent view.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutTimeLimitedDialogHalloweenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only field with no counterpart in the event dialog binding; bind requires it, so a layout
   * lacking label_time_left cannot be bound.
   */
  @NonNull
  public final AppCompatTextView labelTimeLeft;

  @NonNull
  public final LinearLayout layoutTimeLimited;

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

  public LayoutTimeLimitedDialogHalloweenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelTimeLeft, @NonNull LinearLayout layoutTimeLimited,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvPoint, @NonNull AppCompatTextView tvPoint2,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.labelTimeLeft = labelTimeLeft;
    this.layoutTimeLimited = layoutTimeLimited;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPoint = tvPoint;
    this.tvPoint2 = tvPoint2;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeLimitedDialogHalloweenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeLimitedDialogHalloweenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root without attaching it; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_time_limited_dialog_halloween, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeLimitedDialogHalloweenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast, so when label_time_left is absent the missing-view error
      // is thrown before the cast is tried.
      id = R.id.label_time_left;
      AppCompatTextView labelTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelTimeLeft == null) {
        break missingId;
      }

      // The root doubles as layoutTimeLimited; it must be a LinearLayout or this cast throws.
      LinearLayout layoutTimeLimited = (LinearLayout) rootView;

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

      id = R.id.tvPoint2;
      AppCompatTextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new LayoutTimeLimitedDialogHalloweenBinding((LinearLayout) rootView, labelTimeLeft,
          layoutTimeLimited, tvHour, tvMinute, tvPoint, tvPoint2, tvSecond);
    }
    // For example, with label_time_left present but tv_second absent, five lookups pass, id ends
    // as R.id.tv_second, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
