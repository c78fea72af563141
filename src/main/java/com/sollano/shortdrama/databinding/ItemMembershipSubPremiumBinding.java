/*
 * Binds the item_membership_sub_premium layout: it inflates the layout, looks up eight child views
 * by id under a CardView root, and holds them in final fields together with the root. Both inflate
 * overloads finish in bind, which also accepts an already inflated view. bind checks the children
 * in a fixed order and throws NullPointerException with the name of the first id it cannot find,
 * so a returned binding never carries a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemMembershipSubPremiumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView icPackage;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatTextView labelViewMore;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Filled by casting the root in bind, so it refers to the same CardView as rootView.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Assigns the arguments as given; only bind checks that each one was found.
   */
  public ItemMembershipSubPremiumBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icMore, @NonNull AppCompatImageView icPackage,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatTextView labelViewMore,
      @NonNull LinearLayout layoutHeader, @NonNull CardView layoutRoot, @NonNull Space spaceBottom,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.icPackage = icPackage;
    this.ivBackground = ivBackground;
    this.labelViewMore = labelViewMore;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.spaceBottom = spaceBottom;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipSubPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipSubPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than parent, while parent
    // still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_membership_sub_premium, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipSubPremiumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup jumps past the return to the throw below, with id set to the id that
    // failed.
    missingId: {
      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ic_package;
      AppCompatImageView icPackage = ViewBindings.findChildViewById(rootView, id);
      if (icPackage == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.label_view_more;
      AppCompatTextView labelViewMore = ViewBindings.findChildViewById(rootView, id);
      if (labelViewMore == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root stands in as layoutRoot; a root that is not a CardView makes this cast throw
      // ClassCastException.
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

      // Reached only after all eight lookups returned a view.
      return new ItemMembershipSubPremiumBinding((CardView) rootView, icMore, icPackage,
          ivBackground, labelViewMore, layoutHeader, layoutRoot, spaceBottom, tvDesc, tvName);
    }
    // Gives the id's resource name; for example, a missing ic_package yields a message ending in
    // id/ic_package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
