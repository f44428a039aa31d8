/*
 * Shows one category of local files (video, image, audio, document or big file, chosen by the
 * "media_type" extra) grouped into folder tabs, and lets the user select and delete them. initView
 * picks the item binder and layout, observes the matching FileDataProvider LiveData and starts
 * loading. Each emission goes through parseVideosData, which groups files into mTabMediums;
 * updateTab then rebuilds the tabs, and selecting a tab fills the adapter. Selections live in
 * selectMediaFile. deleteFiles removes files inside an execute block and edits mTabMediums, then
 * one of the afterDelete methods refreshes the UI on the main thread. Storage permission is
 * requested after loading starts, and a grant triggers a reload.
 */
package com.ralrarel.server.ctshost.function.filemanager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.base.FreBaseAdViewModel
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity
import com.ralrarel.server.ctshost.databinding.FreActivityFmImageVideoBinding
import com.ralrarel.server.ctshost.dialog.FreTaskBackDialog
import com.ralrarel.server.ctshost.function.filemanager.viewitem.FileItemBinder
import com.ralrarel.server.ctshost.function.filemanager.viewitem.ImageVideoItemBinder
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.core.util.ViewDebouncer
import shared.app.core.main.feature.clean.file.cache.FileCacheManager
import shared.app.core.main.feature.clean.file.data.FileDataProvider
import shared.app.core.main.feature.clean.file.data.PreviewDataHolder
import shared.app.core.main.feature.clean.file.model.DuplicateFileItem
import shared.app.core.main.feature.clean.file.model.MediaFile
import app.util.format.formatSize
import shared.app.core.main.utils.file.getExternalPath
import shared.app.core.main.utils.file.getInternalPath
import shared.app.core.main.utils.file.getStoragePaths
import shared.app.core.main.utils.file.showToast
import shared.app.core.main.utils.thread.execute
import app.signal2.TextViewUtils.applyDisabledStyle
import app.signal2.TextViewUtils.applyEnabledStyle
import app.ui.deleteconfirm.ProgressDialog
import ad.wrapper.PageAdManager
import app.ui.deleteconfirm.DeleteConfirmDialog
import app.ui.deleteconfirm.ItemCallback
import shared.sdk.stats.AnalyticsParams
import shared.sdk.stats.AnalyticsTracker
import lib.sdk.util.DisplayUtils.isActivityAlive
import util.log.DebugLog

