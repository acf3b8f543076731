/*
 * Runs a junk-file scan and lets the user delete what it found. initData builds the list adapter,
 * starts a worker thread that indexes installed apps by package name and then starts ScanUtil2,
 * and spins four category icons. The scan listener sorts each found file into cache, ad, APK or
 * residual groups and keeps running byte totals. When each category ends, its icon and the
 * progress bar advance. onFinish turns the groups into the adapter's list. The clean button then
 * deletes the files the adapter reports as checked. isDestroyed is set on destroy or on a dialog
 * exit and makes every callback return early.
 */
package com.team.cleaner.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Message;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.team.cleaner.R;
import com.team.cleaner.adapter.ExpandableAdapter;
import com.team.cleaner.base.BaseActivity;
import com.team.cleaner.base.BasePresenter;
import com.team.cleaner.base.BaseView;
import com.team.cleaner.bean.DataEntity;
import com.team.cleaner.bean.MFile;
import com.team.cleaner.cleaner.utils.AppInfo;
import com.team.cleaner.cleaner.utils.AppInfoParser;
import com.team.cleaner.config.NotificationFrom;
import com.team.cleaner.databinding.ActivityScanBinding;
import com.team.cleaner.listener.OnScanListener;
import com.team.cleaner.utils.AdLoadUtil;
import com.team.cleaner.utils.AnalyticsUtil;
import com.team.cleaner.utils.Constants;
import com.team.cleaner.utils.ScanUtil2;
import com.team.cleaner.utils.SpUtil;
import com.team.cleaner.utils.ToastUtil;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanActivity extends BaseActivity<BasePresenter<BaseView>, ActivityScanBinding> {

    /**
     * Keyed by package name and filled before the scan starts; cache hits whose package is absent
     * here are dropped in onScanned.
     */
    private Map<String, AppInfo> packsNameMap = new HashMap<>();
    private List<DataEntity> cacheData = new ArrayList<>();
    /**
     * Cache, ad and residual hits are grouped by item name, so repeated hits for one item merge
     * into a single child with a summed size.
     */
    Map<String, DataEntity.ChildrenData> appCacheBeanMap = new HashMap<>();
    List<AppInfo> appInfo;
    Map<String, DataEntity.ChildrenData> adMap = new HashMap<>();
    Map<String, DataEntity.ChildrenData> residualJunkMap = new HashMap<>();
    /**
     * Per-group byte totals, grown in onScanned and added to totalSumSize once, when that group's
     * onItemEnd arrives.
     */
    private long appCacheTotalSize = 0;
    private long adTotalSize = 0;
    private long apkTotalSize = 0;
    private long residualTotalSize = 0;
    private ExpandableAdapter expandableAdapter;
    private ScanUtil2 scanUtil = new ScanUtil2();
    private boolean scanned = false;
    /**
     * Target value for the progress animation; starts at 10 and rises by 25 per finished category.
     */
    private int laterProgress = 10;
    private List<DataEntity.ChildrenData> apkChildData = new ArrayList<>();
    /**
     * Sum of all groups that have finished; used as the zero check before cleaning and as the base
     * of the returned remainder.
     */
    private long totalSumSize = 0;
    private ValueAnimator valueAnimator;
    /**
     * checkSize and documentFileList are set only by the adapter's check listener and describe the
     * current selection.
     */
    private long checkSize = 0;
    private String rootPath;
    private List<MFile> documentFileList;
    /**
     * Set on destroy or when the user leaves through the dialog; scan callbacks and posted UI
     * updates test it first.
     */
    private boolean isDestroyed;

    @Override
    protected void initData() {
        AdLoadUtil.INSTANCE.showAd(mActivity, mBinding.adView);
        // Launches carrying extra "click" = NotificationFrom.CLEAN log their own event. A missing
        // extra reads as 0 and logs nothing.
        if (getIntent().getIntExtra("click", 0) == NotificationFrom.CLEAN) {
            AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_notifteamclean");
        }
        // The back arrow goes through onKeyDown with a null event, so it shows the confirm dialog
        // instead of closing at once.
        findViewById(R.id.iv_back).setOnClickListener(v -> onKeyDown(KeyEvent.KEYCODE_BACK, null));
        // The adapter must exist before the scan thread starts, because onFinish calls
        // notifyDataSetChanged on it.
        initAdapter();
        mBinding.tvClean.setOnClickListener(v -> {
            AnalyticsUtil.logEvent(mFirebaseAnalytics, "cb_ccontentteamc");
            // Nothing has been found yet, or every finished group was empty.
            if (totalSumSize == 0) {
                ToastUtil.showToast("Please select the option to clean up");
                return;
            }
            // The clean path needs a non-empty selection from the adapter even when the scan found
            // junk.
            if (documentFileList != null && documentFileList.size() > 0) {
                Intent intent = new Intent(mActivity, CleanActivity.class);
                intent.putExtra("size", checkSize);
                startActivity(intent);
                for (MFile documentFile : documentFileList) {
                    documentFile.delete();
                }
                // Adds this run to the stored lifetime cleaned total.
                SpUtil.INSTANCE.putLong(Constants.CLEAR_SIZE, SpUtil.INSTANCE.getLong(Constants.CLEAR_SIZE) + checkSize);
                Intent intentRes = new Intent();
                // The caller receives what was found minus what was chosen, e.g. 500 MB found and
                // 200 MB checked returns 300 MB.
                intentRes.putExtra("CacheTotalSize", totalSumSize - checkSize);
                setResult(RESULT_OK, intentRes);
                finish();
            } else {
                showToast("please select checkbox");
            }
        });
        // Animates the bar from its current value up to the starting target of 10 over three
        // seconds.
        setScanProgress(3000);
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        new Thread(() -> {
            // Filling the package map before startScan matters: onScanned reads it for every cache
            // hit.
            appInfo = AppInfoParser.getAppInfos(ScanActivity.this);
            for (AppInfo info : appInfo) {
                packsNameMap.put(info.packageName, info);
            }
            scanUtil.startScan(ScanActivity.this, new OnScanListener() {
                @Override
                public void onItemEnd(String itemName) {
                    // Marks one category done: adds its total to the running sum and swaps its
                    // spinning icon for the checked icon.
                    if (isDestroyed) return;
                    switch (itemName) {
                        case ScanUtil2.CACHE:
                            totalSumSize += appCacheTotalSize;
                            mBinding.imgCache.clearAnimation();
                            mBinding.imgCache.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                            break;
                        case ScanUtil2.AD:
                            totalSumSize += adTotalSize;
                            mBinding.imgAd.clearAnimation();
                            mBinding.imgAd.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                            break;
                        case ScanUtil2.APK:
                            totalSumSize += apkTotalSize;
                            mBinding.imgApk.clearAnimation();
                            mBinding.imgApk.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                            break;
                        case ScanUtil2.RESIDUAL:
                            totalSumSize += residualTotalSize;
                            mBinding.imgResidual.clearAnimation();
                            mBinding.imgResidual.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                            break;
                    }
                    if (mBinding != null) {
                        // Progress and size text are updated in a task posted to the root view;
                        // isDestroyed is tested again because the activity may be closed before
                        // the task runs.
                        mBinding.getRoot().post(() -> {
                            if (isDestroyed) return;
                            if (mBinding.pbScanning != null) {
                                // With all four categories ending the target climbs 35, 60, 85,
                                // 110, each step animated over two seconds.
                                laterProgress += 25;
                                setScanProgress(2000);
                            }
                            if (mBinding.tvJunkSize != null) {
                                String dataStr = Formatter.formatFileSize(ScanActivity.this, totalSumSize);
                                // Splits a formatted size such as "12.3 MB" into number and unit
                                // for two views; a result with no space leaves both views
                                // unchanged.
                                if (dataStr.contains(" ")) {
                                    String[] value = dataStr.split(" ");
                                    mBinding.tvJunkSize.setText(value[0]);
                                    mBinding.tvJunkUnit.setText(value[1]);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onProgress(final String path) {
                    if (isDestroyed || mBinding == null) return;
                    // Shows the path currently being scanned, posted to the root view.
                    mBinding.getRoot().post(() -> {
                        if (isDestroyed) return;
                        if (mBinding.tvScanPath != null) {
                            mBinding.tvScanPath.setText("Scanning：" + path);
                        }
                    });
                }

                @Override
                public void onScanned(String groupName, String itemName, long size, String pathName, String packageName) {
                    if (isDestroyed) return;
                    switch (groupName) {
                        case ScanUtil2.CACHE:
                            // Cache hits belong to an installed app; without a matching package
                            // the hit is ignored and not counted.
                            AppInfo info = packsNameMap.get(packageName);
                            if (info == null) {
                                return;
                            }
                            // A second hit for an existing item appends its file and grows the
                            // size, e.g. files of 4 KB and 6 KB under one item give one child of
                            // 10 KB holding two files.
                            if (appCacheBeanMap.containsKey(itemName)) {
                                DataEntity.ChildrenData cacheBean = appCacheBeanMap.get(itemName);
                                cacheBean.getFiles().add(new MFile(pathName, size));
                                cacheBean.setSize(cacheBean.getSize() + size);
                                appCacheBeanMap.put(itemName, cacheBean);
                            } else {
                                List<MFile> files = new ArrayList<>();
                                files.add(new MFile(pathName, size));
                                DataEntity.ChildrenData cacheBean = new DataEntity.ChildrenData(itemName, size,
                                        getDrawable(R.drawable.clean_file_img), files, true);
                                appCacheBeanMap.put(itemName, cacheBean);
                            }
                            appCacheTotalSize += size;
                            break;
                        case ScanUtil2.AD:
                            if (adMap.containsKey(itemName)) {
                                DataEntity.ChildrenData cacheBean = adMap.get(itemName);
                                cacheBean.getFiles().add(new MFile(pathName, size));
                                cacheBean.setSize(cacheBean.getSize() + size);
                                adMap.put(itemName, cacheBean);
                            } else {
                                List<MFile> files = new ArrayList<>();
                                files.add(new MFile(pathName, size));
                                DataEntity.ChildrenData cacheBean = new DataEntity.ChildrenData(itemName, size,
                                        getDrawable(R.drawable.clean_file_img), files,true);
                                adMap.put(itemName, cacheBean);
                            }
                            adTotalSize += size;
                            break;
                        case ScanUtil2.APK:
                            // APK hits are not merged: each file becomes its own child holding a
                            // single MFile.
                            apkChildData.add(new DataEntity.ChildrenData(itemName, size,
                                    getDrawable(R.drawable.clean_file_img), new MFile(pathName, size), true));
                            apkTotalSize += size;
                            break;
                        case ScanUtil2.RESIDUAL:
                            if (residualJunkMap.containsKey(itemName)) {
                                DataEntity.ChildrenData cacheBean = residualJunkMap.get(itemName);
                                cacheBean.getFiles().add(new MFile(pathName, size));
                                cacheBean.setSize(cacheBean.getSize() + size);
                                residualJunkMap.put(itemName, cacheBean);
                            } else {
                                List<MFile> files = new ArrayList<>();
                                files.add(new MFile(pathName, size));
                                DataEntity.ChildrenData cacheBean = new DataEntity.ChildrenData(itemName, size,
                                        getDrawable(R.drawable.clean_file_img), files,true);
                                residualJunkMap.put(itemName, cacheBean);
                            }
                            residualTotalSize += size;
                            break;
                    }
                }

                @Override
                public void onFinish(boolean isNormal) {
                    if (isDestroyed) return;
                    // Cleared first so a repeated finish call does not stack duplicate groups; the
                    // list is refilled in place because it is the one given to the adapter in
                    // initAdapter.
                    cacheData.clear();
                    // From here the back dialog switches to its post-scan wording.
                    scanned = true;
                    List<DataEntity.ChildrenData> cacheList = new ArrayList<>();
                    for (DataEntity.ChildrenData cacheBean : appCacheBeanMap.values()) {
                        if (isDestroyed) return;
                        cacheList.add(cacheBean);
                    }
                    // Groups are always added in this order: cache, ad, obsolete APK, residual; a
                    // group with no hits is still added with size 0 and no children.
                    cacheData.add(new DataEntity("Cache junks", appCacheTotalSize, cacheList));

                    List<DataEntity.ChildrenData> adList = new ArrayList<>();
                    for (DataEntity.ChildrenData bean : adMap.values()) {
                        if (isDestroyed) return;
                        adList.add(bean);
                    }
                    cacheData.add(new DataEntity("Ad junks", adTotalSize, adList));
                    cacheData.add(new DataEntity("Obsolete Apk", apkTotalSize, apkChildData));

                    List<DataEntity.ChildrenData> residualList = new ArrayList<>();
                    for (DataEntity.ChildrenData cacheBean : residualJunkMap.values()) {
                        if (isDestroyed) return;
                        residualList.add(cacheBean);
                    }
                    cacheData.add(new DataEntity("Residual junks", residualTotalSize, residualList));
                    if (mBinding != null) {
                        if (isDestroyed) return;
                        // Refreshes the list and the header size, then hides the scanning views
                        // and shows the results area.
                        expandableAdapter.notifyDataSetChanged();
                        String dataStr = Formatter.formatFileSize(ScanActivity.this, totalSumSize);
                        if (dataStr.contains(" ")) {
                            String[] value = dataStr.split(" ");
                            mBinding.tvJunkSize.setText(value[0]);
                            mBinding.tvJunkUnit.setText(value[1]);
                        }
                        // The button starts with the full found total; the check listener later
                        // overwrites it with the selected size.
                        mBinding.tvClean.setText("CLEAN(" + Formatter.formatFileSize(ScanActivity.this, totalSumSize) + ")");
                        mBinding.cleanEndLl.setVisibility(View.VISIBLE);
                        mBinding.scanLoadingId.setVisibility(View.GONE);
                        mBinding.tvScanPath.setVisibility(View.GONE);
                        mBinding.pbScanning.setVisibility(View.GONE);
                    }
                }
            });

        }).start();
        // One rotate animation is shared by all four icons; each is cleared in onItemEnd when its
        // category ends.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        mBinding.imgCache.startAnimation(animation);
        mBinding.imgAd.startAnimation(animation);
        mBinding.imgApk.startAnimation(animation);
        mBinding.imgResidual.startAnimation(animation);
    }

    /**
     * Any running animation is cancelled first so two animators do not drive the bar at once;
     * starting from the current progress makes each step continue from where the bar is.
     */
    private void setScanProgress(long duration) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofInt(mBinding.pbScanning.getProgress(), laterProgress);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            mBinding.pbScanning.setProgress(value);
        });
        valueAnimator.start();
    }

    /**
     * Reads the package archive at the given path and returns its app icon; when the archive
     * cannot be parsed, the generic APK drawable is returned.
     */
    private Drawable getApkIcon(File file) {
        PackageManager packageManager = getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.loadIcon(packageManager);
        } else {
            return getDrawable(R.drawable.apk_img);
        }
    }

    /**
     * Skipped when the binding or list view is missing or the activity is already closing; in that
     * case expandableAdapter stays null.
     */
    private void initAdapter() {
        if (mBinding == null || mBinding.recyclerJunk == null || isDestroyed) return;
        expandableAdapter = new ExpandableAdapter(ScanActivity.this, cacheData);
        // The adapter reports the checked byte count and the checked files, which feed the clean
        // button's label and the clean action.
        expandableAdapter.setOnCheckListener((size, documentFileList) -> {
            this.checkSize = size;
            mBinding.tvClean.setText("CLEAN(" + Formatter.formatFileSize(ScanActivity.this, size) + ")");
            this.documentFileList = documentFileList;
        });
        mBinding.recyclerJunk.setAdapter(expandableAdapter);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setStatusBar() {
        UltimateBarX.statusBar(this).fitWindow(false).light(true).apply();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    @Override
    protected ActivityScanBinding getViewBinding() {
        return ActivityScanBinding.inflate(getLayoutInflater());
    }

    /**
     * Back is always consumed here and routed to the confirm dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDialog() {
        // The flag is copied when the dialog is built, so the buttons act on the phase shown even
        // if the scan finishes while the dialog is open.
        boolean scanned = this.scanned;
        String msg = scanned ? "Cleaning in progress. Are you sure you want to stop cleaning your device?" :
                "Scanning in progress. Are you sure you want to stop scanning your device?";

        // Before the scan ends, CANCEL dismisses and STOP exits. After it ends, STOP exits and
        // CLEAN NOW dismisses.
        String neutralLabel = scanned ? "STOP" : "CANCEL";
        String positiveLabel = scanned ? "CLEAN NOW" : "STOP";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setNeutralButton(neutralLabel, (dialog, which) -> {
            if (scanned) {
                // Setting the flag before finish makes pending scan callbacks return without
                // touching the views.
                isDestroyed = true;
                finish();
            } else {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(positiveLabel, (dialog, which) -> {
            if (scanned) {
                dialog.dismiss();
            } else {
                isDestroyed = true;
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Stops the scanner so it does not keep walking storage after the screen is gone.
        scanUtil.stopScan();
    }
}
