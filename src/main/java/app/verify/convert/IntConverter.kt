package app.verify.convert

/** Converts a value read by reflection to an Int (0 when it is no number). */
object IntConverter {
    @JvmStatic
    fun convert(value: Any?): Int = (value as? Number)?.toInt() ?: 0
}
