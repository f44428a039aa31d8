package ads.baidu;

import com.zenralix.midevex.proto.nano.MideVexProto;

import java.util.UUID;

import ads.core.holder.AdsPageLoader;
import ads.core2.AdsManager;

/**
 * The content ad with express mode off, shown through the same content page view holder as the
 * express mode.
 */
public class BaiduContentInfoAd extends BaiduContentAd {

    public BaiduContentInfoAd(AdsManager context, UUID adsID, MideVexProto.AdsPage adsPage, MideVexProto.AdsPlacement placement,
                              int sequence, AdsPageLoader.LoaderHandler listener) {
        super(context, adsID, adsPage, placement, sequence, listener);
    }
}
