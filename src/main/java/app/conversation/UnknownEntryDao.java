/*
 * Stores UnknownEntry rows in the DatabaseUnknownEntry table, each holding only an id and a parent
 * entry id. The constructor prepares insert, update and delete adapters keyed by id on the shared
 * database. The suspend methods insertAll, insertAndGetId and update each run their adapter
 * through CoroutinesRoom.execute inside an explicit transaction.
 */
package app.conversation;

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

import entry.UnknownEntry;

public final class UnknownEntryDao extends UnknownEntryDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnknownEntry> __insertStatement;

  private final EntityDeletionOrUpdateAdapter<UnknownEntry> __deleteStatement;

  private final EntityDeletionOrUpdateAdapter<UnknownEntry> __updateStatement;

  public UnknownEntryDao(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertStatement = new EntityInsertionAdapter<UnknownEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a second insert with the same id keeps the first row's parentEntryId.
        return "INSERT OR IGNORE INTO `DatabaseUnknownEntry` (`id`,`parentEntryId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UnknownEntry entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getParentEntryId());
      }
    };
    this.__deleteStatement = new EntityDeletionOrUpdateAdapter<UnknownEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DatabaseUnknownEntry` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UnknownEntry entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateStatement = new EntityDeletionOrUpdateAdapter<UnknownEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Since id is both set and matched, only parentEntryId can actually change.
        return "UPDATE OR ABORT `DatabaseUnknownEntry` SET `id` = ?,`parentEntryId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UnknownEntry entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getParentEntryId());
        // Rebinding the id as the WHERE key keeps the row's identity fixed.
        statement.bindString(3, entity.getId());
      }
    };
  }

  // This DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole list in one transaction and returns ids in input order, with -1 for each
   * entry whose id was already stored.
   */
  @Override
  public Object insertAll(@NonNull final List<? extends UnknownEntry> models,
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
   * Resumes with the new row id, or -1 when an entry with the same id already exists.
   */
  @Override
  public Object insertAndGetId(@NonNull final UnknownEntry model,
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
   * Resumes with the number of rows rewritten: 1 for a known id and 0 otherwise.
   */
  @Override
  public Object update(@NonNull final UnknownEntry model,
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
