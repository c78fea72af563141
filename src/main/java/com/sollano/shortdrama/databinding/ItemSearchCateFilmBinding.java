/*
 * Binds the item_search_cate_film layout to a typed holder whose root is a single RoundTextView.
 * Both inflate overloads build the view and hand it to bind, which wraps the root without
 * searching for any child.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class ItemSearchCateFilmBinding implements ViewBinding {
    /**
     * Holds the same object as tvTitle, because bind passes the root view for both fields.
     */
    public final RoundTextView rootView;

    @NonNull
    public final RoundTextView tvTitle;

    public ItemSearchCateFilmBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchCateFilmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchCateFilmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach set to false, so the parent only supplies
        // LayoutParams. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_search_cate_film, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchCateFilmBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup happens here: the root is the title view itself. A root of any other
        // type fails with ClassCastException.
        RoundTextView tvTitle = (RoundTextView) rootView;
        return new ItemSearchCateFilmBinding((RoundTextView) rootView, tvTitle);
    }
}
