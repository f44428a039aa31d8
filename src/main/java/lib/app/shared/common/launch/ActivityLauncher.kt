package lib.app.shared.common.launch

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityLauncher {
    /** Opens the activity; from a non-Activity context it starts in a new task. */
    @JvmStatic
    fun start(context: Context, cls: Class<out Activity>) {
        val intent = Intent(context, cls)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
