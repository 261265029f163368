/*
 * Persists a notification token in the DatabaseNotificationToken table through Kotlin
 * suspend-style methods, each wrapping its SQL in androidx.room.CoroutinesRoom.execute. The
 * constructor builds one statement object per SQL string against the shared __db, and most methods
 * below only bind values to those objects and run them. Inserts ignore conflicting rows and delete
 * matches on id. loadAll, loadByName and loadByFilter all target the row whose id is 1. Status
 * values cross the database boundary as their enum names through the two private converters at the
 * end.
 */
package app.conversation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import model.ConversationFilter;
import entity.NotificationToken;

import s8.i_2;
import s8.j_2;
import s8.r_2;
import s8.u_2;
import s8.x_2;

import y8.k_2;

public final class NotificationTokenDaoImpl extends SessionDaoBase {
  /**
   * Shared by every statement object built in the constructor and by every query method, so all
   * work on this DAO goes through it.
   */
  private final r_2 __db;

  /**
   * Backs both insert and insertAllAndGetIds, so single and batch inserts follow the same conflict
   * rule.
   */
  private final j_2<NotificationToken> __insertAdapterOfNotificationToken;

  private final i_2<NotificationToken> __deleteAdapterOfNotificationToken;

  private final i_2<NotificationToken> __updateAdapterOfNotificationToken;

  private final x_2 __preparedStmtOfClear;

  /**
   * Fixed to id 1; loadByFilter binds the status name as its single parameter.
   */
  private final x_2 __preparedStmtOfUpdateStatus;

  /**
   * Fixed to id 1; loadByName binds its string argument as the new capabilitiesVersion.
   */
  private final x_2 __preparedStmtOfUpdateCapabilitiesVersion;

