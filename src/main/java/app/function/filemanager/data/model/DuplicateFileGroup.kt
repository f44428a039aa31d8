package app.function.filemanager.data.model

import shared.app.core.main.feature.clean.file.model.DuplicateFileItem

/**
 * Files with the same content. Type, path and title are those of the first file; size is the
 * total of all of them.
 */
class DuplicateFileGroup(val items: ArrayList<DuplicateFileItem>) {

    var isSelected = false

    val type: Int
        get() = items[0].file.type

    val path: String
        get() = items[0].file.path

    val title: String
        get() = items[0].file.name

    val size: Long
        get() = items.sumOf { it.file.size }
}
