package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

/**
 * The limit defaults to 64. errorCount keeps counting past it, so it can exceed errors.size.
 */
class FileErrorCollector(val limit: Int = 64) {
    var errorCount: Int = 0
    val errors = ArrayList<Exception>()
    var path: Path? = null

    // Counts every exception but keeps only the first [limit]; when a path is set, each kept one is wrapped with it.
    fun addException(exception: Exception) {
        errorCount++
        if (errors.size < limit) {
            var addedException: Exception = exception
            if (path != null) {
                // The original exception becomes the cause, so its details survive the wrapping.
                addedException = FileSystemException(path.toString()).initCause(exception) as FileSystemException
            }
            errors.add(addedException)
        }
    }
}
