/*
 * Holds battery details as a list of string pairs named first and second.
 */
package com.team.cleaner.bean

class BatteryModel : ArrayList<BatteryModel.BatteryModelItem>(){
    data class BatteryModelItem(var first: String, var second: String)
}
