/*
 * Shows one image or video file as a tile with a thumbnail, name, checkbox and selection marker.
 * The mediaType string given at construction decides whether the video marker is shown. A checkbox
 * tap goes to onItemSelected. A tile tap goes to onItemAction with the position captured at bind
 * time, then a debug line is logged.
 */
package com.ralrarel.server.ctshost.function.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreItemFmImageVideoBinding;

import java.io.File;
import java.util.Objects;

import shared.app.core.main.feature.clean.file.model.DuplicateFileItem;
import app.ui.deleteconfirm.ItemCallback;

import util.log.DebugLog;

public final class ImageVideoItemBinder extends ItemViewBinder<DuplicateFileItem, ImageVideoItemBinder.ViewHolder> {
   public ItemCallback<DuplicateFileItem> callback;
   /**
    * Fixed per binder. "media_type_video" shows ivVideo and "media_type_image" hides it; any other
    * value, null included, leaves ivVideo as the layout or a previous bind left it.
    */
   public String mediaType;

   public ImageVideoItemBinder(ItemCallback<DuplicateFileItem> itemClickListener, String mediaType) {
      super();
      this.callback = itemClickListener;
      this.mediaType = mediaType;
   }

   public static final void onCheckBoxClicked(ImageVideoItemBinder binder, DuplicateFileItem item, View view) {
      binder.getCallback().onItemSelected(item);
   }

   /**
    * The callback runs first. Then the text "onClick:<item> <position>" is built and passed to
    * DebugLog.debug.
    */
   public static final void onItemClicked(ImageVideoItemBinder binder, DuplicateFileItem item, int position, View view) {
      binder.getCallback().onItemAction(item, position);
      StringBuilder builder = new StringBuilder();
      builder.append("onClick:");
      builder.append(item);
      builder.append(' ');
      builder.append(position);
      DebugLog.debug(builder.toString());
   }

   public final ItemCallback<DuplicateFileItem> getCallback() {
      return this.callback;
   }

   @Override
   public void onBindViewHolder(ImageVideoItemBinder.ViewHolder holder, DuplicateFileItem item) {
      FreItemFmImageVideoBinding binding = holder.getItemVideoBinding();
      binding.tvTitle.setText(item.getFile().getName());
      File file = new File(item.getFile().getPath());
      // Captured at bind time; the tile-tap lambda reports this value even if the row later moves.
      int position = holder.getAdapterPosition();
      // Glide receives the file itself as the thumbnail source for both images and videos.
      Glide.with(holder.itemView.getContext()).load(file).into(binding.ivCover);
      // ivShape is visible only while the item is selected; both branches set it because tiles are
      // recycled.
      if (item.isSelected()) {
         binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_checked);
         binding.ivShape.setVisibility(View.VISIBLE);
      } else {
         binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_unchecked);
         binding.ivShape.setVisibility(View.GONE);
      }

      if (Objects.equals(this.mediaType, "media_type_video")) {
         binding.ivVideo.setVisibility(View.VISIBLE);
      } else if (Objects.equals(this.mediaType, "media_type_image")) {
         binding.ivVideo.setVisibility(View.GONE);
      }

      // Both listeners are set again on each bind, so a recycled tile never reports a previous
      // item.
      binding.ivCheckBox.setOnClickListener(view -> onCheckBoxClicked(this, item, view));
      holder.itemView.setOnClickListener(view -> onItemClicked(this, item, position, view));
   }

   @Override
   public ImageVideoItemBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(R.layout.fre_item_fm_image_video, parent, false);
      return new ImageVideoItemBinder.ViewHolder(view);
   }

   public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      /**
       * Created once from the inflated view and returned by getItemVideoBinding on every bind.
       */
      private final FreItemFmImageVideoBinding itemVideoBinding;

      public ViewHolder(View itemView) {
         super(itemView);
         this.itemVideoBinding = (FreItemFmImageVideoBinding)DataBindingUtil.bind(itemView);
      }

      public final FreItemFmImageVideoBinding getItemVideoBinding() {
         return this.itemVideoBinding;
      }
   }
}
