/*
 * packageName is the text before the first '/', or the whole component when it has none; for
 * example, "com.example/.Main" gives "com.example".
 */
package com.ralrarel.server.ctshost.cleanlib.function.locker.data

import android.graphics.drawable.Drawable

/**
 * An installed app. component is "package/Activity".
 */
class AppInfo(val name: String, val component: String, val icon: Drawable) {

    val packageName: String
        get() = component.substringBefore('/')

    var cacheSize = 0L
}
