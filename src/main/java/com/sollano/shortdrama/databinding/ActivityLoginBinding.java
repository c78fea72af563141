/*
 * Inflates the login screen layout and binds ten descendant views into final fields, with the root
 * ConstraintLayout kept separately as rootView. Both inflate overloads lead into bind, which looks
 * up each ID in a fixed order. bind either builds the holder with every field set or throws an
 * exception naming the first ID it could not find. Callers use inflate for a new hierarchy or bind
 * for one that already exists, then pass getRoot to the host.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the value getRoot returns; bind gets it by casting the view it was
   * handed, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icFacebook;

  @NonNull
  public final AppCompatImageView icGoogle;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final ConstraintLayout lgFacebook;

  @NonNull
  public final ConstraintLayout lgGoogle;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvTerm;

  /**
   * Stores each reference as given, without null checks; bind is the path that makes sure every
   * argument is a view actually found under the root.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
     @NonNull AppCompatTextView appName,
     @NonNull Guideline guideline, @NonNull AppCompatImageView icBack,
     @NonNull AppCompatImageView icFacebook, @NonNull AppCompatImageView icGoogle,
     @NonNull AppCompatImageView icLogo, @NonNull ConstraintLayout lgFacebook,
     @NonNull ConstraintLayout lgGoogle, @NonNull Space spaceTop, @NonNull AppCompatTextView tvTerm) {
    this.rootView = rootView;
    this.appName = appName;
    this.guideline = guideline;
    this.icBack = icBack;
    this.icFacebook = icFacebook;
    this.icGoogle = icGoogle;
    this.icLogo = icLogo;
    this.lgFacebook = lgFacebook;
    this.lgGoogle = lgGoogle;
    this.spaceTop = spaceTop;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params; the explicit
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    missingId: {
      id = R.id.appName;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // ID, which sends control straight to the throw.
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icFacebook;
      AppCompatImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icFacebook == null) {
        break missingId;
      }

      id = R.id.icGoogle;
      AppCompatImageView icGoogle = ViewBindings.findChildViewById(rootView, id);
      if (icGoogle == null) {
        break missingId;
      }

      id = R.id.icLogo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.lgFacebook;
      ConstraintLayout lgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lgFacebook == null) {
        break missingId;
      }

      id = R.id.lgGoogle;
      ConstraintLayout lgGoogle = ViewBindings.findChildViewById(rootView, id);
      if (lgGoogle == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all ten children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appName, guideline, icBack,
          icFacebook, icGoogle, icLogo, lgFacebook, lgGoogle, spaceTop, tvTerm);
    }
    // Lookups stop at the first miss: if icGoogle and tvTerm were both absent, id would still hold
    // R.id.icGoogle, and only that name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
