/*
 * Serializable request body carrying one nullable sku string for scanning.
 */
package com.rendatra.kunpeng.rpc.content.api

import java.io.Serializable

class BarcodeScanRequest :Serializable{
    var sku : String? = null
}
