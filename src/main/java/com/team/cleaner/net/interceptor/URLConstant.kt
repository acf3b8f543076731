package com.team.cleaner.net.interceptor

/**
 *
 *说明:url构建常量
 *
 */
object URLConstant {

    //请求方法前缀， 约定后在拦截时匹配转换
    const val DOMAIN = "domain"
    //主要服务请求
    const val MAIN = "main"

    //其他服务平台的请求，包括第三方登录验证
    const val LOGIN_OTHER = "log"

}
