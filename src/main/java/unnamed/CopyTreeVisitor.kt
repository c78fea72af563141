/*
 * Acts as a directory-visit callback for a path walk. It delegates each directory, with the
 * captured list, callbacks and paths, to a helper, and records the directory in visited only when
 * the helper answers CONTINUE.
 */
package unnamed

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import java.util.ArrayList

import kotlin.io.path.PathsKt__PathRecursiveFunctionsKt

class CopyTreeVisitor(
    val visited: ArrayList<Path>,
    val onDirectory: Function3<*, *, *, *>,
    val source: Path,
    val target: Path,
    val linkTarget: Path,
    val onError: Function3<*, *, *, *>
) : (Path, BasicFileAttributes) -> FileVisitResult {
    override fun invoke(directory: Path, attributes: BasicFileAttributes): FileVisitResult {
        val result = PathsKt__PathRecursiveFunctionsKt.b(visited, onDirectory, source, target, linkTarget, onError, directory)
        // SKIP_SUBTREE, SKIP_SIBLINGS or TERMINATE leave the directory out of visited.
        if (result == FileVisitResult.CONTINUE) {
            visited.add(directory)
        }
        return result
    }
}
