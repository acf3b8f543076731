/*
 * Scans external storage for four kinds of junk (app caches, ad folders, obsolete APK files and
 * residual junk) using path rules that DbController reads from a rule database, which checkDb
 * copies out of the app assets into the cache directory. startScan stores the context, listener
 * and storage root in the shared instance, then starts one thread per kind. Each thread walks its
 * rule paths, reports progress and found sizes to the OnScanListener, sets its own done flag and
 * calls finish. The volatile stopped flag, set by stopScan, is polled inside the loops so threads
 * and size walks end early. finish reports success after a short delay once all four flags are
 * set.
 */
package com.team.cleaner.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.team.cleaner.bean.AdBean;
import com.team.cleaner.bean.ApkBean;
import com.team.cleaner.bean.AppCacheBean;
import com.team.cleaner.bean.ResidualJunkBean;
import com.team.cleaner.cleaner.utils.DataFilesUtils;
import com.team.cleaner.db.DbController;
import com.team.cleaner.listener.OnScanListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.sevenz.SevenZFileOptions;

/**
 * One shared instance holds the state of the current scan, and the scan threads read its fields
 * directly, so a second startScan replaces the context, root path and listener that threads
 * already running will use.
 */
public class ScanUtil {
    /**
     * Category labels passed as the first argument of onScanned and to onItemEnd, one per scan
     * thread.
     */
    public static final String AD = "Ad junks";
    public static final String APK = "Obsolete Apk";
    public static final String RESIDUAL = "Residual junks";
    public static final String CACHE = "Cache junks";
    private static ScanUtil instance;
    private Context context;
    /**
     * Rule paths are appended to this as plain strings with no separator added, so a rule path
     * such as /Download gives the storage root followed by /Download.
     */
    private String rootPath;
    /**
     * Volatile so the value set by stopScan is seen by the four scan threads without locking.
     */
    private volatile boolean stopped;
    private OnScanListener onScanListener;

    private ScanUtil() {

    }

    public static ScanUtil getInstance() {
        if (instance == null) {
            instance = new ScanUtil();
        }
        return instance;
    }

    /**
     * Copies rule.db from the assets when the cached copy is missing, or when the stored version
     * is not 1.0 or the stored MD5 is empty; otherwise the existing file is reused. The MD5 is
     * only stored here and is not compared with the file's current hash.
     */
    public void checkDb(Context context) {
        File file = new File(context.getCacheDir().getAbsolutePath() + "/rule/rule.db");
        if (!file.exists()) {
            getFromAssets(context);
            // Hashed after the copy, so the stored value describes the freshly written file.
            String md5 = getFileMD5(file);
            SpUtil.INSTANCE.putStr(Constants.DB_MD5, md5 == null ? "" : md5);
            SpUtil.INSTANCE.putStr(Constants.DB_VERSION, "1.0");
            Log.w("---+_--", "DB MD5 create");
        } else {
            if ("1.0".equals(SpUtil.INSTANCE.getStr(Constants.DB_VERSION)) && !TextUtils.isEmpty(SpUtil.INSTANCE.getStr(Constants.DB_MD5))) {
                Log.w("---+_--", "DB MD5 use");
            } else {
                getFromAssets(context);
                String md5 = getFileMD5(file);
                SpUtil.INSTANCE.putStr(Constants.DB_MD5, md5 == null ? "" : md5);
                SpUtil.INSTANCE.putStr(Constants.DB_VERSION, "1.0");
                Log.w("---+_--", "DB MD5 create");
            }
        }
    }

    /**
     * Order matters: the rule database must exist before the threads query DbController, and
     * rootPath and the listener must be set before any thread starts, because the threads read
     * these fields. stopped is cleared first so that a scan after stopScan can run.
     */
    public void startScan(Context context, OnScanListener onScanListener) {
        this.context = context;
        stopped = false;
        checkDb(context);
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        this.onScanListener = onScanListener;
        initAppCacheData();
        initAdData();
        initApkData();
        initResidualJunkData();
    }

