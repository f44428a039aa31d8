/*
 * Loads and cleans video files of a given type through the VideoCleanManager singleton. The two
 * slow operations run in a GlobalScope coroutine on the app executors and switch to the main
 * thread only to set videoLiveData, because LiveData.setValue must run there. Cleaning reloads the
 * bean after deletion so observers see what remains, then hands the deleted count to the callback.
 * The remaining methods delegate synchronously on the caller's thread.
 */
package com.ralrarel.server.ctshost.cleanlib.function.video

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.LibraryApp
import app.core.util.ResultCallback
import app.core.lib.base.clean.feature.video.data.DeleteSizeListener
import app.core.lib.base.clean.feature.video.data.VideoCleanBean
import app.core.lib.base.clean.feature.video.data.VideoCleanManager
import app.core.lib.base.clean.feature.video.data.VideoEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCleanViewModel : ViewModel() {

    private val mutableVideoLiveData = MutableLiveData<VideoCleanBean>()
    val videoLiveData: LiveData<VideoCleanBean>
        get() = mutableVideoLiveData

    fun startLoadVideoInfo(type: Int) {
        GlobalScope.launch(LibraryApp.getAppExecutors()) {
            Log.d("VideoClean", "start load video files")
            val bean = VideoCleanManager.instance().loadVideoCleanBean(type)
            Log.d("VideoClean", "load video files finish")
            // notify is in main thread
            withContext(Dispatchers.Main) {
                mutableVideoLiveData.value = bean
            }
        }
    }

    /**
     * Runs on the caller's thread and does not touch videoLiveData, so observers see the change
     * only after the next load.
     */
    fun updateWithNoGarbage(type: Int) {
        VideoCleanManager.instance().updateWithNoGarbage(type)
    }

    /**
     * The optional listener is passed straight to cleanSelected, and the returned count reaches
     * the callback on the main thread.
     */
    fun cleanSelectedVideo(type: Int, callback: ResultCallback<Int>, listener: DeleteSizeListener? = null) {
        GlobalScope.launch(LibraryApp.getAppExecutors()) {
            val count = VideoCleanManager.instance().cleanSelected(type, listener)
            val bean = VideoCleanManager.instance().loadVideoCleanBean(type)
            withContext(Dispatchers.Main) {
                // As in startLoadVideoInfo, only the notify runs on the main thread; observers get
                // the new bean before the callback receives the count.
                mutableVideoLiveData.value = bean
                callback.accept(count)
            }
        }
    }

    fun isVideoCleanEnable(type: Int): Boolean {
        return VideoCleanManager.instance().isVideoCleanEnable(type)
    }

    fun checkCleanEnable(type: Int): Boolean {
        return VideoCleanManager.instance().checkCleanEnable(type)
    }

    fun getSelectedSize(type: Int): Long {
        return VideoCleanManager.instance().getSelectedSize(type)
    }

    /**
     * Returns the list the manager hands back, with no copy made here.
     */
    fun getVideoEntryList(): ArrayList<VideoEntry> {
        return VideoCleanManager.instance().getVideoEntryList()
    }
}
