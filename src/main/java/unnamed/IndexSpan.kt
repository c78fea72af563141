package unnamed

/**
 * A group of indices with the range from its lowest to its highest one.
 */
class IndexSpan(val indices: List<Int>, val range: IntRange)
