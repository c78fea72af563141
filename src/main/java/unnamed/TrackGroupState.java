/*
 * Holds selection flags for one set of track groups, along with the renderer flags it was built
 * with.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackGroupState {
        public final TrackGroupArray trackGroups;
        public final boolean[] rendererEnabled;
        public final boolean[] trackRequested;
        public final boolean[] trackSelected;

        public TrackGroupState(TrackGroupArray trackGroups, boolean[] rendererEnabled) {
            this.trackGroups = trackGroups;
            this.rendererEnabled = rendererEnabled;
            // Both arrays start all false with one slot per group; rendererEnabled is the caller's
            // own array.
            this.trackSelected = new boolean[trackGroups.length];
            this.trackRequested = new boolean[trackGroups.length];
        }
}
