/*
 * ViewPager adapter that previews a list of duplicate-file items, one page per item. Each page's
 * data-binding layout is cached per position in a SparseArray, filled in instantiateItem and
 * dropped in destroyItem. For video or audio, media_type selects a Glide preview with a play
 * button that opens the file externally. Other types get a file card showing icon, name, size,
 * path and date. setVideoList replaces the data, and because getItemPosition marks every page as
 * changed, all pages are rebuilt.
 */
package com.ralrarel.server.ctshost.function.filemanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreItemFmFilePreviewBinding;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;
import app.core.LibraryApp;
import shared.app.core.main.feature.clean.file.model.DuplicateFileItem;
import shared.app.core.main.feature.clean.file.model.MediaFile;
import app.util.format.FileSizeFormatter;

public final class FilePagerAdapter extends PagerAdapter {
    /**
     * Compared against media_type_video and media_type_audio in instantiateItem, and any other
     * value, including null, gets the file-card layout.
     */
    private String media_type;
    /**
     * Holds the binding for each page position, and an entry lives from instantiateItem until
     * destroyItem for that position.
     */
    private SparseArray<FreItemFmFilePreviewBinding> layoutArray = new SparseArray<>();
    private List<DuplicateFileItem> videoItems;

    public FilePagerAdapter(String type) {
        this.media_type = type;
    }

    public final String getMedia_type() {
        return this.media_type;
    }

    public final void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public final List<DuplicateFileItem> getVideoItems() {
        return this.videoItems;
    }

    /**
     * Unlike setVideoList, this swaps the list without notifying the pager.
     */
    public final void setVideoItems(List<DuplicateFileItem> videoItems) {
        this.videoItems = videoItems;
    }

    public final void setVideoList(List<DuplicateFileItem> items) {
        this.videoItems = items;
        notifyDataSetChanged();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        SparseArray<FreItemFmFilePreviewBinding> sparseArray = this.layoutArray;
        // Dropping the cached binding makes the next instantiateItem at this position inflate a
        // fresh one.
        sparseArray.remove(position);
    }

    public final DuplicateFileItem getCurrentVideo(int position) {
        List<DuplicateFileItem> list = this.videoItems;
        // Returns null when no list has been set yet, and a position outside the list throws from
        // List.get.
        if (list == null) {
            return null;
        }
        return list.get(position);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager destroys and
        // re-creates every page instead of keeping old views.
        return -2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        List<DuplicateFileItem> list = this.videoItems;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, final int position) {
        final Context context = container.getContext();
        SparseArray<FreItemFmFilePreviewBinding> sparseArray = this.layoutArray;
        FreItemFmFilePreviewBinding itemLayout = sparseArray.get(position);
        if (itemLayout == null) {
            // attachToRoot is true, so the inflated root is added to the container here.
            itemLayout = (FreItemFmFilePreviewBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fre_item_fm_file_preview, container, true);
            SparseArray<FreItemFmFilePreviewBinding> sparseArray2 = this.layoutArray;
            sparseArray2.put(position, itemLayout);
        }
        List<DuplicateFileItem> list = this.videoItems;
        final DuplicateFileItem videoItem = list.get(position);
        // For example, media_type "media_type_image" fails both checks and takes this file-card
        // branch, and so does null.
        if (!"media_type_video".equals(this.media_type) && !"media_type_audio".equals(this.media_type)) {
            itemLayout.clOtherFile.setVisibility(View.VISIBLE);
            itemLayout.ivPlay.setVisibility(View.GONE);
            itemLayout.imageview.setVisibility(View.GONE);
            // Video and image files get a Glide thumbnail of the file itself, audio gets the audio
            // icon, and every other type gets the document icon.
            if (videoItem.getFileInfo().getType() != MediaFile.VIDEO && videoItem.getFileInfo().getType() != MediaFile.IMAGE) {
                if (videoItem.getFileInfo().getType() == MediaFile.AUDIO) {
                    itemLayout.ivTitle.setImageResource(R.drawable.ic_fre_fm_audio);
                } else if (videoItem.getFileInfo().getType() == MediaFile.DOC) {
                    itemLayout.ivTitle.setImageResource(R.drawable.ic_fre_fm_doc);
                } else {
                    itemLayout.ivTitle.setImageResource(R.drawable.ic_fre_fm_doc);
                }
            } else {
                Glide.with(context).load(videoItem.getFileInfo().getPath()).into(itemLayout.ivTitle);
            }
            itemLayout.tvTitle.setText(videoItem.getFileInfo().getName());
            itemLayout.tvSize.setText(FileSizeFormatter.format(videoItem.getFileInfo().getSize()));
            itemLayout.tvPath.setText("\u8def\u5f84:" + videoItem.getFileInfo().getPath());
            // Fall back to the file's own timestamp when none is recorded
            if (videoItem.getFileInfo().getModified() <= 0L) {
                try {
                    // The looked-up time is written back into the item, so later binds skip the
                    // file lookup. File.lastModified gives 0 for a missing file, so that file
                    // stays at 0 and is looked up again on each bind.
                    videoItem.getFileInfo().setModified(new File(videoItem.getFileInfo().getPath()).lastModified());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The date is formatted as a long date in the China locale.
            itemLayout.tvDate.setText("\u4e0a\u6b21\u4fee\u6539\u65f6\u95f4: "
                    + DateFormat.getDateInstance(DateFormat.LONG, Locale.CHINA).format(new Date(videoItem.getFileInfo().getModified())));
        } else {
            itemLayout.clOtherFile.setVisibility(View.GONE);
            itemLayout.ivPlay.setVisibility(View.VISIBLE);
            itemLayout.imageview.setVisibility(View.VISIBLE);
            // The preview image is loaded from the file path for both video and audio types.
            Glide.with(context).load(videoItem.getFileInfo().getPath()).into(itemLayout.imageview);
            if ("media_type_video".equals(this.media_type)) {
                itemLayout.ivPlay.setVisibility(View.VISIBLE);
            } else {
                if ("media_type_image".equals(this.media_type)) {
                    itemLayout.ivPlay.setVisibility(View.GONE);
                }
            }
            itemLayout.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    File file = new File(videoItem.getFileInfo().getPath());
                    // From Android N onward, a content URI from the app's FileProvider authority
                    // is used, while older versions pass a plain file URI.
                    Uri fromFile = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(LibraryApp.Companion.getContext(), "com.ralrarel.server.ctshost.file.provider", file) : Uri.fromFile(file);
                    // Grant read and write access to the content URI
                    intent.setFlags(3);
                    intent.setDataAndType(fromFile, "video/*");
                    context.startActivity(intent);
                }
            });
        }
        // The page key returned here is the root view itself, which isViewFromObject compares by
        // identity.
        return itemLayout.getRoot();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
