package com.ralrarel.server.ctshost.utils

/**
 * The address of a server the app talks to: the given URL, or, when the system property
 * `ctshost.server` names a base such as `http://127.0.0.1:8765` (runs and tests on this machine),
 * the same path on that server.
 */
object ServerAddress {
    @JvmStatic
    fun of(url: String): String {
        val base = System.getProperty("ctshost.server") ?: return url
        return base.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
    }
}
