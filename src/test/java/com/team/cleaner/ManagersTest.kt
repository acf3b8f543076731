/*
 * Robolectric tests of four storage tools, each opened with the intent its Tools row would send:
 * the app manager, the download manager, the photo cleaner and the large file cleaner. Files of
 * exact length are created under external storage, FakeMediaStore is registered under MediaStore's
 * authority, and rows lays a list out tall enough for every holder to be bound. Each test lists
 * content, checks sizes formatted by the platform Formatter, selects items, and confirms that
 * cleaning deletes only the selection and opens CleanActivity with the freed byte count.
 */
package com.team.cleaner

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.team.cleaner.activity.AppManagerActivity
import com.team.cleaner.activity.CleanActivity
import com.team.cleaner.activity.DownloadManagerActivity
import com.team.cleaner.activity.LargeFileCleanActivity
import com.team.cleaner.activity.PhotoCleanActivity
import com.team.cleaner.adapter.AppManagerAdapter
import com.team.cleaner.adapter.DownloadManagerAdapter
import com.team.cleaner.service.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

/** MediaStore's images table as the device would answer it: DATA and SIZE rows, deletable by DATA. */
class FakeMediaStore : ContentProvider() {
    /**
     * Path and size pairs in insertion order; query returns them and delete removes them.
     */
    val rows = mutableListOf<Pair<String, Long>>()
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply { rows.forEach { addRow(arrayOf<Any>(it.first, it.second)) } }
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        rows.size - rows.apply { removeAll { it.first == args!![0] } }.size
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ManagersTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The bound row holders of a list, laid out on a screen big enough for all of them. */
    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        idleMain()
        // An exact 480 by 4000 pixel measure makes the list tall enough for every row, so a holder
        // exists for each position; a list with more rows than fit fails on the double-bang.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    private fun file(path: String, size: Long, base: File = Environment.getExternalStorageDirectory()): File =
        File(base, path).apply {
            parentFile!!.mkdirs()
            // setLength gives the file its exact size without writing any data, so the sizes in
            // the assertions come out exact.
            RandomAccessFile(this, "rw").use { it.setLength(size) }
        }

    private fun size(bytes: Long) = Formatter.formatFileSize(app, bytes)

    private fun assertCleanOpened(bytes: Long) {
        val clean = nextStarted()!!
        assertEquals(CleanActivity::class.java.name, clean.component?.className)
        assertEquals(bytes, clean.getLongExtra("size", -1))
    }

