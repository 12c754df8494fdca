package o

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.io.AccessDeniedException

/**
 * Lazy walk of start; each iterator() call starts a fresh traversal and relists directories.
 */
internal class FileTreeWalk private constructor(
	private val start: File,
	private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
	private val onEnter: ((File) -> Boolean)?,
	private val onLeave: ((File) -> Unit)?,
	private val onFail: ((File, IOException) -> Unit)?,
	private val maxDepth: Int = Integer.MAX_VALUE) : Sequence<File>
{
	/**
	 * No enter, leave or fail callbacks, and unlimited depth.
	 */
	constructor(start: File, direction: FileWalkDirection) : this(start, direction, null, null, null)

	override fun iterator(): Iterator<File> = FileTreeWalkIterator()


	private inner class FileTreeWalkIterator : AbstractIterator< File>() {
		private val state: ArrayDeque<FileState> = ArrayDeque()

		init {
			if (start.isDirectory()) {
				state.push(directoryState(start))
			} else if (start.isFile()) {
				state.push(SingleFileState(start))
			} else {
				// A start that is neither directory nor file, such as a missing path, yields an
				// empty sequence.
				done()
			}
		}

		override fun computeNext() {
			var nextFile: File?
			while (true) {
				val topState = state.peek()
				if (topState == null) {
					nextFile = null
					break
				}

				// Look for next file in the top directory state
				nextFile = topState.step()

				if (nextFile == null) {
					// Remove top level directory on no more files
					state.pop()
					continue
				}
				// Return files, the state's own root and directories at the depth limit
				if (nextFile == topState.root || !nextFile.isDirectory() || state.size >= maxDepth) {
					break
				}
				// If it is a directory, go deeper
				state.push(directoryState(nextFile))
			}
			if (nextFile != null) {
				setNext(nextFile)
			} else {
				done()
			}
		}

		private fun directoryState(rootDir: File): DirectoryState = when (direction) {
			FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(rootDir)
			FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(rootDir)
		}

		// Internal class for bottom-up traversal
		private inner class BottomUpDirectoryState(rootDir: File) : DirectoryState(rootDir) {

			private var rootVisited = false
			private var fileList: Array<File>? = null
			private var fileIndex = 0
			private var failed = false

			override fun step(): File? {

				// List the directory on the first step
				if (!failed && fileList == null) {
					// A refused directory yields nothing, not even itself, and onLeave is never
					// called for it.
					if (onEnter?.invoke(root) == false) {
						return null
					}
					fileList = root.listFiles()
					if (fileList == null) {
						// After a failed listing the root is still returned, then onLeave runs;
						// failed prevents listing again.
						onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
						failed = true
					}
				}
				if (fileList != null && fileIndex < fileList!!.size) {
					// First visit all files
					return fileList!![fileIndex++]
				} else if (!rootVisited) {
					// Then visit root
					rootVisited = true
					return root
				} else {
					// That's all
					onLeave?.invoke(root)
					return null
				}
			}
		}

		// Internal class for top-down traversal
		private inner class TopDownDirectoryState(rootDir: File) : DirectoryState(rootDir) {

			private var rootVisited = false
			private var fileList: Array<File>? = null
			private var fileIndex = 0

			override fun step(): File? {

				// Visit root first
				if (!rootVisited) {
					// A refused directory is neither returned nor left, so onLeave never runs for
					// it.
					if (onEnter?.invoke(root) == false) {
						return null
					}
					rootVisited = true
					return root
				} else if (fileList != null && fileIndex < fileList!!.size) {
					return fileList!![fileIndex++]
				} else if (fileList == null) {
					// listFiles gives no guaranteed order, so sibling order may vary between runs.
					fileList = root.listFiles()
					if (fileList == null) {
						onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
					}
					if (fileList != null && fileList!!.size != 0) {
						return fileList!![fileIndex++]
					}
				}
				// Reached once per directory, after an empty, failed or exhausted listing; the
				// state is then popped.
				onLeave?.invoke(root)

				return null
			}
		}

		// Single file state yields the start file once
		private inner class SingleFileState(rootFile: File) : FileState(rootFile) {

			private var visited = false

			/**
			 * A file given as start bypasses onEnter and onLeave.
			 */
			override fun step(): File? = if (visited) null else {
				visited = true
				root
			}
		}
	}

	// Directory state is used to iterate its contents
	private abstract class DirectoryState(root: File) : FileState(root)

	private abstract class FileState(val root: File) { abstract fun step(): File? }

}