  public NotificationTokenDaoImpl(final r_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfNotificationToken = new j_2<NotificationToken>(__db) {
      @Override
      protected String e() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing, so an
        // existing row stays unchanged.
        return "INSERT OR IGNORE INTO `DatabaseNotificationToken` (`deviceId`,`deviceToken`,`appVersion`,`status`,`capabilitiesVersion`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void i(final k_2 statement,
          final NotificationToken entity) {
        // Parameter positions 1 to 6 must follow the column order in the INSERT above; reordering
        // either side stores values in the wrong columns.
        statement.H0(1, entity.getDeviceId());
        statement.H0(2, entity.getDeviceToken());
        // appVersion is the only field checked for null, taking a separate call for position 3;
        // the other strings are bound as returned.
        if (entity.getAppVersion() == null) {
          statement.z1(3);
        } else {
          statement.H0(3, entity.getAppVersion());
        }
        // Status is stored as its enum name, e.g. Registered becomes the text "Registered"; a null
        // status makes the converter's switch throw NullPointerException.
        statement.H0(4, __ConversationFilter_enumToString(entity.getStatus()));
        statement.H0(5, entity.getCapabilitiesVersion());
        statement.b1(6, entity.getId());
      }
    };
    this.__deleteAdapterOfNotificationToken = new i_2<NotificationToken>(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `DatabaseNotificationToken` WHERE `id` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final NotificationToken entity) {
        statement.b1(1, entity.getId());
      }
    };
    this.__updateAdapterOfNotificationToken = new i_2<NotificationToken>(__db) {
      @Override
      protected String e() {
        // UPDATE OR ABORT backs out this statement's changes when a constraint fails, leaving the
        // row as it was.
        return "UPDATE OR ABORT `DatabaseNotificationToken` SET `deviceId` = ?,`deviceToken` = ?,`appVersion` = ?,`status` = ?,`capabilitiesVersion` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final NotificationToken entity) {
        statement.H0(1, entity.getDeviceId());
        statement.H0(2, entity.getDeviceToken());
        if (entity.getAppVersion() == null) {
          statement.z1(3);
        } else {
          statement.H0(3, entity.getAppVersion());
        }
        statement.H0(4, __ConversationFilter_enumToString(entity.getStatus()));
        statement.H0(5, entity.getCapabilitiesVersion());
        statement.b1(6, entity.getId());
        // id is bound twice: position 6 rewrites id to the same value and position 7 selects the
        // row, so this update never moves a token to a new id.
        statement.b1(7, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new x_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM DatabaseNotificationToken WHERE id=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new x_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE DatabaseNotificationToken SET status=? WHERE id=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCapabilitiesVersion = new x_2(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE DatabaseNotificationToken SET capabilitiesVersion=? WHERE id=1";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllAndGetIds(final List<NotificationToken> entities,
      final Continuation<? super List<Long>> $completion) {
    // The true second argument marks this call as a transactional write; the caller suspends until
    // the callable returns.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // Every write in this class follows this order: e() before the work, E() only after it
        // returns without throwing, and i() in finally on every path.
        __db.e();
        try {
          final List<Long> _result = __insertAdapterOfNotificationToken.l(entities);
          __db.E();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  /**
   * Single-row form of insertAllAndGetIds; the adapter's Long is passed back through the
   * continuation unchanged.
   */
  @Override
  public Object insert(final NotificationToken item,
      final Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.e();
        try {
          final Long _result = __insertAdapterOfNotificationToken.k(item);
          __db.E();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  /**
   * Deletes by the item's id alone, so the token's other fields do not affect which row is
   * removed.
   */
  @Override
  public Object delete(final NotificationToken item,
      final Continuation<? super Integer> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.e();
        try {
          final int _total = __deleteAdapterOfNotificationToken.j(item);
          __db.E();
          return _total;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  /**
   * Yields at most one token, because of LIMIT 1 and the fixed id, or null when row 1 is absent.
   */
  @Override
  public Object loadAll(final Continuation<? super NotificationToken> $completion) {
    final String _sql = "SELECT * FROM DatabaseNotificationToken WHERE id=1 LIMIT 1";
    final u_2 _statement = u_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = w8.b_2.a();
    // The false flag runs the read outside a transaction, and the cancellation signal lets the
    // query stop when the calling coroutine is cancelled.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NotificationToken>() {
      @Override
      public NotificationToken call() throws Exception {
        final Cursor _cursor = w8.b_2.e(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = w8.a_2.e(_cursor, "deviceId");
          final int _cursorIndexOfDeviceToken = w8.a_2.e(_cursor, "deviceToken");
          final int _cursorIndexOfAppVersion = w8.a_2.e(_cursor, "appVersion");
          final int _cursorIndexOfStatus = w8.a_2.e(_cursor, "status");
          final int _cursorIndexOfCapabilitiesVersion = w8.a_2.e(_cursor, "capabilitiesVersion");
          final int _cursorIndexOfId = w8.a_2.e(_cursor, "id");
          final NotificationToken _result;
          // moveToFirst is false for an empty result, which leaves _result null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceToken;
            _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            final String _tmpAppVersion;
            // appVersion is the only column tested with isNull, mirroring the insert adapter, so a
            // stored NULL comes back as a Java null.
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final ConversationFilter _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // Unknown stored text, e.g. "Pending", makes the converter throw
            // IllegalArgumentException, which fails the whole load once the finally block has run.
            _tmpStatus = __ConversationFilter_stringToEnum(_tmp);
            final String _tmpCapabilitiesVersion;
            _tmpCapabilitiesVersion = _cursor.getString(_cursorIndexOfCapabilitiesVersion);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new NotificationToken(_tmpDeviceId,_tmpDeviceToken,_tmpAppVersion,_tmpStatus,_tmpCapabilitiesVersion,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on every path, including a converter exception, so the cursor is closed and
          // _statement.k() still runs.
          _cursor.close();
          _statement.k();
        }
      }
    }, $completion);
  }

  // Sets capabilitiesVersion on the stored token row.
  @Override
  public Object loadByName(final String name,
      final Continuation<? super Integer> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _stmt comes from b() and goes back through h() in the outer finally, which runs even
        // when the inner transaction block throws.
        final k_2 _stmt = __preparedStmtOfUpdateCapabilitiesVersion.b();
        int _argIndex = 1;
        // name fills the only placeholder, the capabilitiesVersion value; the WHERE clause stays
        // fixed to id 1.
        _stmt.H0(_argIndex, name);
        try {
          __db.e();
          try {
            final Integer _result = _stmt.G();
            __db.E();
            return _result;
          } finally {
            __db.i();
          }
        } finally {
          __preparedStmtOfUpdateCapabilitiesVersion.h(_stmt);
        }
      }
    }, $completion);
  }

  // Sets status on the stored token row.
  @Override
  public Object loadByFilter(final ConversationFilter filter,
      final Continuation<? super Integer> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final k_2 _stmt = __preparedStmtOfUpdateStatus.b();
        int _argIndex = 1;
        // The filter is converted before the try, e.g. Unregistered binds "Unregistered"; a null
        // filter throws NullPointerException before any transaction starts.
        _stmt.H0(_argIndex, __ConversationFilter_enumToString(filter));
        try {
          __db.e();
          try {
            final Integer _result = _stmt.G();
            __db.E();
            return _result;
          } finally {
            __db.i();
          }
        } finally {
          __preparedStmtOfUpdateStatus.h(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Any constant other than the two listed reaches default and throws IllegalArgumentException, so
   * a new enum constant needs a case here and in the reverse converter.
   */
  private String __ConversationFilter_enumToString(final ConversationFilter _value) {
    switch (_value) {
      case Unregistered: return "Unregistered";
      case Registered: return "Registered";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive, e.g. "registered" throws IllegalArgumentException, and a
   * null string throws NullPointerException from the switch.
   */
  private ConversationFilter __ConversationFilter_stringToEnum(final String _value) {
    switch (_value) {
      case "Unregistered": return ConversationFilter.Unregistered;
      case "Registered": return ConversationFilter.Registered;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // No type converters are needed by this DAO.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
