package shared.app.core.main.feature.clean.file.model

/**
 * A selectable row of the file lists. The binders call the wrapped file file or fileInfo.
 */
class DuplicateFileItem(val item: MediaFile) {

    var isSelected = false

    val file: MediaFile
        get() = item

    val fileInfo: MediaFile
        get() = item
}
