package app.function.filemanager.data.util

import java.text.DateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    /** The long Chinese date, e.g. "2024年1月2日", as the file preview shows it. */
    @JvmStatic
    fun format(time: Long): String =
        DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINA).format(Date(time))
}
