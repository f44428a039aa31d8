/*
 * Holds one device's mac, ip, vendor, mac type, alias and warning flag as mutable public fields,
 * and carries them across a Parcel. writeToParcel writes the six values in field order, and
 * CREATOR reads them back in that same order, so any change to one side must be made to the other
 * as well. equals and hashCode both cover all six fields and accept null strings, so two beans
 * that hold the same values are interchangeable as map keys or set members.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 文件功能: 设备信息数据结构
 */
@Metadata
public final class FreDeviceBean implements Parcelable {
  /**
   * Reads three strings, an int, a string, then an int that becomes the boolean. This matches
   * writeToParcel exactly, and any nonzero int reads as true.
   */
  public static final Creator<FreDeviceBean> CREATOR = new Creator<FreDeviceBean>() {
    @Override
    public FreDeviceBean createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new FreDeviceBean(parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readInt(), parcel.readString(),
          parcel.readInt() != 0);
    }

    @Override
    public FreDeviceBean[] newArray(int size) {
      // The returned array holds only nulls until the caller fills it.
      return new FreDeviceBean[size];
    }
  };

  /**
   * mac地址
   */
  public String mac;
  /**
   * ip地址
   */
  public String ip;
  /**
   * 厂商信息
   */
  public String vendor;
  /**
   * mac地址类型
   */
  public int macType;
  /**
   * 别名
   */
  public String alias;
  /**
   * 是否是警告
   */
  public boolean warning;


  public FreDeviceBean(String mac, String ip, String vendor, int macType, String alias,
      boolean warning) {
    this.mac = mac;
    this.ip = ip;
    this.vendor = vendor;
    this.macType = macType;
    this.alias = alias;
    this.warning = warning;
  }

  /**
   * Each bit of mask swaps one argument for its default: 1 sets mac to "", 2 sets ip, 4 sets vendor,
   * 16 sets alias, and 32 sets warning to false. No bit is checked for macType, so it is always
   * the passed value. For example, mask = 5 clears mac and vendor and keeps ip.
   */
  public FreDeviceBean(String mac, String ip, String vendor, int macType, String alias, boolean warning,
      int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? "" : mac, (mask & 2) != 0 ? "" : ip,
        (mask & 4) != 0 ? "" : vendor, macType, (mask & 16) != 0 ? "" : alias,
        (mask & 32) != 0 ? false : warning);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the flattened form holds only strings and ints, with no file descriptors
    // or other special objects.
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FreDeviceBean)) {
      return false;
    }
    FreDeviceBean lanDeviceIconBean = (FreDeviceBean) obj;
    // Intrinsics.areEqual treats two nulls as equal, so beans whose mac is null on both sides
    // still match here, and the same holds for ip, vendor and alias.
    if (!Intrinsics.areEqual(this.mac, lanDeviceIconBean.mac)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.ip, lanDeviceIconBean.ip)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.vendor, lanDeviceIconBean.vendor)) {
      return false;
    }
    if (this.macType != lanDeviceIconBean.macType) {
      return false;
    }
    if (!Intrinsics.areEqual(this.alias, lanDeviceIconBean.alias)) {
      return false;
    }
    return this.warning == lanDeviceIconBean.warning;
  }

  @Override
  public int hashCode() {
    // Folds the fields as h = h * 31 + fieldHash, where a null string adds 0 and warning adds 1
    // when true. For example, with all strings null, macType 2 and warning true: 0, 0, then (0 *
    // 31 + 2) * 31 = 62, then 62 * 31 = 1922, plus 1 gives 1923.
    String str = this.mac;
    int i = 0;
    int hashCode = (str == null ? 0 : str.hashCode()) * 31;
    String str2 = this.ip;
    int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
    String str3 = this.vendor;
    int hashCode3 = (((hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31) + this.macType) * 31;
    String str4 = this.alias;
    if (str4 != null) {
      i = str4.hashCode();
    }
    int i2 = (hashCode3 + i) * 31;
    boolean z = this.warning;
    if (z) {
      z = true;
    }
    return i2 + (z ? 1 : 0);
  }

  @Override
  public String toString() {
    // Lists the fields in declaration order, with macType and warning printed under the labels
    // macTy and isWaring.
    return "FreDeviceBean(mac=" + mac + ", ip=" + ip + ", vendor=" + vendor + ", macTy="
        + macType + ", alias=" + alias + ", isWaring=" + warning + ')';
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null parcel throws before anything is written, so the stream is never left half filled by
    // this method.
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.mac);
    parcel.writeString(this.ip);
    parcel.writeString(this.vendor);
    parcel.writeInt(this.macType);
    parcel.writeString(this.alias);
    // The boolean is stored as 1 or 0, which the readInt() != 0 test in CREATOR turns back into
    // the same value.
    parcel.writeInt(this.warning ? 1 : 0);
  }
}
