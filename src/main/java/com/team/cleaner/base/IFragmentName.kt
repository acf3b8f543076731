/*
 * Gives a fragment a display name that ViewPager2Adapter reads per page.
 */
package com.team.cleaner.base

interface IFragmentName {
    fun getName(): String
}
