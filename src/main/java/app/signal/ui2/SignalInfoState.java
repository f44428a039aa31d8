/*
 * Turns one SignalReader.SignalInfo reading, which may be null, plus a card type into the text and
 * icon shown for that card. Card types 1 and 2 are the first and second SIM, and 3 is WiFi. Each
 * displayed value is a Kotlin lazy: it is computed on first read, and later reads return that
 * cached result. Several values consult the operator text, and when it equals the no-service text,
 * the dBm text becomes a dash, the cell icon the bad one, and the description no service. Equality
 * and hashing use the view model, the info and the card type.
 */
package app.signal.ui2;

import android.graphics.drawable.Drawable;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.function.signal.viewmodel.SignalViewModel;

import app.signal2.SignalReader;
import app.signal2.resources.DrawableResources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SignalInfoState {
    /**
     * 1 or 2 selects a SIM card and 3 the WiFi card. Any other value gives empty captions but
     * still takes the cell icon path.
     */
    public final int cardType;
    /**
     * Chooses between the WiFi and cell icon sets once, on the first call to getIconDrawable.
     */
    public final Lazy iconDrawable = LazyKt.lazy(new Function0<Drawable>() {
        @Override
        public final Drawable invoke() {
            // Card type 3 is the WiFi card, the others are SIM cards.
            if (getCardType() == 3) {
                return getWifiIcon(SignalInfoState.this, getInfo());
            }
            return getCellIcon(SignalInfoState.this, getInfo());
        }
    });
    /**
     * May be null when there is no reading; each value that reads it checks for null first.
     */
    public final SignalReader.SignalInfo info;
    /**
     * SIM cards get the operator caption and WiFi gets the WiFi name caption; any other card type
     * gets an empty string.
     */
    public final Lazy nameLabel = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            int type = getCardType();
            if (type != 1 && type != 2) {
                if (type != 3) {
                    return "";
                }
                return "WiFi名称：";
            }
            return "运营商：";
        }
    });
    /**
     * Network type caption for card 1, card 2, or the current network on WiFi; other card types
     * get an empty string.
     */
    public final Lazy networkTypeLabel = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            int type = getCardType();
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        return "";
                    }
                    return "当前网络类型：";
                }
                return "卡2网络类型：";
            }
            return "卡1网络类型：";
        }
    });
    /**
     * The carrier from info, or a dash when info or its carrier is null. The dBm text, description
     * and cell icon compare this cached result with the no-service text.
     */
    public final Lazy operator = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            if (getInfo() != null) {
                SignalReader.SignalInfo signalInfo = getInfo();
                if ((signalInfo == null ? null : signalInfo.getCarrier()) != null) {
                    String carrier = getInfo().getCarrier();
                    Intrinsics.checkNotNull(carrier);
                    return carrier;
                }
            }
            return "-";
        }
    });
    /**
     * Example: a dBm of -75 gives -75dbm. It gives a dash when the dBm is missing, the card is not
     * connected, or the operator reads as no service.
     */
    public final Lazy signalDbmText = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            SignalReader.SignalInfo signalInfo = getInfo();
            if ((signalInfo == null ? null : signalInfo.getDbm()) == null) {
                return "-";
            }
            if (!getInfo().isConnected()) {
                return "-";
            }
            if (Intrinsics.areEqual(getOperator(), "无服务")) {
                return "-";
            }
            return getInfo().getDbm() + "dbm";
        }
    });
    public final Lazy signalDescription = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            // A missing reading is treated as no service before any other check.
            if (getInfo() == null) {
                return "无服务";
            }
            // Connection is checked before the operator. A disconnected WiFi card (type 3) gets an
            // empty description, because only types 1 and 2 have a not-detected message.
            if (!getInfo().isConnected()) {
                int type = getCardType();
                if (type != 1) {
                    return type != 2 ? "" : "未检测到卡2";
                }
                return "未检测到卡1";
            } else if (Intrinsics.areEqual(getOperator(), "无服务")) {
                return "无服务";
            } else {
                if (getInfo().getDbm() != null) {
                    Integer dbm = getInfo().getDbm();
                    Intrinsics.checkNotNull(dbm);
                    // Three bands: above -60 is normal, and -89 to -60 (for example -75) gives the
                    // unstable-calls warning. -90 or below, or a missing dBm, falls through to the
                    // final weak message.
                    if (dbm.intValue() > -90) {
                        Integer recheckedDbm = getInfo().getDbm();
                        Intrinsics.checkNotNull(recheckedDbm);
                        if (recheckedDbm.intValue() > -90) {
                            Integer weakCheckDbm = getInfo().getDbm();
                            Intrinsics.checkNotNull(weakCheckDbm);
                            if (weakCheckDbm.intValue() <= -60) {
                                return "信号较弱，通话和上网可能不稳定";
                            }
                        }
                        return "当前信号正常，可以保证正常上网、游戏";
                    }
                }
                // Reached when the dBm is missing or at most -90, for example -95.
                return "信号较弱，可能无法正常上网、游戏";
            }
        }
    });
    /**
     * Returns info's network type text, or a dash when info or that text is null.
     */
    public final Lazy wifiName = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            if ((getInfo() == null ? null : getInfo().getNetType()) == null) {
                return "-";
            }
            String netType = getInfo().getNetType();
            Intrinsics.checkNotNull(netType);
            return netType;
        }
    });

    /**
     * Only the view model is null-checked. info may be null, and cardType is not range-checked.
     */
    public SignalInfoState(SignalViewModel signalViewModel, SignalReader.SignalInfo signalInfo, int cardType) {
        Intrinsics.checkNotNullParameter(signalViewModel, "vm");
        this.viewModel = signalViewModel;
        this.info = signalInfo;
        this.cardType = cardType;
    }

    /**
     * Static forwarders that let the iconDrawable lazy reach the instance icon methods; the one
     * below does the same for WiFi.
     */
    public static final Drawable getCellIcon(SignalInfoState state, SignalReader.SignalInfo signalInfo) {
        return state.cellIconOf(signalInfo);
    }

    public static final Drawable getWifiIcon(SignalInfoState state, SignalReader.SignalInfo signalInfo) {
        return state.wifiIconOf(signalInfo);
    }

    /**
     * Cell icon bands follow the description bands. Example: -90 gives warn, -60 gives mid, and
     * -59 gives good.
     */
    public final Drawable cellIconOf(SignalReader.SignalInfo signalInfo) {
        if (signalInfo == null) {
            return DrawableResources.getDrawable(this, R.drawable.signal_cell_bad);
        }
        // Connection is tested before the dBm, so a disconnected card shows the no-SIM icon even
        // when its dBm is missing.
        if (!signalInfo.isConnected()) {
            return DrawableResources.getDrawable(this, R.drawable.signal_not_sim);
        }
        if (signalInfo.getDbm() == null) {
            return DrawableResources.getDrawable(this, R.drawable.signal_cell_bad);
        }
        // Uses this state's cached operator, not one derived from the argument; the lazy always
        // passes this state's own info, so the two match.
        if (Intrinsics.areEqual(getOperator(), "无服务")) {
            return DrawableResources.getDrawable(this, R.drawable.signal_cell_bad);
        }
        Integer dbm22 = signalInfo.getDbm();
        Intrinsics.checkNotNull(dbm22);
        if (dbm22.intValue() <= -90) {
            return DrawableResources.getDrawable(this, R.drawable.signal_cell_warn);
        }
        Integer dbm23 = signalInfo.getDbm();
        Intrinsics.checkNotNull(dbm23);
        if (dbm23.intValue() > -90) {
            Integer dbm24 = signalInfo.getDbm();
            Intrinsics.checkNotNull(dbm24);
            // Reached only for -89 to -60, since -90 and below already returned warn.
            if (dbm24.intValue() <= -60) {
                return DrawableResources.getDrawable(this, R.drawable.signal_cell_mid);
            }
        }
        return DrawableResources.getDrawable(this, R.drawable.signal_cell_good);
    }

    /**
     * Same dBm bands as the cell icon, but WiFi skips the connection and operator checks, so only
     * a null info or a null dBm gives the bad icon.
     */
    public final Drawable wifiIconOf(SignalReader.SignalInfo signalInfo) {
        if (signalInfo == null) {
            return DrawableResources.getDrawable(this, R.drawable.signal_wifi_bad);
        }
        if (signalInfo.getDbm() == null) {
            return DrawableResources.getDrawable(this, R.drawable.signal_wifi_bad);
        }
        Integer dbm2 = signalInfo.getDbm();
        Intrinsics.checkNotNull(dbm2);
        if (dbm2.intValue() <= -90) {
            return DrawableResources.getDrawable(this, R.drawable.signal_wifi_warn);
        }
        Integer dbm22 = signalInfo.getDbm();
        Intrinsics.checkNotNull(dbm22);
        if (dbm22.intValue() > -90) {
            Integer dbm23 = signalInfo.getDbm();
            Intrinsics.checkNotNull(dbm23);
            // For example, -70 lands here and gives the mid icon; -50 passes on to good.
            if (dbm23.intValue() <= -60) {
                return DrawableResources.getDrawable(this, R.drawable.signal_wifi_mid);
            }
        }
        return DrawableResources.getDrawable(this, R.drawable.signal_wifi_good);
    }

    public final int getCardType() {
        return this.cardType;
    }

    public final String getOperator() {
        return (String) this.operator.getValue();
    }

    public final String getDbm() {
        return (String) this.signalDbmText.getValue();
    }

    public final String getNetworkTypeLabel() {
        return (String) this.networkTypeLabel.getValue();
    }

    public final SignalReader.SignalInfo getInfo() {
        return this.info;
    }

    public final String getDescription() {
        return (String) this.signalDescription.getValue();
    }

    public final Drawable getIconDrawable() {
        return (Drawable) this.iconDrawable.getValue();
    }

    public final String getWifiName() {
        return (String) this.wifiName.getValue();
    }

    public final String getNameLabel() {
        return (String) this.nameLabel.getValue();
    }

    /**
     * Compares only the constructor inputs; the lazy values derive from them and are left out.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignalInfoState)) {
            return false;
        }
        SignalInfoState signalInfoState = (SignalInfoState) other;
        if (!Intrinsics.areEqual(this.viewModel, signalInfoState.viewModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, signalInfoState.info)) {
            return false;
        }
        return this.cardType == signalInfoState.cardType;
    }

    /**
     * Multiplier-31 combination in the order equals compares the fields; a null info adds 0.
     */
    @Override
    public int hashCode() {
        int result = this.viewModel.hashCode();
        SignalReader.SignalInfo signalInfo = this.info;
        return (((result * 31) + (signalInfo == null ? 0 : signalInfo.hashCode())) * 31) + this.cardType;
    }

    @Override
    public String toString() {
        return "SignalInfoState(vm=" + this.viewModel + ", info=" + this.info + ", cardType=" + this.cardType + ")";
    }

    /**
     * Used here only for equality, hashing and toString; none of the displayed values read it.
     */
    public final SignalViewModel viewModel;
}
