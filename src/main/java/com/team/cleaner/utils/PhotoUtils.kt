package com.team.cleaner.utils

import android.content.Context
import android.provider.MediaStore
import com.team.cleaner.bean.PhotoFolder
import java.io.File

object PhotoUtils {

    class ImageScanResult(val totalSize: Long, val list: List<PhotoFolder>)

    /**
     * Lists the images in MediaStore, oldest first, one entry per image with its size, plus the
     * sum of the sizes.
     */
    fun scanImages(context: Context): ImageScanResult {
        val list = mutableListOf<PhotoFolder>()
        var totalSize = 0L
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED
        )?.use { cursor ->
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex) ?: continue
                val size = cursor.getLong(sizeIndex)
                list.add(PhotoFolder(path, size))
                totalSize += size
            }
        }
        return ImageScanResult(totalSize, list)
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
