/*
 * Turns one list-row model into display values for a Wi-Fi list: signal and encryption icons, a
 * label, a colour, state text and visibility flags. Each value is a kotlin Lazy computed from the
 * model on first read and kept for the life of the presenter, so showing a changed state needs a
 * new presenter. Some values chain: stateTextVisibility reads stateText, and stateIconVisibility
 * reads connectedIcon. onItemClick logs an analytics event, then does one of three things based on
 * connection state, encryption and whether the network is remembered: it opens the detail page,
 * starts a connection through WifiMonitor, or opens the password page through the view model.
 */
package app.wifi.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel;

import shared.sdk.stats.AnalyticsTracker;
import app.signal2.resources.DrawableResources;
import app.wifi.model.WifiListItemModel;
import app.wifi2.WifiMonitor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty0;

import org.json.JSONObject;

public final class WifiListItemPresenter {
   
    /**
     * Row data read by every lazy value and by onItemClick; fixed at construction.
     */
    public final WifiListItemModel model;
   
    /**
     * Receives navigation requests: gotoWifiDetail for a connected row, and gotoInputWifiPwd for
     * an encrypted row that is not remembered.
     */
    public final WifiListViewModel viewModel;
   
    /**
     * Bound property reference to the model's wifiName; unlike the lazy values, each get() reads
     * the model again, so getWifiName is never cached.
     */
    public final KProperty0 wifiNameProperty;
   
    /**
     * Null or empty encryption selects the open icon set and anything else the secure set; both
     * then pick a size from signalLevelOf.
     */
    public final Lazy signalIcon = LazyKt.lazy(() -> {
                CharSequence encryption = this.getModel().getEncryption();
                return encryption == null || encryption.length() == 0
                        ? WifiListItemPresenter.openSignalIconOf(this)
                        : WifiListItemPresenter.secureSignalIconOf(this);
            }
    );
   
    /**
     * Connected, connecting and error states each get a label; every other state gives an empty
     * string, which stateTextVisibility turns into GONE.
     */
    public final Lazy stateText = LazyKt.lazy(() -> {
                int state = this.getModel().getState();
                if (state == WifiListItemModel.WIFI_STATE_CONNECTED) return "已连接";
                if (state != WifiListItemModel.WIFI_STATE_CONNECTING) {
                    if (state != WifiListItemModel.WIFI_STATE_ERR) {
                        return "";
                    }
                    return "连接失败 请重试";
                }
                return "连接中…";
            }
    );
   
    /**
     * Computed from getStateText, so reading this value also forces stateText.
     */
    public final Lazy stateTextVisibility = LazyKt.lazy(() -> {
                CharSequence stateText = this.getStateText();
                return stateText == null || stateText.length() == 0
                        ? View.GONE
                        : View.VISIBLE;
            }
    );
   
    /**
     * VISIBLE only in the connected state, because that is the only state in which connectedIcon
     * is non-null.
     */
    public final Lazy stateIconVisibility = LazyKt.lazy(() ->
            this.getConnectedIcon() == null
                    ? View.GONE
                    : View.VISIBLE
    );
   
    /**
     * Null for every state other than connected.
     */
    public final Lazy connectedIcon = LazyKt.lazy(() ->
            this.getModel().getState() == WifiListItemModel.WIFI_STATE_CONNECTED
                    ? DrawableResources.getDrawable(this, R.drawable.icon_wifi_connect_success)
                    : null
    );
   
    /**
     * Always the opposite of notConnectedVisibility, so exactly one of the two views shows.
     */
    public final Lazy connectedVisibility = LazyKt.lazy(() ->
            this.getModel().getState() == WifiListItemModel.WIFI_STATE_CONNECTED
                    ? View.VISIBLE
                    : View.GONE
    );
   
    public final Lazy notConnectedVisibility = LazyKt.lazy(() -> this.getModel().getState() == WifiListItemModel.WIFI_STATE_CONNECTED ? View.GONE : View.VISIBLE);
   
