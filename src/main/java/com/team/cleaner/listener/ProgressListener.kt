package com.team.cleaner.listener

interface ProgressListener {
    /**
     * 进度更新
     *
     * @param completeSize 完成的大小
     * @param totalSize    总大小
     */
    fun onProgress(completeSize: Long, totalSize: Long)


    /**
     * errorMsg may be null, so implementations must handle a missing message.
     */
    fun onError(errorMsg: String?)
}
