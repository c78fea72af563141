/*
 * Binds the views of a layout whose children are inflated straight into a caller-supplied parent,
 * so the parent itself serves as the binding's root. Only the parent-taking inflate exists, and
 * bind then finds the indicator container and the ViewPager2 under that root or throws a
 * NullPointerException naming the first missing ID.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollano.shortdrama.R;

public final class BvpLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout bvpLayoutIndicator;

  @NonNull
  public final ViewPager2 vpMain;

  public BvpLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout bvpLayoutIndicator, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.bvpLayoutIndicator = bvpLayoutIndicator;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BvpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and it becomes the root,
    // so a null parent fails here with a short message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bvp_layout, parent);
    // Binds against the parent, not the inflated result, because the children now live directly
    // under it.
    return bind(parent);
  }

  @NonNull
  public static BvpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bvp_layout_indicator;
      RelativeLayout bvpLayoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bvpLayoutIndicator == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new BvpLayoutBinding(rootView, bvpLayoutIndicator, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
