/*
 * Binds the dialog_list_chapters_movie layout to typed fields for its close button, divider,
 * recycler view, tabs, description and title. inflate builds the tree and delegates to bind. bind
 * finds each child in order and only then constructs the instance, so every field is non-null once
 * construction returns. The first missing child stops binding with a NullPointerException carrying
 * that child's resource name.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.ReadMoreTextView;

public final class DialogListChaptersMovieBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The description is declared with the project's ReadMoreTextView type. The layout must use that
   * class for this id, because the generic lookup returns whatever view it finds, typed to the
   * variable it is assigned to.
   */
  @NonNull
  public final ReadMoreTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogListChaptersMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull ReadMoreTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public final ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static DialogListChaptersMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListChaptersMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the real attach happens in the branch
    // below. Calling inflate(inflater) with no parent skips both.
    View root = inflater.inflate(R.layout.dialog_list_chapters_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one produced by inflate, for example
   * a view that is already on screen.
   */
  @NonNull
  public static DialogListChaptersMovieBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out keeps in id the id of the child that failed. The exception after the block
    // reports the first absent view in lookup order.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ReadMoreTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException after every
      // lookup has passed.
      return new DialogListChaptersMovieBinding((ConstraintLayout) rootView, btnClose, line,
          recyclerView, tabLayout, tvDesc, tvTitle);
    }
    // getResourceName gives the id's symbolic name rather than its number, for use in the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
