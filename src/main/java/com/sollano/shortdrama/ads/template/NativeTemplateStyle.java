/*
 * Carries optional styling for a TemplateView: four text slots (call to action, primary,
 * secondary, tertiary), each with a typeface, size, color and background, plus one main
 * background, all read through getters. The nested Builder owns a single instance and build
 * returns it.
 */
package com.sollano.shortdrama.ads.template;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * Optional styling of a TemplateView. A null value (or a size of 0 or less) keeps what the
 * template layout sets; a style built with no values changes nothing.
 */
public class NativeTemplateStyle {

	private Typeface callToActionTextTypeface;
	/**
	 * A float field starts at 0 when nothing sets it, which is a size of 0 or less, so the
	 * layout's size stays in place.
	 */
	private float callToActionTextSize;
	/**
	 * Boxed Integer, so an unset color stays null and can be told apart from a color value of 0.
	 */
	private Integer callToActionTypefaceColor;
	private ColorDrawable callToActionBackgroundColor;

	private Typeface primaryTextTypeface;
	private float primaryTextSize;
	private Integer primaryTextTypefaceColor;
	private ColorDrawable primaryTextBackgroundColor;

	private Typeface secondaryTextTypeface;
	private float secondaryTextSize;
	private Integer secondaryTextTypefaceColor;
	private ColorDrawable secondaryTextBackgroundColor;

	private Typeface tertiaryTextTypeface;
	private float tertiaryTextSize;
	private Integer tertiaryTextTypefaceColor;
	private ColorDrawable tertiaryTextBackgroundColor;

	private ColorDrawable mainBackgroundColor;

	public Typeface getCallToActionTextTypeface() {
		return callToActionTextTypeface;
	}

	public float getCallToActionTextSize() {
		return callToActionTextSize;
	}

	/**
	 * Null when no color was given; a caller that unboxes it to int must check for null first, or
	 * the unboxing throws.
	 */
	public Integer getCallToActionTypefaceColor() {
		return callToActionTypefaceColor;
	}

	public ColorDrawable getCallToActionBackgroundColor() {
		return callToActionBackgroundColor;
	}

	public Typeface getPrimaryTextTypeface() {
		return primaryTextTypeface;
	}

	public float getPrimaryTextSize() {
		return primaryTextSize;
	}

	public Integer getPrimaryTextTypefaceColor() {
		return primaryTextTypefaceColor;
	}

	public ColorDrawable getPrimaryTextBackgroundColor() {
		return primaryTextBackgroundColor;
	}

	public Typeface getSecondaryTextTypeface() {
		return secondaryTextTypeface;
	}

	public float getSecondaryTextSize() {
		return secondaryTextSize;
	}

	public Integer getSecondaryTextTypefaceColor() {
		return secondaryTextTypefaceColor;
	}

	public ColorDrawable getSecondaryTextBackgroundColor() {
		return secondaryTextBackgroundColor;
	}

	public Typeface getTertiaryTextTypeface() {
		return tertiaryTextTypeface;
	}

	public float getTertiaryTextSize() {
		return tertiaryTextSize;
	}

	public Integer getTertiaryTextTypefaceColor() {
		return tertiaryTextTypefaceColor;
	}

	public ColorDrawable getTertiaryTextBackgroundColor() {
		return tertiaryTextBackgroundColor;
	}

	public ColorDrawable getMainBackgroundColor() {
		return mainBackgroundColor;
	}

	public static class Builder {

		/**
		 * One instance per Builder: every build call returns this same object rather than a new
		 * one.
		 */
		private final NativeTemplateStyle styles = new NativeTemplateStyle();

		public NativeTemplateStyle build() {
			return styles;
		}
	}
}
