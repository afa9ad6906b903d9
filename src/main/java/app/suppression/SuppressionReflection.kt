/*
 * Finds Throwable's public addSuppressed(Throwable) method once, when the class initializes, and
 * holds null if none is found.
 */
package app.suppression

import java.lang.reflect.Method

internal abstract class SuppressionReflection {
    companion object {
        val addSuppressedMethod: Method?

        init {
            val methods = (Throwable::class.java).methods
            addSuppressedMethod = methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
        }
    }
}