    @Test
    fun appManagerListsUserAppsUninstallsTheTappedOneAndDropsItsRow() {
        for ((pkg, label) in listOf("com.example.alpha" to "Alpha", "com.example.beta" to "Beta")) {
            // Two user packages are installed with fixed labels, and the list must show those
            // labels as the app names.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        val manager = Robolectric.buildActivity(AppManagerActivity::class.java, toolsRowIntent("App Manager")).setup().get()
        val b = manager.mBinding
        waitFor { b.progressAppManager.visibility == View.GONE }
        fun names() = rows(b.rvApp).map { (it as AppManagerAdapter.ViewHolder).mBinding.tvAppName.text.toString() }
        assertTrue(names().containsAll(listOf("Alpha", "Beta")))

        val beta = rows(b.rvApp).map { it as AppManagerAdapter.ViewHolder }.first { it.mBinding.tvAppName.text == "Beta" }
        beta.itemView.performClick()
        assertTrue(beta.mBinding.ivCheckStatus.isSelected)
        val at = beta.bindingAdapterPosition
        // Rebinding the row checks that the selection is kept by the adapter, not only by the
        // view.
        b.rvApp.adapter!!.notifyItemChanged(at) // bound again, as after a scroll
        assertTrue((rows(b.rvApp)[at] as AppManagerAdapter.ViewHolder).mBinding.ivCheckStatus.isSelected)
        b.tvUninstallApp.performClick()
        val delete = nextStarted()!!
        assertEquals(Intent.ACTION_DELETE, delete.action)
        assertEquals("package:com.example.beta", delete.dataString)

        // the system reports the removal; NotificationService turns it into UNINSTALL_FINISH
        Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta")))
        idleMain()
        assertFalse(names().contains("Beta"))
        assertTrue(names().contains("Alpha"))
    }

    @Test
    fun downloadManagerListsDownloadsAndDeletesOnlyTheCheckedFiles() {
        // Robolectric keeps the public folders apart from external storage's root
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val a = file("a.txt", 1000, downloads)
        val sub = file("sub/b.bin", 3000, downloads)
        val manager = Robolectric.buildActivity(DownloadManagerActivity::class.java, toolsRowIntent("Download Manager")).setup().get()
        val b = manager.mBinding
        // The header total is 1000 + 3000 = 4000 bytes, so files in subfolders count too; the
        // number and the unit sit in separate views, joined here with a space.
        assertEquals(size(4000), b.tvDownloadSize.text.toString() + " " + b.tvUnit.text)
        waitFor { b.recyclerImage.adapter!!.itemCount == 2 }
        val rows = rows(b.recyclerImage).map { it as DownloadManagerAdapter.ViewHolder }
        assertEquals(setOf("a.txt" to size(1000), "b.bin" to size(3000)),
            rows.map { it.mBinding.tvDownloadName.text.toString() to it.mBinding.tvDownloadFileSize.text.toString() }.toSet())

        b.tvCleanDownload.performClick()
        // With nothing checked, clean shows a toast and starts nothing.
        assertEquals("Please select file", latestToast())
        assertNull(nextStarted())

        rows.first { it.mBinding.tvDownloadName.text == "a.txt" }.itemView.performClick()
        // The button label carries the total of the checked files.
        assertEquals("CLEAN(${size(1000)})", b.tvCleanDownload.text.toString())
        b.tvCleanDownload.performClick()
        // Only the checked file is deleted; the file in sub survives.
        assertFalse(a.exists())
        assertTrue(sub.exists())
        assertCleanOpened(1000)
    }

    @Test
    fun photoCleanerGroupsImagesByFolderAndDeletesTheSelection() {
        // Registering under MediaStore.AUTHORITY sends the activity's image queries and deletes to
        // FakeMediaStore.
        val store = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val a = file("DCIM/Camera/a.jpg", 1000)
        val second = file("DCIM/Camera/b.jpg", 2000)
        val shot = file("Pictures/Shots/c.png", 500)
        listOf(a, second, shot).forEach { store.rows.add(it.path to it.length()) }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val cleaner = Robolectric.buildActivity(PhotoCleanActivity::class.java, toolsRowIntent("Photos Cleaner")).setup().get()
        val b = cleaner.mBinding
        waitFor { b.recyclerImage.adapter!!.itemCount > 0 }
        // The total is 1000 + 2000 + 500 = 3500 bytes across the two folders.
        assertEquals(size(3500), b.tvPhotoSize.text.toString() + " " + b.tvUnit.text)
        val tiles = rows(b.recyclerImage)
        assertEquals(2, tiles.size) // one per folder, newest folder first

        // Tile 0 is the folder holding only c.png, the last file created, so the button shows its
        // 500 bytes.
        tiles[0].itemView.performClick()
        assertEquals("CLEAN(${size(500)})", b.tvCleanPhoto.text.toString())
        b.tvPhotoAll.performClick()
        // Laying the list out again rebinds the tiles after select-all, before its label is read.
        rows(b.recyclerImage)
        assertEquals(size(3500), b.tvPhotoAll.text.toString())
        assertTrue(b.tvPhotoAll.isSelected)

        b.tvCleanPhoto.performClick()
        // every photo of each checked folder goes, with its MediaStore row
        assertFalse(a.exists() || second.exists() || shot.exists())
        // Deleting each photo also removes its row through FakeMediaStore.delete.
        assertTrue(store.rows.isEmpty())
        assertCleanOpened(3500)
    }

    @Test
    fun largeFilesCleanerFindsLargeFilesAndDeletesTheCheckedOnes() {
        // The 11 MiB and 12 MiB files count as large while the 1000-byte file does not, so the
        // total is 23 MiB.
        val mb = 1024L * 1024
        val video = file("Movies/big.mp4", 11 * mb)
        val song = file("Music/song.mp3", 12 * mb)
        val small = file("Download/small.txt", 1000)
        val cleaner = Robolectric.buildActivity(LargeFileCleanActivity::class.java, toolsRowIntent("Large Files Cleaner")).setup().get()
        val b = cleaner.mBinding
        waitFor { b.llContentResult.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llContentLoading.visibility)
        assertEquals(size(23 * mb), b.tvJunkSize.text.toString() + " " + b.tvUnit.text)
        val groups = b.recyclerJunk.expandableListAdapter
        // The groups are listed as Videos, then Audios.
        assertEquals(listOf("Videos", "Audios"), (0 until groups.groupCount).map { groups.getGroup(it) })

        b.tvClean.performClick()
        assertEquals("Please select file", latestToast())
        assertNull(nextStarted())

        // getChildView builds the row for group 0, child 0, the video, and clicking its checkbox
        // selects it.
        groups.getChildView(0, 0, true, null, b.recyclerJunk).findViewById<CheckBox>(R.id.iv_scanner_status).performClick()
        assertEquals("CLEAN(${size(11 * mb)})", b.tvClean.text.toString())
        b.tvClean.performClick()
        assertFalse(video.exists())
        assertTrue(song.exists() && small.exists())
        assertCleanOpened(11 * mb)
    }
}
