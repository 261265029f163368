/*
 * Stores Participant2 records in the DatabaseParticipant table through Kotlin suspend-style
 * methods. Each method runs inside androidx.room.CoroutinesRoom.execute with the transaction flag
 * set. The constructor creates the insert, delete and update statement objects on the shared __db
 * once, and the overridden methods reuse them. Inserts skip conflicting rows, and subject
 * identifies a row in both the delete and update SQL.
 */
package app.conversation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import entity.Participant2;

import s8.i_2;
import s8.j_2;
import s8.r_2;

import y8.k_2;

public final class ParticipantDaoImpl extends ParticipantDaoBase {
  /**
   * Shared by all three statement objects and by every method's transaction calls.
   */
  private final r_2 __db;

  /**
   * Backs both insert and insertAllAndGetIds, so single and batch inserts skip conflicting rows
   * the same way.
   */
  private final j_2<Participant2> __insertAdapterOfParticipant2;

  private final i_2<Participant2> __deleteAdapterOfParticipant2;

  private final i_2<Participant2> __updateAdapterOfParticipant2;

  public ParticipantDaoImpl(final r_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfParticipant2 = new j_2<Participant2>(__db) {
      @Override
      protected String e() {
        // OR IGNORE leaves an existing conflicting row in place rather than failing; this column
        // order fixes the parameter positions bound below.
        return "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void i(final k_2 statement,
          final Participant2 entity) {
        statement.H0(1, entity.getSubject());
        final int _tmp;
        // isLocal is stored as an integer, e.g. true binds 1 and false binds 0.
        _tmp = entity.isLocal() ? 1 : 0;
        statement.b1(2, _tmp);
        // app, role and context are each checked for null and take a separate call at positions 3
        // to 5; subject and displayName are bound unchecked.
        if (entity.getApp() == null) {
          statement.z1(3);
        } else {
          statement.H0(3, entity.getApp());
        }
        if (entity.getRole() == null) {
          statement.z1(4);
        } else {
          statement.H0(4, entity.getRole());
        }
        if (entity.getContext() == null) {
          statement.z1(5);
        } else {
          statement.H0(5, entity.getContext());
        }
        statement.H0(6, entity.getDisplayName());
      }
    };
    this.__deleteAdapterOfParticipant2 = new i_2<Participant2>(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `DatabaseParticipant` WHERE `subject` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final Participant2 entity) {
        statement.H0(1, entity.getSubject());
      }
    };
    this.__updateAdapterOfParticipant2 = new i_2<Participant2>(__db) {
      @Override
      protected String e() {
        // UPDATE OR ABORT backs out this statement's changes when a constraint fails.
        return "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final Participant2 entity) {
        statement.H0(1, entity.getSubject());
        final int _tmp;
        _tmp = entity.isLocal() ? 1 : 0;
        statement.b1(2, _tmp);
        if (entity.getApp() == null) {
          statement.z1(3);
        } else {
          statement.H0(3, entity.getApp());
        }
        if (entity.getRole() == null) {
          statement.z1(4);
        } else {
          statement.H0(4, entity.getRole());
        }
        if (entity.getContext() == null) {
          statement.z1(5);
        } else {
          statement.H0(5, entity.getContext());
        }
        statement.H0(6, entity.getDisplayName());
        // Positions 1 and 7 both take the entity's own subject, so an update never changes which
        // subject a row has.
        statement.H0(7, entity.getSubject());
      }
    };
  }

  @Override
  public Object insertAllAndGetIds(final List<Participant2> entities,
      final Continuation<? super List<Long>> $completion) {
    // The whole list goes through one execute call, so the batch shares a single e(), E(), i()
    // sequence.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // E() runs only after the adapter returns without throwing; i() in finally runs on every
        // path.
        __db.e();
        try {
          final List<Long> _result = __insertAdapterOfParticipant2.l(entities);
          __db.E();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  /**
   * Single-row form of insertAllAndGetIds; the adapter's Long is passed back unchanged.
   */
  @Override
  public Object insert(final Participant2 item,
      final Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.e();
        try {
          final Long _result = __insertAdapterOfParticipant2.k(item);
          __db.E();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  // Writes the item through the update adapter, matching rows by subject.
  @Override
  public Object delete(final Participant2 item,
      final Continuation<? super Integer> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.e();
        try {
          final int _total = __updateAdapterOfParticipant2.j(item);
          __db.E();
          return _total;
        } finally {
          __db.i();
        }
      }
    }, $completion);
  }

  // No type converters are needed by this DAO.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
