/*
 * Holds typed references to the views of the language-setting fragment layout so callers can reach
 * them without repeated lookups. Both inflate overloads load the layout and hand its root to bind,
 * which finds the five child views by ID and builds the holder. Bind can also be called directly
 * on a view that is already inflated. If any child is absent, construction stops with an exception
 * naming that ID instead of returning a partial binding.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class FragmentLanguageSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatImageView icBackToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that ensures each one
   * was found.
   */
  public FragmentLanguageSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull AppCompatImageView icBackToolbar,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceTop,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.icBackToolbar = icBackToolbar;
    this.recyclerView = recyclerView;
    this.spaceTop = spaceTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached and its root layout parameters are resolved
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view below instead; when attachToParent is true, parent must
    // be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the return with id still set to the view just searched; if recycler_view is
    // missing, the message names recycler_view.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type raises
      // ClassCastException.
      return new FragmentLanguageSettingBinding((RelativeLayout) rootView, btnSubmit, icBackToolbar,
          recyclerView, spaceTop, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
