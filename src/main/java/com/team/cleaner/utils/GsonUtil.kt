/*
 * Converts objects to and from JSON text through one shared Gson; gsonString and toJsonString give
 * identical output.
 */
package com.team.cleaner.utils

import com.google.gson.Gson

object GsonUtil {

    /**
     * One instance is reused for every call; Gson instances are thread-safe, so callers on any
     * thread may share it.
     */
    private val gson = Gson()

    fun gsonString(any: Any?): String {
        return gson.toJson(any)
    }

    fun <T> gsonToBean(json: String?, cls: Class<T>): T {
        return gson.fromJson(json, cls)
    }

    fun toJsonString(any: Any?): String {
        return gson.toJson(any)
    }

    /**
     * Parses a JSON array of strings, e.g. ["/a/cache","/b"]; null or empty text gives null.
     */
    @JvmStatic
    fun getStrArr(json: String?): Array<String>? {
        return gson.fromJson(json, Array<String>::class.java)
    }
}
