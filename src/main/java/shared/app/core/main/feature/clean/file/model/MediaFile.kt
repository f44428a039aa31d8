package shared.app.core.main.feature.clean.file.model

/**
 * A file found on shared storage. type is one of the constants below; the binders show types 1
 * and 2 as thumbnails, 8 with the music icon and 16 with the document icon.
 */
class MediaFile(val path: String, val size: Long, var modified: Long, val type: Int) {

    val name: String
        get() = path.substringAfterLast('/')

    val parentPath: String
        get() = path.substringBeforeLast('/')

    fun isImage() = type == IMAGE

    fun isVideo() = type == VIDEO

    fun isAudio() = type == AUDIO

    fun isDoc() = type == DOC

    companion object {
        const val OTHER = 0
        const val IMAGE = 1
        const val VIDEO = 2
        const val AUDIO = 8
        const val DOC = 16
    }
}
