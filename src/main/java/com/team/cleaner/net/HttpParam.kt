package com.team.cleaner.net

/**
 * Request parameters; null values and values with an empty string form are skipped.
 */
class HttpParam : HashMap<String, Any?>() {
    /**
     * A skipped put leaves any earlier value for that key, so null never removes an entry.
     */
    override fun put(key: String, value: Any?) {
        if(value!=null && value.toString().isNotEmpty()){
            super.put(key, value)
        }

    }

}
