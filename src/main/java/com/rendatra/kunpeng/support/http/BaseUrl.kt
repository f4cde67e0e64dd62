package com.rendatra.kunpeng.support.http

/**
 * The host a Retrofit service interface talks to; HttpClient reads it when it builds the service.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl(val value: String)
