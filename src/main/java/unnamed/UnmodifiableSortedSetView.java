/*
 * Wraps a sorted set so that add and addAll throw UnsupportedOperationException, while other calls
 * go to the wrapped set through delegate(). The headSet, subSet and tailSet views are wrapped
 * again, so adding through a range view is refused in the same way.
 */
package unnamed;

import com.google.common.collect.ForwardingSortedSet;

import java.util.Collection;
import java.util.SortedSet;

public final class UnmodifiableSortedSetView extends ForwardingSortedSet {
    /**
     * The backing set, whose direct changes show through this view and its range views.
     */
    public final SortedSet sortedSet;

    public UnmodifiableSortedSetView(SortedSet sortedSet) {
        this.sortedSet = sortedSet;
    }

    @Override // com.google.common.collect.ForwardingCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.common.collect.ForwardingCollection, java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // com.google.common.collect.ForwardingSortedSet, java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        // The range view is re-wrapped, so an add on e.g. headSet(5) also throws, while the range
        // still tracks the backing set.
        return new UnmodifiableSortedSetView(super.headSet(obj));
    }

    @Override // com.google.common.collect.ForwardingSortedSet, java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return new UnmodifiableSortedSetView(super.subSet(obj, obj2));
    }

    @Override // com.google.common.collect.ForwardingSortedSet, java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return new UnmodifiableSortedSetView(super.tailSet(obj));
    }

    @Override // com.google.common.collect.ForwardingSortedSet, com.google.common.collect.ForwardingSet, com.google.common.collect.ForwardingCollection, com.google.common.collect.ForwardingObject
    public final SortedSet delegate() {
        return this.sortedSet;
    }
}
