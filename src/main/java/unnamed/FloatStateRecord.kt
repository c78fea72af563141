/*
 * Snapshot record holding one float; create copies the value, and assign takes another record's
 * value.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

class FloatStateRecord(var value: Float) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as FloatStateRecord).value
    }

    override fun create(): StateRecord {
        return FloatStateRecord(value)
    }
}
