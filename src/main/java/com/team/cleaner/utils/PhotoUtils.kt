/*
 * Scans device images through MediaStore and removes them. scanImages walks one cursor of path and
 * size, ordered by date added. It files each image into a PhotoFolder keyed by its parent
 * directory and keeps a running byte total. deletePic removes both the file and its MediaStore
 * row, so a later scan no longer lists the image.
 */
package com.team.cleaner.utils

import android.content.Context
import android.provider.MediaStore
import com.team.cleaner.bean.PhotoFolder
import java.io.File

object PhotoUtils {

    class ImageScanResult(val totalSize: Long, val list: List<PhotoFolder>)

    /**
     * Groups the images in MediaStore by folder, in the order each folder is first met (oldest
     * image first): one entry per folder with its images and the sum of their sizes, plus the
     * sum of all sizes.
     */
    fun scanImages(context: Context): ImageScanResult {
        /**
         * The insertion order of this LinkedHashMap is what gives the result its first-met folder
         * order.
         */
        val folders = LinkedHashMap<String, PhotoFolder>()
        var totalSize = 0L
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
        /**
         * A null cursor leaves the result empty with a total of 0.
         */
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED
        )?.use { cursor ->
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            while (cursor.moveToNext()) {
                // Rows without a path are skipped and add nothing to the total.
                val path = cursor.getString(dataIndex) ?: continue
                val size = cursor.getLong(sizeIndex)
                // e.g. "/sdcard/DCIM/a.jpg" is filed under "/sdcard/DCIM"; paths with no parent
                // all share one group.
                val folder = File(path).parent ?: ""
                folders.getOrPut(folder) { PhotoFolder() }.add(path, size)
                totalSize += size
            }
        }
        return ImageScanResult(totalSize, folders.values.toList())
    }

    /**
     * Deletes the image file and its MediaStore row.
     */
    fun deletePic(context: Context, path: String) {
        File(path).delete()
        context.contentResolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.DATA + "=?", arrayOf(path)
        )
    }
}
