/*
 * Stateless device helpers: byte counts turned into short size strings in binary or decimal steps,
 * package lookups through PackageManager, and figures for data-partition space and memory. Each
 * String formatter joins the two-part array from its Parts twin, which keeps the number and the
 * unit separate.
 */
package app.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.text.DecimalFormat;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StorageUtils {

    public static final StorageUtils INSTANCE = new StorageUtils();

    public final String formatSizeBinary(long size, boolean noDecimal) {
        String[] formatSizeBinaryParts = formatSizeBinaryParts(size, noDecimal);
        return Intrinsics.stringPlus(formatSizeBinaryParts[0], formatSizeBinaryParts[1]);
    }

    /**
     * Steps are 1024 B, 1024000 B and 1048576000 B, so a size just under 1 MiB still shows as KB:
     * 1000000 becomes 976.6KB.
     */
    public final String[] formatSizeBinaryParts(long size, boolean noDecimal) {
        DecimalFormat decimalFormat;
        // noDecimal picks the whole-number pattern, but the GB branch below always prints one
        // decimal.
        if (noDecimal) {
            decimalFormat = new DecimalFormat("0");
        } else {
            decimalFormat = new DecimalFormat("0.0");
        }
        decimalFormat.setGroupingUsed(false);
        String[] parts = new String[2];
        // Zero and negative sizes give a plain 0 with no decimal, even with the one-decimal
        // pattern.
        if (size <= 0) {
            parts[0] = "0";
            parts[1] = "B";
        } else {
            long kilo = 1024;
            if (size < kilo) {
                // Bytes are whole, yet the pattern still pads them: 512 prints as 512.0 unless
                // noDecimal is set.
                parts[0] = decimalFormat.format(size);
                parts[1] = "B";
            } else {
                long kbLimit = 1024000;
                if (size < kbLimit) {
                    parts[0] = decimalFormat.format((((float) size) * 1.0f) / ((float) kilo));
                    parts[1] = "KB";
                } else {
                    long mbLimit = 1048576000L;
                    if (size < mbLimit) {
                        // Shifting by 10 drops the bytes below a whole KiB before dividing, so
                        // 2097152 gives 2048/1024 = 2.0MB.
                        parts[0] = decimalFormat.format((((float) (size >> 10)) * 1.0f) / ((float) kilo));
                        parts[1] = "MB";
                    } else {
                        DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
                        // Shifting by 20 keeps whole MiB: 2147483648 gives 2048/1024 = 2.0GB.
                        parts[0] = decimalFormat2.format((((float) (size >> 20)) * 1.0f) / ((float) kilo));
                        parts[1] = "GB";
                    }
                }
            }
        }
        return parts;
    }

    public final String formatSizeDecimal(long size, boolean noDecimal) {
        String[] formatSizeDecimalParts = formatSizeDecimalParts(size, noDecimal);
        return Intrinsics.stringPlus(formatSizeDecimalParts[0], formatSizeDecimalParts[1]);
    }

    /**
     * Same layout as the binary form but in steps of 1000: 1500000 falls in the million branch and
     * gives 1.5MB.
     */
    public final String[] formatSizeDecimalParts(long size, boolean noDecimal) {
        DecimalFormat decimalFormat;
        if (noDecimal) {
            decimalFormat = new DecimalFormat("0");
        } else {
            decimalFormat = new DecimalFormat("0.0");
        }
        decimalFormat.setGroupingUsed(false);
        String[] parts = new String[2];
        if (size <= 0) {
            parts[0] = "0";
            parts[1] = "B";
        } else {
            long thousand = 1000;
            if (size < thousand) {
                parts[0] = decimalFormat.format(size);
                parts[1] = "B";
            } else {
                long million = 1000000;
                if (size < million) {
                    parts[0] = decimalFormat.format((((float) size) * 1.0f) / ((float) thousand));
                    parts[1] = "KB";
                } else {
                    long billion = 1000000000;
                    if (size < billion) {
                        parts[0] = decimalFormat.format((((float) size) * 1.0f) / ((float) million));
                        parts[1] = "MB";
                    } else {
                        // As in the binary form, gigabytes always get one decimal.
                        parts[0] = new DecimalFormat("0.0").format((((float) size) * 1.0f) / ((float) billion));
                        parts[1] = "GB";
                    }
                }
            }
        }
        return parts;
    }

    /**
     * Loads the icon from the ApplicationInfo looked up with GET_META_DATA (128). An unknown
     * package throws NameNotFoundException to the caller, and a null name fails the Kotlin null
     * check.
     */
    public final Drawable getAppIcon(Context context, String packageName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNull(packageName);
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
        Intrinsics.checkNotNullExpressionValue(applicationInfo, "manager.getApplicationIn\u2026r.GET_META_DATA\n        )");
        return applicationInfo.loadIcon(packageManager);
    }

    /** Size of the data partition, in bytes. */
    public static final long totalSpace() {
        return Environment.getDataDirectory().getTotalSpace();
    }

    /**
     * getFreeSpace counts all unallocated bytes on the partition, which can be more than this app
     * may actually write.
     */
    public static final long freeSpace() {
        return Environment.getDataDirectory().getFreeSpace();
    }

    /**
     * Subtracts the free, buffer and cached amounts from the total, each read by key from MemInfo,
     * so the result is in MemInfo's unit.
     */
    public final long getUsedMemory() {
        MemInfo memInfo = MemInfo.INSTANCE;
        return memInfo.getMemInfoValue("MemTotal") - (memInfo.getMemInfoValue("MemFree") + memInfo.getMemInfoValue("Buffers") + memInfo.getMemInfoValue("Cached"));
    }

    public final long getTotalMemory() {
        return MemInfo.INSTANCE.getMemInfoValue("MemTotal");
    }

    /**
     * Any exception from the state query is swallowed and reported as not mounted.
     */
    public final boolean isExternalStorageMounted() {
        boolean mounted = false;
        try {
            if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
                mounted = true;
            }
        } catch (Exception e) {
        }
        return mounted;
    }

    /**
     * A package counts as installed when getPackageInfo with flags 0 returns; a missing package
     * manager or a NameNotFoundException both yield false.
     */
    public final boolean isPackageInstalled(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            Intrinsics.checkNotNull(packageName);
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Bit 1 is ApplicationInfo.FLAG_SYSTEM, which is set for apps on the system image.
     */
    public final boolean isSystemApp(ApplicationInfo applicationInfo) {
        Intrinsics.checkNotNullParameter(applicationInfo, "info");
        return (applicationInfo.flags & 1) > 0;
    }
}
