/*
 * Shows the duplicate-file groups from FileDataProvider's duplicatesLiveData and deletes the files
 * chosen in them. This page and FreFileManagerDuplicatePreviewActivity work on the same group
 * objects. A tap puts the tapped group into PreviewDataHolder, the group page changes its
 * selection flags, and onResume here reads them back through checkDeleteView. A reload makes the
 * provider post new groups, which replace the list and refresh the delete button, the select-all
 * state and the count. Both pages use the companion's autoSelect and deleteFiles.
 */
package com.ralrarel.server.ctshost.function.filemanager

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.function.filemanager.data.model.DuplicateFileGroup
import app.signal2.TextViewUtils.applyDisabledStyle
import app.signal2.TextViewUtils.applyEnabledStyle
import app.ui.deleteconfirm.DeleteConfirmDialog
import app.ui.deleteconfirm.ItemCallback
import app.util.format.formatSize
import com.drakeet.multitype.MultiTypeAdapter
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.base.FreBaseAdViewModel
import com.ralrarel.server.ctshost.databinding.FreActivityDuplicateFileBinding
import com.ralrarel.server.ctshost.function.filemanager.viewitem.DuplicateFileItemBinder
import shared.app.core.main.feature.clean.file.cache.FileCacheManager
import shared.app.core.main.feature.clean.file.data.FileDataProvider
import shared.app.core.main.feature.clean.file.data.PreviewDataHolder
import shared.app.core.main.utils.file.showToast
import shared.app.core.main.utils.thread.execute

/**
 * Lists the groups of files with the same content that FileDataProvider finds. Checking a group
 * auto-selects all its files but the first; a tap opens the group to pick files one by one.
 */
class FreFileManagerDuplicateFileActivity :
    FreBaseActivity<FreBaseAdViewModel, FreActivityDuplicateFileBinding>() {

    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * This list is the adapter's backing list (set as its items below), so clearing and refilling
     * it in the observer changes the rows once notifyDataSetChanged runs.
     */
    private val groups = ArrayList<DuplicateFileGroup>()
    /**
     * Whether every group is checked, recomputed in checkDeleteView; the select-all click sets the
     * opposite state on all groups.
     */
    private var selectAll = false

    override fun getBindLayoutId() = R.layout.fre_activity_duplicate_file

    override fun getViewModelClass() = FreBaseAdViewModel::class.java

    override fun initView() {
        binding.title.setTitle("重复文件")
        multiTypeAdapter.register(
            DuplicateFileGroup::class,
            DuplicateFileItemBinder(object : ItemCallback<DuplicateFileGroup> {
                override fun onItemSelected(item: DuplicateFileGroup) {
                    // Toggles the whole group: checking a 3-file group selects files 2 and 3, and
                    // unchecking it clears all three.
                    autoSelect(item, !item.isSelected)
                    checkDeleteView()
                }

                override fun onItemAction(item: DuplicateFileGroup, i: Int) {
                    // The same group instance is passed on, so selections made on the group page
                    // are seen here.
                    PreviewDataHolder.getInstance().itemsLiveData.value = listOf(item)
                    FreFileManagerDuplicatePreviewActivity.start(this@FreFileManagerDuplicateFileActivity)
                }
            })
        )
        multiTypeAdapter.items = groups
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = multiTypeAdapter
        binding.llSelectAll.setOnClickListener {
            val all = !selectAll
            // Every group gets the same new state, so a partly checked list becomes fully checked.
            groups.forEach { autoSelect(it, all) }
            checkDeleteView()
        }
        binding.tvDelete.setOnClickListener {
            DeleteConfirmDialog.showDeleteConfirm(
                this,
                getString(R.string.ui_file_sure_to_delete_select),
                getString(R.string.ui_file_delete),
                { deleteFiles(this, groups) { reload() } },
                null
            )
        }
        // Each emission replaces the whole list, then checkDeleteView redraws it.
        FileDataProvider.getInstance().duplicatesLiveData.observe(this) {
            groups.clear()
            groups.addAll(it)
            checkDeleteView()
        }
        reload()
    }

    override fun onResume() {
        super.onResume()
        // The group page may have changed the selection.
        checkDeleteView()
    }

    private fun reload() {
        FileDataProvider.getInstance().reloadAll()
    }

    private fun checkDeleteView() {
        // Delete is enabled while any file in any group is selected; the group flags are not
        // consulted here.
        binding.tvDelete.isEnabled = groups.any { group -> group.items.any { it.isSelected } }
        if (binding.tvDelete.isEnabled) {
            applyEnabledStyle(binding.tvDelete)
        } else {
            applyDisabledStyle(binding.tvDelete)
        }
        // An empty list never counts as all selected, so select-all shows unchecked when no groups
        // are loaded.
        selectAll = groups.isNotEmpty() && groups.all { it.isSelected }
        binding.selectAll = selectAll
        binding.tvFileVideoCount.text = "${groups.size}组重复文件"
        // Redraws every row, since flags may have changed on any group.
        multiTypeAdapter.notifyDataSetChanged()
    }

    companion object {
        /** source names the caller's entry; this page does not use it. */
        fun start(ctx: Context, source: String) {
            ctx.startActivity(Intent(ctx, FreFileManagerDuplicateFileActivity::class.java))
        }

        /** Selects every file of the group but the first, which is kept; or clears the group. */
        fun autoSelect(group: DuplicateFileGroup, select: Boolean) {
            group.isSelected = select
            // Index 0 is kept: with select true on [a, b, c], a is cleared and b and c are
            // selected.
            group.items.forEachIndexed { index, item -> item.isSelected = select && index > 0 }
        }

        /**
         * Deletes the selected files of the groups in the background, shows the space freed,
         * then runs done on the main thread.
         */
        fun deleteFiles(activity: FreBaseActivity<*, *>, groups: List<DuplicateFileGroup>, done: () -> Unit) {
            // The files are collected on the calling thread before the task starts, so later
            // selection changes do not alter what is deleted.
            val selected = groups.flatMap { group -> group.items.filter { it.isSelected } }
            execute {
                selected.forEach { FileCacheManager.deleteFile(activity, it.item.path) }
                activity.runOnUiThread {
                    // The freed total is the summed size of the selected files, e.g. files of 1 MB
                    // and 3 MB report 4 MB as formatted by formatSize.
                    showToast(activity, selected.sumOf { it.item.size }.formatSize() + " 空间已经释放")
                    done()
                }
            }
        }
    }
}
