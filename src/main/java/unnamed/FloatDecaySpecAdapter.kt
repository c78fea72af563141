/*
 * Exposes a float-only decay spec as a DecayAnimationSpec<Float>, so it can be used wherever the
 * generic decay spec is expected.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec

class FloatDecaySpecAdapter(val floatDecaySpec: FloatDecayAnimationSpec) : DecayAnimationSpec<Float> {
    override fun <V : AnimationVector> vectorize(typeConverter: TwoWayConverter<Float, V>): VectorizedDecayAnimationSpec<V> {
        // Each call generates a new generic spec from the float spec and vectorizes it with the
        // given converter, so nothing is cached between calls.
        return floatDecaySpec.generateDecayAnimationSpec<Float>().vectorize(typeConverter)
    }
}
