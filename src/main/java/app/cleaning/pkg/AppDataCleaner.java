/*
 * Clears an installed package's data by running the shell command pm clear with the package name
 * through Runtime.exec. It returns the started process, or null if the process could not start.
 */
package app.cleaning.pkg;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AppDataCleaner {
    public static final AppDataCleaner INSTANCE = new AppDataCleaner();

    public final Process clearAppData(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Runtime.exec splits this string on whitespace, so the package name becomes the command's
        // last argument.
        return execCommand(Intrinsics.stringPlus("pm clear ", packageName));
    }

    // Returns null when the command could not be started.
    public final Process execCommand(String command) {
        Process process = null;
        try {
            Process execute = Runtime.getRuntime().exec(command);
            process = execute;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return process;
    }
}
