package app.util

val EMPTY: Array<Any?> = arrayOf<Any?>()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    // Size may be stale if the collection shrank concurrently.
    if (!iterator.hasNext()) return EMPTY
    var result: Array<Any?> = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        val count = i + 1
        result[i] = iterator.next()
        if (count >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // The collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE.
            // For count = 4, newSize = 6.
            var newSize = (count * 3 + 1) ushr 1
            // Only when count * 3 + 1 wrapped around: jump to the cap, or fail if already there.
            if (newSize <= count) {
                if (count >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements arrived than size promised; trim to those read.
            return result.copyOf(count)
        }
        i = count
    }
}

fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // Null at index 0 marks an empty result.
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }
    // Reuse the caller's array if it fits, else allocate one with its element type.
    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        val count = i + 1
        result[i] = iterator.next()
        if (count >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // The collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE
            var newSize = (count * 3 + 1) ushr 1
            if (newSize <= count) {
                if (count >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // Mark the end of the copied elements in the caller's array
                array[count] = null
                return array
            }
            return result.copyOf(count)
        }
        i = count
    }
}
