/*
 * Reads memory figures from /proc/meminfo, whose values are in kilobytes, and converts them to
 * bytes.
 */
package app.core.util

import java.io.BufferedReader
import java.io.FileReader

object MemInfo {

    private val cached: MutableMap<String, Long> = LinkedHashMap()

    /**
     * Takes the first line containing key and returns its second whitespace field, so "MemTotal:
     * 3903916 kB" gives 3903916; a null key, missing line or unparsable value gives -1.
     */
    fun getMemInfoValue(key: String?): Long {
        try {
            val reader = BufferedReader(FileReader("/proc/meminfo"))
            var line: String?
            while (true) {
                line = reader.readLine()
                if (line == null) break
                if (line.contains(key!!)) break
            }
            reader.close()
            val ret = line!!.split("\\s+".toRegex())
            return ret[1].toLong()
        } catch (ignore: Throwable) {
            return -1L
        }
    }

    fun getTotalBytes(): Long {
        return getMemInfoValue("MemTotal") * 1024
    }

    fun getUsedBytes(): Long {
        return (getMemInfoValue("MemTotal") - (getMemInfoValue("MemFree") + getMemInfoValue("Buffers") + getMemInfoValue("Cached"))) * 1024
    }
}
