package lib.hybrid.popup;

import ads.core.Ads.AdsProvider;
import ads.core.Ads.AdsType;

/**
 * Chooses the popup class shown over a full-screen ad.
 */
public interface HybridPopupProvider {
    Class<? extends HybridPopup> createHybridPopup(AdsType type, AdsProvider provider, String pageName);

    void preloadHybridPopup();
}
