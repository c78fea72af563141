/*
 * Orders candidates by cost, with ties broken by index; EMPTY, which has both at Int.MAX_VALUE,
 * never sorts before another solution.
 */
package unnamed

class ColumnSolution(val matches: List<Int>, val index: Int, val cost: Int) :
    Comparable<ColumnSolution> {
    companion object {
        val EMPTY = ColumnSolution(listOf(), Integer.MAX_VALUE, Integer.MAX_VALUE)
    }

    override fun compareTo(other: ColumnSolution): Int {
        val diff = cost.compareTo(other.cost)
        if (diff == 0) {
            return index.compareTo(other.index)
        }
        return diff
    }
}
