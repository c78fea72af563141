/*
 * Wraps the holder_sub layout, a LinearLayout root holding a title text view and a
 * GravitySnapRecyclerView from the gravitysnaphelper library. The inflate overloads create the
 * tree and pass its root to bind. bind resolves both children by ID and throws if either is
 * missing.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.sollano.shortdrama.R;

public final class HolderSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as GravitySnapRecyclerView, so the layout must declare that class under this ID. A plain
   * RecyclerView here fails when the looked-up view is assigned.
   */
  @NonNull
  public final GravitySnapRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtTitle;

  public HolderSubBinding(@NonNull LinearLayout rootView,
      @NonNull GravitySnapRecyclerView recyclerView, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break reports the right view. For example, when
      // recyclerView is found but txtTitle is not, id still holds R.id.txtTitle when the exception
      // is built.
      id = R.id.recyclerView;
      GravitySnapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root element of holder_sub is a LinearLayout; binding any other view
      // throws ClassCastException here.
      return new HolderSubBinding((LinearLayout) rootView, recyclerView, txtTitle);
    }
    // getResourceName gives the full package:type/entry form of the ID, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
