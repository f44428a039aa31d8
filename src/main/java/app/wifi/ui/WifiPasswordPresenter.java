/*
 * Backs a password entry page for one encrypted network. The text field writes into passwordInput
 * and the show/hide toggle writes into passwordShown. LiveData mappings derive four values from
 * those two sources: the confirm button's enabled state and alpha, the eye icon, and the input
 * type. The network name and signal label are lazy strings computed once from the model.
 * connectWifi logs analytics, asks WifiMonitor to connect with the current password, and then
 * closes the page through the view model.
 */
package app.wifi.ui;

import android.graphics.drawable.Drawable;
import android.text.InputType;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiPwdInputViewModel;

import shared.sdk.stats.AnalyticsTracker;
import app.signal2.resources.DrawableResources;
import app.wifi.model.WifiListItemModel;
import app.wifi2.WifiMonitor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class WifiPasswordPresenter {
   
    public final WifiListItemModel model;
   
    public final WifiPwdInputViewModel viewModel;
   
    public final LiveData<Float> buttonAlpha;
   
    public final LiveData<Boolean> buttonEnabled;

    /**
     * Two-way source for the password field; set to "" at the end of the constructor so
     * buttonEnabled has a starting value to map.
     */
    public final MutableLiveData<String> passwordInput;
    /**
     * Source for the visibility toggle; togglePasswordVisibility flips it, and passwordIcon and
     * passwordInputType follow it.
     */
    public final MutableLiveData<Boolean> passwordShown;
    public final LiveData<Drawable> passwordIcon;
    public final LiveData<Integer> passwordInputType;

    public final Lazy signalText;
    public final Lazy wifiNameText;

    public WifiPasswordPresenter(WifiListItemModel wifiListItemModel, WifiPwdInputViewModel wifiPwdInputViewModel) {
        this.model = wifiListItemModel;
        this.viewModel = wifiPwdInputViewModel;
        this.wifiNameText = LazyKt.lazy(() ->
                Intrinsics.stringPlus("WiFi名称：", this.getModel().getWifiName())
        );
        // Goes through the static bridge to signalLevelToText; the label is fixed at first read.
        this.signalText = LazyKt.lazy(() ->
                Intrinsics.stringPlus("信号强度：", signalTextOf(this, this.getModel().getSigLevel()))
        );
        this.passwordInput = new MutableLiveData<>();
        this.passwordShown = new MutableLiveData<>(Boolean.FALSE);
        // The confirm button is enabled only for passwords of at least 8 characters.
        this.buttonEnabled = Transformations.map(this.passwordInput, password -> {
            if (password == null || password.length() == 0) {
                return Boolean.FALSE;
            }
            // Example: "abc1234" has 7 characters and gives FALSE, while "abc12345" gives TRUE;
            // length counts UTF-16 chars.
            if (password.length() < 8) {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        });

        // Follows buttonEnabled: a disabled button gets alpha 0.4 and an enabled one 1.0.
        this.buttonAlpha = Transformations.map(this.buttonEnabled, input ->
                !input ? 0.4F : 1F
        );
        this.passwordIcon = Transformations.map(this.passwordShown, input -> {
            if (input) {
                return DrawableResources.getDrawable(this, R.drawable.ic_wifi_pwd_show);
            }
            return DrawableResources.getDrawable(this, R.drawable.ic_wifi_pwd_hide);
        });
        // The visible-password variation shows the typed text and the plain password variation
        // masks it; both keep TYPE_CLASS_TEXT.
        this.passwordInputType = Transformations.map(this.passwordShown, input -> {
            if (input) {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            }
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        });
        // LiveData.setValue must run on the main thread, so the presenter has to be built there;
        // these calls make both sources emit, so the mapped values are computed once observers
        // attach.
        this.passwordShown.setValue(Boolean.FALSE);
        this.passwordInput.setValue("");
    }

    /**
     * Makes the same choice as the passwordIcon mapping, as a static helper; a null shown unboxes
     * and throws NullPointerException.
     */
    public static final Drawable iconOf(WifiPasswordPresenter this$0, Boolean shown) {
        return shown ? DrawableResources.getDrawable(this$0, R.drawable.ic_wifi_pwd_show) : DrawableResources.getDrawable(this$0, R.drawable.ic_wifi_pwd_hide);
    }



    public static final String signalTextOf(WifiPasswordPresenter this$0, int level) {
        return this$0.signalLevelToText(level);
    }

    public final void connectWifi() {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("ssid", this.getModel().getSsid());
            eventData.put("security_type", this.getModel().getCapabilities());
            AnalyticsTracker.trackEventWithData("event_wifi_manage_password_information", eventData);
            AnalyticsTracker.trackEvent("event_wifi_manage_password_confrim_click");
            // The password is whatever passwordInput holds at this moment; connectWifi itself does
            // not check the length rule behind buttonEnabled.
            WifiMonitor.instance.connectSecureNetwork(this.model.getSsid(), this.model.getCapabilities(), this.passwordInput.getValue());
            // finishPage runs whenever connectSecureNetwork returns without throwing; a throw
            // skips it and leaves the page open.
            this.viewModel.finishPage();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    public final LiveData<Float> getButtonAlpha() {
        return this.buttonAlpha;
    }

    public final LiveData<Boolean> getButtonEnabled() {
        return this.buttonEnabled;
    }

    public final MutableLiveData<String> getPasswordInput() {
        return this.passwordInput;
    }

    public final LiveData<Integer> getPasswordInputType() {
        return this.passwordInputType;
    }

    public final String signalLevelToText(int level) {
        // Uses the same thresholds as signalLevelOf in WifiListItemPresenter: below 50, 50 to 74,
        // 75 to 89, and 90 or more map to the four labels in order, so -70 gives the second label.
        int abs = Math.abs(level);
        if (abs < 50) {
            return "强";
        }
        if (abs < 75) {
            return "中";
        }
        return abs < 90 ? "弱" : "微弱";
    }


    public final String getSignalText() {
        return (String) this.signalText.getValue();
    }


    public final WifiListItemModel getModel() {
        return this.model;
    }

    public final String getWifiNameText() {
        return (String) this.wifiNameText.getValue();
    }


    public final LiveData<Drawable> getPasswordIcon() {
        return this.passwordIcon;
    }

    public final void togglePasswordVisibility() {
        MutableLiveData<Boolean> mutableLiveData = this.passwordShown;
        // areEqual(value, TRUE) is false for both FALSE and null, so XOR with true turns either
        // into TRUE, and turns TRUE into FALSE.
        mutableLiveData.setValue(Intrinsics.areEqual(mutableLiveData.getValue(), Boolean.TRUE) ^ true);
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a JSONException from connectWifi
        // needs no throws clause.
        throw (T) thrown;
    }
}
