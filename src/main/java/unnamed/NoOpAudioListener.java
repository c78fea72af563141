/*
 * Audio renderer listener that overrides nothing and relies on the interface's default methods.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class NoOpAudioListener implements AudioRendererEventListener {
}
