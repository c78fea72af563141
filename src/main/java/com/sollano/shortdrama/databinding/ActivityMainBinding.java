/*
 * Inflates the main screen layout and binds four descendant views next to the ConstraintLayout
 * root: a remove button and its container, a bottom navigation bar and a ViewPager2. inflate hands
 * the new hierarchy to bind. bind either returns a holder with all fields set or throws a
 * NullPointerException naming the first missing ID.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollano.shortdrama.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRemove;

  @NonNull
  public final RelativeLayout layoutRemove;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 viewPagerMain;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRemove, @NonNull RelativeLayout layoutRemove,
      @NonNull BottomNavigationView navView, @NonNull ViewPager2 viewPagerMain) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.layoutRemove = layoutRemove;
    this.navView = navView;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params because attachToRoot is false; the explicit addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can report the ID that was being
    // searched when the block was left.
    int id;
    missingId: {
      id = R.id.btn_remove;
      AppCompatTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      RelativeLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_pager_main;
      ViewPager2 viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnRemove, layoutRemove, navView,
          viewPagerMain);
    }
    // Only the first miss is reported: if nav_view is absent, id still holds R.id.nav_view and
    // view_pager_main is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
