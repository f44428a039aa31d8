/*
 * Keeps the results of a device junk scan in one process-wide instance, restores them from
 * SharedPreferences when it is created and writes them back after each full scan. scanAllGarbage
 * runs four scans in parallel on an eight-thread dispatcher and blocks the calling thread on a
 * CountDownLatch until each has counted down. One of those scans splits the installed-app list
 * into four chunks and waits on a second latch in the same way. The manager passes itself to
 * GarbageScanner as the ScanCallback, so progress reaches the registered listener through
 * onPathScanned and onSizeAdded. Callers read results through copy methods that return new lists.
 */
package app.garbage.clean

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateUtils
import app.core.LibraryApp
import app.core.util.StorageUtils
import com.alibaba.fastjson.JSON
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

// 全局数据存储管理类
class GarbageCleanManager : ScanCallback {

    // 上次扫描垃圾总大小
    private var totalGarbageSize = 0L

    // 所有的广告垃圾
    private val adGarbageList: MutableList<GarbageInfo> by lazy { arrayListOf() }

    // 所有缓存垃圾
    private val cacheGarbageList: MutableList<GarbageInfo> by lazy { arrayListOf() }

    // 已卸载应用垃圾
    private val uninstallGarbageList: MutableList<GarbageInfo> by lazy { arrayListOf() }

    // APK安装包垃圾
    private val apkFileList: MutableList<GarbageInfo> by lazy { arrayListOf() }

    // 系统垃圾
    private val systemGarbageList: MutableList<GarbageInfo> by lazy { arrayListOf() }

    // 缓存查询情况
    private var appCache: GarbageInfo? = null

    // 当前系统正在运行进程
    private val runningAppList: MutableList<GarbageInfo> by lazy { arrayListOf() }

    // 并发锁
    private val lock: Lock by lazy { ReentrantLock() }

    /**
     * Receives progress forwarded from onPathScanned and onSizeAdded; while it is null, for
     * example before setScanListener or after shutdown, progress is dropped.
     */
    private var listener: ScanListener? = null

    // 全部垃圾扫描任务
    private var scanJob: Job? = null

    // 应用垃圾扫描任务
    private var cleanupJob: Job? = null

    /**
     * Returned to scanners by isCanceled; clearResults and a finished full scan reset it to false,
     * and no shown code sets it to true.
     */
    private var canceled = false

    /**
     * Both the four top-level scan coroutines and the four app-chunk coroutines run on this pool,
     * so at most eight run at once; closing it in shutdown also stops the pool's threads.
     */
    private val scope = (Executors.newFixedThreadPool(8)).asCoroutineDispatcher()

    /**
     * Set to null by destroy, after which preferences is null and loading, saving and the time
     * checks return early.
     */
    private var context: Context? = LibraryApp.context

    companion object {
        /**
         * Builds the instance on first call, which runs init and so reads preferences on the
         * calling thread; the lock on the companion keeps two threads from building two instances.
         */
        @Synchronized
        fun getInstance(): GarbageCleanManager {
            if (instance == null) {
                instance = GarbageCleanManager()
            }
            return instance!!
        }

        /**
         * Later getInstance calls build a fresh instance with a new thread pool that reloads the
         * saved results from preferences.
         */
        fun destroy() {
            instance?.let {
                it.clearResults()
                it.shutdown()
                it.context = null
            }
            instance = null
            // 建议虚拟机执行垃圾回收
            System.gc()
        }

        private var instance: GarbageCleanManager? = null
    }

    init {
        // Restores the previous scan so the copy methods and totalSize have data before any new
        // scan.
        loadState()
    }

