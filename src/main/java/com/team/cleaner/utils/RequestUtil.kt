/*
 * Serializes the map to JSON with GsonUtil and wraps it in an OkHttp request body typed
 * application/json UTF-8.
 */
package com.team.cleaner.utils

import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

object RequestUtil {
    fun getRequestBody(map: HashMap<String, *>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GsonUtil.toJsonString(map)
        )
    }
}
