/*
 * Writes ParticipantMenuEntry rows, identified by entryId alone, to the DatabaseParticipantMenu
 * table. The constructor prepares four statement objects on the shared __db: an OR IGNORE insert,
 * an OR REPLACE insert, a delete and an update. insertOrReplace runs the OR REPLACE insert inside
 * androidx.room.CoroutinesRoom.execute with the transaction flag set. It passes the adapter's Long
 * back through the continuation.
 */
package app.conversation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import menu.ParticipantMenuEntry;

import s8.i_2;
import s8.j_2;
import s8.r_2;

import y8.k_2;

public final class ParticipantMenuDaoImpl extends ParticipantMenuDao {
  private final r_2 __db;

  private final j_2<ParticipantMenuEntry> __insertAdapterOfParticipantMenuEntry;

  /**
   * Differs from the adapter above only in OR REPLACE, which makes SQLite delete a conflicting row
   * and insert the new one instead of skipping it.
   */
  private final j_2<ParticipantMenuEntry> __insertionAdapterOfParticipantMenuEntry;

  private final i_2<ParticipantMenuEntry> __deleteAdapterOfParticipantMenuEntry;

  private final i_2<ParticipantMenuEntry> __updateAdapterOfParticipantMenuEntry;

  public ParticipantMenuDaoImpl(final r_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfParticipantMenuEntry = new j_2<ParticipantMenuEntry>(__db) {
      @Override
      protected String e() {
        return "INSERT OR IGNORE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)";
      }

      @Override
      protected void i(final k_2 statement,
          final ParticipantMenuEntry entity) {
        statement.H0(1, entity.getEntryId());
      }
    };
    this.__insertionAdapterOfParticipantMenuEntry = new j_2<ParticipantMenuEntry>(__db) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)";
      }

      @Override
      protected void i(final k_2 statement,
          final ParticipantMenuEntry entity) {
        statement.H0(1, entity.getEntryId());
      }
    };
    this.__deleteAdapterOfParticipantMenuEntry = new i_2<ParticipantMenuEntry>(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `DatabaseParticipantMenu` WHERE `entryId` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final ParticipantMenuEntry entity) {
        statement.H0(1, entity.getEntryId());
      }
    };
    this.__updateAdapterOfParticipantMenuEntry = new i_2<ParticipantMenuEntry>(__db) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `DatabaseParticipantMenu` SET `entryId` = ? WHERE `entryId` = ?";
      }

      @Override
      protected void i(final k_2 statement,
          final ParticipantMenuEntry entity) {
        // Both parameters take the same entryId, so the update rewrites a row's only column to its
        // current value.
        statement.H0(1, entity.getEntryId());
        statement.H0(2, entity.getEntryId());
      }
    };
  }

  @Override
  public Object insertOrReplace(final ParticipantMenuEntry item,
      final Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // E() is reached only when the insert returns without throwing; i() in finally runs even
        // if it throws.
        __db.e();
        try {
          final Long _result = __insertionAdapterOfParticipantMenuEntry.k(item);
          __db.E();
          return _result;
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
