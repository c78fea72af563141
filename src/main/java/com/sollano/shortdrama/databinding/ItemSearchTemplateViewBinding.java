/*
 * Binds the item_search_template_view layout, a native ad view tree built from the Google Mobile
 * Ads NativeAdView and MediaView, to a holder with thirteen typed child fields. inflate adds the
 * layout straight into a required parent and then binds the parent itself. As a result, the
 * holder's root is the caller's container, not a view from the layout. bind looks up every child
 * in a fixed order and stops at the first one that is missing. It then throws a
 * NullPointerException naming that resource ID, so the holder is only ever built with all thirteen
 * children present.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollano.shortdrama.R;

public final class ItemSearchTemplateViewBinding implements ViewBinding {
    /**
     * Typed as plain View because, through inflate, this is the caller's parent container rather
     * than a layout-specific root.
     */
    public final View rootView;

    @NonNull
    public final AppCompatTextView adNotificationView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final AppCompatTextView body;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatButton cta;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout layoutDetail;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final ConstraintLayout middle;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final AppCompatTextView primary;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final AppCompatTextView secondary;

    /**
     * Stores the root and the thirteen children found by bind. Callers that use the constructor
     * directly must supply views that really belong to one inflated tree.
     */
    public ItemSearchTemplateViewBinding(@NonNull View rootView, @NonNull AppCompatTextView adNotificationView,
            @NonNull ConstraintLayout background, @NonNull AppCompatTextView body,
            @NonNull ConstraintLayout content, @NonNull AppCompatButton cta, @NonNull ImageView icon,
            @NonNull ConstraintLayout layoutDetail, @NonNull MediaView mediaView,
            @NonNull ConstraintLayout middle, @NonNull NativeAdView nativeAdView,
            @NonNull AppCompatTextView primary, @NonNull RatingBar ratingBar,
            @NonNull AppCompatTextView secondary) {
        this.rootView = rootView;
        this.adNotificationView = adNotificationView;
        this.background = background;
        this.body = body;
        this.content = content;
        this.cta = cta;
        this.icon = icon;
        this.layoutDetail = layoutDetail;
        this.mediaView = mediaView;
        this.middle = middle;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.ratingBar = ratingBar;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only a form with a parent exists. The layout content is always attached to that parent and
     * cannot be inflated detached.
     */
    @NonNull
    public static ItemSearchTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with a NullPointerException naming "parent", before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate with a non-null root attaches the inflated
        // content to parent.
        inflater.inflate(R.layout.item_search_template_view, parent);
        // Binding the parent means every child lookup below searches under the container that now
        // holds the inflated views.
        return bind(parent);
    }

    @NonNull
    public static ItemSearchTemplateViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that fails stores its ID and breaks out of this block. Only the first
        // missing view is reported, even when several are absent.
        missingId:
        {
            // Lookups run in the field order of the class. For example, if both cta and icon are
            // missing, the message names cta because it is checked first.
            AppCompatTextView adNotificationView = ViewBindings.findChildViewById(rootView, R.id.ad_notification_view);
            if (adNotificationView == null) {
                id = R.id.ad_notification_view;
                break missingId;
            }

            ConstraintLayout background = ViewBindings.findChildViewById(rootView, R.id.background);
            if (background == null) {
                id = R.id.background;
                break missingId;
            }

            AppCompatTextView body = ViewBindings.findChildViewById(rootView, R.id.body);
            if (body == null) {
                id = R.id.body;
                break missingId;
            }

            ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) {
                id = R.id.content;
                break missingId;
            }

            AppCompatButton cta = ViewBindings.findChildViewById(rootView, R.id.cta);
            if (cta == null) {
                id = R.id.cta;
                break missingId;
            }

            ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, R.id.layout_detail);
            if (layoutDetail == null) {
                id = R.id.layout_detail;
                break missingId;
            }

            MediaView mediaView = ViewBindings.findChildViewById(rootView, R.id.media_view);
            if (mediaView == null) {
                id = R.id.media_view;
                break missingId;
            }

            ConstraintLayout middle = ViewBindings.findChildViewById(rootView, R.id.middle);
            if (middle == null) {
                id = R.id.middle;
                break missingId;
            }

            // The NativeAdView is looked up as a descendant of the root, like the other views. So
            // it must sit inside the root, not be the root itself.
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, R.id.native_ad_view);
            if (nativeAdView == null) {
                id = R.id.native_ad_view;
                break missingId;
            }

            AppCompatTextView primary = ViewBindings.findChildViewById(rootView, R.id.primary);
            if (primary == null) {
                id = R.id.primary;
                break missingId;
            }

            // A view with this ID that is not a RatingBar would fail when the result is assigned
            // to this typed variable.
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
            if (ratingBar == null) {
                id = R.id.rating_bar;
                break missingId;
            }

            AppCompatTextView secondary = ViewBindings.findChildViewById(rootView, R.id.secondary);
            if (secondary == null) {
                id = R.id.secondary;
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null. Every @NonNull field of
            // the holder is therefore filled.
            return new ItemSearchTemplateViewBinding(rootView, adNotificationView, background, body,
                    content, cta, icon, layoutDetail, mediaView, middle, nativeAdView, primary,
                    ratingBar, secondary);
        }
        // getResourceName converts the recorded ID into its full name, such as the
        // package-qualified id/media_view when the media view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
