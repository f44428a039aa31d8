/*
 * Shows a TT native ad as a full-width interstitial inside an Android Dialog. The adapter
 * constructor copies the ad's text, URL and app fields into inherited fields through AdsUtils
 * field accessors, and show builds a NativeInterstitialDialog. That constructor inflates the
 * layout and fills the icon, title, description and action text. It then wires the close and
 * dislike controls, registers the views with the SDK for show and click tracking, and starts
 * loading the main image. The dialog appears only once that image arrives; a missing or failed
 * image reports onClose instead, and show, click and close all go to the inherited callback.
 */
package app.midevex.tt;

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

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zenralix.midevex.R$id;
import com.zenralix.midevex.R$layout;
import com.zenralix.midevex.R$string;
import com.zenralix.midevex.R$style;
import com.zenralix.midevex.proto.nano.MideVexProto;

import ads.core.Ads;
import ads.core.FullscreenAds;
import ads.core.holder.AdsParams;
import ads.core2.AdsManager;
import ads.core2.AdsUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class TtNativeInterstitialAdapter extends TtBaseAdapter implements FullscreenAds {
    public final TTNativeAd nativeAd;

    public TtNativeInterstitialAdapter(AdsManager adsManager, UUID uuid, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement adsPlacement, long loadedTimestamp, TTNativeAd ttNativeAd) {
        super(adsManager, uuid, adsPage, adsPlacement, loadedTimestamp, Ads.AdsType.EXT_INTERSTITIAL_EXPRESS);
        nativeAd = ttNativeAd;
        parseAdInfo();
    }

    /**
     * Reads nested fields by their literal names, starting from field "h" of nativeAd. Field "ap"
     * holds a JSON string whose app keys are copied with optString, which gives an empty string
     * for a missing key. Any failure while parsing that JSON is swallowed and leaves the app
     * fields as they were, while errors from the reads before the try reach the constructor.
     */
    public final void parseAdInfo() {
        AdsUtils.FieldAccessor object = AdsUtils.wrap(nativeAd).getField("h");
        title = object.getField("n").asString();
        iconUrl = object.getField("m").asString();
        description = object.getField("o").asString();
        logoUrl = object.getField("e").asString();
        imageUrl = object.getField("y").getField("h").asString();
        try {
            JSONObject jsonObject = new JSONObject(object.getField("ap").asString());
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

    /**
     * Nothing is taken from the attach parameters; all display state is created when show builds
     * the dialog.
     */
    @Override
    public void onAttach(AdsParams<? extends Ads> params) {
    }

    /**
     * 展示插屏广告
     */
    @Override
    public void show(Activity activity) {
        // Constructing the dialog starts the whole display. Nothing is returned or stored here,
        // and the Dialog becomes visible only after the main image has loaded.
        new NativeInterstitialDialog(activity, nativeAd);
    }

    /**
     * Owns one Dialog for one display of the ad. The close icon, or a dislike the SDK enforces,
     * dismisses it and reports onClose.
     */
    public class NativeInterstitialDialog {
        public final Activity activity;
        /**
         * Tracks whether an active download has been seen since the last idle callback, so the
         * start-of-download log line is written once per run.
         */
        public boolean downloadStarted = false;
        public final Dialog dialog;
        public final ViewGroup adRoot;
        public final TextView dislikeText;
        public final ImageView adImage;
        public final ImageView adLogo;
        /**
         * Glide request manager tied to the activity, shared by the logo, icon and main image
         * loads.
         */
        public final com.bumptech.glide.RequestManager imageLoader;
        public final LinearLayout contentLayout;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView downloadButton;
        public final ImageView closeIcon;


        public NativeInterstitialDialog(Activity mNativeActivity, TTNativeAd mAd) {
            activity = mNativeActivity;
            //初始化Dialog
            dialog = new Dialog(activity, R$style.native_insert_dialog);
            // requestWindowFeature has to run before setContentView; Android rejects feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R$layout.tt_native_insert_ad_layout);
            // With both outside-touch and back-key cancelling off, the close icon and an enforced
            // dislike are the only ways out, and both reach callback.onClose.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle("TTInterstitialNativeAds");


            // These lookups depend on the content view set above, and an ID absent from the layout
            // gives null; setTextOrHide and setupDislike check for a null view.
            dislikeText = dialog.findViewById(R$id.native_insert_dislike_text);
            adImage = dialog.findViewById(R$id.native_insert_ad_img);
            adLogo = dialog.findViewById(R$id.native_insert_ad_logo);
            adRoot = dialog.findViewById(R$id.native_insert_ad_root);
            iconView = dialog.findViewById(R$id.tt_bu_icon);
            titleView = dialog.findViewById(R$id.tt_bu_title);
            descView = dialog.findViewById(R$id.tt_bu_desc);
            downloadButton = dialog.findViewById(R$id.tt_bu_download);
            contentLayout = dialog.findViewById(R$id.ttad_content_layout);
            imageLoader = com.bumptech.glide.Glide.with(mNativeActivity);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width
            // and takes its height from the content.
            dialog.getWindow().setLayout(-1, -2);
            DisplayMetrics displayMetrics = mNativeActivity.getResources().getDisplayMetrics();
            // Sizes the main image to the screen width at a 1.78 width-to-height ratio. For
            // example, 1080 pixels wide gives 1080 / 1.78 = 606.7, truncated to 606. With no
            // metrics or a zero width, the layout's own size is kept.
            if (displayMetrics != null && displayMetrics.widthPixels > 0) {
                ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
                layoutParams.width = displayMetrics.widthPixels; // 设置宽度
                layoutParams.height = (int) ((float) layoutParams.width / 1.78f); // 设置高度
                adImage.setLayoutParams(layoutParams); // 应用新的布局参数
            }
            closeIcon = dialog.findViewById(R$id.native_insert_close_icon_img);
            // The SDK's logo bitmap is encoded to PNG bytes so Glide can load it like any other
            // source. If getAdLogo returns null or encoding throws, the exception is swallowed and
            // the logo view keeps whatever the layout gave it.
            ByteArrayOutputStream logoStream = new ByteArrayOutputStream();
            try {
                mAd.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, logoStream);
                byte[] logoBytes = logoStream.toByteArray();
                imageLoader.load(logoBytes).into(adLogo);
            } catch (Exception ignored) {
                // 广告标识加载失败时忽略
            } finally {
                try {
                    logoStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bindCloseButton();
            // 绑定图标
            loadIcon(iconView, mAd);

            // 绑定标题
            setTextOrHide(titleView, mAd.getTitle());

            // 绑定描述
            setTextOrHide(descView, mAd.getDescription());

            // 绑定下载按钮
            setActionText(downloadButton, mAd);

            // 加载主图
            loadImage(mAd);

            // 设置不喜欢按钮（含回调）
            setupDislike(mAd);

            // 注册可点击交互区域
            registerInteraction(mAd);
        }

        /**
         * Dismisses before reporting onClose, the same order the enforced-dislike path uses.
         */
        private void onCloseClicked(View v) {
            dialog.dismiss();
            callback.onClose();
        }

        public final void bindCloseButton() {
            closeIcon.setOnClickListener(this::onCloseClicked);
        }

        /**
         * The dislike callback logs, and when enforce is true it also dismisses the dialog and
         * reports onClose.
         */
        public final void setupDislike(TTNativeAd ad) {
            // getDislikeDialog may return null; then no callback is set, and tapping dislikeText
            // later does nothing even though its listener is attached.
            TTAdDislike dislike = ad.getDislikeDialog(activity);
            if (dislike != null) {
                dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        Log.d("MideVex", "ttAdDislike onSelected position:" + position + " " + value + " enforce:" + enforce);

                        // Only an enforced selection closes the ad; a non-enforced choice is just
                        // logged and the dialog stays open.
                        if (enforce) {
                            Log.d("MideVex", "NativeInteractionActivity 原生插屏 sdk 强制移除View ");
                            dialog.dismiss();
                            callback.onClose();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.d("MideVex", "ttAdDislike onCancel");
                    }

                    @Override
                    public void onShow() {
                        Log.d("MideVex", "ttAdDislike onShow");
                    }
                });
            }

            // Without a dislike text view in the layout there is nothing to tap, so only the
            // callback above is wired.
            if (dislikeText == null) {
                return;
            }

            dislikeText.setOnClickListener(v -> {
                if (dislike != null) {
                    dislike.showDislikeDialog();
                }
            });
        }

        /**
         * The same seven views are passed in all three view-list arguments, with adRoot as the
         * container and dislikeText as the dislike view; the SDK then drives onAdShow and the
         * click callbacks. onAdClicked and onAdCreativeClick both report callback.onClick, so each
         * click callback from the SDK counts once.
         */
        public final void registerInteraction(TTNativeAd ad) {
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adImage);
            clickViews.add(adLogo);
            clickViews.add(iconView);
            clickViews.add(titleView);
            clickViews.add(descView);
            clickViews.add(downloadButton);
            clickViews.add(contentLayout);

            ad.registerViewForInteraction(adRoot, clickViews, clickViews, clickViews, dislikeText, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdShow(TTNativeAd ad) {
                    callback.onShow();
                }

                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    if (ad != null) {
                        Log.d("MideVex", "onAdClicked: " + ad.getTitle());
                    }
                    callback.onClick();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    if (ad != null) {
                        Log.d("MideVex", "onAdCreativeClick: " + ad.getTitle());
                    }
                    callback.onClick();
                }
            });
            // The download listener only logs progress. downloadStarted goes true on the first
            // active update and back to false on idle, so idle → active → active logs the start
            // message once.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    downloadStarted = false;
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadActive ==totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                            ",fileName=" + fileName + ",appName=" + appName);
                    if (!downloadStarted) {
                        downloadStarted = true;
                        Log.d("MideVex", "下载中，点击下载区域暂停");
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadPaused ===totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                            ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d("MideVex", "下载完成，点击下载区域重新下载");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("MideVex", "onDownloadFailed ==totalBytes=" + totalBytes + ",currBytes=" + currBytes +
                            ",fileName=" + fileName + ",appName=" + appName);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.d("MideVex", "onInstalled ==,fileName=" + fileName + ",appName=" + appName);
                }
            });
        }

        /**
         * The dialog is shown from this load callback. If the image list is null or empty, or the
         * load fails, onClose is reported instead.
         */
        public final void loadImage(TTNativeAd ad) {
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                // Only the first image of the list is used; any other entries are ignored.
                TTImage image = ad.getImageList().get(0);
                String imageUrl = image.getImageUrl();
                imageLoader.load(imageUrl).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        if (getAdImage() != null) {
                            getAdImage().setImageDrawable(drawable);
                            // The dialog is shown only here, after the drawable is set, so it
                            // never appears with an empty main image.
                            showDialog();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load reports onClose without the dialog ever being shown, so
                        // the caller still sees the ad end.
                        callback.onClose();
                    }
                });
            } else {
                callback.onClose();
            }
        }

        public ImageView getAdImage() {
            return adImage;
        }

        /**
         * Picks the button label from the ad's interaction type. 4 selects tt_video_download_apk
         * and 5 selects tt_video_dial_phone; every other value, such as 3, falls back to
         * tt_video_mobile_go_detail.
         */
        public final void setActionText(TextView downloadButton, TTNativeAd ad) {
            int mode = ad.getInteractionType();
            if (mode == 4) {
                downloadButton.setText(R$string.tt_video_download_apk);
            } else if (mode == 5) {
                downloadButton.setText(R$string.tt_video_dial_phone);
            } else {
                downloadButton.setText(R$string.tt_video_mobile_go_detail);
            }
        }

        /**
         * The icon view is hidden when the ad has no icon or its URL is null or empty. Otherwise
         * it is made visible before Glide loads the URL into it.
         */
        public final void loadIcon(ImageView iconView, TTNativeAd ad) {
            TTImage icon = ad.getIcon();
            if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
                iconView.setVisibility(View.VISIBLE);
                imageLoader.load(icon.getImageUrl()).into(iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }

        /**
         * A null view is skipped. A null or empty text hides the view with GONE so it takes no
         * space; for example, a missing description collapses that row.
         */
        public final void setTextOrHide(TextView textView, String text) {
            if (textView == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }

        /**
         * Skips showing when the activity is finishing, so no window is added to an activity that
         * is going away. Off the main thread it throws rather than showing, because Dialog.show
         * must run on the UI thread.
         */
        public void showDialog() {
            if (activity.isFinishing()) {
                return;
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                dialog.show();
            } else {
                throw new IllegalStateException("不能在子线程调用 TTInteractionAd.showInteractionAd");
            }
        }
    }
}
