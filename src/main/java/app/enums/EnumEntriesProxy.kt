/*
 * Serializes only the enum's class and, on read, rebuilds the entries list from that class's
 * constants through HttpUtils.enumEntries.
 */
package app.enums

import app.http.HttpUtils
import java.io.Serializable

internal class EnumEntriesProxy<T : Enum<T>>(entries: Array<T>) : Serializable {
    private val enumClass: Class<T> = entries.javaClass.componentType!! as Class<T>

    private fun readResolve(): Any = HttpUtils.enumEntries(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
