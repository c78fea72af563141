/*
 * Binds the item_membership_sub_coin layout: it inflates the layout, finds nine child views by id
 * under a CardView root, and keeps them with the root in final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be used on a
 * view inflated elsewhere. bind checks the children in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a binding it returns holds only
 * non-null views. getRoot returns that same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class ItemMembershipSubCoinBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores this same object again in layoutRoot.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatTextView labelTotal;

  @NonNull
  public final AppCompatTextView labelViewMore;

  @NonNull
  public final RoundLinearLayout layoutInfo;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPricePer;

  /**
   * Stores the arguments without checking them; non-null views are guaranteed only when the
   * instance comes from bind.
   */
  public ItemMembershipSubCoinBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icMore,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatTextView labelTotal,
      @NonNull AppCompatTextView labelViewMore, @NonNull RoundLinearLayout layoutInfo,
      @NonNull CardView layoutRoot, @NonNull Space spaceBottom, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPricePer) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.ivBackground = ivBackground;
    this.labelTotal = labelTotal;
    this.labelViewMore = labelViewMore;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.spaceBottom = spaceBottom;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPricePer = tvPricePer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipSubCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipSubCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root rather than parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_membership_sub_coin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemMembershipSubCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out to the throw below, with id still holding the id that failed;
    // on success the block returns from inside, so the code after it runs only on failure.
    missingId: {
      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.label_total;
      AppCompatTextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.label_view_more;
      AppCompatTextView labelViewMore = ViewBindings.findChildViewById(rootView, id);
      if (labelViewMore == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RoundLinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, so no lookup is needed; the cast throws
      // ClassCastException if the view passed to bind is not a CardView.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_per;
      AppCompatTextView tvPricePer = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePer == null) {
        break missingId;
      }

      return new ItemMembershipSubCoinBinding((CardView) rootView, icMore, ivBackground, labelTotal,
          labelViewMore, layoutInfo, layoutRoot, spaceBottom, tvDesc, tvName, tvPricePer);
    }
    // Turns the int id back into its resource name, so a missing tv_name yields a message ending
    // in id/tv_name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
