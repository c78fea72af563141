/*
 * Shows a native ad in an inflated template layout and fills that layout from the ad. The
 * attribute constructors pick the template from an XML attribute and inflate it into this view.
 * onFinishInflate then caches the child views by id, and setNativeAd binds the ad's text, rating,
 * icon, close button and countdown and registers them with the NativeAdView. setStyles applies
 * colors, typefaces and sizes to the same cached views. Most child views are null-checked before
 * being changed, since a template may leave them out.
 */
package com.sollano.shortdrama.ads.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.ads.NativeAdsListener;

import unnamed.AdCloseClickListener;
import unnamed.AdCloseCountdownTimer;

public class TemplateView extends FrameLayout {

	public NativeTemplateStyle styles;
	/**
	 * Template layout inflated into this view; getTemplateTypeName maps it back to a name.
	 */
	public int layoutResId;
	public NativeAd nativeAd;
	public NativeAdView nativeAdView;
	public TextView primaryView;
	public TextView secondaryView;
	public TextView bodyView;
	public RatingBar ratingBar;
	public View closeButton;
	public TextView closeTimerView;
	public Button ctaButton;
	public ImageView iconView;
	public MediaView mediaView;

	/**
	 * Countdown from the latest setNativeAd, kept so the next bind can cancel it first.
	 */
	public AdCloseCountdownTimer closeCountdown;
	public ConstraintLayout backgroundView;

	/**
	 * Unlike the other constructors, this one reads no attributes and inflates no template, so
	 * layoutResId stays 0.
	 */
	public TemplateView(Context context) {
		super(context);
	}

