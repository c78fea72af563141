/*
 * Presents one slot-table group to composition tooling, taking its key, source text and children
 * from its GroupSourceInformation. The group iterates its own child groups through GroupIterator,
 * so it serves as its own compositionGroups. node is always null, and the group counts as empty
 * when its child list is missing or empty.
 */
package unnamed

import androidx.compose.runtime.GroupSourceInformation
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.tooling.CompositionGroup

internal class SlotCompositionGroup(
    val slotTable: SlotTable,
    val groupIndex: Int,
    val groupSourceInfo: GroupSourceInformation,
    val identityProvider: IdentityProvider,
) : CompositionGroup, Iterable<CompositionGroup> {
    override val key: Any
        get() = groupSourceInfo.key
    override val data: Iterable<Any?>
        get() = GroupDataIterable(slotTable, groupIndex, groupSourceInfo)
    override val identity: Any?
        get() = identityProvider.identityFor(slotTable)
    override val node: Any?
        get() = null
    override val compositionGroups: Iterable<CompositionGroup>
        get() = this
    override val sourceInfo: String?
        get() = groupSourceInfo.sourceInformation
    override val isEmpty: Boolean
        get() = groupSourceInfo.groups?.isEmpty() != false

    override fun iterator(): Iterator<CompositionGroup> =
        GroupIterator(slotTable, groupIndex, groupSourceInfo, identityProvider)
}
