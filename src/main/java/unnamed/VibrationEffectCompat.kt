package unnamed

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * VibrationEffect for API 26 and later; callers keep the raw-pattern call for older versions.
 */
@RequiresApi(Build.VERSION_CODES.O)
object VibrationEffectCompat {
    /** Plays the on/off pattern once (repeat -1), as the pre-26 vibrate(pattern, -1) call does. */
    @JvmStatic
    fun createWaveform(pattern: LongArray): VibrationEffect = VibrationEffect.createWaveform(pattern, -1)
}
