/*
 * Pages through the files held in PreviewDataHolder, one per screen, starting at the position
 * extra, and deletes the ones marked. The list read from the holder is used in place, so both
 * marking and removal change that shared list directly. A page change, a mark toggle and a
 * deletion each call updateView, which rewrites the position counter, the mark state of the shown
 * file and the number marked.
 */
package com.ralrarel.server.ctshost.function.filemanager

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import app.ui.deleteconfirm.DeleteConfirmDialog
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.base.FreBaseAdViewModel
import com.ralrarel.server.ctshost.databinding.FreActivityFmPreviewBinding
import shared.app.core.main.feature.clean.file.cache.FileCacheManager
import shared.app.core.main.feature.clean.file.data.PreviewDataHolder
import shared.app.core.main.feature.clean.file.model.DuplicateFileItem
import shared.app.core.main.utils.thread.execute

/**
 * Swipes through the list FreFileManagerActivity left in PreviewDataHolder, starting at the tapped
 * position. Selecting and deleting work on that same list, so the page behind sees the changes
 * when it resumes.
 */
class FreFileManagerPreviewActivity :
    FreBaseActivity<FreBaseAdViewModel, FreActivityFmPreviewBinding>() {

    private lateinit var items: MutableList<DuplicateFileItem>
    private lateinit var pagerAdapter: FilePagerAdapter

    override fun getBindLayoutId() = R.layout.fre_activity_fm_preview

    override fun getViewModelClass() = FreBaseAdViewModel::class.java

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        // A missing value becomes an empty list, which closes the page just below; the elements
        // are taken to be DuplicateFileItem.
        items = (PreviewDataHolder.getInstance().itemsLiveData.value ?: ArrayList<Any>())
            as MutableList<DuplicateFileItem>
        if (items.isEmpty()) {
            finish()
            return
        }
        // The media type extra may be null; it goes to the adapter unchanged.
        pagerAdapter = FilePagerAdapter(intent.getStringExtra("media_type"))
        pagerAdapter.setVideoList(items)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateView()
            }
        })
        // A missing position extra starts at the first file.
        binding.viewPager.currentItem = intent.getIntExtra("position", 0)
        binding.ivBack.setOnClickListener { finish() }
        binding.llSelectAll.setOnClickListener {
            // Toggles only the file on screen, not every file.
            val item = items[binding.viewPager.currentItem]
            item.isSelected = !item.isSelected
            updateView()
        }
        binding.llDelete.setOnClickListener {
            if (items.none { it.isSelected }) return@setOnClickListener
            DeleteConfirmDialog.showDeleteConfirm(
                this,
                getString(R.string.ui_file_sure_to_delete_select),
                getString(R.string.ui_file_delete),
                { deleteSelected() },
                null
            )
        }
        // Fills the header even when setting currentItem fired no page change.
        updateView()
    }

    private fun updateView() {
        val position = binding.viewPager.currentItem
        // The counter is one-based: the third of five files reads 3/5.
        binding.tvTitle.text = "${position + 1}/${items.size}"
        binding.select = items[position].isSelected
        binding.tvHadChoose.text = "已选${items.count { it.isSelected }}个"
    }

    private fun deleteSelected() {
        // The selection is captured on the main thread before the background work starts.
        val selected = items.filter { it.isSelected }
        execute {
            selected.forEach { FileCacheManager.deleteFile(this, it.item.path) }
            runOnUiThread {
                // The removal runs on the main thread after all the deletions, so the shared list
                // and the adapter change together.
                items.removeAll(selected)
                // With nothing left to show, the page closes instead of refreshing.
                if (items.isEmpty()) {
                    finish()
                } else {
                    pagerAdapter.setVideoList(items)
                    updateView()
                }
            }
        }
    }

    companion object {
        /** source and id are the file page's; this page does not use them. */
        fun start(ctx: Context, type: String?, position: Int, source: String?, id: Int) {
            val starter = Intent(ctx, FreFileManagerPreviewActivity::class.java)
            starter.putExtra("media_type", type)
            starter.putExtra("position", position)
            ctx.startActivity(starter)
        }
    }
}
