/*
 * Runs a timed network evaluation and publishes four status rows plus a progress value through
 * LiveData. loadData posts the initial rows and starts an IO coroutine that measures download
 * speed, then upload speed. startRunTask drives a main-thread Handler timeline that advances one
 * row every 2000 ms, with a progress tick every 90 ms. The two paths meet at step 2, which waits
 * until the IO job ends so the rows can read both speeds from the volatile fields the coroutine
 * writes. onCleared cancels the job and drops every pending message.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.fragments

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.format.FileSizeFormatter
import app.core.common.lib.task.TaskRunner
import app.wifi.evaluation.model.EvaluationCommonInfo
import app.wifi.evaluation.model.EvaluationState
import com.zenralix.policy.PolicyManager
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.cleanlib.common.base.BaseViewModel
import com.ralrarel.server.ctshost.utils.ServerAddress
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import util.log.DebugLog

class InternetSpeedViewModel : BaseViewModel() {
    companion object {
        const val PAGE_DEFAULT = "page_default"
        const val URL_LIST = "key_download_list"
        const val UPLOAD_URL = "key_upload_url"
        const val BACKUP_URL = "key_backup_download_url"

        /**
         * Shared by every instance. The 20-second call timeout covers the whole call, body
         * included, while both transfer loops stop themselves after about 10 seconds.
         */
        val client =
            OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS).build()

        private const val INTERNET_INFORMATION_DURATION = 2000L
        /**
         * These two codes only tell the Handler's two message kinds apart.
         */
        private const val MSG_NOTIFY_PROGRESS = 2088
        private const val MSG_INTERNET_INFORMATION = 1088
        private const val JUMP_NEXT_DURATION = 1_000L
    }

    val data = MutableLiveData<List<EvaluationCommonInfo>>()
    val mRunProgress = MutableLiveData<Float>()
    val mCompleteState = MutableLiveData<Boolean>()
    /**
     * Written on the IO thread and read by refreshDataInfo on the main thread. Both fields stay 0
     * until measured, and a 0 turns the connectivity row into the failure text.
     */
    @Volatile private var nUploadTime = 0f
    @Volatile private var mDownloadTime = 0f
    /**
     * refreshDataInfo checks this job to decide whether step 2 must wait.
     */
    private var mCurrentCheckJob: Job? = null
    /**
     * Returning false lets the Handler's own handleMessage run as well, which does nothing on a
     * plain Handler.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_INTERNET_INFORMATION -> {
                refreshDataInfo(it.arg1)
            }
            MSG_NOTIFY_PROGRESS -> {
                notifyFunctionProgress()
            }
        }
        false
    }

    /**
     * With several configured URLs, one is picked at random on each run: with three URLs,
     * nextInt(0, 3) gives index 0, 1 or 2. With a single URL, that URL is used.
     */
    private fun getDownloadUrl(): String {
        val prefs = PolicyManager.get().getPreference(PAGE_DEFAULT)
        val urls = prefs.getStringArray(URL_LIST, arrayOf(""))
        val backupUrl = prefs.getString(BACKUP_URL, "")
        // The backup URL is only used when the configured list is empty
        val launchUrl = if (urls.isNotEmpty() || backupUrl.isNullOrEmpty()) {
            if (urls.size <= 1) urls.getOrElse(0) { "" } else urls[Random.nextInt(0, urls.size)]
        } else backupUrl
        // Whatever the selection yields, an empty result falls back to the built-in address.
        return if (TextUtils.isEmpty(launchUrl)) {
            "https://cdn.host.example/app/wifispeedtest"
        } else launchUrl
    }

    private fun getUploadUrl(): String {
        val prefs = PolicyManager.get().getPreference(PAGE_DEFAULT)
        return (prefs.getString(UPLOAD_URL, "") as String).takeUnless { TextUtils.isEmpty(it) }
            ?: "https://api.host.example/wifi/upload"
    }

    private fun loadDownloadAndUpdateData() {
        // Both transfers block this IO coroutine in turn, so they never overlap. The isActive
        // check skips the upload once onCleared has cancelled the job.
        mCurrentCheckJob = viewModelScope.launch(Dispatchers.IO) {
            mDownloadTime = startDownloadTask()
            if (!isActive) return@launch
            nUploadTime = startUploadTask()
            if (!isActive) return@launch
        }
    }

    /**
     * Adds 0.01 every 90 ms between the step values set by refreshDataInfo. About 22 ticks fit in
     * a 2000 ms step, so progress climbs from 0.25 to about 0.47 before step 2 sets it to 0.5.
     */
    private fun notifyFunctionProgress() {
        // The tick re-posts itself before doing anything else, so it keeps running until step 2
        // pauses it, the test completes or onCleared removes all messages.
        mHandler.sendEmptyMessageDelayed(MSG_NOTIFY_PROGRESS, 90)
        if (mRunProgress.value == null) {
            mRunProgress.value = 0f
        }
        val currentProgress = mRunProgress.value ?: return
        mRunProgress.value = currentProgress + 0.01f
    }

    /**
     * count is the timeline step. Row i is COMPLETE when count + 1 > i, LOADING when count + 1 ==
     * i and NORMAL otherwise. For count = 2, rows 1 and 2 are complete, row 3 is loading and row 4
     * is normal.
     */
    private fun refreshDataInfo(count: Int) {
        // Step 2 reports on both network tests, so it is held, with the progress tick paused,
        // until the IO job has finished.
        if (count == 2 && mCurrentCheckJob?.isActive == true) {
            mHandler.removeMessages(MSG_NOTIFY_PROGRESS)
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_INTERNET_INFORMATION, count, 0), INTERNET_INFORMATION_DURATION)
            return
        }
        // Restarts the tick that the waiting step 2 paused. The hasMessages check stops a second
        // self-posting chain from starting, which would double the tick rate.
        if (!mHandler.hasMessages(MSG_NOTIFY_PROGRESS)) notifyFunctionProgress()
        val app = App.getApplication()
        val newData = ArrayList<EvaluationCommonInfo>()
        newData.add(
            EvaluationCommonInfo(
                if (count + 1 > 1) EvaluationState.COMPLETE else EvaluationState.LOADING,
                app.getString(R.string.fre_find_the_best_route)
            )
        )
        newData.add(
            EvaluationCommonInfo(
                if (count + 1 > 2) EvaluationState.COMPLETE else if (count + 1 >= 2) {
                    EvaluationState.LOADING
                } else EvaluationState.NORMAL, app.getString(
                    R.string.fre_test_connectivity,
                    if (count + 1 > 2) {
                        // This shows the success text only when both measured speeds are above
                        // zero. Step 2 waits for the IO job, so both results are stored by this
                        // step.
                        if (mDownloadTime > 0 && nUploadTime > 0) "正常" else "失败"
                    } else ""
                )
            )
        )
        newData.add(
            EvaluationCommonInfo(
                if (count + 1 > 3) EvaluationState.COMPLETE else if (count + 1 >= 3) {
                    EvaluationState.LOADING
                } else EvaluationState.NORMAL, app.getString(
                    R.string.fre_test_download_speed,
                    if (count + 1 > 3) {
                        "${mDownloadTime}MB/s"
                    } else ""
                )
            )
        )
        newData.add(
            EvaluationCommonInfo(
                if (count + 1 > 4) EvaluationState.COMPLETE else if (count + 1 >= 4) {
                    EvaluationState.LOADING
                } else EvaluationState.NORMAL, app.getString(
                    R.string.fre_test_upload_speed,
                    if (count + 1 > 4) {
                        "${nUploadTime}MB/s"
                    } else ""
                )
            )
        )
        data.value = newData
        // Snaps progress to the step's fraction, so step 3 gives 0.75 whatever the ticks had
        // added.
        mRunProgress.value = count / 4f
        // The timeline runs from 1 to 5: steps 1 to 4 arrive 2000 ms apart, and step 5 comes 1000
        // ms after step 4 and only marks completion. From startRunTask that is at least 2000 × 4 +
        // 1000 = 9000 ms, as step 2 also waits for the network tests.
        if (count > 4) {
            mHandler.removeMessages(MSG_NOTIFY_PROGRESS)
            mCompleteState.value = true
            return
        }
        val msg = mHandler.obtainMessage()
        msg.what = MSG_INTERNET_INFORMATION
        msg.arg1 = count + 1
        mHandler.sendMessageDelayed(
            msg,
            when {
                // Only count 4 reaches this branch, because larger counts returned above.
                count >= 4 -> {
                    JUMP_NEXT_DURATION
                }
                else -> {
                    INTERNET_INFORMATION_DURATION
                }
            }
        )
    }

    /**
     * Blocks the IO coroutine. Time is counted from before the request, so connection setup is
     * part of the measurement.
     */
    private fun startDownloadTask(): Float {
        val url = getDownloadUrl()
        val startTime = System.currentTimeMillis()
        val maxDownloadTime = 10 * 1000

        val request = okhttp3.Request.Builder().tag("download").url(ServerAddress.of(url)).get().build()
        val call = client.newCall(request)

        // The task adds to this shared holder, and the total is read once TaskRunner.run returns.
        val totalBytes = Ref.LongRef()
        TaskRunner.run(DownloadSpeedTask(call, startTime, maxDownloadTime, totalBytes))
        val endTime = System.currentTimeMillis()
        val mb = FileSizeFormatter.toMegabytes(totalBytes.element)
        // Locale.ROOT keeps '.' as the separator so toFloat can parse the text. The result is MB ×
        // 1000 / ms: 25 MB in 10000 ms gives "2.5".
        val format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT))
        return format.format(mb * 1000f / (endTime - startTime)).toFloat()
    }

    private fun startUploadTask(): Float {
        val url = getUploadUrl()
        DebugLog.log("upload::start")
        // The body records its own start time and byte count while OkHttp writes it. The average
        // is read after the call, even if UploadErrorHandler caught a failure.
        val body = UploadRequestBody()
        val request = okhttp3.Request.Builder().url(ServerAddress.of(url)).tag("upload").post(body).build()
        val call = client.newCall(request)
        TaskRunner.run(
            UploadTask(call),
            UploadErrorHandler
        )
        DebugLog.log("upload::getAverage")
        return body.calculateAverageSpeed()
    }

    /**
     * Posts the initial rows, with the first loading and the rest empty, then starts the network
     * job that step 2 of the timeline waits for.
     */
    fun loadData() {
        val app = App.getApplication()
        val newData = ArrayList<EvaluationCommonInfo>()
        newData.add(
            EvaluationCommonInfo(
                EvaluationState.LOADING,
                app.getString(R.string.fre_find_the_best_route)
            )
        )
        newData.add(
            EvaluationCommonInfo(
                EvaluationState.NORMAL,
                app.getString(R.string.fre_test_connectivity, "")
            )
        )
        newData.add(
            EvaluationCommonInfo(
                EvaluationState.NORMAL,
                app.getString(R.string.fre_test_download_speed, "")
            )
        )
        newData.add(
            EvaluationCommonInfo(
                EvaluationState.NORMAL,
                app.getString(R.string.fre_test_upload_speed, "")
            )
        )
        data.value = newData
        loadDownloadAndUpdateData()
    }

    override fun onCleared() {
        super.onCleared()
        mCurrentCheckJob?.cancel()
        mCurrentCheckJob = null
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Step 1 arrives after 2000 ms, while the progress tick starts at once.
     */
    fun startRunTask() {
        val msg = mHandler.obtainMessage()
        msg.what = MSG_INTERNET_INFORMATION
        msg.arg1 = 1
        mHandler.sendMessageDelayed(msg, INTERNET_INFORMATION_DURATION)
        notifyFunctionProgress()
    }

    /**
     * Reports a 500 MB length but writes only for the 10 seconds that writeTo allows. It is an
     * inner class, but it uses no outer state.
     */
    inner class UploadRequestBody : RequestBody() {
        private var startTime: Long = 0
        private var bytesWritten: Long = 0

        override fun contentLength(): Long {
            return 500L * 1024 * 1024 // Upload at most 500 MB
        }

        override fun contentType(): MediaType? {
            return "multipart/form-data".toMediaType()
        }

        override fun writeTo(sink: BufferedSink) {
            DebugLog.log("upload::writeTo::start")
            startTime = System.currentTimeMillis()

            // The buffer's contents don't matter. The same zero-filled 8192 bytes are sent on each
            // pass.
            val buffer = ByteArray(8192)
            var byteCount = buffer.size
            val total = contentLength()

            // Keep writing until the body is complete or 10 seconds have passed
            while (byteCount > 0 && System.currentTimeMillis() - startTime <= 10 * 1000) {
                sink.write(buffer, 0, byteCount)
                bytesWritten += byteCount
                // Shrinks to the remainder near the end and reaches 0 once total is written. 500
                // MB divides evenly by 8192, so the last full chunk leaves 0 and ends the loop.
                byteCount = (Math.min(buffer.size.toLong(), total - bytesWritten)).toInt()
                DebugLog.log("upload::writeTo::while::${byteCount}")
            }
            DebugLog.log("upload::writeTo::average")
        }

        /**
         * Measures from the start of writeTo until this call, which comes after the response, so
         * the wait for the server is included. If writeTo never ran, startTime is 0, the elapsed
         * time is huge and the speed rounds to 0.
         */
        fun calculateAverageSpeed(): Float {
            val endTime = System.currentTimeMillis()
            val mb = FileSizeFormatter.toMegabytes(bytesWritten)
            val format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT))
            return format.format(mb * 1000f / (endTime - startTime)).toFloat()
        }
    }

    /**
     * Reads until the stream ends or maxDownloadTime passes since startTime. The time is checked
     * only between reads, so a stalled read can run up to the client's read timeout.
     */
    class DownloadSpeedTask(
        private val call: Call,
        private val startTime: Long,
        private val maxDownloadTime: Int,
        private val totalBytes: Ref.LongRef
    ) : () -> Unit {
        override fun invoke() {
            val response = call.execute()
            val inputStream = response.body?.byteStream()
            val buffer = ByteArray(8192)
            var bytesRead = 0
            // A missing body skips the loop, which leaves the total at 0.
            while (inputStream != null && System.currentTimeMillis() - startTime <= maxDownloadTime) {
                bytesRead = inputStream.read(buffer)
                if (bytesRead <= 0) break
                totalBytes.element += bytesRead.toLong()
            }
            response.closeQuietly()
        }
    }

    /**
     * Executing the call is what drives UploadRequestBody.writeTo, so the body's byte count is
     * filled by the time this returns.
     */
    class UploadTask(private val call: Call) : () -> Unit {
        override fun invoke() {
            DebugLog.log("upload::execute")
            val response = call.execute()
            DebugLog.log("upload::closeQuietly")
            response.body?.closeQuietly()
        }
    }

    /**
     * Only logs. startUploadTask still computes a speed from the bytes written before the failure.
     */
    object UploadErrorHandler : (Exception) -> Unit {
        override fun invoke(it: Exception) {
            DebugLog.log("upload::error::${it.message}")
            it.printStackTrace()
        }
    }
}
