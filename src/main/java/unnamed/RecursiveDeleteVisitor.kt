/*
 * Builds the after-directory callback of a recursive path walk. It pops the last entry from the
 * directory stack, then continues on success or passes the error and the paths to d.
 */
package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import kotlin.io.path.PathsKt__PathRecursiveFunctionsKt

private fun RecursiveDeleteVisitor(
    directories: ArrayList<Path>,
    onError: Function3<*, *, *, *>,
    firstPath: Path,
    secondPath: Path,
    thirdPath: Path,
): (Path, IOException?) -> FileVisitResult = { directory: Path, exception: IOException? ->
    directories.removeLast()
    when (exception) {
        null -> FileVisitResult.CONTINUE
        else -> PathsKt__PathRecursiveFunctionsKt.d(onError, firstPath, secondPath, thirdPath, directory, exception)
    }
}
