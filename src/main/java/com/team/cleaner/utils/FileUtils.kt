/*
 * Measures disk usage by walking a folder tree depth first and adding up file lengths; the
 * recursion goes as deep as the folders are nested.
 */
package com.team.cleaner.utils

import java.io.File

object FileUtils {

    /**
     * Sum of the lengths of all files below file (or its own length for a file). Folders that
     * cannot be listed count as 0.
     */
    fun getTotalSizeOfFilesInDir(file: File): Long {
        if (file.isFile) return file.length()
        var total = 0L
        // listFiles gives null for a missing path or a folder that cannot be read, so such entries
        // add 0.
        file.listFiles()?.forEach {
            total += getTotalSizeOfFilesInDir(it)
        }
        return total
    }
}
