/*
 * Binds the item_search_explore layout, a RoundLinearLayout root holding a tv_title text view, to
 * a typed holder. The inflate overloads create the view and pass it to bind. bind looks up the
 * child by ID and either builds the holder or throws a NullPointerException that names the missing
 * ID.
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

public final class ItemSearchExploreBinding implements ViewBinding {
    public final RoundLinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemSearchExploreBinding(@NonNull RoundLinearLayout rootView, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand only when attachToParent is true.
        // That case requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchExploreBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup record its ID and jump straight to the shared
        // error path below. A successful lookup returns from inside the block.
        missingId:
        {
            // ViewBindings.findChildViewById searches the root's children, not the root itself. It
            // returns null when no descendant carries tv_title.
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root must really be a RoundLinearLayout, or the cast throws ClassCastException.
            return new ItemSearchExploreBinding((RoundLinearLayout) rootView, tvTitle);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows
        // the readable entry for tv_title rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
