/*
 * Gives typed handles to the views of the item_reward layout: two LinearLayouts, a claimed-state
 * image, a task image and three text views, all under a ConstraintLayout root. Every instance
 * comes from bind, called either directly or through the inflate overloads. bind resolves all
 * seven children in order and throws, naming the first id it cannot find.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnSubmit;

  /**
   * Despite its name, this field holds a LinearLayout child, as its declared type and the lookup
   * in bind show. It is not the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivClaimed;

  @NonNull
  public final RoundedImageView ivTask;

  @NonNull
  public final AppCompatTextView labelClaim;

  @NonNull
  public final AppCompatTextView txtCoins;

  @NonNull
  public final AppCompatTextView txtTask;

  public ItemRewardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnSubmit,
      @NonNull LinearLayout constraintLayout, @NonNull AppCompatImageView ivClaimed,
      @NonNull RoundedImageView ivTask, @NonNull AppCompatTextView labelClaim,
      @NonNull AppCompatTextView txtCoins, @NonNull AppCompatTextView txtTask) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout = constraintLayout;
    this.ivClaimed = ivClaimed;
    this.ivTask = ivTask;
    this.labelClaim = labelClaim;
    this.txtCoins = txtCoins;
    this.txtTask = txtTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the hierarchy is left detached for the caller to add, and the inflater does
    // not apply the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so it only informs the layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the throw reads after any break.
    int id;
    missingId: {
      id = R.id.btn_submit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This lookup must return a LinearLayout, which is distinct from the root even though the id
      // reads constraintLayout.
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_claimed;
      AppCompatImageView ivClaimed = ViewBindings.findChildViewById(rootView, id);
      if (ivClaimed == null) {
        break missingId;
      }

      id = R.id.ivTask;
      RoundedImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.label_claim;
      AppCompatTextView labelClaim = ViewBindings.findChildViewById(rootView, id);
      if (labelClaim == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      AppCompatTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtTask;
      AppCompatTextView txtTask = ViewBindings.findChildViewById(rootView, id);
      if (txtTask == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null. The root is cast here,
      // so a root of another type throws ClassCastException at this point.
      return new ItemRewardBinding((ConstraintLayout) rootView, btnSubmit, constraintLayout,
          ivClaimed, ivTask, labelClaim, txtCoins, txtTask);
    }
    // Example: a layout without txtCoins passes the first five lookups, leaves id at R.id.txtCoins
    // and throws with that resource name. The txtTask lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
