/*
 * Interpolates between two path-data node arrays for a path morph. Each fraction's result is
 * written into one reused array instead of a new one per frame.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

public final class PathMorphEvaluator implements TypeEvaluator {

    public PathParser.PathDataNode[] cachedNodes;

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        PathParser.PathDataNode[] pathDataNodeArr = (PathParser.PathDataNode[]) obj;
        PathParser.PathDataNode[] pathDataNodeArr2 = (PathParser.PathDataNode[]) obj2;
        // Both ends must have matching node counts and commands, or evaluation throws.
        if (!PathParser.canMorph(pathDataNodeArr, pathDataNodeArr2)) {
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }
        // The cache is rebuilt as a deep copy of the start nodes only when it is null or no longer
        // matches their shape. Otherwise it is reused, so the returned array is overwritten by the
        // next call.
        if (!PathParser.canMorph(this.cachedNodes, pathDataNodeArr)) {
            this.cachedNodes = PathParser.deepCopyNodes(pathDataNodeArr);
        }
        for (int i = 0; i < pathDataNodeArr.length; i++) {
            this.cachedNodes[i].interpolatePathDataNode(pathDataNodeArr[i], pathDataNodeArr2[i], f);
        }
        return this.cachedNodes;
    }
}
