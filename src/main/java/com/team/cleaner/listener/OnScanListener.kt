/*
 * Scan callbacks report each file found with its sign, size, path and md5, progress paths,
 * per-sign completion, and the finish state.
 */
package com.team.cleaner.listener

interface OnScanListener {

    /**
     * 当扫描到文件/目录
     */
    fun onScanned(
        sign: String?,
        fileName: String?,
        fileSize: Long,
        filePath: String?,
        md5: String?
    )

    /**
     * 当扫描进度更新
     */
    fun onProgress(path: String)

    /**
     * 当扫描完成一种文件/目录后
     */
    fun onItemEnd(sign: String?)

    /**
     * 当扫描结束
     */
    fun onFinish(isNormal: Boolean)
}
