/*
 * Shows one duplicate group taken from PreviewDataHolder as a header row followed by one row per
 * file, and deletes the files chosen there. The header applies
 * FreFileManagerDuplicateFileActivity.autoSelect to the group, while a file row toggles only that
 * file. The flags are set on the group object the list page also holds, so that page sees them
 * when it resumes. After deletion the provider reloads and this page closes.
 */
package com.ralrarel.server.ctshost.function.filemanager

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.function.filemanager.data.model.DuplicateFileGroup
import app.ui.deleteconfirm.DeleteConfirmDialog
import app.ui.deleteconfirm.ItemCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.base.FreBaseAdViewModel
import com.ralrarel.server.ctshost.databinding.FreActivityDuplicatePreviewFileBinding
import com.ralrarel.server.ctshost.function.filemanager.viewitem.DuplicateContentViewBinder
import com.ralrarel.server.ctshost.function.filemanager.viewitem.DuplicateTopViewBinder
import shared.app.core.main.feature.clean.file.data.FileDataProvider
import shared.app.core.main.feature.clean.file.data.PreviewDataHolder
import shared.app.core.main.feature.clean.file.model.DuplicateFileItem

/**
 * One group of duplicate files, left in PreviewDataHolder by FreFileManagerDuplicateFileActivity:
 * the group header with its auto-select button, then its files, each selected by a tap.
 */
class FreFileManagerDuplicatePreviewActivity :
    FreBaseActivity<FreBaseAdViewModel, FreActivityDuplicatePreviewFileBinding>() {

    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * Set at the start of initView, before any click handler is registered; when no group is held,
     * the page closes first.
     */
    private lateinit var group: DuplicateFileGroup

    override fun getBindLayoutId() = R.layout.fre_activity_duplicate_preview_file

    override fun getViewModelClass() = FreBaseAdViewModel::class.java

    override fun initView() {
        val holder = PreviewDataHolder.getInstance().itemsLiveData.value
        // An empty holder, or a first item that is not a group, closes the page without building
        // the list.
        group = holder?.firstOrNull() as? DuplicateFileGroup ?: return finish()
        binding.title.setTitle(group.title)
        multiTypeAdapter.register(
            DuplicateFileGroup::class,
            DuplicateTopViewBinder(object : ItemCallback<DuplicateFileGroup> {
                override fun onItemAction(item: DuplicateFileGroup, i: Int) {
                    FreFileManagerDuplicateFileActivity.autoSelect(item, !item.isSelected)
                    multiTypeAdapter.notifyDataSetChanged()
                }

                override fun onItemSelected(item: DuplicateFileGroup) {}
            })
        )
        multiTypeAdapter.register(
            DuplicateFileItem::class,
            DuplicateContentViewBinder(object : ItemCallback<DuplicateFileItem> {
                override fun onItemAction(item: DuplicateFileItem, i: Int) {
                    item.isSelected = !item.isSelected
                    // Here the group flag means that any file is selected: turning off the last
                    // selected file also unchecks the header.
                    group.isSelected = group.items.any { it.isSelected }
                    multiTypeAdapter.notifyDataSetChanged()
                }

                override fun onItemSelected(item: DuplicateFileItem) {}
            })
        )
        // The header row comes first, then the files in group order; the rows are the group's own
        // item objects, so their flags are what the header and the delete button read.
        multiTypeAdapter.items = listOf(group) + group.items
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = multiTypeAdapter
        binding.tvDelete.setOnClickListener {
            // With nothing selected, the click does nothing and no dialog opens.
            if (group.items.none { it.isSelected }) return@setOnClickListener
            DeleteConfirmDialog.showDeleteConfirm(
                this,
                getString(R.string.ui_file_sure_to_delete_select),
                getString(R.string.ui_file_delete),
                {
                    FreFileManagerDuplicateFileActivity.deleteFiles(this, listOf(group)) {
                        // The reload lets the list page's observer replace its groups, and finish
                        // then returns to that page.
                        FileDataProvider.getInstance().reloadAll()
                        finish()
                    }
                },
                null
            )
        }
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, FreFileManagerDuplicatePreviewActivity::class.java))
        }
    }
}
