/*
 * Serializable data class pairing an FAQ entry's title and text.
 */
package com.ralrarel.server.ctshost.commontool.models

import java.io.Serializable

data class FAQItem(val title: Any, val text: Any) : Serializable
{
    companion object
    {
        private const val serialVersionUID = -6553345863512345L
    }
}