    /**
     * Uses the same null-or-empty encryption test as signalIcon, encryptionColor, encryptionIcon
     * and onItemClick; keeping these tests identical keeps the label, colour and icon in
     * agreement.
     */
    public final Lazy encryptionLabel = LazyKt.lazy(() -> {
                CharSequence encryption = this.getModel().getEncryption();
                return encryption == null || encryption.length() == 0
                        ? "免费连接"
                        : "安全连接";
            }
    );
   
    /**
     * Color.parseColor turns each hex string into an ARGB int with full alpha; the first colour
     * goes with unencrypted rows, the second with encrypted ones.
     */
    public final Lazy encryptionColor = LazyKt.lazy(() -> {
                CharSequence encryption = this.getModel().getEncryption();
                return encryption == null || encryption.length() == 0
                        ? Color.parseColor("#2E7EFF")
                        : Color.parseColor("#01C291");
            }
    );
   
    public final Lazy encryptionIcon = LazyKt.lazy(() -> {
                CharSequence encryption = this.getModel().getEncryption();
                return encryption == null || encryption.length() == 0
                        ? DrawableResources.getDrawable(this, R.drawable.ic_wifi_encryption_free)
                        : DrawableResources.getDrawable(this, R.drawable.ic_wifi_encryption_secure);
            }
    );

    /**
     * Stores both collaborators; no lazy value is computed here.
     */
    public WifiListItemPresenter(WifiListItemModel wifiListItemModel, WifiListViewModel wifiListViewModel) {
        this.model = wifiListItemModel;
        this.viewModel = wifiListViewModel;
        // Bound to this model instance: get() casts receiver back to WifiListItemModel and calls
        // getWifiName, so the result reflects the model at read time.
        this.wifiNameProperty = new PropertyReference0Impl(wifiListItemModel, WifiListItemModel.class, "wifiName", "getWifiName()Ljava/lang/String;", 0) {
            @Override
            public Object get() {
                return ((WifiListItemModel) receiver).getWifiName();
            }
        };
    }

    /**
     * Static bridges used by the signalIcon lambda; each forwards to the matching instance method.
     */
    public static final Drawable openSignalIconOf(WifiListItemPresenter this$0) {
        return this$0.openSignalIcon();
    }

    public static final Drawable secureSignalIconOf(WifiListItemPresenter this$0) {
        return this$0.secureSignalIcon();
    }


    /**
     * Null or empty encryption counts as unencrypted, as in the labels above.
     */
    public final void onItemClick() {
        try {
            String status;
            String encrypt;
            // status and encrypt make up the analytics payload for both connected and
            // not-yet-connected clicks; a remembered network reports "old".
            if (this.model.isRemember()) {
                status = "old";
            } else {
                status = "new";
            }
            if (this.model.getEncryption() == null || this.model.getEncryption().length() == 0) {
                encrypt = "unencrypted";
            } else {
                encrypt = "encrypted";
            }
            JSONObject eventData = new JSONObject();
            eventData.put("status", status);
            eventData.put("encrypt", encrypt);
            // Connected rows log the information-click event and open the detail page; connecting
            // rows do nothing and log nothing.
            if (this.model.getState() == WifiListItemModel.WIFI_STATE_CONNECTED) {
                AnalyticsTracker.trackEventWithData("event_wifi_manage_information_click", eventData);
                this.viewModel.gotoWifiDetail(this.model);
            } else if (this.model.getState() == WifiListItemModel.WIFI_STATE_CONNECTING) {
                // A connection attempt is already running.
            } else {
                AnalyticsTracker.trackEventWithData("event_wifi_manage_list_click", eventData);
                // Null or empty encryption calls connectNetwork directly. Remembered encrypted rows call
                // reconnectNetwork, and other encrypted rows open the password page.
                if (this.model.getEncryption() == null || this.model.getEncryption().length() == 0) {
                    WifiMonitor.instance.connectNetwork(this.model.getSsid(), this.model.getCapabilities());
                } else if (this.model.isRemember()) {
                    WifiMonitor.instance.reconnectNetwork(this.model.getSsid(), this.model.getCapabilities());
                } else {
                    this.viewModel.gotoInputWifiPwd(this.model);
                }
            }
        } catch (Throwable e) {
            // Every Throwable from the block, such as a JSONException from put or an exception
            // from WifiMonitor or the view model, leaves this method unchanged.
            throw rethrow(e);
        }
    }

