/*
 * Retrofit service that posts the user info fields of an HttpParam form-encoded and emits the
 * parsed BaseDataModel through RxJava.
 */
package com.team.cleaner.net

import com.team.cleaner.base.BaseDataModel

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServer {


    @FormUrlEncoded
    @POST("api/v1/user/cinfo")
    fun updateUserInfo(@FieldMap request: HttpParam): Observable<BaseDataModel<Any>>
}
