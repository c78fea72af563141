/*
 * Binds the item_small_template_view layout, a native ad tree with a NativeAdView, a MediaView,
 * text, a rating bar and a call-to-action button, to a holder with eleven typed child fields.
 * inflate requires a parent, adds the layout into it, and binds the parent. So getRoot returns the
 * caller's container. bind resolves each child in a fixed sequence and throws a
 * NullPointerException naming the first ID it cannot find. A holder therefore exists only when all
 * eleven children were found.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemSmallTemplateViewBinding implements ViewBinding {
    /**
     * Holds whatever view bind received, which is the parent container when created through
     * inflate.
     */
    public final View rootView;

    @NonNull
    public final AppCompatTextView adNotificationView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatButton cta;

    @NonNull
    public final LinearLayout headline;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final AppCompatTextView primary;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final AppCompatTextView secondary;

    /**
     * Takes the root plus eleven children in the same order that bind finds them.
     */
    public ItemSmallTemplateViewBinding(@NonNull View rootView,
            @NonNull AppCompatTextView adNotificationView, @NonNull ConstraintLayout background,
            @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
            @NonNull LinearLayout headline, @NonNull MediaView mediaView,
            @NonNull NativeAdView nativeAdView, @NonNull AppCompatTextView primary,
            @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo,
            @NonNull AppCompatTextView secondary) {
        this.rootView = rootView;
        this.adNotificationView = adNotificationView;
        this.background = background;
        this.content = content;
        this.cta = cta;
        this.headline = headline;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.ratingBar = ratingBar;
        this.rowTwo = rowTwo;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent-less overload exists, because the content is added into parent immediately and
     * parent then serves as the root.
     */
    @NonNull
    public static ItemSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards the parent explicitly so a null argument fails here with the name "parent",
        // before LayoutInflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater.inflate adds the inflated views
        // to parent.
        inflater.inflate(R.layout.item_small_template_view, parent);
        // Binding parent rather than the return value of inflate keeps every search scoped to the
        // container that holds the new views.
        return bind(parent);
    }

    @NonNull
    public static ItemSmallTemplateViewBinding bind(@NonNull View rootView) {
        int id;
        // Shared failure path: any lookup that returns null sets id and breaks here, skipping the
        // constructor call.
        missingId:
        {
            // The first check in the chain. If several IDs are missing, the one checked earliest
            // is the one reported.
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

            // headline and rowTwo are looked up as LinearLayouts. A view with either ID but a
            // different type fails when assigned here.
            LinearLayout headline = ViewBindings.findChildViewById(rootView, R.id.headline);
            if (headline == null) {
                id = R.id.headline;
                break missingId;
            }

            MediaView mediaView = ViewBindings.findChildViewById(rootView, R.id.media_view);
            if (mediaView == null) {
                id = R.id.media_view;
                break missingId;
            }

            // The NativeAdView must be a descendant of the root, because findChildViewById never
            // matches the root itself.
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

            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
            if (ratingBar == null) {
                id = R.id.rating_bar;
                break missingId;
            }

            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, R.id.row_two);
            if (rowTwo == null) {
                id = R.id.row_two;
                break missingId;
            }

            AppCompatTextView secondary = ViewBindings.findChildViewById(rootView, R.id.secondary);
            if (secondary == null) {
                id = R.id.secondary;
                break missingId;
            }

            // All eleven lookups succeeded by this point, so no @NonNull field is ever null.
            return new ItemSmallTemplateViewBinding(rootView, adNotificationView, background,
                    content, cta, headline, mediaView, nativeAdView, primary, ratingBar, rowTwo,
                    secondary);
        }
        // The message uses the resource name, for example the package-qualified id/row_two when
        // that row is absent, rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