    /**
     * Deletes the plain files and empty directories directly under the cache directory
     * (File.delete fails on a non-empty directory), recreates cache/rule and copies the rule.db
     * asset into rule/rule.db. Any failure is only logged, so checkDb may go on to hash a missing
     * or partial file.
     */
    public void getFromAssets(Context context) {
        try {
            if (context.getCacheDir() != null) {
                for (File file : context.getCacheDir().listFiles()) {
                    file.delete();
                }
            }
            File file = new File(context.getCacheDir().getAbsolutePath() + "/rule");
            if (!file.exists()) file.mkdirs();
            File fileOut = new File(file.getAbsolutePath() + "/" + "rule" + ".db");
            // Returns false when the file is already there; the FileOutputStream opened later
            // truncates it in either case.
            fileOut.createNewFile();

            try (InputStream in = context.getAssets().open("rule.db")) {
                writeBytesToFile(in, fileOut);
            }

        } catch (Exception e) {
            Log.w("---+---", e.getMessage());
        }
    }

    public static String getFileMD5(File file) {
        // Returns null for a missing path or a directory. checkDb then stores an empty MD5, so the
        // next check copies the database again.
        if (file == null || !file.isFile() || !file.exists()) {
            return null;
        }
        String value = null;
        FileInputStream in;
        byte[] buffer = new byte[1024];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // Signum 1 makes the digest read as unsigned, and toString(16) drops leading zeros, so
            // a digest whose first byte is 0x0f gives a 31-character string instead of 32.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            value = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The caller owns and closes in. Copy errors are logged, not rethrown, and the partial file is
     * deleted; only closing the output can throw.
     */
    public void writeBytesToFile(InputStream in, File file) throws IOException {
        FileOutputStream out = null;
        try {
            byte[] buffer = new byte[2048];
            out = new FileOutputStream(file);
            while (true) {
                int read = in.read(buffer);
                // read returns -1 only at the end of the stream; a read of 0 writes nothing and
                // loops again.
                if (read > -1) {
                    out.write(buffer, 0, read);
                } else {
                    // Returning inside the try still runs the finally block that closes the
                    // output.
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            file.delete();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Extracts every entry of a password-protected 7z archive into outDir, creating directories as
     * needed. The password is DataFilesUtils.PP decoded from Base64 and then read as UTF-8. Each
     * entry's target is checked by resolveEntry before anything is written, so an entry whose path
     * resolves outside outDir stops the extraction with an IOException.
     */
    public void unCompress(File archive, File outDir) throws IOException {
        if (null == archive || !archive.exists())
            throw new RuntimeException("Invalid outputDir:" + outDir);

        if (null == outDir || !outDir.exists() || !outDir.isDirectory())
            outDir.mkdirs();

        // Opened before the try, so the outer finally closes it even when an entry fails part way.
        SevenZFile sevenZFile = new SevenZFile(archive, new String(Base64.decode(DataFilesUtils.PP, Base64.NO_WRAP), "UTF-8").toCharArray(), SevenZFileOptions.DEFAULT);
        try {
            SevenZArchiveEntry entry = null;
            while (null != (entry = sevenZFile.getNextEntry())) {
                String entryName = entry.getName();
                File target = resolveEntry(outDir, entryName);
                if (entry.isDirectory())
                    target.mkdirs();
                else {
                    // For an entry a/b/c.txt with separator / the parent is a/b, which is created
                    // under outDir before the file is opened; a name with no separator gives
                    // outDir itself.
                    int idx = entryName.lastIndexOf(File.separator);
                    String nowName = idx == -1 ? "" : entryName.substring(0, entryName.lastIndexOf(File.separator));
                    File nowDir = new File(outDir, nowName);
                    if (!nowDir.exists() || !nowDir.isDirectory())
                        nowDir.mkdirs();
                    OutputStream out = null;
                    try {
                        out = new FileOutputStream(target);
                        byte[] buff = new byte[2048];
                        int len = 0;
                        // Reads only the current entry and returns -1 at that entry's end.
                        while ((len = sevenZFile.read(buff)) != -1) {
                            out.write(buff, 0, len);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown after logging so the caller sees the failure; the outer finally
                        // still closes the archive.
                        throw e;
                    } finally {
                        if (null != out) {
                            out.flush();
                            out.close();
                        }
                    }
                }
            }
        } finally {
            sevenZFile.close();
        }
    }

    /**
     * Canonical paths resolve .. and symbolic links, so for outDir /data/out an entry ../x
     * resolves to /data/x, which neither equals nor starts with /data/out/, and is rejected.
     * Adding the separator before the prefix test keeps /data/outside from passing as inside
     * /data/out.
     */
    private static File resolveEntry(File outDir, String entryName) throws IOException {
        File target = new File(outDir, entryName);
        String base = outDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    /**
     * Sets stopped so that running threads and size walks return early. A thread that sees the
     * flag in its loop returns before onItemEnd and finish, so the listener gets this
     * onFinish(false) rather than a success. Clearing the flags drops any that finished threads
     * had already set.
     */
    public void stopScan() {
        stopped = true;
        adScanned = false;
        apkScanned = false;
        residualJunkScanned = false;
        appCacheScanned = false;
        if (onScanListener != null) {
            onScanListener.onFinish(false);
        }
    }


    /**
     * Done flags, one per scan thread, each set just before that thread calls finish.
     */
    private boolean adScanned;
    private boolean apkScanned;
    private boolean residualJunkScanned;

    private boolean appCacheScanned;

    private synchronized void finish() {
        // Success is reported only once all four scans have set their flags. Clearing them here
        // makes that happen once per scan, and lets the next startScan begin with none set.
        if (adScanned && apkScanned && residualJunkScanned && appCacheScanned) {
            adScanned = apkScanned = residualJunkScanned = appCacheScanned = false;
            // The success callback runs after 300 ms on RxJava's computation scheduler, not on the
            // thread that called finish.
            Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (onScanListener != null) {
                        onScanListener.onFinish(true);
                    }
                }
            });
        }
    }

    /**
     * Sums file lengths recursively. A plain file returns its own length, and a directory that
     * cannot be listed adds 0. For a folder with files of 100 and 50 bytes plus a subfolder
     * holding one 25-byte file, the result is 175. When stopped is seen, the level that sees it
     * resets its running total to 0 and stops looping.
     */
    private long getTotalSizeOfFilesInDir(final File file) {
        if (file.isFile())
            return file.length();
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null) {
            for (final File child : children) {
                if (stopped) {
                    total = 0;
                    break;
                }
                if (child.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        total += getTotalSizeOfFilesInDir(child);
                    } else {
                        total += getTotalSizeOfFilesInDir(child);
                    }
                }

            }
        }
        return total;
    }

    /**
     * Each cache rule stores its paths as one string that GsonUtil.getStrArr turns into an array,
     * and paths containing Android/data are skipped. Progress is reported for every existing path,
     * but onScanned is called only when its size is above 0, tagged CACHE and carrying the rule's
     * package name.
     */
    private void initAppCacheData() {
        new Thread(() -> {
            List<AppCacheBean> appCacheBeans = DbController.getInstance(context).getAppCacheBeans();
            for (AppCacheBean appCacheBean : appCacheBeans) {
                if (stopped) {
                    return;
                }
                String dir = appCacheBean.getAppCachePath();
                String name = appCacheBean.getAppName();
                String[] paths = GsonUtil.getStrArr(dir);
                if (paths != null && paths.length > 0) {
                    for (String dirName : paths) {
                        if (stopped) {
                            return;
                        }
                        if (!dirName.contains("Android/data")) {
                            // A rule path may name a single file as well as a folder; the branch
                            // below measures either.
                            File directory = new File(rootPath + dirName);
                            if (directory.exists()) {
                                long length = 0;

                                if (directory.isDirectory()) {
                                    length = getTotalSizeOfFilesInDir(directory);
                                } else {
                                    length = directory.length();
                                }
                                if (onScanListener != null) {
                                    onScanListener.onProgress(rootPath + dirName);
                                }
                                if (length > 0) {
                                    if (onScanListener != null) {
                                        onScanListener.onScanned(CACHE, name, length, directory.getAbsolutePath(), appCacheBean.getPkgName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when the loops were not stopped; a stopped thread leaves its flag
            // unset, so finish cannot report success for that scan.
            appCacheScanned = true;
            if (onScanListener != null) {
                onScanListener.onItemEnd(CACHE);
            }
            finish();
        }).start();
    }


    private static <T> void toRs(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(observer);
    }

    /**
     * Follows the same pattern as the cache scan, but with one path per rule and no package name
     * in the report.
     */
    private void initAdData() {
        new Thread(() -> {
            List<AdBean> adBeans = DbController.getInstance(context).getAdBeans();
            for (AdBean adBean : adBeans) {
                if (stopped) {
                    return;
                }
                if (!adBean.getAdPath().contains("Android/data")) {
                    File directory = new File(rootPath + adBean.getAdPath());
                    if (directory.exists()) {
                        long length = 0;

                        if (directory.isDirectory()) {
                            length = getTotalSizeOfFilesInDir(directory);
                        } else {
                            length = directory.length();
                        }
                        if (onScanListener != null) {
                            onScanListener.onProgress(rootPath + adBean.getAdPath());
                        }
                        if (length > 0) {
                            if (onScanListener != null) {
                                onScanListener.onScanned(AD, adBean.getAdName(), length, directory.getAbsolutePath(), null);
                            }
                        }
                    }
                }
            }

            adScanned = true;
            if (onScanListener != null) {
                onScanListener.onItemEnd(AD);
            }
            finish();
        }).start();
    }

    /**
     * Treats each rule path as a root to search. getApkAll reports every file below it whose name
     * ends in .apk, whatever its size, and progress is reported even for a path that does not
     * exist, which then yields nothing.
     */
    private void initApkData() {
        new Thread(() -> {
            List<ApkBean> apkBeans = DbController.getInstance(context).getApkBeans();
            for (ApkBean apkBean : apkBeans) {
                if (stopped) {
                    return;
                }
                if (!apkBean.getApkPath().contains("Android/data")) {
                    File directory = new File(rootPath + apkBean.getApkPath());
                    if (onScanListener != null) {
                        onScanListener.onProgress(rootPath + apkBean.getApkPath());
                    }
                    getApkAll(directory);
                }
            }
            apkScanned = true;
            if (onScanListener != null) {
                onScanListener.onItemEnd(APK);
            }
            finish();
        }).start();
    }

    /**
     * Depth-first walk. Given a file rather than a folder, it reports that file itself when the
     * name ends in .apk. The suffix check is case-sensitive, so App.APK is not reported.
     */
    private void getApkAll(final File directory) {
        if (directory.isFile()) {
            if (directory.getName().endsWith(".apk")) {
                if (onScanListener != null) {
                    onScanListener.onScanned(APK, directory.getName(), directory.length(), directory.getAbsolutePath(), null);
                }
            }
        } else {
            File[] files = directory.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (stopped) {
                        return;
                    }
                    if (file.isDirectory()) {
                        // Recursion depth follows folder depth; stopped is checked before each
                        // child, so a stop ends every level at its next child.
                        getApkAll(new File(file.getAbsolutePath()));
                    } else {
                        if (file.getName().endsWith(".apk")) {
                            if (onScanListener != null) {
                                onScanListener.onScanned(APK, file.getName(), file.length(), file.getAbsolutePath(), null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as the ad scan, labelled RESIDUAL and named by the rule's app name;
     * stopped is tested twice per rule before any size walk begins.
     */
    private void initResidualJunkData() {
        new Thread(() -> {
            List<ResidualJunkBean> residualJunkBeans = DbController.getInstance(context).getResidualJunkBeans();
            for (ResidualJunkBean residualJunkBean : residualJunkBeans) {
                if (stopped) {
                    return;
                }
                String path = residualJunkBean.getResidualJunkPath();
                String name = residualJunkBean.getAppName();
                if (!path.contains("Android/data")) {
                    if (stopped) {
                        return;
                    }
                    File directory = new File(rootPath + path);
                    if (directory.exists()) {
                        long length = 0;

                        if (directory.isDirectory()) {
                            length = getTotalSizeOfFilesInDir(directory);
                        } else {
                            length = directory.length();
                        }
                        if (onScanListener != null) {
                            onScanListener.onProgress(rootPath + path);
                        }
                        if (length > 0) {
                            if (onScanListener != null) {
                                onScanListener.onScanned(RESIDUAL, name, length, directory.getAbsolutePath(), null);
                            }
                        }
                    }
                }
            }
            residualJunkScanned = true;
            if (onScanListener != null) {
                onScanListener.onItemEnd(RESIDUAL);
            }
            finish();
        }).start();
    }

}
