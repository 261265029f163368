/*
 * Stores the outcome of a form submission in the DatabaseRecordResult table: the record reference,
 * whether the record was created, and a result message, all tied to a parentEntryId. Every suspend
 * method wraps one adapter call in a Room write transaction through CoroutinesRoom.execute, and
 * the caller receives a row id, a list of ids or an affected row count. Insert and update bind the
 * same four columns in the same order, and the boolean is written as 0 or 1. Delete and update
 * match rows by parentEntryId.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseRecordResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class FormRecordResultDao_Impl extends FormRecordResultDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseRecordResult> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseRecordResult> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseRecordResult> updateAdapter;

    public FormRecordResultDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseRecordResult>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a conflicting insert a no-op rather than an exception. There is
                // no id column, so the returned id is SQLite's row id.
                return "INSERT OR IGNORE INTO `DatabaseRecordResult` (`parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseRecordResult value) {
                // Indexes 1 to 4 follow the column list: parentEntryId, recordReferenceId,
                // isCreated, resultMessage.
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
                if (value.getRecordReferenceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordReferenceId());
                }
                // SQLite has no boolean type, so the flag is stored as an integer: true binds 1
                // and false binds 0.
                final int _tmp;
                _tmp = value.isCreated() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getResultMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResultMessage());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseRecordResult>(database) {
            @Override
            public String createQuery() {
                // Deletes all rows sharing the item's parentEntryId. The other fields of the item
                // are not compared.
                return "DELETE FROM `DatabaseRecordResult` WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseRecordResult value) {
                // If parentEntryId is null the WHERE clause compares with NULL, matches nothing,
                // and the delete reports 0.
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseRecordResult>(database) {
            @Override
            public String createQuery() {
                // All four columns are rewritten. The WHERE key at index 5 matches the value set
                // at index 1, so the key itself does not change.
                return "UPDATE OR ABORT `DatabaseRecordResult` SET `parentEntryId` = ?,`recordReferenceId` = ?,`isCreated` = ?,`resultMessage` = ? WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseRecordResult value) {
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
                if (value.getRecordReferenceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRecordReferenceId());
                }
                // Same 0 or 1 encoding as in the insert, so updated rows read back the same way as
                // inserted ones.
                final int _tmp;
                _tmp = value.isCreated() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getResultMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResultMessage());
                }
                // Placeholder 5 selects the row to change. A null value matches no row.
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getParentEntryId());
                }
            }
        };
    }

    /**
     * The boolean is converted inline and the other columns are strings, so the list of converters
     * is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final DatabaseRecordResult item,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Number of rows removed; 0 when nothing has this parentEntryId.
                    final int _tmpResult = deletionAdapter.handle(item) + 0;
                    // Reached only if handle returned normally. Otherwise endTransaction in
                    // finally discards the delete.
                    database.setTransactionSuccessful();
                    return _tmpResult;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DatabaseRecordResult item,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // The new row id, or -1 when the insert was ignored.
                    final long _result = insertionAdapter.insertAndReturnId(item);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final DatabaseRecordResult item,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // The count of rows whose parentEntryId matched; 0 means nothing was stored
                    // for that entry.
                    final int _total = updateAdapter.handle(item);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final List<? extends DatabaseRecordResult> item,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // Ids are returned in the order of the input list. The single transaction
                    // makes the batch all or nothing if any insert throws.
                    final List<Long> _result = insertionAdapter.insertAndReturnIdsList(item);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
