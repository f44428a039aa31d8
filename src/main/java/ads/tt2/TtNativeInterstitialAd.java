/*
 * Presents a native ad as a fullscreen interstitial. The constructor keeps the SDK ad and fills
 * the inherited metadata fields through parseMetadata. Each show builds a new InterstitialDialog,
 * which inflates a layout, binds the ad's logo, icon, texts and action label, and registers the
 * views with the SDK for clicks and impressions. The dialog appears only after the main image has
 * loaded. The SDK listeners report to the inherited callback: onShow, onClick, and onDismiss when
 * the dialog closes or the image cannot be shown.
 */
package ads.tt2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ralrarel.server.ctshost.R;
import com.zenralix.midevex.proto.nano.MideVexProto;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;
import ads.core.holder.AdsParams;

public class TtNativeInterstitialAd extends AdBase implements FullscreenAds {

    public final TTNativeAd nativeAd;

    public TtNativeInterstitialAd(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long loadTimestamp, TTNativeAd nativeAd) {
        super(adsManager, uuid, adsPage, adsPlacement, loadTimestamp, Ads.AdsType.EXT_INTERSTITIAL_EXPRESS);
        this.nativeAd = nativeAd;
        // This must run after nativeAd is assigned, because parseMetadata reads from that object.
        parseMetadata();
    }

