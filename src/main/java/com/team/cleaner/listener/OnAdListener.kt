/*
 * Ad callbacks with empty defaults; implementers override only what they need.
 */
package com.team.cleaner.listener

import com.team.cleaner.bean.AdCacheBean

interface OnAdListener {
    fun cached() {}

    fun ad(ad: AdCacheBean){}
}
