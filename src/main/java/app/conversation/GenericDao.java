/*
 * Generic suspend-style contract for inserting one or many entities and deleting one, reporting
 * results through typed Continuations.
 */
package app.conversation;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface GenericDao<T> {
  Object insertAllAndGetIds(List<T> entities, Continuation<? super List<Long>> $completion);

  Object insert(T item, Continuation<? super Long> $completion);

  Object delete(T item, Continuation<? super Integer> $completion);
}
