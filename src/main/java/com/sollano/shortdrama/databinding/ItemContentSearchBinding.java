/*
 * Binds the item_content_search layout, exposing a cover image, a title, a description, like, play
 * and save counts, a statistics container and a category RecyclerView. inflate builds the tree,
 * and bind looks up all eight children in order, stopping at the first absent one and throwing
 * with its resource name. Nothing in this class sets up the RecyclerView; it only holds the
 * reference.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemContentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countLike;

  @NonNull
  public final AppCompatTextView countPlay;

  @NonNull
  public final AppCompatTextView countSave;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ConstraintLayout layoutStatics;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * Assigns references without checks; the fields are final, so a binding cannot be repointed
   * after construction.
   */
  public ItemContentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countLike, @NonNull AppCompatTextView countPlay,
      @NonNull AppCompatTextView countSave, @NonNull RoundedImageView img,
      @NonNull ConstraintLayout layoutStatics, @NonNull RecyclerView rvCate,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.countLike = countLike;
    this.countPlay = countPlay;
    this.countSave = countSave;
    this.img = img;
    this.layoutStatics = layoutStatics;
    this.rvCate = rvCate;
    this.title = title;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then attached below only if requested; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.countLike;
      AppCompatTextView countLike = ViewBindings.findChildViewById(rootView, id);
      if (countLike == null) {
        break missingId;
      }

      id = R.id.countPlay;
      AppCompatTextView countPlay = ViewBindings.findChildViewById(rootView, id);
      if (countPlay == null) {
        break missingId;
      }

      id = R.id.countSave;
      AppCompatTextView countSave = ViewBindings.findChildViewById(rootView, id);
      if (countSave == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutStatics;
      // layoutStatics is a nested ConstraintLayout found by id, unlike the root, which this
      // binding exposes only through rootView.
      ConstraintLayout layoutStatics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatics == null) {
        break missingId;
      }

      id = R.id.rvCate;
      // The lookup does not check the type until assignment; a view with id rvCate that is not a
      // RecyclerView throws ClassCastException instead of taking the missing-id path.
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a wrong root type shows up
      // after the id checks rather than before them.
      return new ItemContentSearchBinding((ConstraintLayout) rootView, countLike, countPlay,
          countSave, img, layoutStatics, rvCate, title, tvDes);
    }
    // id is the last id assigned before the break; e.g. a layout without tvDes passes seven
    // lookups and reports tvDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
