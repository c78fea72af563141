/*
 * Wraps Glide requests for the app's images. Most loaders go through load, which caches on disk
 * and adds a placeholder and an error drawable only when they are nonzero. Other entry points set
 * a view's background, hand a drawable to a callback, or show a blurred copy through
 * BlurTransformation. The object also keeps one shared pulse animation for the home event icon.
 * startContinuousZoomHomeEvent replaces any running pulse, and the animator's end listener reposts
 * restartZoom on the view after a pause. This repeats until stopContinuousZoomHomeEvent removes
 * the listener, cancels the animator and resets the scale.
 */
package com.sollano.shortdrama.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.sollano.shortdrama.R
import com.sollano.shortdrama.interfaces.listener.ImageLoaderCallback
import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * Loads the app's images with Glide. Film covers show default_film_poster while loading and when
 * the url is missing or fails, banners df_banner, the home event dialog its default background;
 * the other images show nothing until they arrive.
 */
object ImageLoader {

    /**
     * The pulse of the home event icon, while one runs (DelayedTask restarts it).
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Held weakly so the singleton does not keep a discarded view alive. restartZoom is posted on
     * this view, so the same view is needed to remove it.
     */
    private var zoomView: WeakReference<View>? = null
    /**
     * One shared Runnable, so removeCallbacks in stopContinuousZoomHomeEvent matches what was
     * posted; a fresh lambda per post could not be removed.
     */
    private val restartZoom = Runnable { animatorSet?.start() }
    /**
     * The pause after each 1200 ms pulse, so one full cycle takes 2700 ms.
     */
    private const val ZOOM_PAUSE_MS = 1500L

    private fun load(imageView: ImageView, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        // DiskCacheStrategy.ALL keeps both the downloaded data and the resized result on disk.
        var request = Glide.with(imageView).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (placeholder != 0) request = request.placeholder(placeholder)
        // Glide shows fallback for a null url and error for a failed load; both get the same
        // drawable here, so either case ends on the default image.
        if (error != 0) request = request.error(error).fallback(error)
        // into on an ImageView clears any earlier request on that view, so a reused row does not
        // later show the image of an earlier url.
        request.into(imageView)
    }

    private fun loadCoverImage(imageView: ImageView, url: String?) =
        load(imageView, url, R.drawable.default_film_poster, R.drawable.default_film_poster)

    fun loadCoverVideo(imageView: ImageView, url: String?) = loadCoverImage(imageView, url)

    fun loadCover(imageView: ImageView, url: String?) = loadCoverImage(imageView, url)

    fun loadCoverPlayer(imageView: ImageView, url: String?) = loadCoverImage(imageView, url)

    fun loadCoverMoviePlayer(imageView: ImageView, url: String?) = loadCoverImage(imageView, url)

    fun loadBannerVideo(imageView: ImageView, url: String?) =
        load(imageView, url, R.drawable.df_banner, R.drawable.df_banner)

    fun loadCoverDialogEvent(imageView: ImageView, url: String?) =
        load(imageView, url, R.drawable.bg_dialog_event_home_default, R.drawable.bg_dialog_event_home_default)

    fun loadIconEventHome(imageView: ImageView, url: String?) = load(imageView, url, 0, 0)

    fun loadImageGachaHistory(imageView: ImageView, url: String?) = load(imageView, url, 0, 0)

    fun loadImageGachaReward(imageView: ImageView, url: String?) = load(imageView, url, 0, 0)

    fun setImage(imageView: ImageView, url: String?) = load(imageView, url, 0, 0)

