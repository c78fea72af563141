package unnamed

import java.io.IOException
import java.nio.file.FileVisitOption
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

import kotlin.collections.ArrayDeque

class DirectoryTreeVisitor(
  val followLinks: Boolean
) : SimpleFileVisitor<Path>() {

  private var parentNode: DirectoryNode? = null

  private var pendingNodes = ArrayDeque<DirectoryNode>()

  /**
   * The parents of the directories being walked, restored as each one is left.
   */
  private val enclosingParents = ArrayDeque<DirectoryNode?>()

  fun walkTree(directoryNode: DirectoryNode): ArrayDeque<DirectoryNode> {
    parentNode = directoryNode
    Files.walkFileTree(
      directoryNode.path,
      if (followLinks) setOf(FileVisitOption.FOLLOW_LINKS) else emptySet(),
      Int.MAX_VALUE,
      this
    )

    // The start path is visited first, so its own node is dropped and only what lies below it is
    // returned.
    pendingNodes.removeFirst()

    // Hands over the collected nodes and starts a fresh deque for the next walk.
    return pendingNodes.also {
      pendingNodes = ArrayDeque()
    }
  }

  override fun preVisitDirectory(
    dir: Path,
    attrs: BasicFileAttributes
  ): FileVisitResult {
    // Each node gets its enclosing directory's node as parent, and entries right below the start
    // path get the start node. Directories keep their fileKey, while files get null.
    val node = DirectoryNode(
      path = dir,
      fileKey = attrs.fileKey(),
      parent = parentNode
    )

    pendingNodes.add(node)
    if (pendingNodes.size > 1) {
      enclosingParents.addLast(parentNode)
      parentNode = node
    }

    return super.preVisitDirectory(dir, attrs)
  }

  override fun visitFile(
    file: Path,
    attrs: BasicFileAttributes
  ): FileVisitResult {
    pendingNodes.add(
      DirectoryNode(
        path = file,
        fileKey = null,
        parent = parentNode
      )
    )
    return super.visitFile(file, attrs)
  }

  override fun postVisitDirectory(dir: Path, exc: IOException?): FileVisitResult {
    if (enclosingParents.isNotEmpty()) parentNode = enclosingParents.removeLast()
    return super.postVisitDirectory(dir, exc)
  }

}
