/*
 * Binds the fragment_ranking layout: a ConstraintLayout root holding a status view, two lists and
 * a SwipeRefreshLayout. inflate creates the tree and passes the root to bind. bind first takes
 * layoutRoot from the root itself, then resolves the four children by ID in order. It returns a
 * complete binding or throws, naming the first missing ID.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from a cast of the root rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MultipleStatusView multiStatusView;

  /**
   * Looked up under recycler_film, which is checked before recycler_menu. If both are absent, the
   * error names recycler_film.
   */
  @NonNull
  public final RecyclerView recyclerFilm;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull MultipleStatusView multiStatusView,
      @NonNull RecyclerView recyclerFilm, @NonNull RecyclerView recyclerMenu,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.multiStatusView = multiStatusView;
    this.recyclerFilm = recyclerFilm;
    this.recyclerMenu = recyclerMenu;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the layout's own
    // ConstraintLayout, which bind requires.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type always throws
      // ClassCastException, even if IDs are also missing. It cannot break out, which is why id
      // need not be assigned yet.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.recycler_film;
      RecyclerView recyclerFilm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilm == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // Unlike the player list layout, the SwipeRefreshLayout here is a child found by ID, not the
      // root.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView and layoutRoot receive the same
      // view.
      return new FragmentRankingBinding((ConstraintLayout) rootView, layoutRoot, multiStatusView,
          recyclerFilm, recyclerMenu, swipeRefresh);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName
    // supplies its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
