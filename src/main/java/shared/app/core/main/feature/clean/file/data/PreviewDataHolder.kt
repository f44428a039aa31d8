package shared.app.core.main.feature.clean.file.data

import androidx.lifecycle.MutableLiveData

/**
 * Hands the list shown on a file page to its preview page. The preview works on the same list, so
 * what it deletes is gone from the page behind it too.
 */
class PreviewDataHolder private constructor() {

    val itemsLiveData = MutableLiveData<List<Any>>()

    companion object {
        private val holder by lazy { PreviewDataHolder() }

        @JvmStatic
        fun getInstance(): PreviewDataHolder = holder
    }
}
