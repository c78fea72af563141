/*
 * Lists one directory's direct children and then the directory itself, guided by the walker's
 * optional onEnter, onFail and onLeave callbacks.
 */
package unnamed

import java.io.File

import kotlin.io.AccessDeniedException

class FileTreeIterator(private val walker: FileWalkIterator, rootDir: File) : FileTreeWalker(rootDir) {
    private var rootReturned = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listFailed: Boolean = false

    override fun next(): File? {
        // Listing happens lazily on the first call; if onEnter returns false, this call returns
        // null without listing.
        if (!listFailed && children == null) {
            val enterResult = walker.options.onEnter?.invoke(root) ?: true // default = true
            if (enterResult) {
                children = root.listFiles()
                if (children == null) {
                    walker.options.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                    // Keeps a failed listing from being retried; the root is still returned on the
                    // next step, and onLeave is called after that.
                    listFailed = true
                }
            } else { // not entered
                return null
            }
        }
        // For a directory holding files a and b, calls return a, b, the root, then null.
        if (children != null && childIndex < children!!.size) {
            return children!![childIndex++]
        } else if (!rootReturned) { // and no files left
            rootReturned = true
            return root
        } else { // no files left, directory has ended
            walker.options.onLeave?.invoke(root) // leave the root
            return null
        }
    }
}
