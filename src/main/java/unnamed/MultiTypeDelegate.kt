/*
 * One class adapts a single wrapped object to many unrelated callback and interface contracts, and
 * the Int kind chosen at construction decides which contract an instance serves. Each method casts
 * target to the type it needs and forwards to it, so calling a method that does not match the
 * wrapped object fails at that cast. A few methods branch on kind to pick between two variants of
 * one contract, such as two adapter generations for ad loading, or a File versus a
 * ParcelFileDescriptor for opening a channel. The pointer-merging method keeps per-pointer state
 * in a map target across calls, so successive events must go through the same instance.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.browse.MediaBrowser
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.service.media.MediaBrowserService
import android.view.View
import android.view.ViewOverlay
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.compose.ui.input.pointer.PositionCalculator
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView

import coil.disk.DiskCache
import coil.disk.DiskLruCache

import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.exoplayer2.source.dash.DashSegmentIndex
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.internal.ViewOverlayImpl
import com.google.common.base.Splitter
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.google.common.io.LineProcessor
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.internal.bind.TreeTypeAdapter
import com.tiktok.util.TTHandlerUtil
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata
import com.unity3d.scar.adapter.v2300.ScarAdapter
import com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAd
import com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd
import com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.LinkedHashMap

import okio.Path

// kind selects which wrapped target object and behaviour this instance uses
class MultiTypeDelegate constructor(val target: Any, val kind: Int) :
    DifferentialMotionFlingTarget, DiskCache.Editor, LineProcessor<Any?>, OnSuccessListener<Any?>,
    IScarLoadListener, OnUserEarnedRewardListener, OnApplyWindowInsetsListener, DashSegmentIndex,
    SplitStrategy, InstallReferrerStateListener, JsonSerializationContext,
    JsonDeserializationContext, DisplayChangeNotifier, AnimationProvider, ViewOverlayImpl {
    /**
     * Wraps the view's overlay with kind 29, so add and remove reach that ViewOverlay instead of
     * the view.
     */
    constructor(view: View) : this(view.getOverlay(), 29)

    /**
     * Kind 7 wraps a function that onSuccess invokes with each task result.
     */
    constructor(function: Function1<*, *>) : this(function, 7)

    /**
     * Kind 17 wraps a reflective field that setFieldValue writes into.
     */
    constructor(field: Field) : this(field, 17) {
        // Access is opened once here, so later writes through setFieldValue do not need to repeat
        // it.
        field.setAccessible(true)
    }

    constructor(list: ImmutableList<*>) : this(ImmutableList.copyOf(list), 9)

    /**
     * Kind 6 starts with an empty mutable list, which is the shape processLine and getResult cast
     * to. Every other kind gets an empty LinkedHashMap, the shape mergePointerEvent expects for
     * its pointer state.
     */
    constructor(kind: Int) : this((if (kind == 6) Lists.newArrayList<Any>() else LinkedHashMap<Any?, Any>() as Any), kind)

    /**
     * Hands the listener the current default display of the wrapped WindowManager.
     */
    override fun notifyDefaultDisplayChanged(listener: DefaultDisplayListener) {
        listener.onDefaultDisplayChanged((this.target as WindowManager).getDefaultDisplay())
    }

    override fun abort() {
        (this.target as DiskLruCache.Editor).abort()
    }

    override fun add(drawable: Drawable) {
        (this.target as ViewOverlay).add(drawable)
    }

    /**
     * Kind 20 builds the iterator from this delegate and the splitter. Every other kind treats
     * target as a compiled pattern and iterates over its matcher on the given sequence.
     */
    override fun createSplitIterator(splitter: Splitter, sequence: CharSequence): Iterator<*> {
        when (this.kind) {
            20 -> return SplitIterator(this, splitter, sequence, 0)
            else -> {
                val matcher = (this.target as CompiledPattern).matcher(sequence)
                return SplitIterator(splitter, sequence, matcher)
            }
        }
    }

    /**
     * The context is ignored, and every call returns the same wrapped Animation object.
     */
    override fun createAnimation(context: Context): Animation {
        return this.target as Animation
    }

    override fun commit() {
        (this.target as DiskLruCache.Editor).commit()
    }

    /**
     * A non-null editor snapshot is wrapped for the DiskCache API, and null is passed through
     * unchanged.
     */
    override fun commitAndGet(): DiskCache.Snapshot? {
        val snapshot = (this.target as DiskLruCache.Editor).commitAndGet()
        return if (snapshot != null) DiskCacheSnapshot(snapshot) else null
    }

    @Throws(IOException::class)
    fun createInputStream(): FileChannel {
        // Kind 25 opens the wrapped File directly. Any other kind treats target as an already open
        // ParcelFileDescriptor.
        when (this.kind) {
            25 -> return FileInputStream(this.target as File).getChannel()
            else -> {
                val descriptor = this.target as ParcelFileDescriptor
                // A stat size of -1 means the descriptor does not refer to a plain file.
                if (descriptor.getStatSize() != -1L) {
                    // AutoCloseInputStream closes the descriptor together with the stream, so the
                    // returned channel owns it from here on.
                    return ParcelFileDescriptor.AutoCloseInputStream(descriptor).getChannel()
                }
                // The descriptor is closed before throwing so that the rejected input does not
                // stay open.
                descriptor.close()
                throw IllegalArgumentException("Not a file: " + descriptor)
            }
        }
    }

    /**
     * JSON elements are converted with the Gson instance held by the wrapped TreeTypeAdapter.
     */
    override fun <T> deserialize(jsonElement: JsonElement, type: Type): T {
        return (this.target as TreeTypeAdapter<*>).gson.fromJson(jsonElement, type)
    }

    fun hideKeyboard() {
        val view: View? = this.target as View?
        if (view != null) {
            // Hides the soft keyboard attached to the view's window token, using flag 0. A null
            // target does nothing.
            val inputMethodManager = view.getContext().getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    /**
     * Builds one PointerInputChange per pointer in the event, pairing the current data with the
     * last stored state of the same PointerId.
     */
    fun mergePointerEvent(pointerInputEvent: PointerInputEvent, positionCalculator: PositionCalculator): InternalPointerEvent {
        val size = pointerInputEvent.pointers.size
        val map: MutableMap<PointerId, PointerInputChange> = LinkedHashMap<PointerId, PointerInputChange>(size)
        val pointers: List<PointerInputEventData> = pointerInputEvent.pointers
        for (pointerInputEventData in pointers) {
            val previousData: MutableMap<PointerId, PointerSnapshot> = this.target as MutableMap<PointerId, PointerSnapshot>
            val previous: PointerSnapshot? = previousData.get(pointerInputEventData.id)
            val previousUptime: Long
            val previousPosition: Offset
            val previousDown: Boolean
            // The first time a pointer id is seen, its previous values equal the current ones and
            // it counts as not previously down. Example: first data at uptime 100, position
            // (10,20) gives previous 100, (10,20), false.
            if (previous == null) {
                previousUptime = pointerInputEventData.uptime
                previousPosition = pointerInputEventData.position
                previousDown = false
            } else {
                // The stored position is in screen coordinates, so it is converted to local
                // coordinates with the current calculator before being compared with the new local
                // position.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }
            map.put(
                pointerInputEventData.id,
                PointerInputChange(
                    pointerInputEventData.id,
                    pointerInputEventData.uptime,
                    pointerInputEventData.position,
                    pointerInputEventData.down,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    false,
                    pointerInputEventData.type,
                    pointerInputEventData.historical,
                    pointerInputEventData.scrollDelta,
                )
            )
            // Only pressed pointers stay in the map. A release removes the entry, so the next
            // press starts fresh and the map does not grow. Example: down at 100 and up at 150
            // gives previousDown true at 150, then the entry is dropped.
            if (pointerInputEventData.down) {
                previousData.put(
                    pointerInputEventData.id,
                    PointerSnapshot(
                        pointerInputEventData.uptime,
                        pointerInputEventData.positionOnScreen,
                        pointerInputEventData.down,
                    )
                )
            } else {
                previousData.remove(pointerInputEventData.id)
            }
        }
        // The LinkedHashMap keeps pointers in the order the event listed them.
        return InternalPointerEvent(map, pointerInputEvent)
    }

    /**
     * Turns raw parcels into MediaItems before completing the wrapped service Result. A list
     * yields a list of items, a single parcel yields one item, and anything else yields null.
     */
    fun sendMediaResult(result: Any?) {
        if (result is List<*>) {
            val list = result as List<Parcel>
            var arrayList: ArrayList<MediaBrowser.MediaItem>? = null
            if (list != null) {
                arrayList = ArrayList(list.size)
                for (parcel in list) {
                    // Each parcel is rewound so reading starts at its beginning and not where
                    // writing left off.
                    parcel.setDataPosition(0)
                    arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                    // Each parcel is recycled right after it is read, so it must not be used
                    // again.
                    parcel.recycle()
                }
            }
            (this.target as MediaBrowserService.Result<Any?>).sendResult(arrayList)
        } else if (result is Parcel) {
            result.setDataPosition(0)
            (this.target as MediaBrowserService.Result<Any?>).sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(result))
            result.recycle()
        } else {
            (this.target as MediaBrowserService.Result<Any?>).sendResult(null)
        }
    }

    /**
     * Describes a single segment: one segment numbered 0, starting at time 0, whose duration is
     * whatever duration is passed in.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUs: Long): Long {
        return 1L
    }

    /**
     * The data file is the editor's file at index 1, and metadata uses index 0.
     */
    override val data: Path
        get() = (this.target as DiskLruCache.Editor).file(1)

    override fun getDurationUs(timeUs: Long, durationUs: Long): Long {
        return durationUs
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUs: Long): Long {
        return 0L
    }

    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    override val metadata: Path
        get() = (this.target as DiskLruCache.Editor).file(0)

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUs: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Returns the list that processLine filled, so it holds every line read so far.
     */
    override fun getResult(): Any? {
        return this.target as ArrayList<*>
    }

    override fun getScaledScrollFactor(): Float {
        return -(this.target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun getSegmentNum(timeUs: Long, durationUs: Long): Long {
        return 0L
    }

    /**
     * Every segment number resolves to the same wrapped RangedUri.
     */
    override fun getSegmentUrl(segmentNum: Long): RangedUri {
        return this.target as RangedUri
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    /**
     * An IllegalAccessException is rethrown as AssertionError because the field was made
     * accessible in the constructor.
     */
    fun setFieldValue(instance: Serializable, value: Any?) {
        try {
            (this.target as Field).set(instance, value)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Chooses which view should receive the keyboard. That is the view itself when it edits text
     * or is in edit mode, otherwise the focused view in its root, and otherwise the root's content
     * view.
     */
    fun showKeyboard() {
        val view: View? = this.target as View?
        if (view == null) {
            return
        }
        var focused: View?
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus()
        } else {
            view.requestFocus()
            focused = view
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content)
        }
        // Nothing happens unless the chosen view's window currently has focus. The work is queued
        // on that view rather than run immediately.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(ViewRunnable(focused, 1))
        }
    }

    /**
     * Always reports the rewarded-ad callback path as explicit.
     */
    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Stores the loaded ad under the metadata's placement id. Kinds 10 and 11 store interstitial
     * ads, while 12 and every other kind store rewarded ads. Kinds 10 and 12 use the v2300 adapter
     * classes, and 11 and the rest use the v2100 ones.
     */
    override fun onAdLoaded() {
        when (this.kind) {
            10 -> {
                val holder = this.target as ScarLoadContext
                ScarAdapter.a(holder.adapter as ScarAdapter).put((holder.metadata as ScarAdMetadata).getPlacementId(), holder.ad as ScarInterstitialAd)
            }
            11 -> {
                val holder = this.target as ScarLoadContext
                com.unity3d.scar.adapter.v2100.ScarAdapter.a(holder.adapter as com.unity3d.scar.adapter.v2100.ScarAdapter).put((holder.metadata as ScarAdMetadata).getPlacementId(), holder.ad as com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd)
            }
            12 -> {
                val holder = this.target as ScarLoadContext
                ScarAdapter.b(holder.adapter as ScarAdapter).put((holder.metadata as ScarAdMetadata).getPlacementId(), holder.ad as ScarRewardedAd)
            }
            else -> {
                val holder = this.target as ScarLoadContext
                com.unity3d.scar.adapter.v2100.ScarAdapter.b(holder.adapter as com.unity3d.scar.adapter.v2100.ScarAdapter).put((holder.metadata as ScarAdMetadata).getPlacementId(), holder.ad as com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd)
            }
        }
    }

    /**
     * Copies the system window insets into the layout's inset rect, creating the rect on the first
     * call.
     */
    override fun onApplyWindowInsets(view: View, systemWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = this.target as ScrimInsetsFrameLayout
        if (layout.insets == null) {
            layout.insets = Rect()
        }
        layout.insets.set(
            systemWindowInsets.getSystemWindowInsetLeft(),
            systemWindowInsets.getSystemWindowInsetTop(),
            systemWindowInsets.getSystemWindowInsetRight(),
            systemWindowInsets.getSystemWindowInsetBottom()
        )
        layout.onInsetsChanged(systemWindowInsets)
        // Drawing stays enabled only when insets exist and a foreground is set to paint over them.
        layout.setWillNotDraw(!systemWindowInsets.hasSystemWindowInsets() || layout.insetForeground == null)
        ViewCompat.postInvalidateOnAnimation(layout)
        // Returns the insets consumed so that children do not apply them again.
        return systemWindowInsets.consumeSystemWindowInsets()
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * The setup result is posted to the TTHandlerUtil handler along with the response code. Any
     * throwable is swallowed so this callback never throws to its caller.
     */
    override fun onInstallReferrerSetupFinished(i: Int) {
        try {
            TTHandlerUtil.getInstance().post(DispatchRunnable(this, i, 3))
        } catch (ignored: Throwable) {
        }
    }

    override fun onSuccess(result: Any?) {
        (this.target as Function1<Any?, Any?>).invoke(result)
    }

    /**
     * Kind 14 reaches the v2300 listener and every other kind the v2100 one. The RewardItem itself
     * is not passed on.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (this.kind) {
            14 -> (this.target as ScarRewardedAdListener).b.onUserEarnedReward()
            else -> (this.target as com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener).b.onUserEarnedReward()
        }
    }

    /**
     * Always returning true keeps the line reader going until every line has been collected.
     */
    override fun processLine(line: String): Boolean {
        (this.target as ArrayList<String>).add(line)
        return true
    }

    override fun remove(drawable: Drawable) {
        (this.target as ViewOverlay).remove(drawable)
    }

    override fun serialize(`object`: Any?): JsonElement {
        return (this.target as TreeTypeAdapter<*>).gson.toJsonTree(`object`)
    }

    override fun serialize(`object`: Any?, type: Type): JsonElement {
        return (this.target as TreeTypeAdapter<*>).gson.toJsonTree(`object`, type)
    }

    /**
     * A zero velocity reports that no fling happened. Otherwise any running fling is stopped first
     * and a new one starts with the velocity truncated, so 1234.9f becomes 1234.
     */
    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopDifferentialMotionFling()
        (this.target as NestedScrollView).fling(velocity.toInt())
        return true
    }

    /**
     * Stops a running fling by aborting the scroll view's scroller animation.
     */
    override fun stopDifferentialMotionFling() {
        (this.target as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * Registration leaves nothing behind, so there is nothing to undo.
     */
    override fun unregister() {
    }
}
