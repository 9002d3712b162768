/*
 * Singleton that exposes configTimber, callable from Java as a static method through JvmStatic.
 */
package com.prisanix.extra

object TimberUtils {
    @JvmStatic
    fun configTimber() {
    }
}
