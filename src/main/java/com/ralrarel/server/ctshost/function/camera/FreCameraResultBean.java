/*
 * Record of one scanned network device: icon resource, name, MAC string and a camera flag, with
 * only the flag mutable. As a MultiItemEntity it reports item type 2, which
 * FreCameraResultListAdapter checks before attaching data binding. As a Parcelable, lists of it
 * travel in Intent extras to FreCameraResultListActivity. equals, hashCode and toString all cover
 * the four fields.
 */
package com.ralrarel.server.ctshost.function.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class FreCameraResultBean implements MultiItemEntity, Parcelable {
    public final int leftIconResId;
    public final String deviceName;
    public final String deviceMac;
    /**
     * This field is not final, yet it feeds equals and hashCode, so changing it changes the bean's
     * equality and hash.
     */
    public boolean isCamera;

    public FreCameraResultBean(@DrawableRes final int leftIconResId, String deviceName, String deviceMac, boolean isCamera) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceMac, "deviceMac");
        this.leftIconResId = leftIconResId;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.isCamera = isCamera;
    }

    @Override
    public int getItemType() {
        // The constant 2 is the view type that FreCameraResultListAdapter.onCreateDefViewHolder
        // binds. Items of any other type get no binding and are skipped in onBindOther.
        return 2;
    }

    public final int getLeftIconResId() {
        return this.leftIconResId;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceMac() {
        return this.deviceMac;
    }

    public final boolean isCamera() {
        return this.isCamera;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.leftIconResId);
        out.writeString(this.deviceName);
        out.writeString(this.deviceMac);
        // The boolean is written as an int. createFromParcel must read the fields in this order:
        // icon, name, MAC, flag.
        out.writeInt(this.isCamera ? 1 : 0);
    }

    public static final Parcelable.Creator<FreCameraResultBean> CREATOR = new Parcelable.Creator<FreCameraResultBean>() {

        @Override
        public FreCameraResultBean createFromParcel(Parcel parcel) {
            // Any nonzero int reads back as true, so a written 1 restores isCamera true and 0
            // restores false. The constructor rejects a null name or MAC.
            return new FreCameraResultBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public FreCameraResultBean[] newArray(int size) {
            return new FreCameraResultBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if(!(o instanceof FreCameraResultBean)) {
            return false;
        } else {
            FreCameraResultBean other = (FreCameraResultBean)o;
            if(this.leftIconResId != other.leftIconResId) {
                return false;
            } else if(!Intrinsics.areEqual(this.deviceName, other.deviceName)) {
                return false;
            } else if(!Intrinsics.areEqual(this.deviceMac, other.deviceMac)) {
                return false;
            } else {
                return this.isCamera == other.isCamera;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash. For example, icon 5, name hash 2, MAC hash 3 and flag true
        // give ((5*31+2)*31+3)*31+1 = 150971.
        int result = this.leftIconResId;
        result = result * 31 + this.deviceName.hashCode();
        result = result * 31 + this.deviceMac.hashCode();
        return result * 31 + (this.isCamera ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FreCameraResultBean(leftIconResId=" + this.leftIconResId + ", deviceName=" + this.deviceName + ", deviceMac=" + this.deviceMac + ", isCamera=" + this.isCamera + ")";
    }
}
