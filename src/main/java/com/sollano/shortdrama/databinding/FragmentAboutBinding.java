/*
 * Binds the fragment_about layout, whose root is a LinearLayout, to typed fields for a logo, the
 * app name, a version row with its text, several text items, a RoundLinearLayout group, a Space
 * and an embedded app bar. bind looks up each required child by id in a fixed order. The app bar
 * view is passed to LayoutAppbarBinding.bind, so it is exposed as a nested binding rather than a
 * plain view. If any lookup misses, bind throws with the missing id's name, so a returned instance
 * carries no null field.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appName;

  /**
   * Nested binding for the app bar, built from the view found under R.id.appbar.
   */
  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final AppCompatTextView collaboration;

  @NonNull
  public final RoundLinearLayout groupView;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView termService;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final LinearLayout version;

  /**
   * Takes the app bar as a LayoutAppbarBinding, not a View, so a direct caller of this constructor
   * must bind it first.
   */
  public FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView appName,
      @NonNull LayoutAppbarBinding appbar, @NonNull AppCompatTextView collaboration,
      @NonNull RoundLinearLayout groupView, @NonNull AppCompatImageView icLogo,
      @NonNull AppCompatTextView privacy, @NonNull Space spaceTop,
      @NonNull AppCompatTextView termService, @NonNull AppCompatTextView tvVersion,
      @NonNull LinearLayout version) {
    this.rootView = rootView;
    this.appName = appName;
    this.appbar = appbar;
    this.collaboration = collaboration;
    this.groupView = groupView;
    this.icLogo = icLogo;
    this.privacy = privacy;
    this.spaceTop = spaceTop;
    this.termService = termService;
    this.tvVersion = tvVersion;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so the exception below names the first child in
    // this order that was not found.
    missingId: {
      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Looked up as a plain View because only its presence is checked here; the next line binds
      // its inner views.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws propagates uncaught
      // and comes before any later missing id in this layout.
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      id = R.id.collaboration;
      AppCompatTextView collaboration = ViewBindings.findChildViewById(rootView, id);
      if (collaboration == null) {
        break missingId;
      }

      id = R.id.groupView;
      RoundLinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.icLogo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.privacy;
      AppCompatTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.termService;
      AppCompatTextView termService = ViewBindings.findChildViewById(rootView, id);
      if (termService == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new FragmentAboutBinding((LinearLayout) rootView, appName, binding_appbar, collaboration,
          groupView, icLogo, privacy, spaceTop, termService, tvVersion, version);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
