/*
 * Persists the input values of a form entry in the DatabaseInputValue table through Room, one row
 * per value, linked to its entry by parentEntryId and keyed by a numeric id. Each public method
 * hands a single adapter call to CoroutinesRoom.execute inside a write transaction, so the caller
 * suspends until the statement commits or rolls back. The insert and update adapters bind the same
 * seven columns in the same order. The two enum columns are written as their constant names by the
 * private converters at the end of the class. Delete and update find their row by id alone.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component.form;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class FormInputValueDao_Impl extends FormInputValueDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseInputValue> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseInputValue> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabaseInputValue> updateAdapter;

    public FormInputValueDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseInputValue>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of 0 into id, so an entity built with id 0 gets
                // a key chosen by SQLite; for example, id 0 binds NULL and id 12 binds 12. OR
                // IGNORE skips a row that breaks a table constraint instead of throwing.
                return "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseInputValue value) {
                // Each nullable property binds SQL NULL when absent. The indexes 1 to 7 must
                // follow the column order of the INSERT above.
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
                if (value.getInputValueType() == null) {
                    stmt.bindNull(2);
                } else {
                    // The enum is stored as the text of its constant name, for example
                    // "SingleInputValue", not as its ordinal.
                    stmt.bindString(2, __InputValueType_toEnumString(value.getInputValueType()));
                }
                if (value.getInputValueId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getInputValueId());
                }
                if (value.getInputValueLabel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInputValueLabel());
                }
                if (value.getValueType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, __ValueType_toEnumString(value.getValueType()));
                }
                if (value.getValue() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getValue());
                }
                // id is a primitive long, so it needs no null check; the value 0 is turned into
                // NULL by the query.
                stmt.bindLong(7, value.getId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabaseInputValue>(database) {
            @Override
            public String createQuery() {
                // Only the id identifies the row to remove; all other fields of the passed entity
                // are ignored.
                return "DELETE FROM `DatabaseInputValue` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseInputValue value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseInputValue>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw, which skips setTransactionSuccessful
                // in update() and so rolls back the transaction.
                return "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DatabaseInputValue value) {
                if (value.getParentEntryId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getParentEntryId());
                }
                if (value.getInputValueType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, __InputValueType_toEnumString(value.getInputValueType()));
                }
                if (value.getInputValueId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getInputValueId());
                }
                if (value.getInputValueLabel() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInputValueLabel());
                }
                if (value.getValueType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, __ValueType_toEnumString(value.getValueType()));
                }
                if (value.getValue() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getValue());
                }
                // Placeholder 7 writes the id back and placeholder 8 selects the row. Both take
                // the same value, so an update never moves a row to another id.
                stmt.bindLong(7, value.getId());
                stmt.bindLong(8, value.getId());
            }
        };
    }

    /**
     * No type converters are needed because the enum columns are handled by the private methods
     * below.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final DatabaseInputValue item, final Continuation<? super Integer> $completion) {
        // The true argument runs the callable as a transaction through Room's coroutine support,
        // and $completion resumes the caller with the result.
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows deleted, which is 0 when no row has this
                    // id; adding 0 leaves it unchanged.
                    final int _tmpResult = deletionAdapter.handle(item) + 0;
                    // Marking success must come after the write. If handle throws, this line is
                    // skipped and endTransaction in finally rolls the work back.
                    database.setTransactionSuccessful();
                    return _tmpResult;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final DatabaseInputValue item, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // The result is the new row id, or -1 when OR IGNORE skipped the row.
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
    public Object update(final DatabaseInputValue item,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // The count is 0 when no stored row has the item's id, and 1 when a row was
                    // rewritten.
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
    public Object insert(final List<? extends DatabaseInputValue> item,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    // The ids come back in list order. One transaction covers the whole list, so
                    // an exception on any row undoes them all, while an ignored row only yields -1
                    // in its place.
                    final List<Long> _result = insertionAdapter.insertAndReturnIdsList(item);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Maps each listed constant to its own name and returns null for null. Any constant missing
     * from the switch throws IllegalArgumentException, so a new InputValueType constant must be
     * added here before it can be stored.
     */
    private String __InputValueType_toEnumString(InputValue.InputValueType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case SingleInputValue: return "SingleInputValue";
                case SelectedOptionsInputValue: return "SelectedOptionsInputValue";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * Same mapping for the six listed Value.ValueType constants. An unlisted constant throws,
     * which aborts the insert or update that was binding it.
     */
    private String __ValueType_toEnumString(Value.ValueType _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case TextValue: return "TextValue";
                case IntegerValue: return "IntegerValue";
                case DoubleValue: return "DoubleValue";
                case UrlValue: return "UrlValue";
                case DateValue: return "DateValue";
                case DateTimeValue: return "DateTimeValue";
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }
}
