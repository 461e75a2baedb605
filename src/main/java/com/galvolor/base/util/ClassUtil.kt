/*
 * Reflection helpers that catch every Throwable, print its stack trace and return false or null
 * instead of throwing.
 */
package com.galvolor.base.util

class ClassUtil {
    companion object {

        @JvmStatic
        fun classExists(className: String): Boolean {
            val clazz = try {
                Class.forName(className)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            return clazz != null
        }

        @JvmStatic
        fun <T> reflexClass(className: String): T? {
            return try {
                // newInstance needs an accessible no-argument constructor. The cast to T is
                // unchecked, so a wrong T only fails where the caller uses the result.
                Class.forName(className).newInstance() as T
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun <T> getPrivateField(source: Any, fieldName: String): T? {
            return try {
                // getDeclaredField searches only the runtime class itself, so a field declared in
                // a superclass throws here and the method returns null.
                val field = source::class.java.getDeclaredField(fieldName)
                field.isAccessible = true
                field[source] as? T
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }
}
