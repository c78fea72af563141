/*
 * Walks one directory level: returns the root if walk.b.c accepts it, then lists its children once
 * and returns each in turn, calling walk.b.d with the root and returning null when they run out or
 * none exist.
 */
package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

class FileWalkIterator(
        val walk: ji0?,
        rootDir: File
) : FileTreeWalker(rootDir) {
    var rootVisited = false
    var childFiles: Array<File>? = null
    var childIndex = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            // A null callback counts as acceptance; a rejected root yields null and leaves
            // rootVisited false.
            if (walk!!.b.c?.invoke(root) != false) {
                rootVisited = true
                return root
            } else {
                return null
            }
        } else {
            if ((childFiles != null) && (childIndex >= childFiles!!.size)) {
                walk!!.b.d?.invoke(root)
                return null
            }
        }

        if (childFiles == null) {
            childFiles = root.listFiles()
            if (childFiles == null) {
                walk!!.b.e?.invoke(root,
                        AccessDeniedException(root, null, "Cannot list files in a directory"))
            }

            if (childFiles != null && childFiles!!.isNotEmpty()) {
                return childFiles!![childIndex++]
            }
            walk!!.b.d?.invoke(root)
            return null
        } else return childFiles!![childIndex++]
    }
}
