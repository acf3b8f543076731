package com.team.cleaner.bean

/**
 * The overrides only delegate to ArrayList. remove_2 removes by index, while remove removes by
 * element.
 */
class BatteryModel : ArrayList<BatteryModel.BatteryModelItem>(){
    override fun contains(element: BatteryModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: BatteryModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BatteryModelItem): Int {
        return super.lastIndexOf(element)
    }

    fun remove_2(i: Int): BatteryModelItem {
        return removeAt(i)
    }

    override fun remove(element: BatteryModelItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(i: Int): BatteryModelItem {
        return super.removeAt(i)
    }

    data class BatteryModelItem(var first: String, var second: String)
}
