/*
 * Holds a DalvaLixState in a read-only rendering that changes only through Builder: toBuilder
 * copies the state, updateState swaps in a lambda's result, and build returns a new rendering.
 */
package dalvalix

class DalvaLixRendering(builder: Builder) {

    val state: DalvaLixState = builder.state

    constructor() : this(Builder())

    fun toBuilder(): Builder = Builder(this)

    class Builder() {

        var state: DalvaLixState = DalvaLixState()
            private set

        constructor(rendering: DalvaLixRendering) : this() {
            state = rendering.state
        }

        fun updateState(stateUpdate: DalvaLixState.() -> DalvaLixState) = apply {
            state = stateUpdate(state)
        }

        fun build(): DalvaLixRendering = DalvaLixRendering(this)
    }
}
