package shared.app.core.main.utils.file

import android.content.Context
import android.os.Environment
import android.widget.Toast

/** The shared storage the file lists are scanned from, e.g. "/storage/emulated/0". */
fun getExternalPath(context: Context): String = Environment.getExternalStorageDirectory().path

/** The device's own data partition, e.g. "/data". */
fun getInternalPath(context: Context): String = Environment.getDataDirectory().path

/** The root of every mounted storage volume: shared storage, then SD cards and USB drives. */
fun getStoragePaths(context: Context): List<String> =
    context.getExternalFilesDirs(null).filterNotNull()
        .map { it.path.substringBefore("/Android/data/") }

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
