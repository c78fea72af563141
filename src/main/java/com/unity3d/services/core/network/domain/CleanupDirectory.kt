package com.unity3d.services.core.network.domain

import java.io.File

class CleanupDirectory {

    /**
     * Clean up a directory by deleting files that are older than the age limit
     * and deleting files in order of age until the size limit is reached
     * @param directory the directory to clean
     * @param sizeLimitMb the size limit in MB
     * @param ageLimitMs the age limit in milliseconds
     */
    operator fun invoke(
        directory: File,
        sizeLimitMb: Int,
        ageLimitMs: Long
    ) {
        // Throws IllegalArgumentException rather than creating a missing directory.
        require(directory.exists() && directory.isDirectory) {
            "Directory does not exist or is not a directory: $directory"
        }

        // walk() recurses into subdirectories and is lazy, so each terminal operation below walks
        // the directory again.
        val cacheFiles = directory.walk().filter { it.isFile }
        var totalDirectorySize = cacheFiles.sumOf { it.length() } // Calculate total directory size
        val currentTime = System.currentTimeMillis()

        // A file is old only when strictly past the age limit; one exactly at the limit stays.
        val (oldFiles, recentFiles) = cacheFiles
            .partition { file -> file.lastModified() + ageLimitMs < currentTime }

        // Step 1: Delete files older than the age limit
        totalDirectorySize -= oldFiles.sumOf { it.length() }
        oldFiles.forEach { file ->
            file.delete()
        }

        // Long operands keep this from overflowing Int, e.g. 5 MB gives 5,242,880 bytes.
        val sizeLimitBytes = 1024L * 1024L * sizeLimitMb // Convert MB to bytes

        // Step 2: If directory size exceeds limit, delete files in order of age (from recentFiles)
        if (totalDirectorySize <= sizeLimitBytes) {
            return
        }

        // Oldest files first, until the remaining size fits the limit; all of them if it never does
        val finalFilesToDeleteDueToSize =
            recentFiles.asSequence()
                .sortedBy { it.lastModified() }
                .runningFold(
                    initial = totalDirectorySize to
                        emptyList<File>()
                ) { (currentSize, filesToDelete), file ->
                    (currentSize - file.length()) to (filesToDelete + file)
                }
                .firstOrNull { (currentSize, _) -> currentSize <= sizeLimitBytes }
                ?.second
                ?: recentFiles

        // Delete the files determined in step 2
        finalFilesToDeleteDueToSize.forEach { it.delete() }
    }
}
