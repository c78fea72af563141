/*
 * Adapts a split rule's parent-metrics check to a Java Predicate so it can test window metrics
 * passed in as an untyped value.
 */
package unnamed

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.util.function.Predicate

class SplitRuleMetricsPredicate(private val splitRule: SplitRule) : Predicate<Any?> {
    override fun test(windowMetrics: Any?): Boolean {
        // An argument that is not a WindowMetrics throws ClassCastException.
        return this.splitRule.checkParentMetrics(windowMetrics as WindowMetrics)
    }
}
