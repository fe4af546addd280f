package app.util

val EMPTY: Array<Any?> = arrayOf<Any?>()

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    // Size may be stale if the collection shrank concurrently.
    if (!iterator.hasNext()) return EMPTY
    var os: Array<Any?> = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        val i1 = i + 1
        os[i] = iterator.next()
        if (i1 >= os.size) {
            if (!iterator.hasNext()) {
                return os
            }
            // The collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE
            var j = (i1 * 3 + 1) ushr 1
            // Only when i1 * 3 + 1 wrapped around: jump to the cap, or fail if already there. For
            // i1 = 4, j = 6.
            if (j <= i1) {
                if (i1 >= 2147483645) {
                    throw OutOfMemoryError()
                }
                j = 2147483645
            }
            os = os.copyOf<Any?>(j)
        } else if (!iterator.hasNext()) {
            // Fewer elements arrived than size promised; trim to those read.
            os = os.copyOf<Any?>(i1)
            return os
        }
        i = i1
    }
}

fun toArrayInto(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        val n0 = 0
        // Null at index 0 marks an empty result.
        if (os.size > n0) {
            os[n0] = null
        }
        return os
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        val n1 = 0
        if (os.size > n1) {
            os[n1] = null
        }
        return os
    }
    // Reuse the caller's array if it fits, else allocate one with its element type.
    var arr: Array<Any?> = if (size <= os.size) os else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        val i1 = i + 1
        arr[i] = iterator.next()
        if (i1 >= arr.size) {
            if (!iterator.hasNext()) {
                return arr
            }
            // The collection grew while iterating: enlarge by half, capped just below Int.MAX_VALUE
            var j = (i1 * 3 + 1) ushr 1
            if (j <= i1) {
                if (i1 >= 2147483645) {
                    throw OutOfMemoryError()
                }
                j = 2147483645
            }
            arr = arr.copyOf<Any?>(j)
        } else if (!iterator.hasNext()) {
            if (arr === os) {
                // Mark the end of the copied elements in the caller's array
                os[i1] = null
                return os
            }
            return arr.copyOf<Any?>(i1)
        }
        i = i1
    }
}
