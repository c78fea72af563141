/*
 * Binds the item_search_recent layout, whose root is a RoundLinearLayout with one tv_title child,
 * to a typed holder. inflate produces the view and always ends in bind. bind either finds tv_title
 * and returns the holder or fails with a NullPointerException naming the absent view.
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
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class ItemSearchRecentBinding implements ViewBinding {
    public final RoundLinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemSearchRecentBinding(@NonNull RoundLinearLayout rootView, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when a parent is given, so the parent only shapes the
        // LayoutParams. Attaching happens on the next lines, and only if requested.
        View root = inflater.inflate(R.layout.item_search_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRecentBinding bind(@NonNull View rootView) {
        int id;
        // Reaching the code after this block means a lookup failed. id then holds the resource ID
        // that was not found.
        missingId:
        {
            // The search covers the root's descendants only. A layout without tv_title makes this
            // null and leads to the exception.
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // This cast succeeds only when the inflated root is a RoundLinearLayout.
            return new ItemSearchRecentBinding((RoundLinearLayout) rootView, tvTitle);
        }
        // The error message carries the resource name, for example the package-qualified
        // id/tv_title entry, so the faulty layout is easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