    public final Drawable getSignalIcon() {
        return (Drawable) this.signalIcon.getValue();
    }

    public final Drawable openSignalIcon() {
        // Maps level 1 to signal_1 up through level 4 to signal_4; for example a getSigLevel() of
        // -60 gives abs 60, level 3, and ic_wifi_open_signal_3.
        int signalLevelOf = signalLevelOf(this.model.getSigLevel());
        if (signalLevelOf != 1) {
            if (signalLevelOf != 2) {
                if (signalLevelOf != 3) {
                    if (signalLevelOf != 4) {
                        return DrawableResources.getDrawable(this, R.drawable.ic_wifi_open_signal_4);
                    }
                    return DrawableResources.getDrawable(this, R.drawable.ic_wifi_open_signal_4);
                }
                return DrawableResources.getDrawable(this, R.drawable.ic_wifi_open_signal_3);
            }
            return DrawableResources.getDrawable(this, R.drawable.ic_wifi_open_signal_2);
        }
        return DrawableResources.getDrawable(this, R.drawable.ic_wifi_open_signal_1);
    }

    public final Drawable secureSignalIcon() {
        // Same level-to-drawable choice as openSignalIcon, using the secure set; for example -95
        // gives level 1 and ic_wifi_secure_signal_1.
        int signalLevelOf = signalLevelOf(this.model.getSigLevel());
        if (signalLevelOf != 1) {
            if (signalLevelOf != 2) {
                if (signalLevelOf != 3) {
                    if (signalLevelOf != 4) {
                        return DrawableResources.getDrawable(this, R.drawable.ic_wifi_secure_signal_4);
                    }
                    return DrawableResources.getDrawable(this, R.drawable.ic_wifi_secure_signal_4);
                }
                return DrawableResources.getDrawable(this, R.drawable.ic_wifi_secure_signal_3);
            }
            return DrawableResources.getDrawable(this, R.drawable.ic_wifi_secure_signal_2);
        }
        return DrawableResources.getDrawable(this, R.drawable.ic_wifi_secure_signal_1);
    }



    public final WifiListItemModel getModel() {
        return this.model;
    }

    public final int getConnectedVisibility() {
        return ((Number) this.connectedVisibility.getValue()).intValue();
    }


    public final String getEncryptionLabel() {
        return (String) this.encryptionLabel.getValue();
    }

    public final Drawable getEncryptionIcon() {
        return (Drawable) this.encryptionIcon.getValue();
    }

    public final int getEncryptionColor() {
        return ((Number) this.encryptionColor.getValue()).intValue();
    }

    public final int getNotConnectedVisibility() {
        return ((Number) this.notConnectedVisibility.getValue()).intValue();
    }

    // Maps a signal strength to a level from 1 (weakest) to 4 (strongest).
    public final int signalLevelOf(int sigLevel) {
        // Only the magnitude counts, so -45 and 45 both give 4. Below 50 gives 4, 50 to 74 gives
        // 3, 75 to 89 gives 2, and 90 or more gives 1; for example -80 gives 2.
        // Math.abs(Integer.MIN_VALUE) stays negative, so that input yields 4.
        int abs = Math.abs(sigLevel);
        if (abs < 50) {
            return 4;
        }
        if (abs < 75) {
            return 3;
        }
        return abs < 90 ? 2 : 1;
    }


    public final Drawable getConnectedIcon() {
        return (Drawable) this.connectedIcon.getValue();
    }

    public final int getStateIconVisibility() {
        return ((Number) this.stateIconVisibility.getValue()).intValue();
    }

    public final String getStateText() {
        return (String) this.stateText.getValue();
    }

    public final int getStateTextVisibility() {
        return ((Number) this.stateTextVisibility.getValue()).intValue();
    }

    public final String getWifiName() {
        return (String) this.wifiNameProperty.get();
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as RuntimeException at each call site, so
        // no throws clause is needed. The method never returns; callers write throw rethrow(e) so
        // the compiler sees that branch end.
        throw (T) thrown;
    }
}
