/*
 * Binds the views of the movie-report dialog layout: a list, a scrolling container, two text
 * inputs with their labels, a close icon and a submit button. inflate builds the view tree and
 * hands its root to bind. bind checks eleven children in a fixed order and either builds the
 * binding or throws, naming the first absent one. Callers then read fields such as edtOther or
 * recyclerView directly, with no further lookups.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

/**
 * Each field other than rootView maps to one id in the layout. Adding a view there means adding a
 * field, a constructor parameter and a lookup in bind, all in matching order.
 */
public final class DialogReportMovieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtOther;

  @NonNull
  public final AppCompatTextView labelEmail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A Space draws nothing, but it is still required: bind throws if it is absent from the layout.
   */
  @NonNull
  public final Space spaceEmail;

  @NonNull
  public final AppCompatTextView tvLimit;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewOther;

  /**
   * Parameters arrive in the order bind passes them. Swapping two of the same type, such as
   * edtEmail and edtOther, would compile but put each view in the other's field.
   */
  public DialogReportMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtEmail, @NonNull AppCompatEditText edtOther,
      @NonNull AppCompatTextView labelEmail, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceEmail,
      @NonNull AppCompatTextView tvLimit, @NonNull AppCompatTextView tvTitle,
      @NonNull FrameLayout viewOther) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.edtEmail = edtEmail;
    this.edtOther = edtOther;
    this.labelEmail = labelEmail;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.spaceEmail = spaceEmail;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. With true,
    // inflate would return parent instead, and bind would cast and search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_report_movie, parent, false);
    // Precondition: a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMovieBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_email;
      AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_other;
      AppCompatEditText edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.label_email;
      AppCompatTextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The list is found even if it sits inside scrollView, because findChildViewById searches
      // each child's whole subtree rather than only the direct children.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_email;
      Space spaceEmail = ViewBindings.findChildViewById(rootView, id);
      if (spaceEmail == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      AppCompatTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_other;
      FrameLayout viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout. It runs only after all eleven lookups succeed.
      return new DialogReportMovieBinding((ConstraintLayout) rootView, btnClose, btnSubmit, edtEmail,
          edtOther, labelEmail, recyclerView, scrollView, spaceEmail, tvLimit, tvTitle, viewOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. If both edt_email and tv_limit are
    // absent, id is R.id.edt_email when the block exits.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
