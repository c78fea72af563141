/*
 * Implements many single-method callback interfaces from ExoPlayer, Firebase, the Facebook SDK,
 * coil, Unity Ads, Vungle and a video player library in one class, so one instance can be passed
 * where any of them is expected. The int kind fixed by the constructor picks the branch inside
 * each callback that has a switch, while the rest behave the same for every instance. The shown
 * switches test kinds 0, 6, 7, 8, 10, 13, 14, 15, 17, 18, 21, 25, 26 and 28, and any other value
 * takes each switch's default branch. Arguments typed as Object are cast to the type the branch
 * expects, so a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import coil.EventListener;
import coil.request.ImageRequest;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.sollano.shortdrama.ui.home.adapter.holder.ItemFlashHotHolder;
import com.sollano.shortdrama.ui.home.adapter.holder.ItemNewForYouHolder;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.vungle.ads.internal.util.FileUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import xyz.doikki.videoplayer.controller.LogActionVideoPlayerListener;
import xyz.doikki.videoplayer.model.LogModel;

// Shared callback implementation; the behaviour of each callback is selected by the kind given at construction.
public final class SwitchDispatcher implements Bundleable.Creator, TrackSelector.InvalidationListener, DrmSessionManager.DrmSessionReference, EventListener.Factory, ListenerSet.Event, Continuation, FileUtility.ObjectInputStreamProvider, LibraryVersionComponent.VersionExtractor, SuccessContinuation, Transformer, Id3Decoder.FramePredicate, INativeTokenGeneratorListener, FeatureManager.Callback, LogActionVideoPlayerListener {
    /**
     * Branch selector for the switching callbacks; it is final, so an instance keeps one behavior
     * for its lifetime.
     */
    public final int kind;

    public SwitchDispatcher(int i) {
        this.kind = i;
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object arg) {
        // Serializes the metric to its protobuf byte form for the transport, whatever the kind.
        return ((PerfMetric) arg).toByteArray();
    }

    @Override // coil.EventListener.Factory
    public EventListener create(ImageRequest imageRequest) {
        // The factory of coil's no-op listener, EventListener.Factory.NONE
        return EventListener.NONE;
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Returns false for every frame, so an ID3 decoder given this predicate decodes none of
        // them.
        return false;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        // Kinds 13, 14 and 15 have their own extractor. Every other kind uses the installer one,
        // including kinds meant for other callbacks. They are FirebaseCommonRegistrar's private
        // extractors of the "android-min-sdk", "android-platform", "android-target-sdk" and
        // "android-installer" versions, written out with the same framework calls.
        Context context = (Context) obj;
        // May be null, in which case kinds 13 and 15 return an empty string rather than throwing.
        ApplicationInfo info = context.getApplicationInfo();
        switch (this.kind) {
            case 13:
                // minSdkVersion is only read on API 24 and later, where ApplicationInfo has it;
                // earlier devices get an empty string.
                return info != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(info.minSdkVersion) : "";
            case 14:
                PackageManager packageManager = context.getPackageManager();
                // The checks run in this order and the first hit wins, e.g. a device reporting
                // both the television and watch features gives "tv". Automotive is only tested on
                // API 23 or later, and embedded only on API 26 or later.
                if (packageManager.hasSystemFeature("android.hardware.type.television")) return "tv";
                if (packageManager.hasSystemFeature("android.hardware.type.watch")) return "watch";
                if (Build.VERSION.SDK_INT >= 23 && packageManager.hasSystemFeature("android.hardware.type.automotive")) return "auto";
                if (Build.VERSION.SDK_INT >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) return "embedded";
                return "";
            case 15:
                return info != null ? String.valueOf(info.targetSdkVersion) : "";
            default:
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // No installer gives an empty string; otherwise spaces and slashes become
                // underscores, e.g. "a b/c" gives "a_b_c".
                return installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        int i3 = 0;
        switch (this.kind) {
            case 0:
                int i4 = DeviceInfo.PLAYBACK_TYPE_LOCAL;
                // Kind 0 reads the three DeviceInfo fields from keys "0", "1" and "2", the base-36
                // forms of their indices, and each missing key reads as 0.
                return new DeviceInfo(bundle.getInt(Integer.toString(0, 36), 0), bundle.getInt(Integer.toString(1, 36), 0), bundle.getInt(Integer.toString(2, 36), 0));
            case 6:
                // Kind 6 hands the whole bundle to ExoPlaybackException's own creator.
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            case 21:
                int i5 = Format.NO_VALUE;
                Format.Builder builder = new Format.Builder();
                // Sets the bundle's class loader before any parcelable, such as the Metadata at
                // key "8", is read, so library classes can be unparcelled.
                BundleableUtil.ensureClassLoader(bundle);
                // A default-built Format supplies the fallback for each missing key, so an absent
                // field keeps a fresh builder's default.
                Format format = new Format.Builder().build();
                builder.setId(bundle.getString(Integer.toString(0, 36), format.id));
                builder.setLabel(bundle.getString(Integer.toString(1, 36), format.label));
                builder.setLanguage(bundle.getString(Integer.toString(2, 36), format.language));
                builder.setSelectionFlags(bundle.getInt(Integer.toString(3, 36), format.selectionFlags));
                builder.setRoleFlags(bundle.getInt(Integer.toString(4, 36), format.roleFlags));
                builder.setAverageBitrate(bundle.getInt(Integer.toString(5, 36), format.averageBitrate));
                builder.setPeakBitrate(bundle.getInt(Integer.toString(6, 36), format.peakBitrate));
                builder.setCodecs(bundle.getString(Integer.toString(7, 36), format.codecs));
                Metadata metadata = (Metadata) bundle.getParcelable(Integer.toString(8, 36));
                builder.setMetadata(metadata == null ? format.metadata : metadata);
                builder.setContainerMimeType(bundle.getString(Integer.toString(9, 36), format.containerMimeType));
                builder.setSampleMimeType(bundle.getString(Integer.toString(10, 36), format.sampleMimeType));
                builder.setMaxInputSize(bundle.getInt(Integer.toString(11, 36), format.maxInputSize));
                ArrayList arrayList = new ArrayList();
                // Collects initialization data from index 0 upward and stops at the first missing
                // key. Entries stored at 0, 1 and 3 yield only the first two arrays, and nothing
                // at 0 gives an empty list.
                while (true) {
                    // Format's key for entry i3: field 12 and the index, both in base 36, as "c_0"
                    byte[] byteArray = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(i3, 36));
                    if (byteArray == null) {
                        break;
                    }
                    arrayList.add(byteArray);
                    i3++;
                }
                // DRM data at key "d" (13) and projection data at key "k" (20) have no fallback,
                // so when absent they are set to null.
                builder.setInitializationData(arrayList).setDrmInitData((DrmInitData) bundle.getParcelable(Integer.toString(13, 36))).setSubsampleOffsetUs(bundle.getLong(Integer.toString(14, 36), format.subsampleOffsetUs)).setWidth(bundle.getInt(Integer.toString(15, 36), format.width)).setHeight(bundle.getInt(Integer.toString(16, 36), format.height)).setFrameRate(bundle.getFloat(Integer.toString(17, 36), format.frameRate)).setRotationDegrees(bundle.getInt(Integer.toString(18, 36), format.rotationDegrees)).setPixelWidthHeightRatio(bundle.getFloat(Integer.toString(19, 36), format.pixelWidthHeightRatio)).setProjectionData(bundle.getByteArray(Integer.toString(20, 36))).setStereoMode(bundle.getInt(Integer.toString(21, 36), format.stereoMode));
                Bundle bundle2 = bundle.getBundle(Integer.toString(22, 36));
                // Color info is set only when its nested bundle is present; otherwise the builder
                // keeps its own value.
                if (bundle2 != null) {
                    builder.setColorInfo(ColorInfo.CREATOR.fromBundle(bundle2));
                }
                builder.setChannelCount(bundle.getInt(Integer.toString(23, 36), format.channelCount)).setSampleRate(bundle.getInt(Integer.toString(24, 36), format.sampleRate)).setPcmEncoding(bundle.getInt(Integer.toString(25, 36), format.pcmEncoding)).setEncoderDelay(bundle.getInt(Integer.toString(26, 36), format.encoderDelay)).setEncoderPadding(bundle.getInt(Integer.toString(27, 36), format.encoderPadding)).setAccessibilityChannel(bundle.getInt(Integer.toString(28, 36), format.accessibilityChannel)).setCryptoType(bundle.getInt(Integer.toString(29, 36), format.cryptoType));
                return builder.build();
            default:
                // Every other kind decodes a HeartRating. The rating type at key "0" must be 0, or
                // checkArgument throws IllegalArgumentException, and a missing type reads as -1
                // and fails too.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                String ratedKey = Integer.toString(1, 36);
                // Without the rated flag at key "1", the result is an unrated rating and key "2"
                // is never read.
                if (!bundle.getBoolean(ratedKey, false)) {
                    return new HeartRating();
                }
                String heartKey = Integer.toString(2, 36);
                // For a rated value, key "2" says whether it is a heart and defaults to false.
                return new HeartRating(bundle.getBoolean(heartKey, false));
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 7:
                // The served ExoPlayer (2.19) no longer has Player.Listener.onSeekProcessed; a seek
                // reaches listeners as onPositionDiscontinuity, sent by the player itself.
                return;
            case 8:
                ((Player.Listener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override // xyz.doikki.videoplayer.controller.LogActionVideoPlayerListener
    public void logView(LogModel logModel) {
        switch (this.kind) {
            case 28:
                Object i = ItemFlashHotHolder.Companion;
                return;
            default:
                Object i2 = ItemNewForYouHolder.Companion;
                return;
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public void onCompleted(boolean z) {
        switch (this.kind) {
            // Kind 25 turns on crash reporting when the result is true. It then adds crash shield
            // with exception analysis only if that feature flag is on, and thread checking only if
            // its own flag is on; a false result enables nothing.
            case 25:
                if (z) {
                    CrashHandler.Companion.enable();
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.enable();
                        CrashShieldHandler.enable();
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckHandler.enable();
                        return;
                    }
                    return;
                }
                return;
            // Kind 26 enables error reporting and every other kind enables ANR reporting, each
            // only when the result is true.
            case 26:
                if (z) {
                    ErrorReportHandler.enable();
                    return;
                }
                return;
            default:
                if (z) {
                    ANRHandler.enable();
                    return;
                }
                return;
        }
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }

    @Override // com.vungle.ads.internal.util.FileUtility.ObjectInputStreamProvider
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.a(inputStream);
    }

    @Override // com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
    public void release() {
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Kind 17 takes a ConfigContainer and the other kinds take a FetchResponse. The cast runs
        // before the Remote Config call, so a wrong argument type throws ClassCastException there.
        switch (this.kind) {
            case 17:
                return FirebaseRemoteConfig.c((ConfigContainer) obj);
            case 18:
                return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 10 goes to d, and every other kind goes to c: FcmBroadcastProcessor's private
        // fallbacks, which ignore the task. d gives 403 (the service could not be started in the
        // background, so it is bound instead) and c gives ServiceStarter.SUCCESS (-1).
        switch (this.kind) {
            case 10:
                return 403;
            default:
                return ServiceStarter.SUCCESS;
        }
    }
}
