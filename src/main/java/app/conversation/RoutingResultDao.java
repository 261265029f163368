/*
 * Stores RoutingResult rows in the DatabaseRoutingResult table, keyed by the string id. The
 * constructor prepares insert, update and delete adapters on the shared database, and the suspend
 * methods run them through CoroutinesRoom.execute inside explicit transactions. Failure and
 * routing types are written as constant names through two switch helpers. The optional
 * estimated-wait-time object is flattened into two nullable columns.
 */
package app.conversation;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;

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

import entry.RoutingResult;

public final class RoutingResultDao extends RoutingResultDaoBase {
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE keeps any existing row with the same id unchanged, and the insert reports -1
   * for it.
   */
  private final EntityInsertionAdapter<RoutingResult> __insertStatement;

  private final EntityDeletionOrUpdateAdapter<RoutingResult> __deleteStatement;

  private final EntityDeletionOrUpdateAdapter<RoutingResult> __updateStatement;

  public RoutingResultDao(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertStatement = new EntityInsertionAdapter<RoutingResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoutingResult entity) {
        // Indexes 1 to 6 bind string columns; failure and routing types go through the name
        // mappers below.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getRecordId());
        statement.bindString(3, toFailureTypeName(entity.getFailureType()));
        statement.bindString(4, toRoutingTypeName(entity.getRoutingType()));
        statement.bindString(5, entity.getFailureReason());
        statement.bindString(6, entity.getParentEntryId());
        // A missing wait-time object stores NULL in both columns. When it is present, each part is
        // bound on its own, e.g. requested true with no seconds gives column 7 = 1 and column 8 =
        // NULL.
        final EstimatedWaitTime _field =  entity.getEstimatedWaitTime();
        if (_field != null) {
          final Boolean _tmp;
          final Boolean _tmp_1 = _field.isEWTRequested();
          // Both branches yield _tmp_1, so a null request flag stays null and is stored as NULL
          // rather than 0.
          _tmp = _tmp_1 == null ? null : _tmp_1;
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            final int _tmp_2 = _tmp ? 1 : 0;
            statement.bindLong(7, _tmp_2);
          }
          if (_field.getEstimatedWaitTimeInSeconds() == null) {
            statement.bindNull(8);
          } else {
            // The Long seconds value is unboxed here; the preceding null check keeps it from
            // throwing.
            statement.bindLong(8, _field.getEstimatedWaitTimeInSeconds());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
        }
      }
    };
    this.__deleteStatement = new EntityDeletionOrUpdateAdapter<RoutingResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoutingResult entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateStatement = new EntityDeletionOrUpdateAdapter<RoutingResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause matches on id only, and the SET list rewrites every column including
        // id.
        return "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RoutingResult entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getRecordId());
        statement.bindString(3, toFailureTypeName(entity.getFailureType()));
        statement.bindString(4, toRoutingTypeName(entity.getRoutingType()));
        statement.bindString(5, entity.getFailureReason());
        statement.bindString(6, entity.getParentEntryId());
        // Columns 7 and 8 follow the same null rules as the insert, so an updated row can lose its
        // wait time if the model no longer carries one.
        final EstimatedWaitTime _field =  entity.getEstimatedWaitTime();
        if (_field != null) {
          final Boolean _tmp;
          final Boolean _tmp_1 = _field.isEWTRequested();
          _tmp = _tmp_1 == null ? null : _tmp_1;
          if (_tmp == null) {
            statement.bindNull(7);
          } else {
            final int _tmp_2 = _tmp ? 1 : 0;
            statement.bindLong(7, _tmp_2);
          }
          if (_field.getEstimatedWaitTimeInSeconds() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _field.getEstimatedWaitTimeInSeconds());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // The key is rebound from the same getter as index 1, so the row keeps its id.
        statement.bindString(9, entity.getId());
      }
    };
  }

  /**
   * Maps each failure type to the string stored in failureType; a constant without a case throws
   * instead of being written.
   */
  private String toFailureTypeName(@NonNull final RoutingFailureType _value) {
    switch (_value) {
      case None:
        return "None";
      case Unknown:
        return "Unknown";
      case SubmissionError:
        return "SubmissionError";
      case RoutingError:
        return "RoutingError";
      case Cancelled:
        return "Cancelled";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Only Initial and Transfer map to a stored string; any other constant throws
   * IllegalArgumentException.
   */
  private String toRoutingTypeName(@NonNull final RoutingType _value) {
    switch (_value) {
      case Initial:
        return "Initial";
      case Transfer:
        return "Transfer";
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
   * All models are inserted in one transaction and the ids are returned in input order, with -1
   * for rows ignored because their id already existed.
   */
  @Override
  public Object insertAll(@NonNull final List<? extends RoutingResult> models,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertStatement.insertAndReturnIdsList(models);
          // Without this mark, endTransaction in finally rolls every insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the new row id of the single model, or -1 when its id was already stored.
   */
  @Override
  public Object insertAndGetId(@NonNull final RoutingResult model,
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
   * Resumes with 1 if a row with this id was rewritten and 0 if none exists, since handle returns
   * the affected-row count.
   */
  @Override
  public Object update(@NonNull final RoutingResult model,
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