    private fun shutdown() {
        // Exceptions from these steps are printed and swallowed, so destroy still goes on to clear
        // the instance.
        try {
            listener = null

            cleanupJob?.cancel()
            scanJob?.cancel()

            scope.cancel()
            scope.cancelChildren()
            scope.close()

            lock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looked up on each access rather than cached, so it becomes null as soon as context is
     * cleared.
     */
    private val preferences: SharedPreferences?
        get() = context?.getSharedPreferences("garbage_clean_config", Context.MODE_PRIVATE)

    private fun loadState() {
        // Each category is replaced only when its key exists; a missing key leaves that list
        // empty.
        val preferences = preferences ?: return
        totalGarbageSize = preferences.getLong("last_scan_garbage_size", 0L)

        preferences.getString("last_scan_all_ad_garbage", null)?.let {
            adGarbageList.clear()
            adGarbageList.addAll(JSON.parseArray(it, GarbageInfo::class.java))
        }

        preferences.getString("last_scan_all_cache_garbage", null)?.let {
            cacheGarbageList.clear()
            cacheGarbageList.addAll(JSON.parseArray(it, GarbageInfo::class.java))
        }

        preferences.getString("last_scan_all_uninstall_garbage", null)?.let {
            uninstallGarbageList.clear()
            uninstallGarbageList.addAll(JSON.parseArray(it, GarbageInfo::class.java))
        }

        preferences.getString("last_scan_all_apk_files", null)?.let {
            apkFileList.clear()
            apkFileList.addAll(JSON.parseArray(it, GarbageInfo::class.java))
        }

        preferences.getString("last_scan_all_system_garbage", null)?.let {
            systemGarbageList.clear()
            systemGarbageList.addAll(JSON.parseArray(it, GarbageInfo::class.java))
        }

        preferences.getString("last_scan_all_app_running", null)?.let {
            runningAppList.clear()
            runningAppList.addAll(JSON.parseArray(it, GarbageInfo::class.java))
        }

        // saveState writes an empty string under this key when there was no app cache.
        preferences.getString("last_scan_app_cache", null)?.let {
            appCache = JSON.parseObject(it, GarbageInfo::class.java)
        }
    }

    /**
     * runningAppList is left as it is here, so its loaded content is kept across scans.
     */
    private fun clearResults() {
        totalGarbageSize = 0
        adGarbageList.clear()
        cacheGarbageList.clear()
        uninstallGarbageList.clear()
        apkFileList.clear()
        systemGarbageList.clear()
        appCache = null

        canceled = false
    }

    private fun saveState() {
        val preferences = preferences ?: return
        val editor = preferences.edit()
        editor.putLong("last_scan_garbage_size", totalGarbageSize)

        // Every category is written, an empty one as "[]", so no earlier scan's list outlives a
        // rescan.
        editor.putString("last_scan_all_ad_garbage", JSON.toJSONString(adGarbageList))
        editor.putString("last_scan_all_cache_garbage", JSON.toJSONString(cacheGarbageList))
        editor.putString(
            "last_scan_all_uninstall_garbage",
            JSON.toJSONString(uninstallGarbageList)
        )
        editor.putString("last_scan_all_apk_files", JSON.toJSONString(apkFileList))
        editor.putString(
            "last_scan_all_system_garbage",
            JSON.toJSONString(systemGarbageList)
        )

        appCache?.let {
            editor.putString("last_scan_app_cache", JSON.toJSONString(it))
        } ?: run {
            editor.putString("last_scan_app_cache", "")
        }

        // An empty running-app list writes nothing, so the previously saved value stays in
        // preferences.
        if (!runningAppList.isEmpty()) {
            editor.putString("last_scan_all_app_running", JSON.toJSONString(runningAppList))
        }


        editor.apply()
    }

    /**
     * Blocks the caller until all four scans finish, then saves the results and stamps the scan
     * time. Returns without scanning when the last scan was under three minutes ago, leaving the
     * earlier results in place.
     */
    @Synchronized
    fun scanAllGarbage() {
        try {
            if (lock.tryLock()) {
                // 3分钟内扫描过则不再扫描
                if (isScannedRecently()) {
                    return
                }
                // Zeroes totalGarbageSize so onSizeAdded counts up from zero during the scan;
                // calculateTotalSize later replaces that running value with the category sum.
                clearResults()
                // Must equal the number of launch blocks below, since each counts the latch down
                // exactly once and await returns only at zero.
                val scanCount = 4
                val latch = CountDownLatch(scanCount)
                scanJob = GlobalScope.launch(scope) {
                    // 检测app
                    launch(scope) {
                        // scan blocks this coroutine until its own four chunk scans finish, then
                        // fills the ad, cache and uninstall lists.
                        val task = ScanGarbageForAppsTask()
                        task.scan()
                        latch.countDown()
                    }

                    // 扫描安装包
                    launch(scope) {
                        apkFileList.clear()
                        val apkList = GarbageScanner.scanApkFiles(
                            LibraryApp.context,
                            this@GarbageCleanManager
                        )
                        apkFileList.addAll(apkList)
                        latch.countDown()
                    }

                    // 扫描系统垃圾
                    launch(scope) {
                        val list = GarbageScanner.scanSystemGarbage(LibraryApp.context, this@GarbageCleanManager)
                        systemGarbageList.addAll(list)
                        // The memory entry is appended after the scanned system entries, so the
                        // system category always holds at least one item after a scan.
                        systemGarbageList.add(createMemoryGarbage())
                        latch.countDown()
                    }

                    // 扫描应用缓存
                    launch(scope) {
                        // API 26 (Android 8.0) and later use the O scanner, older releases the
                        // legacy one.
                        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            GarbageScanner.scanAppCacheO(
                                LibraryApp.context,
                                this@GarbageCleanManager
                            )
                        } else {
                            GarbageScanner.scanAppCacheLegacy(
                                LibraryApp.context,
                                this@GarbageCleanManager
                            )
                        }
                        // A null result leaves appCache null; otherwise every entry becomes a
                        // child of one SYSTEM_CACHE group whose totalSize is the sum of the
                        // children's garbageSize, e.g. children of 10 and 30 give 40.
                        list?.also {
                            appCache = GarbageInfo()
                            appCache?.appGarbageName = AppGarbageType.SYSTEM_CACHE
                            appCache?.garbageType = GarbageType.TYPE_CACHE
                            for (g in it) {
                                appCache!!.subGarbages.add(g)
                                appCache!!.totalSize += g.garbageSize
                            }
                        }
                        latch.countDown()
                    }
                }
                // Waits here until all four launched scans have counted down.
                latch.await()
                calculateTotalSize()
                // Saves before recording the time, so a recent scan time always refers to results
                // already stored.
                saveState() // 保存扫描结果
                canceled = false
                recordScanTime()
            } else {
                // 等待锁被释放
                lock.lock()
            }
        } catch (e: Exception) {
            // A failed scan returns without saving or stamping the time; the finally block still
            // runs.
            return
        } finally {
            lock.unlock()
        }
    }

    fun setScanListener(listener: ScanListener) {
        this.listener = listener
    }

    // 获取上次扫描到的垃圾总大小
    val totalSize: Long
        get() = totalGarbageSize

    // 获取所有广告垃圾
    fun copyAdGarbage(): List<GarbageInfo> {
        // A new list, so callers can change it without touching the stored list; the GarbageInfo
        // elements themselves are shared.
        return adGarbageList.toMutableList()
    }

    // 获取所有缓存垃圾
    fun copyCacheGarbage(): List<GarbageInfo> {
        val list = cacheGarbageList.toMutableList()
        // The app-cache group is added last, so the cache view covers both per-app junk and the
        // system cache group.
        appCache?.let { list.add(it) }
        return list
    }

    // 系统垃圾
    fun copySystemGarbage(): List<GarbageInfo> {
        return systemGarbageList.toMutableList()
    }

    // 卸载残留
    fun copyUninstallGarbage(): List<GarbageInfo> {
        return uninstallGarbageList.toMutableList()
    }

    // 安装包
    fun copyApkFiles(): List<GarbageInfo> {
        return apkFileList.toMutableList()
    }

    // 计算总大小
    fun sumSizes(list: List<GarbageInfo>): Long {
        // Adds each entry's totalSize, not garbageSize; an empty list gives 0.
        var size = 0L
        for (gb in list) {
            size += gb.totalSize
        }
        return size
    }

    private fun calculateTotalSize() {
        // Example: ad 100, apk 200, system 300, cache 0 and uninstall 50 give 650; an appCache of
        // 40 makes the total 690.
        val size = sumSizes(adGarbageList) + sumSizes(apkFileList) + sumSizes(systemGarbageList) +
                sumSizes(cacheGarbageList) + sumSizes(uninstallGarbageList)
        appCache?.let { totalGarbageSize = size + it.totalSize } ?: run { totalGarbageSize = size }
    }

    fun recordCleanTime() {
        val preferences = preferences ?: return
        val editor = preferences.edit()
        val lastTime = preferences.getLong("last_clean_time", 0L)
        editor.putLong("last_clean_time", System.currentTimeMillis())
        // A previous clean on another day, or none at all (stored time 0), restarts the daily
        // count at 1; otherwise it goes up by one, e.g. 2 becomes 3.
        if (!DateUtils.isToday(lastTime)) {
            editor.putInt("today_clean_count", 1)
        } else {
            val count = preferences.getInt("today_clean_count", 0)
            editor.putInt("today_clean_count", count + 1)
        }
        editor.apply()
    }

    private fun recordScanTime() {
        val preferences = preferences ?: return
        preferences.edit()
            .putLong("last_scan_time", System.currentTimeMillis())
            .apply()
    }

    fun isCleanedRecently(): Boolean {
        // With no context, or no recorded clean (time 0), the difference is far above five minutes
        // or the check returns early, so the result is false.
        val preferences = this.preferences ?: return false
        val lastCleanTime = preferences.getLong("last_clean_time", 0)
        val fiveMinutes = java.util.concurrent.TimeUnit.MINUTES.toMillis(5)
        return (System.currentTimeMillis() - lastCleanTime) < fiveMinutes
    }

    private fun isScannedRecently(): Boolean {
        // Returns false when there is no context, so scanAllGarbage then always scans.
        val preferences = preferences ?: return false
        val lastScanTime = preferences.getLong("last_scan_time", 0)
        val threeMinutes = java.util.concurrent.TimeUnit.MINUTES.toMillis(3)
        return (System.currentTimeMillis() - lastScanTime) < threeMinutes
    }

    /**
     * 扫描进度回调
     */
    override fun onPathScanned(path: String?) {
        // Called from scanner threads, so the listener is invoked off the main thread.
        listener?.onPathScanned(path)
    }

    override fun onSizeAdded(size: Long) {
        // Keeps a running total during the scan, which calculateTotalSize overwrites once all
        // scans finish.
        totalGarbageSize += size
        listener?.onSizeAdded(size)
    }

    override fun isCanceled(): Boolean {
        return canceled
    }

    private fun createMemoryGarbage(): GarbageInfo {
        return GarbageInfo().apply {
            garbageType = GarbageType.TYPE_MEMORY
            // The entry's size is StorageUtils.getUsedMemory multiplied by 1024, e.g. 2,000,000
            // becomes 2,048,000,000.
            totalSize = StorageUtils.getUsedMemory() * 1024
            appGarbageName = AppGarbageType.MEMORY_CACHE
            descp = GarbageDescription.RECOMMENDED_CLEAN_UP
        }
    }

    /**
     * An inner class, so it uses the manager's context, dispatcher and result lists directly.
     */
    inner class ScanGarbageForAppsTask {

        /**
         * Scans the installed apps in four parallel chunks that all add to the three shared result
         * lists, and blocks until every chunk has counted down.
         */
        fun scan() {
            val appList = AppRepository.getInstance().getAppList()
            val size = appList.size
            val sysFile = mutableListOf<GarbageInfo>()
            val junkList = mutableListOf<GarbageInfo>()
            val uninstallList = mutableListOf<GarbageInfo>()
            val taskCount = 4
            val latch = CountDownLatch(taskCount)

            // 将列表分成四份，余下的元素归入最后一份
            val quarter = size / 4
            // Example: 10 apps give quarter 2 and chunks [0,2), [2,4), [4,6) and [6,10); under 4
            // apps the first three chunks are empty and everything goes to the last.
            val chunks = listOf(
                appList.subList(0, quarter),
                appList.subList(quarter, quarter * 2),
                appList.subList(quarter * 2, quarter * 3),
                appList.subList(quarter * 3, size)
            )
            // With no context nothing is launched and the manager's lists keep whatever they held
            // before.
            context?.let { ctx ->
                val scanner = this@GarbageCleanManager
                cleanupJob = GlobalScope.launch(scope) {
                    chunks.forEach { chunk ->
                        launch {
                            GarbageScanner.scanAppChunk(
                                ctx,
                                chunk,
                                sysFile,
                                junkList,
                                uninstallList,
                                scanner
                            )
                            latch.countDown() // 任务完成，计数器减1
                        }
                    }
                }
                // 等待所有任务完成
                latch.await()

                // The stored lists are replaced only after every chunk has finished, so they never
                // hold a partial result from this scan.
                adGarbageList.clear()
                adGarbageList.addAll(sysFile)
                cacheGarbageList.clear()
                cacheGarbageList.addAll(junkList)
                uninstallGarbageList.clear()
                uninstallGarbageList.addAll(uninstallList)
            }
        }


    }
}
