package shared.app.core.main.feature.clean.file.cache

import android.content.Context
import android.media.MediaScannerConnection
import com.bumptech.glide.Glide
import java.io.File

/**
 * Keeps the caches beside the file lists in step with deletions: Glide's thumbnails and the
 * system media store. Also holds the OTG volume the file manager found.
 */
class FileCacheManager private constructor(private val context: Context) {

    var isOtgEnabled = false
    var otgPath = ""
    var otgRoot = ""

    /** Drops the thumbnails held in memory; call on the main thread. */
    fun clear() {
        Glide.get(context).clearMemory()
    }

    companion object {
        @Volatile
        private var instance: FileCacheManager? = null

        @JvmStatic
        fun getInstance(context: Context): FileCacheManager =
            instance ?: synchronized(this) {
                instance ?: FileCacheManager(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun deleteFile(context: Context, path: String) {
            File(path).delete()
        }

        /** Rescans the folder so that the media store forgets the files deleted from it. */
        @JvmStatic
        fun removeFolder(context: Context, path: String) {
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
        }
    }
}
