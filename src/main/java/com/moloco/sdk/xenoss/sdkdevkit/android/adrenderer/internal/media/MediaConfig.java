/*
 * Holds four media playback settings as an immutable value with field-by-field equality, hashing,
 * copying and printing. Fields are set once in the constructor; copy and copy$default make altered
 * copies rather than changing an instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CoroutineNameBuilder;
import unnamed.PathPointFormatter;

@StabilityInferred(parameters = 1)
public final class MediaConfig {
    public static final int stabilityVersion = 0;
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;
    public final int mediaCacheDiskCleanUpLimit;

    public MediaConfig(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
        this.mediaCacheDiskCleanUpLimit = mediaCacheDiskCleanUpLimit;
    }

    /**
     * Each set bit in mask keeps that field from mediaConfig instead of the passed value: 1
     * chunkSize, 2 isStreamingEnabled, 4 minStreamingPlayableDurationOnTimeoutSecs, 8
     * mediaCacheDiskCleanUpLimit. For mask 5 the result keeps chunkSize and the duration from
     * mediaConfig and takes the given streaming flag and cleanup limit; mask 0 uses all given
     * values.
     */
    public static MediaConfig copy$default(MediaConfig mediaConfig, int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit, int mask, Object obj) {
        if ((mask & 1) != 0) {
            chunkSize = mediaConfig.chunkSize;
        }
        if ((mask & 2) != 0) {
            isStreamingEnabled = mediaConfig.isStreamingEnabled;
        }
        if ((mask & 4) != 0) {
            minStreamingPlayableDurationOnTimeoutSecs = mediaConfig.minStreamingPlayableDurationOnTimeoutSecs;
        }
        if ((mask & 8) != 0) {
            mediaCacheDiskCleanUpLimit = mediaConfig.mediaCacheDiskCleanUpLimit;
        }
        return mediaConfig.copy(chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
    }

    /**
     * component1 to component4 return the fields in constructor order for destructuring.
     */
    public final int component1() {
        return this.chunkSize;
    }

    public final int getChunkSize() {
        return this.chunkSize;
    }

    public final int getMediaCacheDiskCleanUpLimit() {
        return this.mediaCacheDiskCleanUpLimit;
    }

    public final int component4() {
        return this.mediaCacheDiskCleanUpLimit;
    }

    public final double getMinStreamingPlayableDurationOnTimeoutSecs() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final double component3() {
        return this.minStreamingPlayableDurationOnTimeoutSecs;
    }

    public final boolean component2() {
        return this.isStreamingEnabled;
    }

    public final boolean isStreamingEnabled() {
        return this.isStreamingEnabled;
    }

    @Override
    public int hashCode() {
        // Built from the same four fields that equals compares, so equal configs hash alike.
        // chunkSize and the flag are mixed first, then the duration, then the cleanup limit, with
        // 31 as the multiplier.
        return Integer.hashCode(this.mediaCacheDiskCleanUpLimit) + ((Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs) + CoroutineNameBuilder.combineHash(Integer.hashCode(this.chunkSize) * 31, 31, this.isStreamingEnabled)) * 31);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field by name in declaration order, for example MediaConfig(chunkSize=1024,
        // isStreamingEnabled=true, minStreamingPlayableDurationOnTimeoutSecs=2.5,
        // mediaCacheDiskCleanUpLimit=10); PathPointFormatter.appendEnd adds the limit and the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("MediaConfig(chunkSize=");
        sb.append(this.chunkSize);
        sb.append(", isStreamingEnabled=");
        sb.append(this.isStreamingEnabled);
        sb.append(", minStreamingPlayableDurationOnTimeoutSecs=");
        sb.append(this.minStreamingPlayableDurationOnTimeoutSecs);
        sb.append(", mediaCacheDiskCleanUpLimit=");
        return PathPointFormatter.appendEnd(sb, this.mediaCacheDiskCleanUpLimit, ')');
    }

    @NotNull
    public final MediaConfig copy(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
        return new MediaConfig(chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaConfig)) {
            return false;
        }
        MediaConfig mediaConfig = (MediaConfig) obj;
        // Compares fields in declaration order and stops at the first difference.
        if (this.chunkSize != mediaConfig.chunkSize) {
            return false;
        }
        if (this.isStreamingEnabled != mediaConfig.isStreamingEnabled) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode so equal objects still hash alike.
        if (Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, mediaConfig.minStreamingPlayableDurationOnTimeoutSecs) != 0) {
            return false;
        }
        return this.mediaCacheDiskCleanUpLimit == mediaConfig.mediaCacheDiskCleanUpLimit;
    }
}
