/*
 * Device platforms, each paired with the string value it carries.
 */
package com.rendatra.kunpeng.rpc.auth.dto

enum class DeviceType(val value: String) {
    IOS("IOS"),
    Android("Android"),
}
