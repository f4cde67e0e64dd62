/*
 * Empty FileProvider subclass, so it can be registered as its own provider.
 */
package com.rendatra.kunpeng.support.bugly

import androidx.core.content.FileProvider

class BuglyFileProvider : FileProvider()
