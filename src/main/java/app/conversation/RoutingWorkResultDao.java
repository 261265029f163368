/*
 * Stores RoutingWorkResult rows, holding an id, a work type and a parent entry id, in the
 * DatabaseRoutingWorkResult table. The constructor prepares insert, update and delete adapters
 * bound to the shared database. The suspend insert and update methods run those adapters through
 * CoroutinesRoom.execute, each inside a begin/success/end transaction. The work type is persisted
 * as its constant name.
 */
package app.conversation;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import entry.RoutingWorkResult;

public final class RoutingWorkResultDao extends RoutingWorkResultDaoBase {
  private final RoomDatabase __db;

  /**
   * Because the insert is OR IGNORE, inserting an id that is already stored leaves the old row
   * unchanged.
   */
  private final EntityInsertionAdapter<RoutingWorkResult> __insertStatement;

  private final EntityDeletionOrUpdateAdapter<RoutingWorkResult> __deleteStatement;

  private final EntityDeletionOrUpdateAdapter<RoutingWorkResult> __updateStatement;

  public RoutingWorkResultDao(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertStatement = new EntityInsertionAdapter<RoutingWorkResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The bind indexes follow this column order: id, workType, parentEntryId.
        return "INSERT OR IGNORE INTO `DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoutingWorkResult entity) {
        statement.bindString(1, entity.getId());
        // For example, Accepted is stored as the string "Accepted"; reads have to parse the same
        // names.
        statement.bindString(2, toWorkTypeName(entity.getWorkType()));
        statement.bindString(3, entity.getParentEntryId());
      }
    };
    this.__deleteStatement = new EntityDeletionOrUpdateAdapter<RoutingWorkResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoutingWorkResult entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateStatement = new EntityDeletionOrUpdateAdapter<RoutingWorkResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The fourth placeholder is the WHERE key, bound from the same id as the first, so the id
        // itself never changes.
        return "UPDATE OR ABORT `DatabaseRoutingWorkResult` SET `id` = ?,`workType` = ?,`parentEntryId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoutingWorkResult entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, toWorkTypeName(entity.getWorkType()));
        statement.bindString(3, entity.getParentEntryId());
        statement.bindString(4, entity.getId());
      }
    };
  }

  /**
   * Maps the four work types to their stored strings; any constant outside these cases throws,
   * which aborts the insert or update in progress.
   */
  private String toWorkTypeName(@NonNull final RoutingWorkType _value) {
    switch (_value) {
      case Assigned:
        return "Assigned";
      case Accepted:
        return "Accepted";
      case Closed:
        return "Closed";
      case Declined:
        return "Declined";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // This DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The batch is atomic: either every row is inserted or, if any bind or insert throws, none are.
   * The returned ids match the input order, with -1 for duplicates.
   */
  @Override
  public Object insertAll(@NonNull final List<? extends RoutingWorkResult> models,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertStatement.insertAndReturnIdsList(models);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the row id of the inserted work result, or -1 if one with that id was already
   * present.
   */
  @Override
  public Object insertAndGetId(@NonNull final RoutingWorkResult model,
      @NonNull final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertStatement.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The count is 0 when no stored row has the model's id and 1 when one was rewritten.
   */
  @Override
  public Object update(@NonNull final RoutingWorkResult model,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateStatement.handle(model);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
