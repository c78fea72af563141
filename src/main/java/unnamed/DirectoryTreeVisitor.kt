package unnamed

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

import kotlin.collections.ArrayDeque
import kotlin.io.path.LinkFollowing

class DirectoryTreeVisitor(
  val followLinks: Boolean
) : SimpleFileVisitor<Path>() {

  private var parentNode: DirectoryNode? = null

  private var pendingNodes = ArrayDeque<DirectoryNode>()

  fun walkTree(directoryNode: DirectoryNode): ArrayDeque<DirectoryNode> {
    parentNode = directoryNode
    walkFileTree(
      directoryNode.path,
      LinkFollowing.toVisitOptions(followLinks),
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
    // Every node, however deep, gets the start node as parent. Directories keep their fileKey,
    // while files get null.
    val node = DirectoryNode(
      path = dir,
      fileKey = attrs.fileKey(),
      parent = parentNode
    )

    pendingNodes.add(node)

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

}
