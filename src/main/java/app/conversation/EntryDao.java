/*
 * Maps EntryRecord objects onto the DatabaseEntries table, storing the ParticipantChangedOperation
 * enum as its constant name through a private switch. Inserts and updates run their adapter inside
 * a Room coroutine transaction, placed between __db.e() and __db.E(), with __db.i() in finally.
 * Deletes and updates find rows by unitId.
 */
package app.conversation;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import s8.i_2;
import s8.j_2;
import s8.r_2;

import y8.k_2;

import androidx.room.CoroutinesRoom;

import entry.EntryRecord;

public final class EntryDao extends GenericDao2 {

    private final r_2 __db;

    private final j_2 __insertionAdapterOfEntryRecord;

    private final i_2 __deletionAdapterOfEntryRecord;

    private final i_2 __updateAdapterOfEntryRecord;

    public EntryDao(r_2 __db) {
        this.__db = __db;
        __insertionAdapterOfEntryRecord = new j_2(__db) {
            @Override
            protected String e() {
                // nullif(?, 0) stores NULL when the bound unitId is 0 and the value itself
                // otherwise: a unitId of 0 is saved as NULL, and a unitId of 7 is saved as 7.
                return "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (EntryRecord) value);
            }

            protected void bind(k_2 stmt, EntryRecord value) {
                stmt.H0(1, value.getEntryId());
                // The enum is turned into text before binding; a null operation makes the switch
                // throw NullPointerException.
                stmt.H0(2, __ParticipantChangedOperation_stringifyOperation(value.getOperation()));
                stmt.H0(3, value.getDisplayName());
                stmt.b1(4, value.getUnitId());
            }
        };
        __deletionAdapterOfEntryRecord = new i_2(__db) {
            @Override
            protected String e() {
                return "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (EntryRecord) value);
            }

            protected void bind(k_2 stmt, EntryRecord value) {
                // Deletes every row sharing the record's unitId; the other fields of the record
                // play no part.
                stmt.b1(1, value.getUnitId());
            }
        };
        __updateAdapterOfEntryRecord = new i_2(__db) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (EntryRecord) value);
            }

            protected void bind(k_2 stmt, EntryRecord value) {
                stmt.H0(1, value.getEntryId());
                stmt.H0(2, __ParticipantChangedOperation_stringifyOperation(value.getOperation()));
                stmt.H0(3, value.getDisplayName());
                // unitId is bound both as the new value and as the match key, so the update
                // rewrites only rows already holding that unitId. No nullif is applied here, so 0
                // is written and matched as 0.
                stmt.b1(4, value.getUnitId());
                stmt.b1(5, value.getUnitId());
            }
        };
    }

    @Override
    public Object insertAll(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, (() -> {
            __db.e();
            try {
                // The whole list goes through the adapter in one transaction block, and
                // conflicting rows are skipped by INSERT OR IGNORE rather than aborting the batch.
                List __result = __insertionAdapterOfEntryRecord.l(entities);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }), continuation);
    }

    @Override
    public Object insertEntity(Object entity, Continuation continuation) {
        // The argument is cast before delegating, so a wrong type fails with ClassCastException.
        return insert((EntryRecord) entity, continuation);
    }

    @Override
    public Object updateEntity(Object entity, Continuation continuation) {
        return update((EntryRecord) entity, continuation);
    }

    public Object insert(final EntryRecord entry, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, (() -> {
            __db.e();
            try {
                // Returns the Long the adapter produces for this one entry.
                Long __result = __insertionAdapterOfEntryRecord.k(entry);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }), continuation);
    }

    public Object update(final EntryRecord entry, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, (() -> {
            __db.e();
            try {
                // Returns the int the adapter produces for the rows matched by unitId.
                int __result = __updateAdapterOfEntryRecord.j(entry);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }), continuation);
    }

    private String __ParticipantChangedOperation_stringifyOperation(ParticipantChangedOperation _value) {
        // Maps each listed constant to its own name; any constant not listed throws
        // IllegalArgumentException, so such an entry can be neither inserted nor updated.
        switch (_value) {
            case Add:
            return "Add";
            case Remove:
            return "Remove";
            case Unknown:
            return "Unknown";
            default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Returns the shared immutable empty list from Collections as a raw List.
     */
    public static List emptyList() {
        List emptyList = Collections.emptyList();
        return emptyList;
    }

}