    fun setImage(imageView: ImageView, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
        load(imageView, url, placeholder, error)

    /**
     * Decodes the resource off the main thread, at the view's size, instead of at full size.
     */
    fun setImageResource(imageView: ImageView, @DrawableRes resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    fun setBackgroundResource(view: View, @DrawableRes resId: Int) {
        // A CustomViewTarget takes the view's size, so the drawable is decoded at that size. A
        // failed load leaves the current background in place.
        Glide.with(view).load(resId).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Shows the image blurred over radius px (of the image scaled to a quarter), cropped to fill
     * the view. A missing url clears the view.
     */
    fun setImageBlurBuilder(url: String?, imageView: ImageView, radius: Int) {
        // CenterCrop runs before the blur, so only the visible part is blurred. For a 400x600
        // view, the 400x600 crop is blurred at 100x150 and the view scales it back up.
        Glide.with(imageView).load(url)
            .transform(CenterCrop(), BlurTransformation(radius))
            .into(imageView)
    }

    /**
     * Loads the image for the caller to use (e.g. as the gacha wheel's face).
     */
    fun setImageGacha(context: Context, url: String, callback: ImageLoaderCallback) {
        // The no-argument CustomTarget asks for the original size, so the drawable arrives
        // unscaled.
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback.onCompleted(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failure reaches the callback as an exception whose message carries the url.
                callback.onFailed(Exception("Failed to load $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Pulses the view (it swells twice and settles), pauses, and pulses again until
     * stopContinuousZoomHomeEvent. Starting again on another view stops the first.
     */
    fun startContinuousZoomHomeEvent(view: View) {
        // The previous pulse is stopped first, so its listener cannot post another restart onto
        // the old view, and that view returns to scale 1.
        stopContinuousZoomHomeEvent()
        // The keyframes 1, 1.15, 1, 1.15, 1 spread over 1200 ms give two 15 % swells of about 600
        // ms each.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.15f, 1f, 1.15f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.15f, 1f, 1.15f, 1f)
        zoomView = WeakReference(view)
        animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            // Set on the AnimatorSet, the duration applies to both child animators.
            duration = 1200L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After each pulse ends, the restart is posted on the view 1500 ms later;
                    // nothing is posted once the view has been collected.
                    zoomView?.get()?.postDelayed(restartZoom, ZOOM_PAUSE_MS)
                }
            })
            start()
        }
    }

    fun stopContinuousZoomHomeEvent() {
        animatorSet?.let {
            // Listeners are removed before cancel, because cancel fires onAnimationEnd, which
            // would post yet another restart.
            it.removeAllListeners()
            it.cancel()
        }
        animatorSet = null
        // A cancelled pulse can stop mid-swell, so the scale is reset by hand.
        zoomView?.get()?.let {
            it.removeCallbacks(restartZoom)
            it.scaleX = 1f
            it.scaleY = 1f
        }
        zoomView = null
    }

    /**
     * A box blur run three times (close to a Gaussian) on a quarter-size copy of the image.
     */
    private class BlurTransformation(private val radius: Int) : BitmapTransformation() {

        /**
         * The result is a quarter of the input size whatever outWidth and outHeight ask for; the
         * view scales it up.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // maxOf keeps very small images at one pixel wide or high instead of zero, which
            // createScaledBitmap would reject.
            val width = maxOf(1, toTransform.width / 4)
            val height = maxOf(1, toTransform.height / 4)
            val small = Bitmap.createScaledBitmap(toTransform, width, height, true)
            val pixels = IntArray(width * height)
            small.getPixels(pixels, 0, width, 0, 0, width, height)
            // The radius is clamped: a requested 0 becomes 1 and 40 becomes 25.
            val r = radius.coerceIn(1, 25)
            repeat(3) {
                boxBlur(pixels, width, height, r, horizontal = true)
                boxBlur(pixels, width, height, r, horizontal = false)
            }
            // A pooled bitmap may hold old pixels, but setPixels below overwrites all of them.
            val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
            result.setPixels(pixels, 0, width, 0, 0, width, height)
            // createScaledBitmap can return the input itself when the size already matches (a 1x1
            // image); that bitmap belongs to Glide and is not recycled.
            if (small !== toTransform) small.recycle()
            return result
        }

        /** Averages each pixel with its r neighbours on each side, along rows or columns. */
        private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
            // For a horizontal pass each line is a row; for a vertical pass each line is a column.
            val lines = if (horizontal) height else width
            val length = if (horizontal) width else height
            val line = IntArray(length)
            for (l in 0 until lines) {
                // The line is copied out first, so every average reads this pass's unblurred
                // values instead of pixels already overwritten.
                for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
                for (i in 0 until length) {
                    var a = 0
                    var red = 0
                    var g = 0
                    var b = 0
                    var n = 0
                    // The window is clipped at the ends, so n shrinks there: with r = 2 at i = 0,
                    // k runs from 0 to 2 and n is 3.
                    for (k in maxOf(0, i - r)..minOf(length - 1, i + r)) {
                        val c = line[k]
                        // ushr keeps alpha in 0..255 even when the packed int is negative.
                        a += c ushr 24
                        red += (c shr 16) and 0xFF
                        g += (c shr 8) and 0xFF
                        b += c and 0xFF
                        n++
                    }
                    // Integer division truncates each averaged channel before the channels are
                    // repacked.
                    pixels[if (horizontal) l * width + i else i * width + l] =
                        ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }

        /**
         * The radius is part of the disk cache key, so blurs with different radii are cached
         * separately.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("ImageLoader.BlurTransformation$radius".toByteArray())
        }

        /**
         * equals and hashCode let Glide's memory cache treat two blurs with the same radius as
         * one.
         */
        override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

        override fun hashCode() = radius + 31 * BlurTransformation::class.java.name.hashCode()
    }
}
