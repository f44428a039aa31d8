/*
 * Shows one file row in a multi-type RecyclerView list and sends its taps to an ItemCallback.
 * onCreateViewHolder inflates the row layout and the ViewHolder attaches its data binding.
 * onBindViewHolder then fills the icon, name, time and size, and the check state from the
 * DuplicateFileItem. It also wires two taps: the checkbox goes to onItemSelected, and the whole
 * row goes to onItemAction after a debounce check.
 */
package com.ralrarel.server.ctshost.function.filemanager.viewitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.util.ViewDebouncer
import shared.app.core.main.feature.clean.file.model.DuplicateFileItem
import app.function.filemanager.data.util.TimeFormatter
import app.util.format.FileSizeFormatter
import app.ui.deleteconfirm.ItemCallback
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.databinding.FreItemFmOtherFileBinding
import java.io.File

/**
 * The callback passed in receives both selection changes and row actions for every item this
 * binder draws.
 */
class FileItemBinder(onclickListener: ItemCallback<DuplicateFileItem>) :
    ItemViewBinder<DuplicateFileItem, FileItemBinder.ViewHolder>() {

    val clickListener: ItemCallback<DuplicateFileItem> = onclickListener


    override fun onBindViewHolder(holder: ViewHolder, item: DuplicateFileItem) {
        // The binding is nullable because DataBindingUtil.bind can return null, so it is forced
        // here.
        val binding = holder.itemVideoBinding!!
        // The position is captured at bind time, so a later row click reports the position from
        // this bind.
        val position = holder.adapterPosition

        // Videos and images get a thumbnail loaded from the file path, and audio gets the music
        // icon. Every other file, whether or not isDoc is true, gets the pdf icon.
        if (item.file.isVideo() || item.file.isImage()) {
            Glide.with(holder.itemView.context).load(
                File(item.file.path)
            )
                .into(binding.ivIcon)
        } else if (item.file.isAudio()) {
            Glide.with(holder.itemView.context).load(
                R.drawable.ic_fre_fm_music
            )
                .into(binding.ivIcon)
        } else {
            if (item.file.isDoc()) {
                Glide.with(holder.itemView.context).load(
                    R.drawable.ic_fre_fm_pdf
                )
                    .into(binding.ivIcon)
            } else {
                Glide.with(holder.itemView.context).load(
                    R.drawable.ic_fre_fm_pdf
                )
                    .into(binding.ivIcon)
            }

        }

        // Keeps only the text after the last '/', so "/sdcard/a.mp4" shows "a.mp4". A path with no
        // '/' gives -1 + 1 = 0 and shows whole.
        binding.tvName.text =
            item.file.path.substring(item.file.path.lastIndexOf("/") + 1)

        // A missing time is read from disk and stored on the item, so later binds reuse it. A file
        // that is absent reads 0 and is looked up again on the next bind.
        if (item.file.modified <= 0) {
            try {
                item.file.modified = File(item.file.path).lastModified()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.tvTimeSize.text =
            "${TimeFormatter.format(item.file.modified)} ${
                FileSizeFormatter.format(item.file.size)
            }"
        // 状态
        if (item.isSelected) {
            // Both branches set an icon because recycled rows keep the previous item's image.
            binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_blue_checked)
        } else {
            binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_uncheck)
        }

        // The tap only reports the item; the icon changes only when the row is bound again.
        binding.ivCheckBox.setOnClickListener{
            onCheckBoxClicked(this@FileItemBinder, item, it)
        }

        // item 点击
        holder.itemView.setOnClickListener {
            onItemClicked(this@FileItemBinder, item, position, it)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemVideoBinding = DataBindingUtil.bind<FreItemFmOtherFileBinding>(itemView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.fre_item_fm_other_file, parent, false)
        return ViewHolder(view)
    }

    private fun onCheckBoxClicked(binder: FileItemBinder, item: DuplicateFileItem, view: View){
        binder.clickListener.onItemSelected(item)
    }

    private fun onItemClicked(
        binder: FileItemBinder,
        item: DuplicateFileItem,
        i: Int,
        view: View?
    ) {
        val debouncer = ViewDebouncer.getInstance()!!
        // The row action is skipped when the debouncer judges this tap too soon after the last
        // one.
        if (!debouncer.isClickTooFast(view)) {
            binder.clickListener.onItemAction(item, i)
        }
    }
}
