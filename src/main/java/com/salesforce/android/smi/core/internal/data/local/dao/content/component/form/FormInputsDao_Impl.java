/*
 * Keeps the header of a form entry, its title and message, in the DatabaseFormInputs table, with
 * parentEntryId as the key used to match rows. The three adapters share one RoomDatabase. Each
 * suspend method runs one adapter call inside a write transaction through CoroutinesRoom.execute,
 * so a thrown error rolls the write back. Unlike the input value table there is no numeric id, and
 * delete and update locate rows only by parentEntryId.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseFormInputs;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class FormInputsDao_Impl extends FormInputsDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseFormInputs> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseFormInputs> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseFormInputs> updateAdapter;

    public FormInputsDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseFormInputs>(database) {
            @Override
            public String createQuery() {
                // No id column is written, so the id that insert returns is SQLite's internal row
                // id. A row that breaks a table constraint is skipped without error.
                return "INSERT OR IGNORE INTO `DatabaseFormInputs` (`parentEntryId`,`formTitle`,`message`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseFormInputs value) {
                // Nullable strings bind NULL. The order parentEntryId, formTitle, message must
                // match the column list above.
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
                if (value.getFormTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFormTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormInputs>(database) {
            @Override
            public String createQuery() {
                // Removes every row whose parentEntryId equals the item's. formTitle and message
                // play no part.
                return "DELETE FROM `DatabaseFormInputs` WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseFormInputs value) {
                // A null parentEntryId binds NULL, and "= NULL" never matches in SQL, so such a
                // delete removes nothing and returns 0.
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseFormInputs>(database) {
            @Override
            public String createQuery() {
                // Rewrites all three columns of the row matched by parentEntryId. The key is set
                // to the same value it is matched on, so it stays unchanged.
                return "UPDATE OR ABORT `DatabaseFormInputs` SET `parentEntryId` = ?,`formTitle` = ?,`message` = ? WHERE `parentEntryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseFormInputs value) {
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
                if (value.getFormTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFormTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
                // The WHERE placeholder repeats the key bound at index 1. With a null key the
                // update matches no row and reports 0.
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getParentEntryId());
                }
            }
        };
    }

    /**
     * All columns are plain strings, so no converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final DatabaseFormInputs item,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The whole delete runs between begin and end, and endTransaction in finally
                // always closes it.
                database.beginTransaction();
                try {
                    // handle yields the count of rows deleted; adding 0 does not change it.
                    final int _tmpResult = deletionAdapter.handle(item) + 0;
                    database.setTransactionSuccessful();
                    return _tmpResult;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DatabaseFormInputs item, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the inserted row id, or -1 if OR IGNORE dropped the row.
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
    public Object update(final DatabaseFormInputs item,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // _total is the number of rows matched by parentEntryId, possibly 0.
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
    public Object insert(final List<? extends DatabaseFormInputs> item,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // One id per item, in input order. A thrown error on any item rolls back the
                    // entire batch.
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