class FreFileManagerActivity :
    FreBaseActivity<FreBaseAdViewModel, FreActivityFmImageVideoBinding>(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Created lazily by showProgress and reused on later calls; hideProgress only dismisses it.
     */
    private var mDialog: ProgressDialog? = null


    /**
     * Assigned in initView and used with !! elsewhere, so those methods must run after initView.
     * Its items are DuplicateFileItem wrappers for the MediaFile list of the currently selected
     * tab.
     */
    var multiTypeAdapter: MultiTypeAdapter? = null
    private lateinit var context: Context
    /**
     * True when every item in the current tab is selected. It is mirrored to binding.selectAll for
     * the layout, and deleteFiles uses it to decide whether a whole folder tab is dropped.
     */
    private var selectAll = false
    var source: String? = ""
    var media_type: String? = ""
    /**
     * Read from the intent with -1 as the default and passed on to the preview activity; the
     * notNull delegate throws if it is read before initView assigns it.
     */
    var id: Int by Delegates.notNull()
    private lateinit var fileDataProvider: FileDataProvider
    /**
     * Maps a tab key to its files: EXTERNAL_TAB holds every file, and each other key is a
     * top-level folder name from getNameFromPath. It is written inside the execute block of
     * deleteFiles as well as on the main thread.
     */
    private val mTabMediums =
        ConcurrentHashMap<String, ArrayList<MediaFile>>()
    /**
     * Key in mTabMediums and tag of the all-files tab, which updateTab always adds first.
     */
    private val EXTERNAL_TAB = "_al0_al_"

    var adsPageName = ""

    //tab选择
    private var selectTab = EXTERNAL_TAB
    /**
     * Wrappers the user has ticked in the current tab. It is cleared on every tab switch and after
     * each delete, and while it is empty the delete button stays disabled.
     */
    private val selectMediaFile = ArrayList<DuplicateFileItem>()
    /**
     * Analytics label set in initView per media type; it stays empty for an unknown type.
     */
    var td_mediatype = ""
    override fun getBindLayoutId() = R.layout.fre_activity_fm_image_video

    override fun getViewModelClass() = FreBaseAdViewModel::class.java

    /**
     * Sets every item's isSelected flag to the given value and makes selectMediaFile either all
     * adapter items or nothing. The cast relies on updateTab filling the adapter with
     * DuplicateFileItem objects only.
     */
    private fun checkSelectItem(all: Boolean) {
        selectAll = all
        binding.selectAll = selectAll

        val items = multiTypeAdapter!!.items as List<DuplicateFileItem>
        items.forEach {
            it.isSelected = all
        }
        if (all) {
            selectMediaFile.clear()
            selectMediaFile.addAll(items)
        } else {
            selectMediaFile.clear()
        }
        checkDeleteView()
        multiTypeAdapter!!.notifyDataSetChanged()
    }

    private fun checkDeleteView() {
        // Delete is enabled only while at least one item is selected.
        binding.tvDelete.isEnabled = selectMediaFile.size != 0
        if (binding.tvDelete.isEnabled) {
            applyEnabledStyle(binding.tvDelete)
        } else {
            applyDisabledStyle(binding.tvDelete)
        }
        val adapter = multiTypeAdapter
        if (adapter != null) {
            // The count shown is the number of items in the current tab, not the selection size.
            // Only video and image refresh it here; the other types set it only when a tab is
            // selected.
            if (media_type == "media_type_video") {
                binding.tvFileVideoCount.text =
                    getString(R.string.ui_file_show_file_video, adapter.items.size)
            } else if (media_type == "media_type_image") {
                binding.tvFileVideoCount.text =
                    getString(R.string.ui_file_show_file_image, adapter.items.size)
            }
        }
    }

    override fun initView() {
        // Used by the permission checks, path helpers and toasts. It must be set before
        // checkOTGPath, whose background block reads it.
        context = baseContext
        checkOTGPath()
        media_type = intent.getStringExtra("media_type")
        id = intent.getIntExtra("id", -1)
        source = intent.getStringExtra("source")

        fileDataProvider = FileDataProvider.getInstance()
        multiTypeAdapter = MultiTypeAdapter(ArrayList())
        // One callback is shared by both binders. onItemSelected runs before the item's flag
        // flips, so isSelected still holds the old state: an already selected item is removed and
        // an unselected one is added.
        val imageVideoCallback: ItemCallback<DuplicateFileItem> =
            object : ItemCallback<DuplicateFileItem> {
                override fun onItemSelected(duplicateFileItem: DuplicateFileItem?) {
                    if (duplicateFileItem!!.isSelected) {
                        selectMediaFile.remove(duplicateFileItem)
                    } else {
                        selectMediaFile.add(duplicateFileItem)
                        val params = AnalyticsParams()
                        params.put("source", source)
                        params.put("type", td_mediatype)
                        AnalyticsTracker.onEventWithParams("event_file_selected_click", params.build())
                    }
                    // Computed after the list changes. For example, with 3 items and 2 selected,
                    // tapping the third makes the selection size 3, which equals the item count,
                    // so selectAll becomes true.
                    selectAll = multiTypeAdapter!!.items.size == selectMediaFile.size
                    checkDeleteView()
                    binding.selectAll = selectAll
                    // The flip comes after the bookkeeping because the branch above reads the old
                    // value.
                    duplicateFileItem.isSelected = !duplicateFileItem.isSelected
                    multiTypeAdapter!!.notifyDataSetChanged()
                }

                override fun onItemAction(duplicateFileItem: DuplicateFileItem?, position: Int) {
                    // The preview reads the whole current tab from PreviewDataHolder and opens at
                    // the given position, so the holder must be filled before start is called.
                    PreviewDataHolder.getInstance().itemsLiveData.value =
                        multiTypeAdapter!!.items
                    FreFileManagerPreviewActivity.start(
                        this@FreFileManagerActivity,
                        media_type,
                        position,
                        source,
                        id
                    )
                }
            }
        // Images and videos use a 3-column grid with horizontal padding. Items reach the adapter
        // only through tab selection in updateTab, not from this branch directly.
        if (media_type == "media_type_video" || media_type == "media_type_image") {
            if (media_type == "media_type_video") {
                td_mediatype = "video"
                binding.title.setTitle(R.string.ui_title_video)
                loadVideoData()
            } else if (media_type == "media_type_image") {
                td_mediatype = "picture"
                binding.title.setTitle(R.string.ui_title_image)
                loadImageData()
            }
            multiTypeAdapter!!.register(
                DuplicateFileItem::class, ImageVideoItemBinder(
                    imageVideoCallback, media_type
                )
            )
            val spanCount = 3
            val gridLayoutManager = GridLayoutManager(this, spanCount)
            val padding = resources.getDimensionPixelOffset(R.dimen.dp_10)
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.setPadding(padding, 0, padding, 0)
        } else if (media_type == "media_type_audio" || media_type == "media_type_doc" || media_type == "media_type_bigfile") {
            multiTypeAdapter!!.register(
                DuplicateFileItem::class,
                FileItemBinder(imageVideoCallback)
            )
            val linearLayoutManager = LinearLayoutManager(this)
            binding.recyclerView.layoutManager = linearLayoutManager
            if (media_type != null) {
                when (media_type) {
                    "media_type_audio" -> {
                        binding.title.setTitle(R.string.ui_title_audio)
                        td_mediatype = "voice"
                        fileDataProvider.audiosLiveData
                            .observe(this) { medias ->
                                parseVideosData(
                                    medias
                                )
                            }
                        FileDataProvider.getInstance().loadAudios()
                    }
                    "media_type_bigfile" -> {
                        binding.title.setTitle(R.string.ui_title_bigfile)
                        td_mediatype = "big_file"
                        fileDataProvider.bigFilesLiveData
                            .observe(this) { medias ->
                                parseVideosData(
                                    medias
                                )
                            }
                        FileDataProvider.getInstance().loadBigFiles()
                    }
                    "media_type_doc" -> {
                        binding.title.setTitle(R.string.ui_title_document)
                        td_mediatype = "document"
                        fileDataProvider.documentsLiveData
                            .observe(this) { medias ->
                                parseVideosData(
                                    medias
                                )
                            }
                        FileDataProvider.getInstance().loadDocuments()
                    }
                }
            }
        }
        // The page-show event runs after td_mediatype is set, so it carries the chosen type.
        val pageParams = AnalyticsParams()
        pageParams.put("source", source)
        pageParams.put("type", td_mediatype)
        AnalyticsTracker.onEventWithParams("event_file_page_show", pageParams.build())
        binding.recyclerView.adapter = multiTypeAdapter
        binding.selectAll = selectAll

        // The ad page name is used for the preload below and by showAdOrRun in loadInterruptAd; it
        // stays empty for an unknown type.
        if (media_type != null) {
            when (media_type) {
                "media_type_audio" -> adsPageName = "file_vioce_return_standalone"
                "media_type_bigfile" -> adsPageName = "file_big_return_standalone"
                "media_type_doc" -> adsPageName = "file_doc_return_standalone"
                "media_type_image" -> adsPageName = "file_pic_return_standalone"
                "media_type_video" -> adsPageName = "file_video_return_standalone"
                else -> {}
            }
        }
        if (isActivityAlive(this)) {
            PageAdManager.preloadPageAd(this, adsPageName)
        }
        binding.llSelectAll.setOnClickListener {
            // The event is sent only when switching to select-all, not when clearing the
            // selection.
            if (!selectAll) {
                val params = AnalyticsParams()
                params.put("source", source)
                params.put("type", td_mediatype)
                AnalyticsTracker.onEventWithParams("event_file_selected_click", params.build())
            }
            checkSelectItem(!selectAll)
        }
        binding.tvDelete.setOnClickListener {
            // Rapid repeat taps are dropped, so at most one confirm dialog opens per burst.
            if (ViewDebouncer.getInstance()!!.isClickTooFast(it)) {
                return@setOnClickListener
            }

            // The same params are reused for the click, dialog-show, confirm and cancel events.
            val params = AnalyticsParams()
            params.put("type", td_mediatype)
            AnalyticsTracker.onEventWithParams("event_file_delete_click", params.build())
            AnalyticsTracker.onEventWithParams("event_file_delete_dialog_show", params.build())
            DeleteConfirmDialog.showDeleteConfirm(
                this,
                getString(R.string.ui_file_sure_to_delete_select),
                getString(R.string.ui_file_delete),
                {
                    AnalyticsTracker.onEventWithParams(
                        "event_file_delete_dialog_confirm",
                        params.build()
                    )
                    DebugLog.log("delete files")
                    // Only the synchronous part of deleteFiles (showing progress and summing
                    // sizes) runs inside this try; the file work runs later in its execute block.
                    try {
                        deleteFiles()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ) {
                AnalyticsTracker.onEventWithParams(
                    "event_file_delete_dialog_cancel",
                    params.build()
                )
            }
        }
        // Data loading has already started above whatever the permission result. A grant reaches
        // onPermissionsGranted, which loads again.
        if (!EasyPermissions.hasPermissions(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                this, "当前功能需要存储权限",
                0,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Treats the first storage path that matches neither the external nor the
     * internal path as OTG storage. Only its last segment is stored, as both otgPath and otgRoot.
     * If no such path exists, FileCacheManager is left unchanged.
     */
    private fun checkOTGPath() {
        // Path lookup and the FileCacheManager updates happen inside execute. For example, paths
        // [external, internal, /storage/ABCD-1234] give otgPath /storage/ABCD-1234, stored as
        // ABCD-1234.
        execute {
            val paths = getStoragePaths(context)
            var otgPath: String? = null
            for (path in paths) {
                if (path != getExternalPath(context) &&
                    path != getInternalPath(context)
                ) {
                    otgPath = path
                    break
                }
            }
            if (otgPath != null) {
                FileCacheManager.getInstance(context).isOtgEnabled = true
                FileCacheManager.getInstance(context).otgPath =
                    otgPath.substringAfterLast('/')
                FileCacheManager.getInstance(context).otgRoot =
                    otgPath.substringAfterLast('/')
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog and sums the selected sizes on the calling thread. It
     * then deletes the files inside execute and updates mTabMediums in one of three ways,
     * depending on the current tab and selectAll. Finally it hands off to an afterDelete method on
     * the UI thread, which hides the progress.
     */
    private fun deleteFiles() {
        showProgress(false)
        // Total bytes for the toast; for example, files of 1000 and 3000 bytes give 4000.
        var files = 0L
        selectMediaFile.forEach {
            files += it.item.size
        }
        execute {
            try {
                val delData = ArrayList<String>()
                selectMediaFile.forEach {
                    delData.add(it.item.path)
                    // Both the cache entry and the file on disk are removed; the exists check
                    // skips files already gone.
                    FileCacheManager.deleteFile(context, it.item.path)
                    val file = File(it.item.path)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // On the all-files tab, each item is removed from its folder list (keyed from
            // parentPath) and from the all-files list. A folder list that becomes empty is
            // removed, so updateTab drops that tab.
            if (selectTab == EXTERNAL_TAB) {
                try {
                    for (duplicateFileItem in selectMediaFile) {
                        val parentPath =
                            duplicateFileItem.item.parentPath
                        FileCacheManager.removeFolder(context, parentPath)
                        val name = getNameFromPath(parentPath)
                        val inAudios = mTabMediums[name]
                        inAudios?.remove(duplicateFileItem.item)
                        val inExternal =
                            mTabMediums[EXTERNAL_TAB]
                        inExternal?.remove(duplicateFileItem.item)
                        // Items whose folder key has no list are skipped before the emptiness
                        // check.
                        if (mTabMediums[name] == null) continue
                        if (mTabMediums[name]!!
                                .isEmpty()
                        ) {
                            mTabMediums.remove(name)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                runOnUiThread {
                    afterDeleteAllMedia(
                        files
                    )
                }
            } else {
                // On a folder tab, the selected files are removed from both the all-files list and
                // this tab's list.
                val internalMediums =
                    mTabMediums[EXTERNAL_TAB]
                val inAudios = mTabMediums[selectTab]
                val delData = ArrayList<MediaFile>()
                selectMediaFile.forEach {
                    delData.add(it.item)
                }
                internalMediums?.removeAll(delData)
                inAudios?.removeAll(delData)
                // When the whole tab was selected, its entry is dropped, its remaining files are
                // removed from the all-files list, and the cache folder of the first selected
                // item's parent is cleared.
                if (selectAll) {
                    try {
                        val removefolder = mTabMediums[selectTab]
                        mTabMediums.remove(selectTab)
                        val inExternal =
                            mTabMediums[EXTERNAL_TAB]
                        inExternal?.removeAll(removefolder!!)
                        val parentPath =
                            selectMediaFile[0].item.parentPath
                        FileCacheManager.removeFolder(context, parentPath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread { afterDeleteSelectedTab() }
                } else {
                    // When only part of the tab was selected, only the first selected item's
                    // parent folder is cleared from the cache. Each item is then removed from the
                    // list keyed by getNameFromPath of its own path, and from the all-files list.
                    try {
                        val parentPath =
                            selectMediaFile[0].item.parentPath
                        FileCacheManager.removeFolder(context, parentPath)
                        for (duplicateFileItem in selectMediaFile) {
                            val name = getNameFromPath(duplicateFileItem.item.path)
                            val inTab = mTabMediums[name]!!
                            inTab.remove(duplicateFileItem.item)
                            val inExternal =
                                mTabMediums[EXTERNAL_TAB]!!
                            inExternal.remove(duplicateFileItem.item)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread { afterDeleteTabItems(files) }
                }
            }
        }
    }

    /**
     * Logs the close event, then lets PageAdManager show the page ad or run the block directly.
     * finish is called only if the activity is still alive.
     */
    private fun loadInterruptAd() {
        val params = AnalyticsParams()
        params.put("type", td_mediatype)
        AnalyticsTracker.onEventWithParams("event_file_page_close", params.build())
        PageAdManager.showAdOrRun(this, adsPageName) {
            if (isActivityAlive(
                    this@FreFileManagerActivity
                )
            ) {
                finish()
            }

        }
    }

    /**
     * The optional runnable is passed to loadStandaloneAd, which the afterDelete methods use to
     * reload and hide progress.
     */
    private fun loadDeleteAfterAd(runnable: (() -> Unit)? = null) {
        viewModel.loadStandaloneAd("file_delete_after_standalone", this, runnable)
    }

    /**
     * Each load call makes the observed LiveData emit again, which reruns parseVideosData and
     * rebuilds all tabs.
     */
    fun reloadData() {
        if (media_type != null) {
            when (media_type) {
                "media_type_audio" -> fileDataProvider.loadAudios()
                "media_type_bigfile" -> fileDataProvider.loadBigFiles()
                "media_type_doc" -> fileDataProvider.loadDocuments()
                "media_type_image" -> fileDataProvider.loadImages()
                "media_type_video" -> fileDataProvider.loadVideos()
            }
        }
    }

    /**
     * Back opens a confirm dialog instead of closing. Continue only logs; close goes through
     * loadInterruptAd, which finishes the page.
     */
    override fun back() {
        val backDialogListener: FreBaseTaskRunActivity.BackDialogListener =
            object : FreBaseTaskRunActivity.BackDialogListener {
                override fun onContinueClick() {
                    AnalyticsTracker.onEvent("event_return_break_continue_click")
                }

                override fun onCloseClick() {
                    AnalyticsTracker.onEvent("event_return_break_close_click")
                    loadInterruptAd()
                }
            }
        AnalyticsTracker.onEventWithParam("event_return_break_show", "source", "file_page")
        val freTaskBackDialog = FreTaskBackDialog()
        freTaskBackDialog.show(backDialogListener, supportFragmentManager)
    }

    /**
     * The observer is tied to this activity's lifecycle, so it stops when the page is destroyed.
     */
    private fun loadVideoData() {
        fileDataProvider.videosLiveData
            .observe(this) { medias ->
                parseVideosData(
                    medias
                )
            }
        fileDataProvider.loadVideos()
    }

    private fun loadImageData() {
        fileDataProvider.imagesLiveData
            .observe(this) { medias ->
                parseVideosData(
                    medias
                )
            }
        fileDataProvider.loadImages()
    }

    /**
     * Rebuilds every tab from scratch on each emission, so a reload replaces all earlier grouping.
     * An empty result closes the page, unless storage is not yet granted: onPermissionsGranted
     * reloads then. For example, /ext/DCIM/a.jpg and /ext/DCIM/Camera/b.jpg
     * both land under "DCIM", and the all-files list holds both.
     */
    private fun parseVideosData(medias: List<MediaFile>) {
        if (medias.isEmpty() && EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            finish()
        }
        // The map is cleared first so that folders missing from the new result lose their tabs.
        mTabMediums.clear()
        // Copied so that removals in deleteFiles leave the provider's list untouched. The folder
        // lists hold the same MediaFile objects, so remove calls match across lists.
        mTabMediums[EXTERNAL_TAB] =
            ArrayList(medias)
        for (mediaFile in medias) {
            val name = getNameFromPath(mediaFile.parentPath)
            if (mTabMediums.containsKey(name)) {
                mTabMediums[name]!!.add(mediaFile)
            } else {
                val mediumList = arrayListOf(mediaFile)
                mTabMediums[name] = mediumList
            }
        }

        updateTab()
    }

    /**
     * Clears FileCacheManager and every tab, then reinstalls a single listener. It adds the
     * all-files tab first, then one tab per folder key in map iteration order, and selects tab 0
     * after a delay; selection is what fills the adapter.
     */
    private fun updateTab() {
        FileCacheManager.getInstance(context).clear()
        binding.tabLayout.removeAllTabs()
        // Clearing first keeps listeners from piling up, since updateTab runs on every load and
        // after deletes.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs resets the selection, the select-all state and the delete button.
                selectMediaFile.clear()
                checkDeleteView()
                selectAll = false
                binding.selectAll = selectAll
                // The tag is always a String key set by updateTab, matching a key in mTabMediums.
                selectTab = tab.tag as String
                if (mTabMediums.containsKey(selectTab)) {
                    val mediums = mTabMediums[selectTab]
                    val duplicateFileItems =
                        ArrayList<DuplicateFileItem>()
                    for (mediaFile in mediums!!) {
                        duplicateFileItems.add(
                            DuplicateFileItem(mediaFile)
                        )
                    }
                    if (media_type == "media_type_video") {
                        binding.tvFileVideoCount.text =
                            getString(R.string.ui_file_show_file_video, duplicateFileItems.size)
                    } else if (media_type == "media_type_image") {
                        binding.tvFileVideoCount.text =
                            getString(R.string.ui_file_show_file_image, duplicateFileItems.size)
                    } else if (media_type == "media_type_doc") {
                        binding.tvFileVideoCount.text =
                            getString(R.string.ui_file_show_file_doc, duplicateFileItems.size)
                    } else if (media_type == "media_type_audio") {
                        binding.tvFileVideoCount.text =
                            getString(R.string.ui_file_show_file_audio, duplicateFileItems.size)
                    } else if (media_type == "media_type_bigfile") {
                        binding.tvFileVideoCount.text =
                            getString(R.string.ui_file_show_file_bigfile, duplicateFileItems.size)
                    }
                    multiTypeAdapter!!.items = duplicateFileItems
                    multiTypeAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val selectTab = tab.tag as String
            }
        })
        // The all-files tab shows the total of every file; for example, files of 2 MB and 3 MB
        // make the label show the formatted 5 MB.
        if (mTabMediums.size != 0) {
            var totalSize: Long = 0
            for (mediaFile in (mTabMediums)[EXTERNAL_TAB]!!) {
                totalSize += mediaFile.size
            }
            var tab = binding.tabLayout.newTab()
                .setText(
                    getString(
                        R.string.fre_all_size,
                        totalSize.formatSize()
                    )
                )
            tab.tag = EXTERNAL_TAB
            binding.tabLayout.addTab(tab)
            for ((key, value) in mTabMediums) {
                if (key == EXTERNAL_TAB) {
                    continue
                }
                totalSize = 0
                for (mediaFile in value) {
                    totalSize += mediaFile.size
                }
                tab = binding.tabLayout.newTab()
                    .setText(key + String.format("(%s)", totalSize.formatSize()))
                tab.tag = key
                binding.tabLayout.addTab(tab)
            }
        } else {
            val tab = binding.tabLayout.newTab()
                .setText(
                    getString(
                        R.string.fre_all_size,
                        "0M"
                    )
                )
            tab.tag = EXTERNAL_TAB
            // An empty list is stored so that selecting the all-files tab still finds its key and
            // shows an empty adapter.
            mTabMediums[EXTERNAL_TAB] = ArrayList()
            binding.tabLayout.addTab(tab)
        }
        // Posted to the TabLayout, so it runs on the main thread after the tabs are added; index 0
        // is always the all-files tab.
        binding.tabLayout.postDelayed({ binding.tabLayout.getTabAt(0)!!.select() }, 100)
    }

    /**
     * Used after deletes that emptied or rebuilt tab structure. It rebuilds tabs from the edited
     * map, shows the freed size, then reloads from the provider and hides progress once the ad
     * step runs the callback.
     */
    private fun afterDeleteAllMedia(files: Long) {
        selectMediaFile.clear()
        checkDeleteView()
        updateTab()
        showToast(context, files.formatSize() + " 空间已经释放")
        loadDeleteAfterAd {
            reloadData()
            hideProgress()
        }
    }

    /**
     * For a partial delete in a folder tab, the wrappers are removed from the adapter list
     * directly. If the tab becomes empty the tabs are rebuilt; otherwise only this tab's label and
     * the all-files label are recomputed. Progress is hidden before the ad, and no reload follows.
     */
    private fun afterDeleteTabItems(files: Long) {
        val items = multiTypeAdapter!!.items as ArrayList<Any>
        items.removeAll(selectMediaFile)
        if (items.size == 0) {
            updateTab()
        } else {
            updateTabSize(selectTab)
            updateTabSize(EXTERNAL_TAB)
            multiTypeAdapter?.notifyDataSetChanged()
        }
        showToast(context, files.formatSize() + " 空间已经释放")
        selectMediaFile.clear()
        checkDeleteView()
        hideProgress()
        loadDeleteAfterAd()
    }

    /**
     * Same flow as afterDeleteAllMedia but without the freed-size toast.
     */
    private fun afterDeleteSelectedTab() {
        selectMediaFile.clear()
        checkDeleteView()
        updateTab()
        loadDeleteAfterAd {
            reloadData()
            hideProgress()
        }
    }

    /**
     * Finds the tab whose tag equals the key and relabels it with the summed size of
     * mTabMediums[key]. It uses the same label formats as updateTab, so the labels stay
     * consistent.
     */
    private fun updateTabSize(key: String) {
        val mediums = mTabMediums[key]
        val tab1 = binding.tabLayout
        val size = tab1.tabCount
        for (i in 0..size) {
            val tab = binding.tabLayout.getTabAt(i)!!
            if (tab.tag == key) {
                var totalSize: Long = 0
                for (mediaFile in mediums!!) {
                    totalSize += mediaFile.size
                }
                if (key != EXTERNAL_TAB) {
                    tab.text = key + String.format("(%s)", totalSize.formatSize())
                } else {
                    tab.text = getString(
                        R.string.fre_all_size,
                        totalSize.formatSize()
                    )
                }
                break
            }
            if (i == size) {
                break
            }
        }
    }

    /**
     * Strips the external root and keeps the first remaining segment. For example, with root /ext,
     * /ext/DCIM/Camera becomes /DCIM/Camera, then DCIM/Camera, then DCIM. A path equal to the root
     * leaves an empty string, which maps to the fixed fallback name.
     */
    private fun getNameFromPath(path: String): String {
        //内置sdcard
        val name = path.replace(
            getExternalPath(context), "", false
        )
        val `val`: String = if (TextUtils.isEmpty(name)) {
            "其他"
        } else {
            // Drops the leading slash left after the root is removed.
            val folder = name.substring(1)
            if (folder.contains("/")) {
                val index = folder.indexOf("/")
                folder.substring(0, index)
            } else {
                folder
            }
        }
        return `val`
    }

    /**
     * Returns early for a dead activity so that no dialog is attached to it.
     */
    private fun showProgress(cancelable: Boolean) {
        if (!isActivityAlive(this)) {
            return
        }
        if (null == mDialog) {
            mDialog = ProgressDialog(this)
        }
        mDialog!!.showDialog(cancelable)
    }

    private fun hideProgress() {
        // Errors from dismissing are caught and printed, so cleanup after a delete never throws.
        try {
            mDialog?.dismissSafely()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first load may have run without access, so a grant loads the current type again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        AnalyticsTracker.onPermissionGranted()
        reloadData()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        showToast(context, R.string.ui_file_permission)
        // After a permanent denial, the system prompt no longer appears, so the app-settings
        // dialog is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this@FreFileManagerActivity
        )
    }

    /**
     * Rebuilds the selection from the items' isSelected flags, for example after returning from
     * the preview. Selected items with an empty path are removed from the adapter.
     */
    override fun onResume() {
        super.onResume()
        try {
            val delData = ArrayList<DuplicateFileItem>()
            if (null != multiTypeAdapter) {
                selectMediaFile.clear()
                for (duplicateFileItem in (multiTypeAdapter!!.items as List<DuplicateFileItem>)) {
                    if (duplicateFileItem.isSelected) {
                        if (duplicateFileItem.item.path.length > 0) {
                            selectMediaFile.add(
                                duplicateFileItem
                            )
                        } else {
                            delData.add(
                                duplicateFileItem
                            )
                        }
                    }
                }
            }
            val items = multiTypeAdapter!!.items as ArrayList<Any>
            items.removeAll(delData)
            multiTypeAdapter!!.items = items
            // For example, 4 items with 4 selected gives true, and 4 items with 3 selected gives
            // false.
            selectAll = multiTypeAdapter!!.items.size == selectMediaFile.size
            binding.selectAll = selectAll
            checkDeleteView()
            multiTypeAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * launch is the static entry point for Java callers and simply forwards to start.
     */
    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            media_type: String,
            id: Int,
            source: String
        ) {
            start(context, media_type, id, source)
        }

        fun start(
            ctx: Context, type: String, id: Int = -1, source: String
        ) {
            // The extras set here are the ones read in initView. FLAG_ACTIVITY_SINGLE_TOP reuses
            // an instance already on top instead of stacking a new one.
            val starter = Intent(ctx, FreFileManagerActivity::class.java)
            starter.putExtra("media_type", type)
            starter.putExtra("id", id)
            starter.putExtra("source", source)
            starter.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            ctx.startActivity(starter)
        }
    }
}
