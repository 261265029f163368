/*
 * Stores DorveNoField rows in the DatabaseDorveNoField table, where a row is identified by its
 * name together with its conversation UUID. The constructor builds one prepared-statement adapter
 * per write operation over the shared RoomDatabase. Each public method returns Object because it
 * is a Kotlin suspend function seen from Java. Each one hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the continuation with
 * the result. Inside the Callable the write is wrapped in an explicit begin/success/end
 * transaction. Enum columns are written as constant names, booleans as 0/1, and the conversation
 * UUID as a byte blob.
 */
package app.conversation;

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.UUIDUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import dorveno.DorveNoField;

public final class DorveNoFieldDao extends DorveNoFieldDaoBase {
  /**
   * Every adapter and every transaction in this DAO runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Because the statement is INSERT OR IGNORE, a row whose key already exists is skipped rather
   * than replaced, and the returned row id for it is -1.
   */
  private final EntityInsertionAdapter<DorveNoField> __insertStatement;

  private final EntityDeletionOrUpdateAdapter<DorveNoField> __deleteStatement;

  /**
   * Rewrites every column of the row matched by name and conversationId.
   */
  private final EntityDeletionOrUpdateAdapter<DorveNoField> __updateStatement;

  /**
   * Deletes by conversation alone, so one call clears all fields of that conversation; the
   * statement is acquired and released on each use.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  public DorveNoFieldDao(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertStatement = new EntityInsertionAdapter<DorveNoField>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 10 used in bind below.
        return "INSERT OR IGNORE INTO `DatabaseDorveNoField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DorveNoField entity) {
        statement.bindString(1, entity.getName());
        statement.bindLong(2, entity.getOrder());
        // The type is stored as its constant's name, e.g. Checkbox becomes "Checkbox", so reads
        // must map the same strings back.
        statement.bindString(3, toFieldTypeName(entity.getType()));
        // SQLite has no boolean type, so required is stored as 1 for true and 0 for false.
        final int _tmp = entity.getRequired() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getMaxLength());
        statement.bindString(6, entity.getUserInput());
        statement.bindString(7, toErrorTypeName(entity.getErrorType()));
        final int _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // The UUID becomes a byte array, and the delete and update WHERE clauses use the same
        // conversion, which is what lets their blobs compare equal to this one.
        statement.bindBlob(9, UUIDUtil.convertUUIDToByte(entity.getConversationId()));
        // Only the display string of the nested display info is persisted.
        statement.bindString(10, entity.getDisplayInfo().getDisplay());
      }
    };
    this.__deleteStatement = new EntityDeletionOrUpdateAdapter<DorveNoField>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DatabaseDorveNoField` WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DorveNoField entity) {
        statement.bindString(1, entity.getName());
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getConversationId()));
      }
    };
    this.__updateStatement = new EntityDeletionOrUpdateAdapter<DorveNoField>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation fails the statement with an exception, and the
        // surrounding transaction in update is then not marked successful.
        return "UPDATE OR ABORT `DatabaseDorveNoField` SET `name` = ?,`order` = ?,`type` = ?,`required` = ?,`maxLength` = ?,`userInput` = ?,`errorType` = ?,`isHidden` = ?,`conversationId` = ?,`display` = ? WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DorveNoField entity) {
        statement.bindString(1, entity.getName());
        statement.bindLong(2, entity.getOrder());
        statement.bindString(3, toFieldTypeName(entity.getType()));
        final int _tmp = entity.getRequired() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getMaxLength());
        statement.bindString(6, entity.getUserInput());
        statement.bindString(7, toErrorTypeName(entity.getErrorType()));
        final int _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindBlob(9, UUIDUtil.convertUUIDToByte(entity.getConversationId()));
        statement.bindString(10, entity.getDisplayInfo().getDisplay());
        // Indexes 11 and 12 rebind the key for the WHERE clause from the same getters as indexes 1
        // and 9, so an update can never move a row to a different name or conversation.
        statement.bindString(11, entity.getName());
        statement.bindBlob(12, UUIDUtil.convertUUIDToByte(entity.getConversationId()));
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DatabaseDorveNoField WHERE conversationId = ?";
        return _query;
      }
    };
  }

  /**
   * Maps each error type to the exact string stored in the errorType column; a constant without a
   * case reaches the default and throws, so every new enum value needs a case here.
   */
  private String toErrorTypeName(@NonNull final PreChatErrorType _value) {
    switch (_value) {
      case EmailFormat:
        return "EmailFormat";
      case NumberFormat:
        return "NumberFormat";
      case PhoneFormat:
        return "PhoneFormat";
      case RequiredField:
        return "RequiredField";
      case MaxLength:
        return "MaxLength";
      case RequiresTermsAccepted:
        return "RequiresTermsAccepted";
      case None:
        return "None";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Maps each field type to the string stored in the type column; an unlisted constant throws
   * IllegalArgumentException from inside the bind.
   */
  private String toFieldTypeName(@NonNull final PreChatFieldType _value) {
    switch (_value) {
      case Email:
        return "Email";
      case Text:
        return "Text";
      case Number:
        return "Number";
      case Phone:
        return "Phone";
      case Checkbox:
        return "Checkbox";
      case ChoiceList:
        return "ChoiceList";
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
   * Inserts all models in one transaction, so a failure partway through leaves none of them saved.
   * The result holds one row id per model in input order, with -1 for each model skipped by OR
   * IGNORE.
   */
  @Override
  public Object insertAll(@NonNull final List<? extends DorveNoField> models,
      @NonNull final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertStatement.insertAndReturnIdsList(models);
          // The transaction must be marked successful before endTransaction runs in finally, or
          // the inserts are rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts one model and resumes with its new row id, or -1 if a row with the same name and
   * conversation already existed.
   */
  @Override
  public Object insertAndGetId(@NonNull final DorveNoField model,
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
   * Resumes with the number of rows changed, which is 0 when no row has this name and
   * conversationId and 1 when one does.
   */
  @Override
  public Object update(@NonNull final DorveNoField model,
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

  // Deletes every pre-chat field of the given conversation and returns the number of deleted rows.
  @Override
  public Object getConversation(@NonNull final UUID conversationId,
      @NonNull final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is released in the outer finally, so it is handed back whether the
        // delete commits or throws.
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        final byte[] _tmp = UUIDUtil.convertUUIDToByte(conversationId);
        _stmt.bindBlob(1, _tmp);
        try {
          __db.beginTransaction();
          try {
            // The result is the number of rows removed; for example, a conversation with three
            // stored fields yields 3, and an unknown conversation yields 0.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
