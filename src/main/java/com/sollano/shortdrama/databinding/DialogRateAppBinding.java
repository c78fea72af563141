/*
 * Gives typed access to the dialog_rate_app layout: two text buttons and the project's own
 * RatingBar, all inside a RoundLinearLayout root. inflate builds the tree and calls bind. bind
 * finds the three children in order and throws a NullPointerException naming the first one
 * missing. The constructor runs only after every lookup has succeeded.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.RatingBar;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, the root is typed as the project's
   * RoundLinearLayout, so getRoot() returns that type without a cast.
   */
  @NonNull
  public final RoundLinearLayout root;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatTextView btnRateApp;

  @NonNull
  public final RatingBar ratingBar;

  public DialogRateAppBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView btnNotNow, @NonNull AppCompatTextView btnRateApp,
      @NonNull RatingBar ratingBar) {
    this.root = rootView;
    this.btnNotNow = btnNotNow;
    this.btnRateApp = btnRateApp;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. Adding the view to it is left to the branch
    // below.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    int id;
    // These ids are in camelCase and must match the layout XML exactly. If they diverge, the
    // lookup returns null and bind throws.
    missingId: {
      id = R.id.btnNotNow;
      AppCompatTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      AppCompatTextView btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // This is com.sollano.shortdrama.widgets.RatingBar, not android.widget.RatingBar. The view
      // in the layout must be an instance of that widget class.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundLinearLayout, and throws a
      // ClassCastException otherwise.
      return new DialogRateAppBinding((RoundLinearLayout) rootView, btnNotNow, btnRateApp,
          ratingBar);
    }
    // Reports the first missing child by its resource name, taken from the id held when the block
    // was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
