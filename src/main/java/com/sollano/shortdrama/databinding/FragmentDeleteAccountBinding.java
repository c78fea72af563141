/*
 * Exposes the root and fourteen children of the fragment_delete_account layout as typed final
 * fields. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order, wraps the app-bar view with LayoutAppbarBinding.bind, and calls the constructor only
 * after every lookup has succeeded. If a lookup returns null, bind stops there and throws a
 * NullPointerException naming the missing resource, so bind never builds a binding with a null
 * field. The fields are assigned once and never reassigned.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View: bind finds the included view by R.id.appbar and
   * wraps it with LayoutAppbarBinding.bind.
   */
  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final AppCompatRadioButton rd1;

  @NonNull
  public final AppCompatRadioButton rd2;

  @NonNull
  public final AppCompatRadioButton rd3;

  @NonNull
  public final AppCompatRadioButton rd4;

  @NonNull
  public final AppCompatRadioButton rd5;

  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvCanShare;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final FrameLayout viewInput;

  public FragmentDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding appbar, @NonNull AppCompatTextView btnSubmit,
      @NonNull AppCompatEditText edtFeedback, @NonNull AppCompatRadioButton rd1,
      @NonNull AppCompatRadioButton rd2, @NonNull AppCompatRadioButton rd3,
      @NonNull AppCompatRadioButton rd4, @NonNull AppCompatRadioButton rd5,
      @NonNull RadioGroup rdGroup, @NonNull Space spaceTop, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvCanShare, @NonNull AppCompatTextView tvDes,
      @NonNull FrameLayout viewInput) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.edtFeedback = edtFeedback;
    this.rd1 = rd1;
    this.rd2 = rd2;
    this.rd3 = rd3;
    this.rd4 = rd4;
    this.rd5 = rd5;
    this.rdGroup = rdGroup;
    this.spaceTop = spaceTop;
    this.title = title;
    this.tvCanShare = tvCanShare;
    this.tvDes = tvDes;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root by delegating with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters and
    // the call returns the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout, and the cast runs only after every lookup succeeds. A
   * wrong root type therefore fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if both rd3 and title are absent, the error names rd3 because the
      // break happens before title is searched.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later child is looked
      // up.
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.rd1;
      AppCompatRadioButton rd1 = ViewBindings.findChildViewById(rootView, id);
      if (rd1 == null) {
        break missingId;
      }

      id = R.id.rd2;
      AppCompatRadioButton rd2 = ViewBindings.findChildViewById(rootView, id);
      if (rd2 == null) {
        break missingId;
      }

      id = R.id.rd3;
      AppCompatRadioButton rd3 = ViewBindings.findChildViewById(rootView, id);
      if (rd3 == null) {
        break missingId;
      }

      id = R.id.rd4;
      AppCompatRadioButton rd4 = ViewBindings.findChildViewById(rootView, id);
      if (rd4 == null) {
        break missingId;
      }

      id = R.id.rd5;
      AppCompatRadioButton rd5 = ViewBindings.findChildViewById(rootView, id);
      if (rd5 == null) {
        break missingId;
      }

      id = R.id.rdGroup;
      RadioGroup rdGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdGroup == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCanShare;
      AppCompatTextView tvCanShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCanShare == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.viewInput;
      FrameLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, binding_appbar, btnSubmit,
          edtFeedback, rd1, rd2, rd3, rd4, rd5, rdGroup, spaceTop, title, tvCanShare, tvDes,
          viewInput);
    }
    // After a break, id still holds the last id assigned, which is the one whose lookup failed;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
