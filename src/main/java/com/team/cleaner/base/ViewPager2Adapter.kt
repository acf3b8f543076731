/*
 * Pager adapter over a list of ready-made fragment instances supplied through replaceAll. Item ids
 * are the fragments' hash codes, and containsItem searches the current list for a matching id.
 * After replaceAll, a fragment no longer listed is reported absent, while one still listed keeps
 * its id. createFragment returns the stored instance rather than building a new one.
 */
package com.team.cleaner.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter : FragmentStateAdapter {

    private val dataList: ArrayList<Fragment> = ArrayList()

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(
        fragmentManager,
        lifecycle
    )

    public fun replaceAll(list: List<Fragment>) {
        dataList.clear()
        // An empty list leaves the pager empty, but the change is still notified.
        if (list.isNotEmpty())
            dataList.addAll(list)
        notifyDataSetChanged()
    }

    public fun getFragmentName(position: Int): String {
        // Returns an empty string when there are no pages, and otherwise the fragment at position
        // must implement IFragmentName.
        if (itemCount == 0)
            return ""
        return (dataList.get(position) as IFragmentName).getName()
    }

    public fun getFragment(position: Int): Fragment? {
        // Positions at or past the end give null.
        if (position < dataList.size)
            return dataList.get(position)
        return null
    }

    override fun getItemId(position: Int): Long {
        return dataList.get(position).hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        return dataList.get(position)
    }

    override fun containsItem(itemId: Long): Boolean {
        try {
            for (item in dataList) {
                if (item.hashCode().toLong() == itemId)
                    return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