	public TemplateView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initFromAttributes(context, attrs);
	}

	public TemplateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFromAttributes(context, attrs);
	}

	public TemplateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initFromAttributes(context, attrs);
	}

	/**
	 * Takes the template from the first attribute of the TemplateView styleable, falling back to
	 * the medium template when unset, and inflates it with this view as parent so its views become
	 * children.
	 */
	public final void initFromAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);

		try {
			layoutResId = attributes.getResourceId(0,
			                                       R.layout.item_medium_template_view);
		} finally {
			// Recycling in finally releases the TypedArray even if reading throws.
			attributes.recycle();
		}

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(layoutResId, this);
	}

	/**
	 * Needs an earlier setNativeAd call, since nativeAd is used without a null check.
	 */
	public void destroyNativeAd() {
		nativeAd.destroy();
	}

	public NativeAdView getNativeAdView() {
		return nativeAdView;
	}

	/**
	 * Any layout other than the two known templates, including 0 from the one-argument
	 * constructor, gives an empty name.
	 */
	public String getTemplateTypeName() {
		if (layoutResId == R.layout.item_medium_template_view) {
			return "medium_template";
		} else if (layoutResId == R.layout.item_small_template_view) {
			return "small_template";
		}
		return "";
	}

	/**
	 * Caches the child views once inflation ends; an id missing from the chosen template leaves
	 * its field null, which the later methods check for.
	 */
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		nativeAdView = findViewById(R.id.native_ad_view);

		primaryView = findViewById(R.id.primary);
		secondaryView = findViewById(R.id.secondary);
		bodyView = findViewById(R.id.body);
		ratingBar = findViewById(R.id.rating_bar);
		if (ratingBar != null) {
			// Disabled so the bar only shows the ad's rating and ignores touches.
			ratingBar.setEnabled(false);
		}

		ctaButton = findViewById(R.id.cta);
		iconView = findViewById(R.id.icon);
		mediaView = findViewById(R.id.media_view);
		backgroundView = findViewById(R.id.background);

		closeButton = findViewById(R.id.btn_close_ad);
		closeTimerView = findViewById(R.id.tv_time_close_ad);
	}

	/**
	 * Every asset view is filled and registered on nativeAdView before it receives the ad at the
	 * end; only then is this view made visible and the listener told.
	 */
	@SuppressLint("SetTextI18n")
	public void setNativeAd(final NativeAd nativeAd, NativeAdsListener listener) {

		this.nativeAd = nativeAd;

		String store = nativeAd.getStore();
		String advertiser = nativeAd.getAdvertiser();
		String headline = nativeAd.getHeadline();
		String body = nativeAd.getBody();
		String cta = nativeAd.getCallToAction();
		Double starRating = nativeAd.getStarRating();
		NativeAd.Image icon = nativeAd.getIcon();

		nativeAdView.setCallToActionView(ctaButton);
		nativeAdView.setHeadlineView(primaryView);
		nativeAdView.setMediaView(mediaView);
		if (secondaryView != null) {
			secondaryView.setVisibility(View.VISIBLE);
		}

		String secondaryText;

		// The store is used only when there is no advertiser: store and advertiser both set shows
		// the advertiser, store alone shows the store, and neither leaves the line blank with no
		// asset view registered.
		if (!TextUtils.isEmpty(nativeAd.getStore()) && TextUtils.isEmpty(nativeAd.getAdvertiser())) {
			secondaryText = store;
			nativeAdView.setStoreView(secondaryView);
		} else if (!TextUtils.isEmpty(advertiser)) {
			secondaryText = advertiser;
			nativeAdView.setAdvertiserView(secondaryView);
		} else {
			secondaryText = "";
		}

		if (primaryView != null) {
			primaryView.setText(headline);
		}

		if (ctaButton != null) {
			ctaButton.setText(cta);
		}

		//Set the secondary view to be the star rating if available.
		if (starRating != null && starRating > 0) {
			// A positive rating replaces the secondary line, e.g. 4.5 hides it and shows 4.5
			// stars; a null or 0 rating shows the text and hides the bar, and no rating view is
			// registered.
			if (secondaryView != null) {
				secondaryView.setVisibility(View.GONE);
			}

			if (ratingBar != null) {
				ratingBar.setVisibility(View.VISIBLE);
				ratingBar.setRating(starRating.floatValue());
			}
			nativeAdView.setStarRatingView(ratingBar);
		} else {
			if (secondaryView != null) {
				secondaryView.setText(secondaryText);
				secondaryView.setVisibility(View.VISIBLE);
			}

			if (ratingBar != null) {
				ratingBar.setVisibility(View.GONE);
			}
		}

		if (iconView != null) {
			if (icon != null) {
				iconView.setVisibility(VISIBLE);
				iconView.setImageDrawable(icon.getDrawable());
			} else {
				iconView.setVisibility(GONE);
			}
		}

		if (bodyView != null) {
			bodyView.setText(body);
			nativeAdView.setBodyView(bodyView);
		}

		if (closeButton != null) {
			closeButton.setVisibility(VISIBLE);
			closeButton.setOnClickListener(new AdCloseClickListener(this, listener));
		}

		// Cancelling the previous countdown keeps a rebind from leaving two timers running for the
		// same label, which is reset to "15s" each time.
		if (closeTimerView != null) {
			if (closeCountdown != null) {
				closeCountdown.cancel();
			}
			closeTimerView.setVisibility(VISIBLE);
			closeTimerView.setText("15s");
			closeCountdown = new AdCloseCountdownTimer(this, listener);
			closeCountdown.start();
		}

		nativeAdView.setNativeAd(nativeAd);

		setVisibility(View.VISIBLE); // chỉ hiện lên khi có đc data
		if (listener != null) {
			listener.onAdShow(nativeAd);
		}
	}

	/**
	 * Applies a style to the cached views, so it has effect only after inflation. A null color,
	 * typeface or background, or a size of 0 or less, leaves that property as the layout set it.
	 */
	public void setStyles(NativeTemplateStyle styles) {
		this.styles = styles;
		ColorDrawable mainBackground = styles.getMainBackgroundColor();
		if (mainBackground != null) {
			if (backgroundView != null) {
				backgroundView.setBackground(mainBackground);
			}

			if (primaryView != null) {
				primaryView.setBackground(mainBackground);
			}
			if (secondaryView != null) {
				secondaryView.setBackground(mainBackground);
			}
			if (bodyView != null) {
				bodyView.setBackground(mainBackground);
			}
		}

		Typeface primary = this.styles.getPrimaryTextTypeface();
		if (primary != null && primaryView != null) {
			primaryView.setTypeface(primary);
		}

		Typeface secondary = this.styles.getSecondaryTextTypeface();
		if (secondary != null && secondaryView != null) {
			secondaryView.setTypeface(secondary);
		}

		Typeface tertiary = this.styles.getTertiaryTextTypeface();
		if (tertiary != null && bodyView != null) {
			bodyView.setTypeface(tertiary);
		}

		Typeface ctaType = this.styles.getCallToActionTextTypeface();
		if (ctaType != null && ctaButton != null) {
			ctaButton.setTypeface(ctaType);
		}

		if (this.styles.getPrimaryTextTypefaceColor() != null && primaryView != null) {
			primaryView.setTextColor(this.styles.getPrimaryTextTypefaceColor());
		}

		if (this.styles.getSecondaryTextTypefaceColor() != null && secondaryView != null) {
			secondaryView.setTextColor(this.styles.getSecondaryTextTypefaceColor());
		}

		if (this.styles.getTertiaryTextTypefaceColor() != null && bodyView != null) {
			bodyView.setTextColor(this.styles.getTertiaryTextTypefaceColor());
		}

		if (this.styles.getCallToActionTypefaceColor() != null && ctaButton != null) {
			ctaButton.setTextColor(this.styles.getCallToActionTypefaceColor());
		}

		// setTextSize with a bare float takes scaled pixels, so e.g. 14 means 14sp.
		float ctaSize = this.styles.getCallToActionTextSize();
		if (ctaSize > 0 && ctaButton != null) {
			ctaButton.setTextSize(ctaSize);
		}

		float primarySize = this.styles.getPrimaryTextSize();
		if (primarySize > 0 && primaryView != null) {
			primaryView.setTextSize(primarySize);
		}

		float secondarySize = this.styles.getSecondaryTextSize();
		if (secondarySize > 0 && secondaryView != null) {
			secondaryView.setTextSize(secondarySize);
		}

		float tertiarySize = this.styles.getTertiaryTextSize();
		if (tertiarySize > 0 && bodyView != null) {
			bodyView.setTextSize(tertiarySize);
		}

		ColorDrawable ctaBackground = this.styles.getCallToActionBackgroundColor();
		if (ctaBackground != null && ctaButton != null) {
			ctaButton.setBackground(ctaBackground);
		}

		// These per-text backgrounds run after the main background, so a set primary background
		// wins over the main one on the primary view.
		ColorDrawable primaryBackground = this.styles.getPrimaryTextBackgroundColor();
		if (primaryBackground != null && primaryView != null) {
			primaryView.setBackground(primaryBackground);
		}

		ColorDrawable secondaryBackground = this.styles.getSecondaryTextBackgroundColor();
		if (secondaryBackground != null && secondaryView != null) {
			secondaryView.setBackground(secondaryBackground);
		}

		ColorDrawable tertiaryBackground = this.styles.getTertiaryTextBackgroundColor();
		if (tertiaryBackground != null && bodyView != null) {
			bodyView.setBackground(tertiaryBackground);
		}

		// Redraws for the new colors and re-measures, since typefaces and text sizes can change
		// the views' sizes.
		invalidate();
		requestLayout();
	}
}
