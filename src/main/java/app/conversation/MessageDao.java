/*
 * Maps MessageRecord objects onto the DatabaseMessage table keyed by entryId. The message type and
 * message reason enums are stored as their constant names, and the format type is converted by
 * FormatTypeConverter. The insert and update adapters share one column order and the same null
 * handling for text, inReplyToMessageId and messageReason, and the update adds entryId as a
 * seventh parameter. Each write runs inside a Room coroutine transaction, placed between __db.e()
 * and __db.E(), with __db.i() in finally.
 */
package app.conversation;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import s8.i_2;
import s8.j_2;
import s8.r_2;

import y8.k_2;

import androidx.room.CoroutinesRoom;

import converter.FormatTypeConverter;
import message.MessageRecord;

public final class MessageDao extends MessageDaoBase {

    private final r_2 __db;

    private final j_2 __insertionAdapterOfMessageRecord;

    private final i_2 __deletionAdapterOfMessageRecord;

    private final i_2 __updateAdapterOfMessageRecord;

    public MessageDao(r_2 __db) {
        this.__db = __db;
        __insertionAdapterOfMessageRecord = new j_2(__db) {
            @Override
            protected String e() {
                // Under INSERT OR IGNORE a row that conflicts with an existing one is skipped
                // without error.
                return "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (MessageRecord) value);
            }

            protected void bind(k_2 stmt, MessageRecord value) {
                // entryId, messageType and formatType are bound without a null check, unlike the
                // three optional columns below.
                stmt.H0(1, value.getEntryId());
                stmt.H0(2, __ConversationEntryMessageType_stringifyMessageType(value.getMessageType()));
                stmt.H0(3, FormatTypeConverter.INSTANCE.toDatabaseValue(value.getFormatType()));
                // A null optional value takes the z1 branch instead of H0, so it is never passed
                // as a string.
                if (value.getText() == null) {
                    stmt.z1(4);
                } else {
                    stmt.H0(4, value.getText());
                }
                if (value.getInReplyToMessageId() == null) {
                    stmt.z1(5);
                } else {
                    stmt.H0(5, value.getInReplyToMessageId());
                }
                if (value.getMessageReason() == null) {
                    stmt.z1(6);
                } else {
                    // The reason is converted only after the null check, so a null reason never
                    // reaches the switch, which would throw NullPointerException on it.
                    stmt.H0(6, __MessageReason_stringifyReason(value.getMessageReason()));
                }
            }
        };
        __deletionAdapterOfMessageRecord = new i_2(__db) {
            @Override
            protected String e() {
                // Deletes by entryId alone; every other field of the passed record is ignored.
                return "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (MessageRecord) value);
            }

            protected void bind(k_2 stmt, MessageRecord value) {
                stmt.H0(1, value.getEntryId());
            }
        };
        __updateAdapterOfMessageRecord = new i_2(__db) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ? WHERE `entryId` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (MessageRecord) value);
            }

            protected void bind(k_2 stmt, MessageRecord value) {
                stmt.H0(1, value.getEntryId());
                stmt.H0(2, __ConversationEntryMessageType_stringifyMessageType(value.getMessageType()));
                stmt.H0(3, FormatTypeConverter.INSTANCE.toDatabaseValue(value.getFormatType()));
                if (value.getText() == null) {
                    stmt.z1(4);
                } else {
                    stmt.H0(4, value.getText());
                }
                if (value.getInReplyToMessageId() == null) {
                    stmt.z1(5);
                } else {
                    stmt.H0(5, value.getInReplyToMessageId());
                }
                if (value.getMessageReason() == null) {
                    stmt.z1(6);
                } else {
                    stmt.H0(6, __MessageReason_stringifyReason(value.getMessageReason()));
                }
                // The seventh parameter is the WHERE key and repeats the entryId bound at
                // parameter 1, so the update cannot change a message's entryId.
                stmt.H0(7, value.getEntryId());
            }
        };
    }

    @Override
    public Object insertAll(List messages, Continuation continuation) {
        return CoroutinesRoom.execute(__db, true, (() -> {
            __db.e();
            try {
                // The whole list is inserted in one transaction block, and the adapter's List
                // result is passed back.
                List __result = __insertionAdapterOfMessageRecord.l(messages);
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
        return insert((MessageRecord) entity, continuation);
    }

    @Override
    public Object updateEntity(Object entity, Continuation continuation) {
        return update((MessageRecord) entity, continuation);
    }

    public Object insert(final MessageRecord message, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, (() -> {
            __db.e();
            try {
                // Returns the Long the adapter produces for this single message.
                Long __result = __insertionAdapterOfMessageRecord.k(message);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }), continuation);
    }

    public Object update(final MessageRecord message, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, (() -> {
            __db.e();
            try {
                // Returns the int the adapter produces for rows matching the message's entryId.
                int __result = __updateAdapterOfMessageRecord.j(message);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }), continuation);
    }

    private String __ConversationEntryMessageType_stringifyMessageType(Message.ConversationEntryMessageType _value) {
        // Only five message types are listed; a record with any other ConversationEntryMessageType
        // throws IllegalArgumentException, so it can be neither inserted nor updated.
        switch (_value) {
            case StaticContentMessage:
            return "StaticContentMessage";
            case ChoicesMessage:
            return "ChoicesMessage";
            case ChoicesResponseMessage:
            return "ChoicesResponseMessage";
            case FormMessage:
            return "FormMessage";
            case FormResponseMessage:
            return "FormResponseMessage";
            default:
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    private String __MessageReason_stringifyReason(MessageReason _value) {
        // Only three reasons are listed; any other MessageReason constant throws
        // IllegalArgumentException, and a null reason is filtered out before this is called.
        switch (_value) {
            case AutomatedResponse:
            return "AutomatedResponse";
            case Consent:
            return "Consent";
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
