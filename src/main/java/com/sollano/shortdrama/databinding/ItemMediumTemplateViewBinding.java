/*
 * Binds a native ad layout whose views are inflated directly into a container supplied by the
 * caller. It exposes the ad view, media view, text fields, rating bar, button and layout pieces as
 * typed fields. Because the views are added to the parent rather than returned as their own tree,
 * inflate passes the parent to bind, and the binding's root is that container. bind then looks up
 * twelve views beneath it and stops at the first one that is absent.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollano.shortdrama.R;

public final class ItemMediumTemplateViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, without a cast. For a binding made by inflate, this is the
   * parent container, which may hold other children besides this layout.
   */
  @NonNull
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

  /**
   * A Guideline is a View in the hierarchy, so it must be present too. If it is missing, bind
   * fails the same way as for any other child.
   */
  @NonNull
  public final Guideline guideline10;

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

  public ItemMediumTemplateViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull AppCompatTextView body, @NonNull ConstraintLayout content,
      @NonNull AppCompatButton cta, @NonNull Guideline guideline10, @NonNull MediaView mediaView,
      @NonNull ConstraintLayout middle, @NonNull NativeAdView nativeAdView,
      @NonNull AppCompatTextView primary, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.guideline10 = guideline10;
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

  @NonNull
  public static ItemMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload without a parent exists, since the layout must be inflated into a container. A
    // null parent is rejected at once with a NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the lookups that follow run against parent.
    inflater.inflate(R.layout.item_medium_template_view, parent);
    return bind(parent);
  }

  /**
   * rootView is not cast, so any View can serve as root; each of the twelve children is searched
   * for beneath it.
   */
  @NonNull
  public static ItemMediumTemplateViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      AppCompatTextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.media_view;
      // MediaView and NativeAdView are Google Mobile Ads SDK classes. The views under these IDs
      // must be those classes or subclasses, or the assignment throws a ClassCastException.
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      AppCompatTextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary;
      AppCompatTextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // All twelve lookups passed. rootView is stored as given, and the constructor keeps every
      // reference without further checks.
      return new ItemMediumTemplateViewBinding(rootView, adNotificationView, background, body,
          content, cta, guideline10, mediaView, middle, nativeAdView, primary, ratingBar, secondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
