/*
 * Walks shared storage on a single worker thread and publishes file lists through LiveData. Each
 * load method rescans the whole tree for one category, while reloadAll scans once and fills every
 * list plus the duplicate groups. Since one executor runs all tasks, scans happen one at a time in
 * the order they were requested.
 */
package shared.app.core.main.feature.clean.file.data

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.function.filemanager.data.model.DuplicateFileGroup
import app.util.hash.Md5Hasher
import java.io.File
import java.util.concurrent.Executors
import shared.app.core.main.feature.clean.file.model.DuplicateFileItem
import shared.app.core.main.feature.clean.file.model.MediaFile

/**
 * Scans shared storage on one background thread and posts the lists: the files of each type, big
 * files (10 MB and more, of any type) and groups of files with the same content. Hidden files and
 * folders are skipped.
 */
class FileDataProvider private constructor() {

    /**
     * Filled only by postValue from the executor, so observers get the lists on the main thread;
     * if several lists are posted before the main thread runs, only the last one is delivered.
     */
    val imagesLiveData = MutableLiveData<List<MediaFile>>()
    val videosLiveData = MutableLiveData<List<MediaFile>>()
    val audiosLiveData = MutableLiveData<List<MediaFile>>()
    val documentsLiveData = MutableLiveData<List<MediaFile>>()
    val bigFilesLiveData = MutableLiveData<List<MediaFile>>()
    val duplicatesLiveData = MutableLiveData<List<DuplicateFileGroup>>()

    private val executor = Executors.newSingleThreadExecutor()

    fun loadImages() = load(imagesLiveData, MediaFile::isImage)

    fun loadVideos() = load(videosLiveData, MediaFile::isVideo)

    fun loadAudios() = load(audiosLiveData, MediaFile::isAudio)

    fun loadDocuments() = load(documentsLiveData, MediaFile::isDoc)

    /**
     * Size alone decides, so a 12 MB video shows up both here and in the video list.
     */
    fun loadBigFiles() = load(bigFilesLiveData, ::isBig)

    /**
     * One scan feeds all six lists, where calling each load method would walk storage five times;
     * duplicate groups are computed only here.
     */
    fun reloadAll() {
        executor.execute {
            val files = scan()
            imagesLiveData.postValue(files.filter(MediaFile::isImage))
            videosLiveData.postValue(files.filter(MediaFile::isVideo))
            audiosLiveData.postValue(files.filter(MediaFile::isAudio))
            documentsLiveData.postValue(files.filter(MediaFile::isDoc))
            bigFilesLiveData.postValue(files.filter(::isBig))
            duplicatesLiveData.postValue(findDuplicates(files))
        }
    }

    private fun load(target: MutableLiveData<List<MediaFile>>, filter: (MediaFile) -> Boolean) {
        executor.execute { target.postValue(scan().filter(filter)) }
    }

    private fun isBig(file: MediaFile) = file.size >= BIG_FILE_SIZE

    /**
     * A hidden folder makes onEnter return false, which skips it and everything under it. Files
     * with unknown extensions stay in the list as OTHER, so they still count toward big files and
     * duplicates.
     */
    private fun scan(): List<MediaFile> =
        Environment.getExternalStorageDirectory().walkTopDown()
            .onEnter { !it.isHidden }
            .filter { it.isFile && !it.isHidden }
            .map { MediaFile(it.path, it.length(), it.lastModified(), typeOf(it.extension.lowercase())) }
            .toList()

    /** Files of equal size are compared by MD5; empty and unreadable files are left out. */
    private fun findDuplicates(files: List<MediaFile>): List<DuplicateFileGroup> =
        files.filter { it.size > 0 }.groupBy { it.size }.values
            .filter { it.size > 1 }
            .flatMap { sameSize ->
                sameSize.groupBy { Md5Hasher.INSTANCE.fileMd5(File(it.path)) }
                    .filterKeys { it.isNotEmpty() }.values
            }
            .filter { it.size > 1 }
            .map { group -> DuplicateFileGroup(group.mapTo(ArrayList()) { DuplicateFileItem(it) }) }

    /**
     * Matching is on the lowercased extension, so "IMG.JPG" is an image; a name without a dot has
     * an empty extension and becomes OTHER.
     */
    private fun typeOf(extension: String) = when (extension) {
        in IMAGES -> MediaFile.IMAGE
        in VIDEOS -> MediaFile.VIDEO
        in AUDIOS -> MediaFile.AUDIO
        in DOCUMENTS -> MediaFile.DOC
        else -> MediaFile.OTHER
    }

    companion object {
        /**
         * 10 × 1024 × 1024 = 10,485,760 bytes; isBig uses >=, so a file of exactly this size
         * counts as big.
         */
        private const val BIG_FILE_SIZE = 10L * 1024 * 1024
        private val IMAGES = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        private val VIDEOS = setOf("mp4", "3gp", "mkv", "avi", "mov", "webm", "flv")
        private val AUDIOS = setOf("mp3", "wav", "aac", "flac", "m4a", "ogg", "amr")
        private val DOCUMENTS = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")

        private val provider by lazy { FileDataProvider() }

        @JvmStatic
        fun getInstance(): FileDataProvider = provider
    }
}
