package lib.host.app.main.util.ext

object NumberUtils {
    /** The typed text as a whole number, or null when it is not one or does not fit a Long. */
    fun parseLong(text: String): Long? = text.toLongOrNull()
}
