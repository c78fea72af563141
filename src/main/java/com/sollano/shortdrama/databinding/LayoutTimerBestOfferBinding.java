/*
 * Gives typed access to the three countdown text views of layout_timer_best_offer and to its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, which looks
 * up each child by id in turn and creates the binding only when all three are found. If one is
 * missing, bind throws a NullPointerException that names that id.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

/**
 * Typed handles to layout_timer_best_offer: the countdown of a best-offer item (hours, minutes
 * and seconds), included by the ItemBestOffer* layouts as layout_timer.
 */
public final class LayoutTimerBestOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  private LayoutTimerBestOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimerBestOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimerBestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the layout's own root comes back
    // rather than the parent. It is added to the parent by hand below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_timer_best_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimerBestOfferBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a failed lookup leaves it holding the id that was
    // not found, and the message below can name it.
    int id = R.id.tv_hour;
    TextView tvHour = ViewBindings.findChildViewById(rootView, id);
    if (tvHour != null) {
      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute != null) {
        id = R.id.tv_second;
        TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
        if (tvSecond != null) {
          // The cast requires the layout's root to be a LinearLayout; any other root type throws
          // ClassCastException here.
          return new LayoutTimerBestOfferBinding((LinearLayout) rootView, tvHour, tvMinute, tvSecond);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
