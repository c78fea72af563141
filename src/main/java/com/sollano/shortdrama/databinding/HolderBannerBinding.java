/*
 * Binds the banner holder layout: a LinearLayout root holding an indicators LinearLayout and a
 * BannerViewPager. inflate loads R.layout.holder_banner and passes the root to bind. bind finds
 * both children by id, stops at the first one that is missing, and throws a NullPointerException
 * carrying its resource name.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.zhpan.bannerview.BannerViewPager;

public final class HolderBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final BannerViewPager viewPagerBanner;

  public HolderBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout indicators,
      @NonNull BannerViewPager viewPagerBanner) {
    this.rootView = rootView;
    this.indicators = indicators;
    this.viewPagerBanner = viewPagerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams that suit that
    // parent. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.holder_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      BannerViewPager viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // indicators is checked before the pager, so if both are missing the message names
      // indicators.
      return new HolderBannerBinding((LinearLayout) rootView, indicators, viewPagerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
