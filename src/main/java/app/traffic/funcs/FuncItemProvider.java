/*
 * Builds the list of feature cards for the traffic screen in a fixed order of ten candidate
 * feature types. For each candidate it asks the caller's filter which FeatureType to attach, and a
 * null answer drops that card. Each card gets a fixed title, an icon resource and a description.
 * Two of the descriptions carry a coloured span. getRandomFuncItems builds the same list, shuffles
 * it and returns at most six cards.
 */
package app.traffic.funcs;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ralrarel.server.ctshost.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cleaning.result.FeatureType;
import app.traffic.funcs.model.FuncItemData;

import kotlin.Metadata;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FuncItemProvider {
    public static final FuncItemProvider INSTANCE = new FuncItemProvider();

    /**
     * The filter's return value, not the candidate passed in, is stored on the card, so a filter
     * can remap a feature to another type as well as drop it. An identity filter yields all ten
     * cards in declaration order.
     */
    public final List<FuncItemData> buildFuncItems(Function1<? super FeatureType, ? extends FeatureType> filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        List<FuncItemData> items = new ArrayList<>();

        FeatureType signalType = filter.invoke(FeatureType.SIGNAL_ENHANCEMENT);
        if (signalType != null) {
            SpannableStringBuilder signalDesc = new SpannableStringBuilder("\u5e73\u5747\u589e\u5f3a\u4fe1\u53f721%");
            // Colours the text from where "21%" starts through to the end. The literal always
            // contains "21%", so the index is found.
            signalDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#00CA87")), StringsKt.indexOf(signalDesc, "21%", 0, false), signalDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items.add(new FuncItemData("\u4fe1\u53f7\u589e\u5f3a", R.drawable.ic_signal, signalDesc, signalType));
        }

        FeatureType cameraType = filter.invoke(FeatureType.CAMERA_DETECTION);
        if (cameraType != null) {
            items.add(new FuncItemData("\u6444\u50cf\u5934\u68c0\u6d4b", R.drawable.ic_camera_check, "\u9644\u8fd1\u5b58\u5728\u53ef\u7591\u8bbe\u5907", cameraType));
        }

        FeatureType trafficType = filter.invoke(FeatureType.TRAFFIC_STATE);
        if (trafficType != null) {
            items.add(new FuncItemData("\u6d41\u91cf\u76d1\u63a7", R.drawable.ic_traffic, "\u76d1\u63a7\u624b\u673a\u6d41\u91cf\u6d88\u8017", trafficType));
        }

        FeatureType networkScoreType = filter.invoke(FeatureType.NETWORK_SCORE_EVALUATION);
        if (networkScoreType != null) {
            items.add(new FuncItemData("\u7f51\u7edc\u8bc4\u6d4b", R.drawable.ic_net_util, "\u5168\u9762\u4e86\u89e3\u7f51\u7edc\u60c5\u51b5", networkScoreType));
        }

        FeatureType phoneQueryType = filter.invoke(FeatureType.PHONE_NUMBER_QUERY);
        if (phoneQueryType != null) {
            items.add(new FuncItemData("\u5f52\u5c5e\u5730\u67e5\u8be2", R.drawable.ic_phone_local_query, "\u67e5\u8be2\u624b\u673a\u53f7\u7684\u5f52\u5c5e\u5730", phoneQueryType));
        }

        FeatureType channelType = filter.invoke(FeatureType.CHANNEL);
        if (channelType != null) {
            items.add(new FuncItemData("\u4fe1\u9053\u68c0\u6d4b", R.drawable.ic_channel, "\u6709\u66f4\u5feb\u7684\u4fe1\u9053\u53ef\u66f4\u6362", channelType));
        }

        FeatureType accSpeedType = filter.invoke(FeatureType.ACC_SPEED);
        if (accSpeedType != null) {
            items.add(new FuncItemData("\u4e00\u952e\u52a0\u901f", R.drawable.ic_one_key_acc, "\u4e00\u952e\u91ca\u653e\u624b\u673a\u6027\u80fd", accSpeedType));
        }

        FeatureType deepAccType = filter.invoke(FeatureType.DEEP_ACC);
        if (deepAccType != null) {
            items.add(new FuncItemData("\u6df1\u5ea6\u52a0\u901f", R.drawable.ic_deep_acc, "\u6e05\u7406\u5185\u5b58\u5360\u7528\u63d0\u5347\u901f\u5ea6", deepAccType));
        }

        FeatureType drainWaterType = filter.invoke(FeatureType.DASHING_DRAIN_AWAY_WATER);
        if (drainWaterType != null) {
            items.add(new FuncItemData("\u6e05\u7070\u6392\u6c34", R.drawable.ic_drain_away_water, "\u624b\u673a\u4f7f\u7528\u9ed1\u79d1\u6280", drainWaterType));
        }

        FeatureType powerSaveType = filter.invoke(FeatureType.SUPER_POWER_SAVE);
        if (powerSaveType != null) {
            // The description is built as a fixed prefix, then "72", then a fixed suffix. The span
            // starts at "72" and runs to the end of the text, so the suffix after the number is
            // coloured too.
            SpannableStringBuilder powerSaveDesc = new SpannableStringBuilder(new StringBuilder().append("\u9884\u8ba1\u53ef\u589e\u52a0\u7eed\u822a").append("72").append("\u5206\u949f").toString());
            powerSaveDesc.setSpan(new ForegroundColorSpan(Color.parseColor("#00CA87")), StringsKt.indexOf(powerSaveDesc, "72", 0, false), powerSaveDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            items.add(new FuncItemData("\u8d85\u7ea7\u7701\u7535", R.drawable.ic_ultra_power_save, powerSaveDesc, powerSaveType));
        }

        return items;
    }

    public final List<FuncItemData> getRandomFuncItems(Function1<? super FeatureType, ? extends FeatureType> filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        List<FuncItemData> itemsBuild = buildFuncItems(filter);
        // An empty result is returned as the same list instance, without being shuffled.
        if (itemsBuild.isEmpty()) {
            return itemsBuild;
        }
        // Shuffles in place, so the returned list is a reordering of the freshly built list.
        Collections.shuffle(itemsBuild);
        // subList is a view backed by the shuffled list. For example, 9 built cards give 6 random
        // ones, while 4 cards give all 4 in shuffled order.
        return itemsBuild.subList(0, Math.min(6, itemsBuild.size()));
    }
}
