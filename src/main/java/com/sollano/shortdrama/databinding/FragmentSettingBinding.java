/*
 * Binds the fragment_setting layout into one object: a root ConstraintLayout, a nested app bar
 * binding and eleven typed child views. The inflate overloads build the view tree and hand it to
 * bind. bind resolves twelve ids in a fixed order and then either constructs the binding or throws
 * for the first id that is missing. The app bar is stored as a LayoutAppbarBinding built from the
 * view under appbar, while every other field holds the found view itself.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built by LayoutAppbarBinding.bind from the appbar view; the app bar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final AppCompatTextView btnSignOut;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final AppCompatTextView deactiveAccount;

  @NonNull
  public final RoundLinearLayout groupView;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final AppCompatTextView layoutPrivacyPolicy;

  @NonNull
  public final AppCompatTextView layoutTermOfService;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final RoundLinearLayout viewNotify;

  public FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarBinding appbar, @NonNull AppCompatTextView btnSignOut,
      @NonNull LinearLayout clearCache, @NonNull AppCompatTextView deactiveAccount,
      @NonNull RoundLinearLayout groupView, @NonNull LinearLayout language,
      @NonNull AppCompatTextView layoutPrivacyPolicy,
      @NonNull AppCompatTextView layoutTermOfService, @NonNull Space spaceTop,
      @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvSize,
      @NonNull RoundLinearLayout viewNotify) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSignOut = btnSignOut;
    this.clearCache = clearCache;
    this.deactiveAccount = deactiveAccount;
    this.groupView = groupView;
    this.language = language;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutTermOfService = layoutTermOfService;
    this.spaceTop = spaceTop;
    this.tvLanguage = tvLanguage;
    this.tvSize = tvSize;
    this.viewNotify = viewNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root is neither given
    // container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is left to addView, so one path serves
    // both attached and detached callers.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any of the twelve checks jump straight to the throw with id still
    // naming the failed lookup; for example, if appbar through clearCache resolve but
    // deactiveAccount does not, the message names deactiveAccount.
    missingId: {
      id = R.id.appbar;
      // Found as a plain View because only LayoutAppbarBinding.bind needs it; the null check comes
      // first, so that bind is never handed null.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the other eleven ids are looked up.
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      id = R.id.btnSignOut;
      AppCompatTextView btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.deactiveAccount;
      AppCompatTextView deactiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (deactiveAccount == null) {
        break missingId;
      }

      id = R.id.groupView;
      RoundLinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      AppCompatTextView layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_term_of_service;
      AppCompatTextView layoutTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermOfService == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvSize;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewNotify;
      RoundLinearLayout viewNotify = ViewBindings.findChildViewById(rootView, id);
      if (viewNotify == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout, and only the appbar binding is kept, not the raw appbar view.
      return new FragmentSettingBinding((ConstraintLayout) rootView, binding_appbar, btnSignOut,
          clearCache, deactiveAccount, groupView, language, layoutPrivacyPolicy,
          layoutTermOfService, spaceTop, tvLanguage, tvSize, viewNotify);
    }
    // The message carries the full resource name, e.g. "com.sollano.shortdrama:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException makes a layout without a required id fail at bind time
    // rather than at the first access of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
