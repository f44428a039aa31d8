/*
 * Stand-in for the GDT (Tencent) ad SDK's GDTAdSdk (not served by any registry): the members the app
 * calls.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import java.util.UUID;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String appId) {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static final class GDTAdManager {
        private final String buyerId = UUID.randomUUID().toString();

        /** The id this device bids under in the ad server's auctions. */
        public String getBuyerId() {
            return buyerId;
        }

        /** There are no downloaded apps to install or open, so no dialog is shown. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return GDTAppDialogClickListener.NO_DLG;
        }
    }

    public interface GDTAppDialogClickListener {
        int NO_DLG = 0;

        void onButtonClick(int which);
    }
}
