/*
 * Reports total and used system RAM in bytes, reading ActivityManager first and falling back to
 * MemInfo if that throws.
 */
package app.signal2

import android.app.ActivityManager
import android.content.Context
import app.core.util.MemInfo

object MemoryUsageProvider {

    /**
     * 获取系统内存使用情况
     * @return Pair(总内存字节数, 已用内存字节数)
     */
    fun getMemoryUsage(context: Context): Pair<Long, Long> {
        var totalBytes = 0L
        var usedBytes = 0L
        try {
            val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val outInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(outInfo)
            totalBytes = outInfo.totalMem
            // Used is total minus available: 8 GB total with 3 GB available gives 5 GB used.
            usedBytes = totalBytes - outInfo.availMem
        } catch (_: Exception) {
            // 读取失败时使用备用的内存统计
            usedBytes = MemInfo.getUsedBytes()
            totalBytes = MemInfo.getTotalBytes()
        }
        return Pair(totalBytes, usedBytes)
    }
}
