/*
 * Wraps Markwon's table extension so callers build it from a Context alone.
 */
package com.rendatra.kunpeng.support.mdPlugin.tables

import android.content.Context
import io.noties.markwon.MarkwonPlugin

/** Markdown tables: Markwon's ext-tables plugin. */
object TablePlugin {
    fun create(context: Context): MarkwonPlugin = io.noties.markwon.ext.tables.TablePlugin.create(context)
}
