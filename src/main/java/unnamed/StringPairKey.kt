package unnamed

// Defines an object that contains a pair of strings (name, label).
// Keys can be compared with each other.  The result of the comparison is assigned a numeric
// value (0 - 3) according to which of the two strings are equal.
//
// 1) neither name nor label match; result is 0
// 2) label matches but name does not match; result is 1
// 3) name matches but label does not match; result is 2
// 4) name and label both match; result is 3
class StringPairKey : Comparable<Any?> {
    var name: String? = null
    var label: String? = null
    /**
     * Equal keys give 3, not 0, so this method does not order keys for sorting.
     */
    override fun compareTo(other: Any?): Int {
        // A null argument or an argument of another type makes this cast throw.
        val key = other as StringPairKey
        // a matching name counts two points, a matching label one.
        var equalCount = 0
        if (name == key.name) {
            equalCount += 2
        }
        if (label == key.label) {
            equalCount++
        }
        return equalCount
    }
}