    // Reads the ad's metadata from the SDK object's fields by name
    public final void parseMetadata() {
        // The metadata object is reached through field "g" and then field "a" of the SDK ad, and
        // every later read is relative to it.
        AdsUtils.FieldAccessor object = AdsUtils.wrap(nativeAd)
                .getField("g")
                .getField("a");
        iconUrl = object.getField("m").asString();
        title = object.getField("n").asString();
        description = object.getField("o").asString();
        actionText = object.getField("e").asString();
        ArrayList<?> images = object.getField("i").castTo(ArrayList.class);
        // Only the first entry's "a" field becomes imageUrl. A null or empty list leaves imageUrl
        // unchanged.
        if (images != null && images.size() > 0) {
            imageUrl = AdsUtils.wrap(images.get(0)).getField("a").asString();
        }
        // Any failure is swallowed, including a missing or non-JSON "aE" string, and the four app
        // fields then keep their previous values. For keys absent from valid JSON, optString
        // yields an empty string.
        try {
            JSONObject jsonObject = new JSONObject(object.getField("aE").asString());
            appName = jsonObject.optString("app_name");
            appVersion = jsonObject.optString("app_version");
            developerName = jsonObject.optString("developer_name");
            packageName = jsonObject.optString("package_name");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onAttach(@NonNull AdsParams<? extends Ads> params) {
    }


    /**
     * This is an inner class so its listeners can reach the enclosing ad's callback. The
     * constructor does all the work, and show keeps no reference to the instance it creates.
     */
    public class InterstitialDialog {
        public final Activity activity;
        public final Dialog dialog;
        public final TextView dislikeView;
        public final ImageView adImage;
        public final ImageView logoView;
        public final ViewGroup rootView;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView downloadView;
        public final LinearLayout contentLayout;
        public final com.bumptech.glide.RequestManager imageLoader;
        public final ImageView closeView;
        /**
         * Set by the download listener. It only limits the "downloading" log line to once per
         * active run, until onIdle clears it.
         */
        public boolean downloading = false;

        public InterstitialDialog(@NonNull Activity activity, TTNativeAd nativeAd) {
            this.activity = activity;
            dialog = new Dialog(activity, R.style.native_insert_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.tt_native_insert_ad_layout);
            // The dialog cannot be cancelled by back or outside touch, so the close view and a
            // dislike the SDK enforces are the only ways out, and both report onDismiss.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");
            dislikeView = dialog.findViewById(R.id.native_insert_dislike_text);
            adImage = dialog.findViewById(R.id.native_insert_ad_img);
            logoView = dialog.findViewById(R.id.native_insert_ad_logo);
            rootView = dialog.findViewById(R.id.native_insert_ad_root);
            iconView =  dialog.findViewById(R.id.tt_bu_icon);
            titleView = dialog.findViewById(R.id.tt_bu_title);
            descView = dialog.findViewById(R.id.tt_bu_desc);
            downloadView = dialog.findViewById(R.id.tt_bu_download);
            contentLayout = dialog.findViewById(R.id.ttad_content_layout);
            imageLoader = com.bumptech.glide.Glide.with(activity);

            // The window spans the full width and wraps its height, so the image height set below
            // decides most of the dialog height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            if (metrics != null && metrics.widthPixels > 0) {
                ViewGroup.LayoutParams params = adImage.getLayoutParams();
                params.width = metrics.widthPixels;
                // The height follows a width-to-height ratio of 1.78. Example: widthPixels 1080
                // gives 1080 / 1.78 ≈ 606.7, truncated to 606.
                params.height = (int) (metrics.widthPixels / 1.78F);

                adImage.setLayoutParams(params);
            }
            closeView = dialog.findViewById(R.id.native_insert_close_icon_img);
            // AdLogo
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                nativeAd.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, bos);
                imageLoader.load(bos.toByteArray()).into(logoView);
            } catch (Exception ignored) {
            } finally {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The views are bound first. loadImage then starts the asynchronous load that later
            // shows the dialog, so the remaining setup runs before any image callback can show it.
            setupCloseButton();
            loadIcon(iconView, nativeAd);
            setTextOrHide(titleView, nativeAd.getTitle());
            setTextOrHide(descView, nativeAd.getDescription());
            setActionText(downloadView, nativeAd);
            loadImage(nativeAd);
            setupDislike(nativeAd);
            setupInteraction(nativeAd);
        }

        /**
         * The source view is ignored, which lets the dislike path pass null. The dialog is
         * dismissed before onDismiss is reported.
         */
        private void dismissAndClose(View source) {
            dialog.dismiss();
            callback.onDismiss();
        }

        public final void setupCloseButton() {
            closeView.setOnClickListener(this::dismissAndClose);
        }

        public final void setupDislike(TTNativeAd ad) {
            // When the SDK returns no dislike dialog, no callback is set, and taps on dislikeView
            // do nothing.
            TTAdDislike dislike = ad.getDislikeDialog(activity);
            if (dislike != null) {
                dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        Log.d("MideVex", "ttAdDislike onShow");
                    }

                    @Override
                    public void onCancel() {
                        Log.d("MideVex", "ttAdDislike onCancel");
                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        Log.d("MideVex", "ttAdDislike onSelected position:" + i + " " + s + " enforce:" + b);
                        // Only an enforced selection closes the dialog. Other selections are just
                        // logged and leave it open.
                        if (b) {
                            Log.d("MideVex", "NativeInteractionActivity 原生插屏 sdk 强制移除View ");
                            dismissAndClose(null);
                        }
                    }
                });
            }

            // When the layout lacks the dislike view, no click listener is attached.
            if (dislikeView == null) {
                return;
            }
            dislikeView.setOnClickListener(v -> {
                if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            });
        }

        public final void setupInteraction(TTNativeAd ad) {
            // The same seven views are passed in all three view-list positions, so a tap on any of
            // them counts as an interaction.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adImage);
            clickViews.add(logoView);
            clickViews.add(iconView);
            clickViews.add(titleView);
            clickViews.add(descView);
            clickViews.add(downloadView);
            clickViews.add(contentLayout);
            ad.registerViewForInteraction(rootView, clickViews, clickViews, clickViews, dislikeView, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    if (ad != null) {
                        Log.d("MideVex", "onAdClicked: " + ad.getTitle());
                    }
                    // Both ordinary clicks and creative clicks report the same onClick.
                    callback.onClick();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    if (ad != null) {
                        Log.d("MideVex", "onAdCreativeClick: " + ad.getTitle());
                    }
                    callback.onClick();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    // onShow follows the SDK's impression callback, not dialog.show.
                    callback.onShow();
                }
            });
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    downloading = false;
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadActive ==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    // Logs once per active run. onIdle resets the flag so a later run logs again.
                    if (!downloading) {
                        downloading = true;
                        Log.d("MideVex", "下载中，点击下载区域暂停");
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadPaused ===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadFailed ==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d("MideVex", "下载完成，点击下载区域重新下载");
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.d("MideVex", "onInstalled ==,fileName=" + fileName + ",appName=" + appName);
                }
            });
        }

        public final void loadImage(TTNativeAd ad) {
            // showDialog is called only from the image callback, so with no image list, as on a
            // failed load, the ad is reported dismissed.
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                TTImage image = ad.getImageList().get(0);
                String url = image.getImageUrl();
                // A custom target receives the drawable instead of loading straight into the
                // ImageView, so showing the dialog can wait for a successful load.
                imageLoader.load(url)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                ImageView adImage = InterstitialDialog.this.adImage;
                                if (adImage != null) {
                                    adImage.setImageDrawable(drawable);
                                    showDialog();        //并且当AdImage不为null时候才show
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed image load reports dismissal even though the dialog was
                                // never shown.
                                callback.onDismiss();
                            }
                        });
            } else {
                callback.onDismiss();
            }
        }

        public final void setActionText(TextView view, TTNativeAd ad) {
            int interactionType = ad.getInteractionType();
            // Download ads get the download label, dial ads get the phone label, and every other
            // type gets the details label.
            if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                view.setText(R.string.tt_video_download_apk);
            } else if (interactionType == TTAdConstant.INTERACTION_TYPE_DIAL) {
                view.setText(R.string.tt_video_dial_phone);
            } else {
                view.setText(R.string.tt_video_mobile_go_detail);
            }
        }

        public final void loadIcon(ImageView view, TTNativeAd ad) {
            TTImage icon = ad.getIcon();
            // A missing icon or an icon with an empty URL hides the icon view.
            if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
                view.setVisibility(View.VISIBLE);
                imageLoader.load(icon.getImageUrl())
                        .into(view);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        public final void setTextOrHide(TextView view, String text) {
            // A null view is skipped. Empty or null text hides the view instead of showing a blank
            // line.
            if (view == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            }
        }

        public void showDialog() {
            // When the activity is finishing, the dialog is silently not shown and no dismiss is
            // reported.
            if (activity.isFinishing()) {
                return;
            }
            // Glide delivers onResourceReady on the main thread, so the image path passes this
            // check. A call from any other thread throws.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
            }
            dialog.show();
        }

    }

    @Override
    public void show(Activity activity) {
        // The dialog object is not stored; from here on it is driven by its listeners and the SDK.
        new InterstitialDialog(activity, nativeAd);
    }
}
