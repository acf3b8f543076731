/*
 * Removes a file, or a folder with everything inside it, and answers with one flag for whether the
 * path existed and all of it went.
 */
package com.team.cleaner.utils

import java.io.File

object DeleteFileUtil {

    /**
     * Deletes a file, or a folder with everything below it. False when the path does not exist
     * or something could not be deleted.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.deleteRecursively()
    }
}
