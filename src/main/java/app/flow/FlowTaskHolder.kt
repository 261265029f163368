package app.flow

import io.reactivex.rxjava3.subjects.BehaviorSubject
import task.FlowTask

/**
 * Holds a [BehaviorSubject] of the current [FlowTask], starting with
 * [FlowTask.NoRunningTask].
 */
class FlowTaskHolder {

    /**
     * New subscribers immediately receive the latest task, never an empty stream.
     */
    val taskSubject: BehaviorSubject<FlowTask> = BehaviorSubject.createDefault(FlowTask.NoRunningTask)
}
