/*
 * Returns localized strings from messages.ReBundle; an unknown key throws
 * MissingResourceException.
 */
package com.intellij.re.msg

import java.util.ResourceBundle

object ReBundle {
    private val bundle = ResourceBundle.getBundle("messages.ReBundle")

    @JvmStatic
    fun message(key: String): String = bundle.getString(key)
}
