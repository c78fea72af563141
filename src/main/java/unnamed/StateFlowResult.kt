package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * The StateFlow made from a flow's first value, with the job of the scope that keeps it updated.
 */
class StateFlowResult<T>(val stateFlow: StateFlow<T>, val job: Job)
