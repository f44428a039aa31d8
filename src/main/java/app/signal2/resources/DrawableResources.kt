@file:JvmName("DrawableResources")

package app.signal2.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.core.util.ActivityTracker
import com.ralrarel.server.ctshost.App

// Resources for code without a Context of its own: the receiver is not used, all but contextOf go
// through the application. Java callers pass any object, e.g. this or App.Companion.

fun Any.getContext(): App = App.getContext()

/** The activity in front, which view models start screens and show dialogs with; else the application. */
fun Any.contextOf(): Context = ActivityTracker.getInstance().currentActivity() ?: App.getContext()

fun Any.getAppContext(): Context = App.appContext()

fun Any.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(App.getContext(), id)

fun Any.loadDrawable(@DrawableRes id: Int): Drawable? = getDrawable(id)
