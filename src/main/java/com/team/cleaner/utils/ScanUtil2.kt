/*
 * Scans external storage for four junk categories, using path rules from a rule database that
 * checkDb first copies from the app's assets into the cache directory. startScan must run first:
 * it stores the context, listener and storage root, then starts four independent scans on IO
 * threads through RxUtil.toRs. Each scan reports paths and sizes to OnScanListener as it goes,
 * then sets its own done flag and calls finish, which reports success once all four are set.
 * stopScan disposes the scans, raises the volatile stopped flag that the scan loops poll, and
 * reports an unsuccessful finish.
 */
package com.team.cleaner.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import com.team.cleaner.bean.AdBean
import com.team.cleaner.bean.ApkBean
import com.team.cleaner.bean.AppCacheBean
import com.team.cleaner.bean.ResidualJunkBean
import com.team.cleaner.db.DbController
import com.team.cleaner.listener.OnScanListener
import com.team.cleaner.listener.ResultSubscriber

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class ScanUtil2 {
    companion object {
        /**
         * Category labels passed to onScanned and onItemEnd, one per scan.
         */
        const val CACHE = "Cache junks"
        const val AD = "Ad junks"
        const val APK = "Obsolete Apk"
        const val RESIDUAL = "Residual junks"
    }

    /**
     * Filled in by each subscriber's onStart and disposed together in stopScan.
     */
    private var appCacheRs: Disposable? = null
    private var apkRs: Disposable? = null
    private var residualRs: Disposable? = null
    private var adRs: Disposable? = null

    /**
     * Every rule path is appended to this root by plain string concatenation, so a rule path
     * "/a/cache" becomes root + "/a/cache".
     */
    private var rootPath: String? = null
    private lateinit var context: Context
    private var onScanListener: OnScanListener? = null

    /**
     * Set when a scan's subscriber ends, and cleared by finish and by stopScan.
     */
    private var adScanned = false
    private var apkScanned = false
    private var residualJunkScanned = false
    private var appCacheScanned = false
    /**
     * Written on the caller's thread and read by the scan loops on IO threads, so it is volatile
     * to make a stop visible to them.
     */
    @Volatile
    private var stopped = false

    /**
     * Reuses the rule database only when the file exists, the stored version is "1.0" and an MD5
     * is recorded; otherwise it copies a fresh one from assets and records its MD5 and the
     * version. The MD5 is only checked for emptiness and is never compared with the file's
     * contents.
     */
    fun checkDb(context: Context) {

        val dbPath = context.cacheDir.absolutePath + "/rule/rule.db"
        val file = File(dbPath)

        if (file.exists()) {
            val DBversion = SpUtil.getStr(Constants.DB_VERSION)
            if ("1.0" == DBversion) {
                val md5 = SpUtil.getStr(Constants.DB_MD5)
                if (!TextUtils.isEmpty(md5)) {
                    Log.w("---+_--","DB MD5 use")
                    return
                }
            }
            // Reached when the file exists but the version differs or no MD5 is stored; the copy
            // overwrites it.
            getFromAssets(context)
            // A failed copy leaves no file and no MD5; the empty MD5 makes the next check copy again.
            val fileMD5 = getFileMD5(file)
            SpUtil.putStr(Constants.DB_MD5, fileMD5 ?: "")
            SpUtil.putStr(Constants.DB_VERSION, "1.0")
            Log.w("---+_--","DB MD5 create")
        } else {
            getFromAssets(context)
            val fileMD5 = getFileMD5(file)
            SpUtil.putStr(Constants.DB_MD5, fileMD5 ?: "")
            SpUtil.putStr(Constants.DB_VERSION, "1.0")
            Log.w("---+_--","DB MD5 create")
        }
    }

    /**
     * After dispose, a scan's later onComplete is not delivered, so no flag is set and finish
     * cannot report success, while the loops run on until they next see stopped. Because the
     * listener is cleared, later progress from those loops goes nowhere.
     */
    fun stopScan() {
        appCacheRs?.dispose()
        apkRs?.dispose()
        residualRs?.dispose()
        adRs?.dispose()

        stopped = true
        adScanned = false
        apkScanned = false
        residualJunkScanned = false
        appCacheScanned = false

        onScanListener?.onFinish(false)
        onScanListener = null
    }

    /**
     * context and stopped must be set before the scans start, because the IO lambdas read both.
     */
    fun startScan(context: Context, onScanListener: OnScanListener?) {

        this.context = context
        stopped = false

        // Runs on the calling thread, so any asset copy completes before a scan opens the
        // database.
        checkDb(context)

        rootPath = Environment.getExternalStorageDirectory().absolutePath

        this.onScanListener = onScanListener

        // Each call returns at once, and the scans may end in any order.
        initAppCacheData()
        initAdData()
        initApkData()
        initResidualJunkData()
    }

    /**
     * Deletes the cache directory's top-level entries, then writes the rule.db asset to
     * cache/rule/rule.db. File.delete leaves non-empty directories in place, so an existing rule
     * folder survives and its rule.db is overwritten. Exceptions are logged and swallowed.
     */
    private fun getFromAssets(context: Context) {
        try {
            if (context.cacheDir != null) {
                for (cachedFile in context.cacheDir.listFiles()) {
                    cachedFile.delete()
                }
            }

            val folderPath = context.cacheDir.absolutePath + "/rule"
            val folder = File(folderPath)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val fileName = "rule.db"
            val out = File(folderPath + "/" + fileName)
            out.createNewFile()

            context.assets.open(fileName).use { inputStream ->
                writeBytesToFile(inputStream, out)
            }
        } catch (e: Exception) {
            Log.w("---+---", e.message!!)
        }

    }

    /**
     * Hashes the file in 1 KB chunks and returns lowercase hex, or null when the file is missing,
     * not a regular file, or unreadable. BigInteger drops leading zeros, so a digest starting with
     * byte 0x0a gives 31 characters, not 32.
     */
    private fun getFileMD5(file: File?): String? {
        if (file == null || !file.exists() || !file.isFile) return null
        val messageDigest: MessageDigest
        val buffer = ByteArray(1024)
        var len: Int
        try {
            messageDigest = MessageDigest.getInstance("MD5")
            val inputStream = FileInputStream(file)
            while (true) {
                len = inputStream.read(buffer, 0, 1024)
                if (len == -1) {
                    break
                }
                messageDigest.update(buffer, 0, len)
            }
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        val md5 = BigInteger(1, messageDigest.digest())
        return md5.toString(16)
    }

    /**
     * Copies in 2 KB chunks; FileOutputStream truncates existing content first. The input stream
     * is closed by the caller's use block.
     */
    private fun writeBytesToFile(inputStream: InputStream, file: File) {
        val BUFFER_SIZE = 2048
        var fos: FileOutputStream? = null
        try {
            val buf = ByteArray(BUFFER_SIZE)
            var len = 0
            fos = FileOutputStream(file)
            while (inputStream.read(buf).also { len = it } > -1) {
                fos.write(buf, 0, len)
            }
            fos.close()

        } catch (e: Exception) {
            Log.e("Exception", e.message!!)
            // A partial copy is not kept, so checkDb stores no MD5 for it.
            file.delete()
        } finally {
            fos?.close()
        }
    }


    /**
     * Runs only once all four categories have set their flag. The flags are set on the main
     * thread, so exactly one call sees all four true. They are cleared then, so the next startScan
     * begins with none set.
     */
    @SuppressLint("CheckResult")
    private fun finish() {
        if (adScanned && apkScanned && residualJunkScanned && appCacheScanned) {
            adScanned = false
            apkScanned = false
            residualJunkScanned = false
            appCacheScanned = false
            // This timer is kept in no field, so stopScan does not dispose it; the callback does
            // nothing if the listener was cleared in the meantime.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onScanListener?.onFinish(true)
                }
        }
    }

    /**
     * Sums file lengths recursively. A plain file gives its own length, and a directory that
     * listFiles returns null for counts as 0. A level that sees stopped returns 0 and drops its
     * partial sum.
     */
    private fun getTotalSizeOfFilesInDir(file: File): Long {
        if (file.isFile) return file.length()
        val children = file.listFiles()
        var total: Long = 0
        if (children != null)
            for (child in children) {
                if (stopped) return 0

                if (!child.exists()) continue
                total += if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    getTotalSizeOfFilesInDir(child)
                } else {
                    getTotalSizeOfFilesInDir(child)
                }
            }
        return total
    }

    /**
     * One rule lists several paths for one app; each existing path with a non-zero size is
     * reported with the app name and package.
     */
    private fun initAppCacheData() {

        RxUtil.toRs({
            val appCacheBeanList: List<AppCacheBean> =
                DbController.getInstance(context).appCacheBeans
            for (appCacheBean in appCacheBeanList) {
                if (stopped) break

                val appCachePath: String = appCacheBean.appCachePath
                val appName: String = appCacheBean.appName
                val pkgName: String? = appCacheBean.pkgName

                // A null or empty array means the rule has no paths to check.
                val cachePathArr = GsonUtil.getStrArr(appCachePath)
                if (cachePathArr != null && cachePathArr.size > 0) {
                    for (cachePath in cachePathArr) {
                        if (stopped) break

                        // All four scans skip such paths, matching anywhere in the string.
                        if (cachePath.contains("Android/data")) {
                            continue
                        }
                        val file = File(rootPath + cachePath)
                        if (file.exists()) {
                            val total =
                                if (file.isDirectory) getTotalSizeOfFilesInDir(file) else file.length()
                            // Sent for every existing path, even one whose total is 0.
                            onScanListener?.onProgress(rootPath + cachePath)
                            if (total > 0) {
                                onScanListener?.onScanned(
                                    CACHE,
                                    appName,
                                    total,
                                    file.absolutePath,
                                    pkgName
                                )
                            }
                        }
                    }
                }
            }
        }, object : ResultSubscriber<String>() {
            // onSuccess and onFailure do the same work, so a failed scan still counts as done for
            // finish.
            override fun onSuccess() {
                appCacheScanned = true
                onScanListener?.onItemEnd(CACHE)
                finish()
            }

            override fun onFailure(msg: String?) {
                appCacheScanned = true
                onScanListener?.onItemEnd(CACHE)
                finish()
            }

            // Kept so that stopScan can dispose it.
            override fun onStart(d: Disposable?) {
                appCacheRs = d!!
            }
        })

    }

    /**
     * Each rule is a single path, reported under the rule's ad name with no package.
     */
    private fun initAdData() {

        RxUtil.toRs({
            val adBeanList: List<AdBean> = DbController.getInstance(context).adBeans

            for (adBean in adBeanList) {
                if (stopped) break

                val adPath: String = adBean.adPath

                if (adPath.contains("Android/data")) {
                    continue
                }
                val file = File(rootPath + adBean.adPath)
                if (file.exists()) {
                    val total =
                        if (file.isDirectory) getTotalSizeOfFilesInDir(file) else file.length()
                    onScanListener?.onProgress(rootPath + adBean.adPath)
                    if (total > 0) {
                        onScanListener?.onScanned(AD, adBean.adName, total, file.absolutePath, null)
                    }
                }
            }
        }, object : ResultSubscriber<String>() {
            override fun onSuccess() {
                adScanned = true
                onScanListener?.onItemEnd(AD)
                finish()
            }

            override fun onFailure(msg: String?) {
                adScanned = true
                onScanListener?.onItemEnd(AD)
                finish()
            }

            override fun onStart(d: Disposable?) {
                adRs = d!!
            }
        })
    }

    /**
     * Here a rule path is a place to search from: getApkAll walks it and reports each APK file it
     * finds. Progress is sent before the path is known to exist.
     */
    private fun initApkData() {

        RxUtil.toRs({
            val apkBeanList: List<ApkBean> = DbController.getInstance(context).apkBeans

            for (apkBean in apkBeanList) {
                if (stopped) break

                val apkPath: String = apkBean.apkPath
                if (apkPath.contains("Android/data")) {
                    continue
                }
                onScanListener?.onProgress(rootPath + apkBean.apkPath)
                getApkAll(File(rootPath + apkBean.apkPath))
            }
        }, object : ResultSubscriber<String>() {
            override fun onSuccess() {
                apkScanned = true
                onScanListener?.onItemEnd(APK)
                finish()
            }

            override fun onFailure(msg: String?) {
                apkScanned = true
                onScanListener?.onItemEnd(APK)
                finish()
            }

            override fun onStart(d: Disposable?) {
                apkRs = d!!
            }
        })
    }

    /**
     * Reports every file whose name ends in ".apk" with its own length, and applies no size
     * filter. The match is case-sensitive, so "X.APK" is skipped. A missing path is neither a file
     * nor listable, so it reports nothing.
     */
    private fun getApkAll(file: File) {
        if (file.isFile) {
            if (file.name.endsWith(".apk")) {
                onScanListener?.onScanned(APK, file.name, file.length(), file.absolutePath, null)
            }
        } else {
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (child in files) {
                    // Leaves only this level; each enclosing level stops at its own next check.
                    if (stopped) return
                    if (child.isDirectory) {
                        getApkAll(File(child.absolutePath))
                    } else {
                        if (child.name.endsWith(".apk")) {
                            onScanListener?.onScanned(
                                APK,
                                child.name,
                                child.length(),
                                child.absolutePath,
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as the ad scan, with results reported under the rule's app name.
     */
    private fun initResidualJunkData() {

        RxUtil.toRs({
            val residualJunkBeanList: List<ResidualJunkBean> =
                DbController.getInstance(context).residualJunkBeans

            for (residualJunkBean in residualJunkBeanList) {
                if (stopped) break

                val residualJunkPath = residualJunkBean.residualJunkPath

                if (residualJunkPath.contains("Android/data")) {
                    continue
                }
                if (stopped) break

                val file = File(rootPath + residualJunkPath)
                if (file.exists()) {
                    val total =
                        if (file.isDirectory) getTotalSizeOfFilesInDir(file) else file.length()
                    onScanListener?.onProgress(rootPath + residualJunkPath)
                    if (total > 0) {
                        onScanListener?.onScanned(
                            RESIDUAL,
                            residualJunkBean.appName,
                            total,
                            file.absolutePath,
                            null
                        )
                    }
                }
            }
        }, object : ResultSubscriber<String>() {
            override fun onSuccess() {
                residualJunkScanned = true
                onScanListener?.onItemEnd(RESIDUAL)
                finish()
            }

            override fun onFailure(msg: String?) {
                residualJunkScanned = true
                onScanListener?.onItemEnd(RESIDUAL)
                finish()
            }

            override fun onStart(d: Disposable?) {
                residualRs = d!!
            }
        })
    }

}
