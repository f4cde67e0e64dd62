package com.rendatra.kunpeng.support.extension

// Nested maps are merged into this map's top level as well as stored under their own key.
internal fun HashMap<String, Any>.deepUpdate(other: HashMap<String, Any>) {
  // Nested map entries are copied to the top level first, then the nested map itself is stored
  // under its key.
  other.forEach {
    if (it.value is HashMap<*, *>) {
      val childHashMap: HashMap<String, Any> = it.value as HashMap<String, Any>
      this.deepUpdate(childHashMap)
      this[it.key] = it.value
    } else {
      this[it.key] = it.value
    }
  }
}
