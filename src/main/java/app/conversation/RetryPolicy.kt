package app.conversation

/**
 * Insert helpers: an insert that returns -1 is handed to [delete] and reported as 0.
 */
abstract class RetryPolicy<T : Any> : GenericDao<T> {
    open suspend fun retry(value: T): Long {
        val id = insert(value)
        return awaitDelay(value, id)
    }

    open suspend fun retryAll(values: List<T>): List<Long> {
        val ids = insertAllAndGetIds(values)

        // Assumes insertAllAndGetIds returns one id per value, in the same order; a longer list
        // would index past values.
        return ids.mapIndexed { index, l ->
            awaitDelay(values[index], l)
        }
    }

    /**
     * -1 marks an insert that did not happen, so it is never handed back as an id.
     */
    private suspend fun awaitDelay(value: T, id: Long): Long =
        if (id != -1L) id else {
            delete(value)
            0L
        }
}
