/*
 * Binds the item_menu_reward_2 layout: it inflates it under a LinearLayout root and finds an icon,
 * a title and a GradientTextView coin label by id. The inflate overloads both finish in bind,
 * which checks the three ids in order and throws NullPointerException naming the first one
 * missing, so a returned binding has all three views. getRoot returns the LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.GradientTextView;

public final class ItemMenuReward2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icMenu;

  @NonNull
  public final AppCompatTextView titleMenu;

  @NonNull
  public final GradientTextView tvCoins;

  public ItemMenuReward2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icMenu, @NonNull AppCompatTextView titleMenu,
      @NonNull GradientTextView tvCoins) {
    this.rootView = rootView;
    this.icMenu = icMenu;
    this.titleMenu = titleMenu;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuReward2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, with layout params still
    // taken from parent.
    View root = inflater.inflate(R.layout.item_menu_reward_2, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuReward2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order is icMenu, titleMenu, tvCoins; the first null breaks out with id holding that
    // id.
    missingId: {
      id = R.id.icMenu;
      AppCompatImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.titleMenu;
      AppCompatTextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      // Typed as the app's GradientTextView, so the view under tvCoins must be that class or a
      // subclass, or the assignment throws ClassCastException.
      GradientTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of any other type throws ClassCastException.
      return new ItemMenuReward2Binding((LinearLayout) rootView, icMenu, titleMenu, tvCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
