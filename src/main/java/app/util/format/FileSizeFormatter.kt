/*
 * Byte-count helpers: a display string made through StorageUtils, and a megabyte value as a float.
 */
package app.util.format

import app.core.util.StorageUtils

object FileSizeFormatter {

    /** 1024-based, one decimal, e.g. "1.5MB". */
    @JvmStatic
    fun format(size: Long): String = StorageUtils.INSTANCE.formatSizeBinary(size, false)

    @JvmStatic
    fun toMegabytes(bytes: Long): Float = bytes / 1024f / 1024f
}

fun Long.formatSize(): String = FileSizeFormatter.format(this)
