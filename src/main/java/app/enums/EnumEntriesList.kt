/*
 * Exposes an enum's constants as a read-only list that reads straight from the array it is given.
 * Lookups treat each constant's ordinal as its index and confirm the match by identity. Java
 * serialization writes an EnumEntriesProxy in place of the list, and reading the list directly is
 * rejected.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
package app.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.enums.EnumEntries

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    /**
     * The ordinal is returned only when the array holds this exact constant at that position, so a
     * constant whose ordinal falls outside the array gives -1; each constant occupies one slot, so
     * lastIndexOf can reuse this.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) === element
    }

    private fun writeReplace(): Any = EnumEntriesProxy(entries)
    private fun readObject(stream: ObjectInputStream): Unit = throw InvalidObjectException("Deserialization is supported via proxy only")
}
