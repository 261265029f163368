/*
 * Stores and removes DatabaseSingleInputSection rows in the `DatabaseSingleInputSection` table on
 * behalf of SingleInputSectionDao. The constructor builds three statement adapters over the one
 * RoomDatabase: an insert that ignores conflicting rows, a delete keyed on id, and an update keyed
 * on id. Each public method passes a Callable to CoroutinesRoom.execute, which runs it against the
 * database and resumes the continuation with its result. Inside, the work sits between
 * beginTransaction and endTransaction, and setTransactionSuccessful is reached only if the adapter
 * returns normally, so a thrown exception rolls the change back. The section type is stored as
 * text through toSectionTypeString.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseSingleInputSection;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"CastCanBeRemovedNarrowingVariableType", "unchecked"})
public final class SingleInputSectionDao_Impl extends SingleInputSectionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DatabaseSingleInputSection> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection> updateAdapter;

  public SingleInputSectionDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DatabaseSingleInputSection>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, which lets SQLite assign an integer
        // primary key: a section with id 0 goes in as NULL, one with id 7 goes in as 7. INSERT OR
        // IGNORE skips a row that clashes with an existing key instead of failing.
        return "INSERT OR IGNORE INTO `DatabaseSingleInputSection` (`parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSingleInputSection value) {
        // Binding positions must follow the column list above: parentEntryId 1, nextSectionInputId
        // 2, submitForm 3, sectionType 4, id 5.
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
        if (value.getNextSectionInputId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextSectionInputId());
        }
        // submitForm is a nullable Boolean kept as an integer: true binds 1, false binds 0, null
        // binds NULL, so all three states stay distinct.
        final Integer _tmp;
        if (value.getSubmitForm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubmitForm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSectionType() == null) {
          stmt.bindNull(4);
        } else {
          // Throws IllegalArgumentException for any constant other than SingleInputSection, which
          // aborts the insert.
          stmt.bindString(4, toSectionTypeString(value.getSectionType()));
        }
        // id is a primitive long, so it is never NULL here; the value 0 is turned into NULL by the
        // SQL.
        stmt.bindLong(5, value.getId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; the other fields of the passed object play no part.
        return "DELETE FROM `DatabaseSingleInputSection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSingleInputSection value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseSingleInputSection>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict rather than skipping it; id
        // is both set and used in WHERE, so this adapter cannot change a row's id.
        return "UPDATE OR ABORT `DatabaseSingleInputSection` SET `parentEntryId` = ?,`nextSectionInputId` = ?,`submitForm` = ?,`sectionType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseSingleInputSection value) {
        if (value.getParentEntryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentEntryId());
        }
        if (value.getNextSectionInputId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextSectionInputId());
        }
        final Integer _tmp;
        if (value.getSubmitForm() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSubmitForm() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSectionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, toSectionTypeString(value.getSectionType()));
        }
        stmt.bindLong(5, value.getId());
        // Parameter 6 is the WHERE id and repeats parameter 5, so the row written is the one whose
        // id equals the object's id.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  // Maps a section type to the text kept in sectionType; null gives null, and any constant other
  // than SingleInputSection throws.
  private String toSectionTypeString(InputSection.SectionType type) {
    if (type == null) {
      return null;
    }
    switch (type) {
      case SingleInputSection:
        return "SingleInputSection";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
    }
  }

  @Override
  public Object delete(final DatabaseSingleInputSection section,
      Continuation<? super Integer> continuation) {
    // handle returns the number of rows deleted, 0 when no row has that id.
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _result = deletionAdapter.handle(section);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // insertAndReturnId returns the new rowid, or -1 when INSERT OR IGNORE skips the row.
  @Override
  public Object insert(final DatabaseSingleInputSection section, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          long _result = insertionAdapter.insertAndReturnId(section);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows changed, 0 when no row has the object's id.
  @Override
  public Object update(final DatabaseSingleInputSection section,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _result = updateAdapter.handle(section);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // All sections are inserted in one transaction; the list holds one id per input in order, -1 for
  // each ignored row, and an exception on any row rolls back all of them.
  @Override
  public Object insert(final List<? extends DatabaseSingleInputSection> sections,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          List<Long> _result = insertionAdapter.insertAndReturnIdsList(sections);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because enum conversion is done by this class's own mapper.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
