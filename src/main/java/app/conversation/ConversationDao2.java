/*
 * Stores conversation rows in SQLite and rebuilds each conversation, with its participants,
 * pre-chat fields, watermark entries and nested message content, as one ConversationWithDetails.
 * Writes use adapter and statement objects built once in the constructor, and each runs inside
 * CoroutinesRoom.execute between database.e() and database.i(), with E() reached only when the
 * write returns normally. Reads start in getConversation or observeConversation, which fetch the
 * conversation row, gather keys into maps and hand them to private loaders. Each loader runs one
 * IN query over its map's keys, fills the map's values in place, and may first gather keys for
 * deeper loaders, so the object tree is built top-down in batches. Maps over 999 keys are split by
 * w8.d_2 and fed back through a static ...Chunk method and a private ...Unit wrapper. Stored text
 * becomes enum constants through private switch converters, which throw IllegalArgumentException
 * on unknown text.
 */
package app.conversation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels;

import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.ConversationKey;
import model.ConversationParticipant;
import model.ConversationRecord;
import model.ConversationWithDetails;
import model.EntryErrorInfo;
import model.Participant;
import model.PreChatField;
import model.PreChatTermsData;
import model.StoredEntry;

import event.EntryRecord;
import event.ParticipantChangeWithRelated;
import event.ParticipantMenu;
import event.ParticipantMenuEntry;
import event.RoutingResultRecord;
import event.RoutingWorkResultRecord;
import event.UnknownEntryRecord;

import message.MessageRecord;
import message.MessageWithRelated;

import content.CarouselCardData;
import content.CarouselData;
import content.CarouselInfo;
import content.ItemWithRelatedData;
import content.OptionItem;
import content.RichLinkData;
import content.TitleImageData;
import content.WebViewData;

import app.ui.input.DatabaseSingleInputSectionWithRelated;
import form.FormInputsWithRelated;
import form.InputRecords;
import form.InputSectionRecord;
import form.InputValueRecord;
import form.InputValueWithOptions;
import form.SingleInputSectionRecord;

import result.FormErrorRecord;
import result.FormResultRecord;
import result.FormResultWithRelated;
import result.RecordResultData;

import update.ConversationDelete;
import update.ConversationMemberUpdate;
import update.ConversationRename;
import update.ConversationSettingsUpdate;
import update.ConversationUpdate;

import participant.ActiveParticipantRecord;

import converter.ConversationEntryStatusConverter;
import converter.FormatTypeConverter;
import converter.JsonMapConverter;
import converter.PreChatErrorTypeConverter;
import converter.UrlConverter;

import s8.i_2;
import s8.j_2;
import s8.r_2;
import s8.u_2;
import s8.x_2;

import y8.k_2;

/**
 * Holds one prepared adapter or statement per write shape, all built in the constructor around the
 * same database object. The read side keeps nothing between calls: every loader works on maps that
 * its caller creates, fills and then drops once the result object is built.
 */
public final class ConversationDao2 extends ConversationDao {

    /**
     * Handed to every adapter and statement at construction, and used directly for the e(), E()
     * and i() calls and for every cursor query. All reads and writes in this class go through this
     * one object, and no code here replaces it.
     */
    private final r_2 database;
    /**
     * Binds twelve columns from a ConversationRecord for the INSERT OR IGNORE statement. insertAll
     * passes it a whole list through l, and insertConversationRecord passes one record through k.
     */
    private final j_2 insertionAdapter;
    /**
     * Binds only the identifier of a ConversationRecord for a delete matched on that column. The
     * other fields of the record play no part in which row goes.
     */
    private final i_2 deletionAdapter;
    /**
     * Rewrites all twelve columns of the row whose identifier matches the record. It binds
     * thirteen slots because the identifier appears once in SET and once in WHERE.
     */
    private final i_2 updateAdapter;
    /**
     * Partial update driven by a ConversationUpdate. It touches only identifier and
     * inboundHighWatermarkEntryId and leaves every other column as stored.
     */
    private final i_2 inboundWatermarkAdapter;
    /**
     * Partial update driven by a ConversationMemberUpdate. It touches only identifier and
     * outboundHighWatermarkEntryId, in the same shape as the inbound adapter.
     */
    private final i_2 outboundWatermarkAdapter;
    /**
     * Partial update driven by a ConversationRename. It writes developerName and createdAt
     * together and no other data column.
     */
    private final i_2 conversationDetailsAdapter;
    /**
     * Used only by updateDorveNoSubmissionTimestamp.
     */
    private final i_2 dorveNoSubmissionAdapter;
    /**
     * Used only by updateTermsAndConditions, which hands back the count returned by its j call.
     */
    private final i_2 termsAdapter;
    private final x_2 deleteByIdStatement;
    /**
     * Can remove zero, one or many rows in one run, because it matches on developerName rather
     * than on identifier.
     */
    private final x_2 deleteByDeveloperNameStatement;
    /**
     * Used by updateActiveConversations. Its WHERE clause only lets lastActivityTimestamp grow.
     */
    private final x_2 updateActivityStatement;

    /**
     * Builds every adapter and statement as an anonymous subclass. Each supplies its SQL through
     * e(), and the entity adapters also bind values through i(). Each i() casts the Object it gets
     * to one entity type, so an argument of another type fails with ClassCastException when it is
     * bound, before any SQL runs.
     */
    public ConversationDao2(r_2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new j_2(database) {
            @Override
            protected String e() {
                // The column order here fixes the slot numbers used in m: identifier is slot 1 and
                // errorType is slot 12. Adding or moving a column means renumbering this list,
                // every bind in m, and the matching binds in the full-row update adapter.
                return "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`dorveNoSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                m(statement, (ConversationRecord) value);
            }

            // Fills all twelve slots on every call. g1 gets the converted identifier, H0 gets the
            // strings, and b1 gets the numbers and 0/1 flags. Each nullable field takes z1 on its
            // slot when it is absent instead of a value call.
            protected void m(k_2 statement, ConversationRecord entity) {
                // The UUID goes through w8.h_2.b before binding. Reads fetch the column with
                // getBlob and turn it back with w8.h_2.a, so both directions must keep using that
                // pair or lookups by identifier will stop matching.
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
                statement.H0(2, entity.getDeveloperName());
                if (entity.getCreatedAt() == null) {
                    statement.z1(3);
                } else {
                    statement.b1(3, entity.getCreatedAt());
                }
                if (entity.getInboundHighWatermarkEntryId() == null) {
                    statement.z1(4);
                } else {
                    statement.H0(4, entity.getInboundHighWatermarkEntryId());
                }
                if (entity.getOutboundHighWatermarkEntryId() == null) {
                    statement.z1(5);
                } else {
                    statement.H0(5, entity.getOutboundHighWatermarkEntryId());
                }
                // lastActivityTimestamp, like developerName at slot 2, is bound with no null
                // branch. Every other field that can be null has its own z1 branch.
                statement.b1(6, entity.getLastActivityTimestamp());
                if (entity.getDorveNoSubmissionTimestamp() == null) {
                    statement.z1(7);
                } else {
                    statement.b1(7, entity.getDorveNoSubmissionTimestamp());
                }
                // A null terms object writes NULL into all five terms columns, slots 8 to 12.
                // getConversation rebuilds a null terms object only when all five read back NULL.
                // A present object always writes 0 or 1 into slots 8 and 11, so whether terms
                // exist survives the round trip.
                PreChatTermsData dorveNoTermsData = entity.getTermsAndConditions();
                if (dorveNoTermsData != null) {
                    statement.b1(8, dorveNoTermsData.isEnabled() ? 1L : 0L);
                    // Three-state mapping: TRUE gives 1, FALSE gives 0 and null gives no value at
                    // slot 9. Example: isEnabled true with isRequired null binds 1 at slot 8 and
                    // z1 at slot 9, and the reader turns the NULL back into isRequired null.
                    Integer requiredFlag;
                    if (dorveNoTermsData.isRequired() == null) {
                        requiredFlag = null;
                    } else {
                        requiredFlag = dorveNoTermsData.isRequired().booleanValue() ? 1 : 0;
                    }
                    if (requiredFlag == null) {
                        statement.z1(9);
                    } else {
                        statement.b1(9, requiredFlag.intValue());
                    }
                    if (dorveNoTermsData.getLabel() == null) {
                        statement.z1(10);
                    } else {
                        statement.H0(10, dorveNoTermsData.getLabel());
                    }
                    statement.b1(11, dorveNoTermsData.isChecked() ? 1L : 0L);
                    // errorType is written with PreChatErrorTypeConverter.toStoredValue and read
                    // back in getConversation with the same converter's fromStoredValue. On this
                    // path the converter alone decides the stored text.
                    statement.H0(12, PreChatErrorTypeConverter.toStoredValue(dorveNoTermsData.getErrorType()));
                } else {
                    statement.z1(8);
                    statement.z1(9);
                    statement.z1(10);
                    statement.z1(11);
                    statement.z1(12);
                }
            }
        };
        this.deletionAdapter = new i_2(database) {
            @Override
            protected String e() {
                // Matches on identifier only. A record whose identifier has no row removes
                // nothing.
                return "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                k(statement, (ConversationRecord) value);
            }

            protected void k(k_2 statement, ConversationRecord entity) {
                // Uses the same w8.h_2.b conversion as the insert, so the WHERE compares the
                // identifier in the form it was stored in.
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
            }
        };
        this.updateAdapter = new i_2(database) {
            @Override
            protected String e() {
                // OR ABORT: if the new values break a table constraint, SQLite stops this
                // statement, undoes its own changes and reports the error, rather than skipping
                // the row or replacing another one.
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`dorveNoSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                k(statement, (ConversationRecord) value);
            }

            // Slots 1 to 12 mirror the insert binder exactly, and slot 13 is the WHERE identifier.
            // When columns change, the two binders have to change together.
            protected void k(k_2 statement, ConversationRecord entity) {
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
                statement.H0(2, entity.getDeveloperName());
                if (entity.getCreatedAt() == null) {
                    statement.z1(3);
                } else {
                    statement.b1(3, entity.getCreatedAt());
                }
                if (entity.getInboundHighWatermarkEntryId() == null) {
                    statement.z1(4);
                } else {
                    statement.H0(4, entity.getInboundHighWatermarkEntryId());
                }
                if (entity.getOutboundHighWatermarkEntryId() == null) {
                    statement.z1(5);
                } else {
                    statement.H0(5, entity.getOutboundHighWatermarkEntryId());
                }
                statement.b1(6, entity.getLastActivityTimestamp());
                if (entity.getDorveNoSubmissionTimestamp() == null) {
                    statement.z1(7);
                } else {
                    statement.b1(7, entity.getDorveNoSubmissionTimestamp());
                }
                PreChatTermsData dorveNoTermsData = entity.getTermsAndConditions();
                if (dorveNoTermsData != null) {
                    statement.b1(8, dorveNoTermsData.isEnabled() ? 1L : 0L);
                    Integer requiredFlag;
                    if (dorveNoTermsData.isRequired() == null) {
                        requiredFlag = null;
                    } else {
                        requiredFlag = dorveNoTermsData.isRequired().booleanValue() ? 1 : 0;
                    }
                    if (requiredFlag == null) {
                        statement.z1(9);
                    } else {
                        statement.b1(9, requiredFlag.intValue());
                    }
                    if (dorveNoTermsData.getLabel() == null) {
                        statement.z1(10);
                    } else {
                        statement.H0(10, dorveNoTermsData.getLabel());
                    }
                    statement.b1(11, dorveNoTermsData.isChecked() ? 1L : 0L);
                    statement.H0(12, PreChatErrorTypeConverter.toStoredValue(dorveNoTermsData.getErrorType()));
                } else {
                    statement.z1(8);
                    statement.z1(9);
                    statement.z1(10);
                    statement.z1(11);
                    statement.z1(12);
                }
                // Binds the same identifier as slot 1, so the SET leaves the key unchanged and the
                // row is found by the value it keeps.
                statement.g1(13, w8.h_2.b(entity.getIdentifier()));
            }
        };
        this.inboundWatermarkAdapter = new i_2(database) {
            @Override
            protected String e() {
                // identifier is set to itself, because slots 1 and 3 get the same value. Only the
                // inbound watermark column actually changes.
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                k(statement, (ConversationUpdate) value);
            }

            // Reads the watermark from a ConversationUpdate. The outbound path reads its watermark
            // from a ConversationMemberUpdate, a different entity type, so the two adapters cannot
            // be swapped.
            protected void k(k_2 statement, ConversationUpdate entity) {
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
                statement.H0(2, entity.getInboundHighWatermarkEntryId());
                statement.g1(3, w8.h_2.b(entity.getIdentifier()));
            }
        };
        this.outboundWatermarkAdapter = new i_2(database) {
            @Override
            protected String e() {
                // Same identifier-twice shape as the inbound statement, but SETs
                // outboundHighWatermarkEntryId instead.
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                k(statement, (ConversationMemberUpdate) value);
            }

            protected void k(k_2 statement, ConversationMemberUpdate entity) {
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
                statement.H0(2, entity.getOutboundHighWatermarkEntryId());
                statement.g1(3, w8.h_2.b(entity.getIdentifier()));
            }
        };
        this.conversationDetailsAdapter = new i_2(database) {
            @Override
            protected String e() {
                // developerName and createdAt change together. The binder below has no z1 branch
                // for createdAt, unlike the full-row binders, which write NULL for a missing
                // createdAt.
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ? WHERE `identifier` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                k(statement, (ConversationRename) value);
            }

            // Four slots: identifier, the two data columns, then identifier again for the WHERE
            // clause.
            protected void k(k_2 statement, ConversationRename entity) {
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
                statement.H0(2, entity.getDeveloperName());
                statement.b1(3, entity.getCreatedAt());
                statement.g1(4, w8.h_2.b(entity.getIdentifier()));
            }
        };
        // Writes dorveNoSubmissionTimestamp only, from a ConversationDelete. It updates a row and
        // does not delete one.
        this.dorveNoSubmissionAdapter = new i_2(database) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`dorveNoSubmissionTimestamp` = ? WHERE `identifier` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                k(statement, (ConversationDelete) value);
            }

            // Slot 2 takes the timestamp through b1 with no z1 branch, while the full-row binders
            // write NULL for a missing submission timestamp.
            protected void k(k_2 statement, ConversationDelete entity) {
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
                statement.b1(2, entity.getDorveNoSubmissionTimestamp());
                statement.g1(3, w8.h_2.b(entity.getIdentifier()));
            }
        };
        // Rewrites the five terms columns from a ConversationSettingsUpdate. errorType is turned
        // into text by dorveNoErrorToText here, not by PreChatErrorTypeConverter as in the insert
        // and full-row update adapters. The strings produced must be ones getConversation can read
        // back through PreChatErrorTypeConverter.fromStoredValue.
        this.termsAdapter = new i_2(database) {
            @Override
            protected String e() {
                // Covers exactly the five columns that getConversation tests together to decide
                // whether terms exist, plus the identifier at slots 1 and 7.
                return "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                k(statement, (ConversationSettingsUpdate) value);
            }

            protected void k(k_2 statement, ConversationSettingsUpdate entity) {
                statement.g1(1, w8.h_2.b(entity.getIdentifier()));
                // isEnabled here, and isChecked at slot 5, always get 0 or 1. After this update,
                // getConversation therefore builds a non-null PreChatTermsData for the row.
                statement.b1(2, entity.isEnabled() ? 1L : 0L);
                // Same three-state mapping as the insert binder: TRUE gives 1, FALSE gives 0 and
                // null gives no value.
                Integer requiredFlag;
                if (entity.isRequired() == null) {
                    requiredFlag = null;
                } else {
                    requiredFlag = entity.isRequired().booleanValue() ? 1 : 0;
                }
                if (requiredFlag == null) {
                    statement.z1(3);
                } else {
                    statement.b1(3, requiredFlag.intValue());
                }
                if (entity.getLabel() == null) {
                    statement.z1(4);
                } else {
                    statement.H0(4, entity.getLabel());
                }
                statement.b1(5, entity.isChecked() ? 1L : 0L);
                // dorveNoErrorToText throws IllegalArgumentException for a constant it has no case
                // for. A null errorType throws NullPointerException from its switch.
                statement.H0(6, ConversationDao2.this.dorveNoErrorToText(entity.getErrorType()));
                statement.g1(7, w8.h_2.b(entity.getIdentifier()));
            }
        };
        this.deleteByIdStatement = new x_2(database) {
            @Override
            public String e() {
                // Deletes by identifier through a single-argument statement rather than an entity
                // adapter, so only the key is needed, not a whole record.
                return "DELETE FROM DatabaseConversation WHERE identifier = ?";
            }
        };
        this.deleteByDeveloperNameStatement = new x_2(database) {
            @Override
            public String e() {
                // An empty developerName match set removes nothing, and duplicate names are all
                // removed together.
                return "DELETE FROM DatabaseConversation WHERE developerName = ?";
            }
        };
        // The lastActivityTimestamp < ? guard makes the update move forward only. With 100 stored,
        // a call with 90 or 100 changes nothing, while a call with 150 writes 150. Arguments 1 and
        // 3 must therefore carry the same timestamp.
        this.updateActivityStatement = new x_2(database) {
            @Override
            public String e() {
                //language=SQL
                return "\n        UPDATE DatabaseConversation SET lastActivityTimestamp = ? \n        WHERE identifier = ? AND lastActivityTimestamp < ?\n    ";
            }
        };
    }

    /**
     * Static entry point used as the chunk callback of loadParticipantMenus. It takes the dao as a
     * parameter because it is static, and returns the Unit from the private wrapper. Every
     * ...Chunk method in this class follows the same route: Chunk, then ...Unit, then the loader
     * on the smaller map.
     */
    public static Unit loadParticipantMenusChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadParticipantMenusUnit(map);
    }

    /**
     * Maps the type text stored in DatabaseDorveNoField back to PreChatFieldType. Matching is
     * exact and case-sensitive, so text such as number or Number  with a trailing space throws
     * IllegalArgumentException and ends the whole loadDorveNoFields call.
     */
    private PreChatFieldType toDorveNoFieldType(String value) {
        switch (value) {
            case "Number":
                return PreChatFieldType.Number;
            case "ChoiceList":
                return PreChatFieldType.ChoiceList;
            case "Text":
                return PreChatFieldType.Text;
            case "Email":
                return PreChatFieldType.Email;
            case "Phone":
                return PreChatFieldType.Phone;
            case "Checkbox":
                return PreChatFieldType.Checkbox;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Adapts the void loader to a Unit result for its Chunk method. The map is filled in place, so
     * the returned Unit.INSTANCE carries no data.
     */
    private Unit loadParticipantEntriesUnit(ArrayMap map) {
        loadParticipantEntries(map);
        return Unit.INSTANCE;
    }

    public static Unit loadCarouselsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadCarouselsUnit(map);
    }

    /**
     * Five accepted names. Any other text, including a different letter case, throws
     * IllegalArgumentException while loadRoutingResults walks its cursor, which ends the enclosing
     * read.
     */
    private RoutingFailureType toRoutingFailureType(String value) {
        switch (value) {
            case "Cancelled":
                return RoutingFailureType.Cancelled;
            case "SubmissionError":
                return RoutingFailureType.SubmissionError;
            case "RoutingError":
                return RoutingFailureType.RoutingError;
            case "None":
                return RoutingFailureType.None;
            case "Unknown":
                return RoutingFailureType.Unknown;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadDatePickerInputsUnit(LongSparseArray map) {
        loadDatePickerInputs(map);
        return Unit.INSTANCE;
    }

    public static Unit loadMessagesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadMessagesUnit(map);
    }

    /**
     * An if chain that behaves like a two-case switch: Initial and Transfer are accepted and
     * everything else throws. A null value would throw NullPointerException at equals.
     */
    private RoutingType toRoutingType(String value) {
        if (!value.equals("Initial")) {
            if (!value.equals("Transfer")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
            return RoutingType.Transfer;
        }
        return RoutingType.Initial;
    }

    private Unit loadParticipantChangesUnit(ArrayMap map) {
        loadParticipantChanges(map);
        return Unit.INSTANCE;
    }

    public static Unit loadItemsWithInteractionsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadItemsWithInteractionsUnit(map);
    }

    /**
     * Accepts the four work states read by loadRoutingWorkResults. The text must match the
     * constant name exactly.
     */
    private RoutingWorkType toRoutingWorkType(String value) {
        switch (value) {
            case "Accepted":
                return RoutingWorkType.Accepted;
            case "Assigned":
                return RoutingWorkType.Assigned;
            case "Declined":
                return RoutingWorkType.Declined;
            case "Closed":
                return RoutingWorkType.Closed;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadFormErrorsUnit(ArrayMap map) {
        loadFormErrors(map);
        return Unit.INSTANCE;
    }

    public static Unit loadSelectInputsChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadSelectInputsUnit(map);
    }

    /**
     * Only SingleInputSection is accepted. Every DatabaseSingleInputSection row must carry that
     * exact text in sectionType, or loadSingleInputSections throws for the whole batch.
     */
    private InputSection.SectionType toSectionType(String value) {
        if (!value.equals("SingleInputSection")) {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
        return InputSection.SectionType.SingleInputSection;
    }

    private Unit loadFormInputsUnit(ArrayMap map) {
        loadFormInputs(map);
        return Unit.INSTANCE;
    }

    public static Unit loadAttachmentListsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadAttachmentListsUnit(map);
    }

    /**
     * loadTextInputs calls this only when the column is not NULL; a NULL column yields a null
     * content type instead. Any text outside the listed names throws.
     */
    private Input.TextInput.TextContentType toTextContentType(String value) {
        switch (value) {
            case "FullStreetAddress":
                return Input.TextInput.TextContentType.FullStreetAddress;
            case "CreditCardNumber":
                return Input.TextInput.TextContentType.CreditCardNumber;
            case "JobTitle":
                return Input.TextInput.TextContentType.JobTitle;
            case "FamilyName":
                return Input.TextInput.TextContentType.FamilyName;
            case "AddressCityAndState":
                return Input.TextInput.TextContentType.AddressCityAndState;
            case "EmailAddress":
                return Input.TextInput.TextContentType.EmailAddress;
            case "GivenName":
                return Input.TextInput.TextContentType.GivenName;
            case "PostalCode":
                return Input.TextInput.TextContentType.PostalCode;
            case "OneTimeCode":
                return Input.TextInput.TextContentType.OneTimeCode;
            case "Username":
                return Input.TextInput.TextContentType.Username;
            case "NewPassword":
                return Input.TextInput.TextContentType.NewPassword;
            case "TelephoneNumber":
                return Input.TextInput.TextContentType.TelephoneNumber;
            case "URL":
                return Input.TextInput.TextContentType.URL;
            case "Name":
                return Input.TextInput.TextContentType.Name;
            case "Nickname":
                return Input.TextInput.TextContentType.Nickname;
            case "CountryName":
                return Input.TextInput.TextContentType.CountryName;
            case "AddressCity":
                return Input.TextInput.TextContentType.AddressCity;
            case "AddressState":
                return Input.TextInput.TextContentType.AddressState;
            case "Sublocality":
                return Input.TextInput.TextContentType.Sublocality;
            case "NamePrefix":
                return Input.TextInput.TextContentType.NamePrefix;
            case "MiddleName":
                return Input.TextInput.TextContentType.MiddleName;
            case "NameSuffix":
                return Input.TextInput.TextContentType.NameSuffix;
            case "Password":
                return Input.TextInput.TextContentType.Password;
            case "OrganizationName":
                return Input.TextInput.TextContentType.OrganizationName;
            case "Location":
                return Input.TextInput.TextContentType.Location;
            case "StreetAddressLine1":
                return Input.TextInput.TextContentType.StreetAddressLine1;
            case "StreetAddressLine2":
                return Input.TextInput.TextContentType.StreetAddressLine2;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadFormResponsesUnit(ArrayMap map) {
        loadFormResponses(map);
        return Unit.INSTANCE;
    }

    public static Unit loadEntriesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadEntriesUnit(map);
    }

    /**
     * Accepts Singleline and Multiline only, with exactly that casing; Single-line or singleline
     * would throw.
     */
    private Input.TextInput.TextInputType toTextInputType(String value) {
        if (!value.equals("Singleline")) {
            if (!value.equals("Multiline")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
            return Input.TextInput.TextInputType.Multiline;
        }
        return Input.TextInput.TextInputType.Singleline;
    }

    private Unit loadInputValuesUnit(ArrayMap map) {
        loadInputValues(map);
        return Unit.INSTANCE;
    }

    public static Unit loadWebViewsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadWebViewsUnit(map);
    }

    /**
     * Eleven accepted names. EmailAddress and URL also appear in toTextContentType, but each
     * converter returns its own enum type, so the two cannot be used in place of each other.
     */
    private Input.TextInput.TextKeyboardType toTextKeyboardType(String value) {
        switch (value) {
            case "PhonePad":
                return Input.TextInput.TextKeyboardType.PhonePad;
            case "Default":
                return Input.TextInput.TextKeyboardType.Default;
            case "EmailAddress":
                return Input.TextInput.TextKeyboardType.EmailAddress;
            case "NumbersAndPunctuation":
                return Input.TextInput.TextKeyboardType.NumbersAndPunctuation;
            case "NumberPad":
                return Input.TextInput.TextKeyboardType.NumberPad;
            case "NamePhonePad":
                return Input.TextInput.TextKeyboardType.NamePhonePad;
            case "URL":
                return Input.TextInput.TextKeyboardType.URL;
            case "DecimalPad":
                return Input.TextInput.TextKeyboardType.DecimalPad;
            case "Twitter":
                return Input.TextInput.TextKeyboardType.Twitter;
            case "WebSearch":
                return Input.TextInput.TextKeyboardType.WebSearch;
            case "AsciiCapable":
                return Input.TextInput.TextKeyboardType.AsciiCapable;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadItemsWithInteractionsUnit(ArrayMap map) {
        loadItemsWithInteractions(map);
        return Unit.INSTANCE;
    }

    public static Unit loadItemOptionItemsChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadItemOptionItemsUnit(map);
    }

    /**
     * loadInputValues calls this only when valueType is not NULL. The six names map one-to-one to
     * Value.ValueType constants.
     */
    private Value.ValueType toValueType(String value) {
        switch (value) {
            case "DateTimeValue":
                return Value.ValueType.DateTimeValue;
            case "UrlValue":
                return Value.ValueType.UrlValue;
            case "IntegerValue":
                return Value.ValueType.IntegerValue;
            case "DoubleValue":
                return Value.ValueType.DoubleValue;
            case "TextValue":
                return Value.ValueType.TextValue;
            case "DateValue":
                return Value.ValueType.DateValue;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadMessagesUnit(ArrayMap map) {
        loadMessages(map);
        return Unit.INSTANCE;
    }

    public static Unit loadRichLinksChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadRichLinksUnit(map);
    }

    /**
     * Appends one ActiveParticipantRecord per DatabaseActiveParticipant row to its conversation's
     * list. The caller must first give each ByteBuffer key an empty ArrayList: rows whose key has
     * no list are skipped, and keys with no rows keep their empty list. An empty map returns
     * before any query is built.
     */
    private void loadActiveParticipants(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite limits bound arguments, so larger maps are fetched in chunks
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadActiveParticipantsChunk(this, (ArrayMap) chunk));
            return;
        }
        // w8.e_2.a receives the builder and inputSize before the closing parenthesis is appended.
        // u_2.c then gets the SQL and the same inputSize, which must equal the number of arguments
        // the loop below binds.
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `conversationId`,`subject`,`entryId` FROM `DatabaseActiveParticipant` WHERE `conversationId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        // Binds each key's backing array in key-set order, from position 1. The callers build keys
        // with ByteBuffer.wrap over a whole blob, so array() gives back exactly those bytes.
        for (ByteBuffer key : (Set<ByteBuffer>) keySet) {
            query.g1(argIndex, key.array());
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            // When the lookup gives -1, the method returns at once and every list stays empty.
            int keyIndex = w8.a_2.d(cursor, "conversationId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // ByteBuffer.wrap makes a fresh key for every row, and the lookup still hits
                // because ByteBuffer equality and hash depend on the remaining bytes, not on
                // identity. A plain byte[] key would never match, since arrays compare by
                // identity.
                ArrayList list = (ArrayList) map.get(ByteBuffer.wrap(cursor.getBlob(keyIndex)));
                if (list != null) {
                    UUID conversationId = w8.h_2.a(cursor.getBlob(0));
                    String subject = cursor.getString(1);
                    String entryId = cursor.getString(2);
                    list.add(new ActiveParticipantRecord(conversationId, subject, entryId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadMessagesByReplyToUnit(ArrayMap map) {
        loadMessagesByReplyTo(map);
        return Unit.INSTANCE;
    }

    public static Unit loadTextInputsChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadTextInputsUnit(map);
    }

    /**
     * To-one variant: each key maps to a single CarouselCardData built from a DatabaseAttachment
     * row with the same parentEntryId. The keys must already be in the map, usually with null,
     * before the call. Rows for absent keys are ignored, and when several rows share a key, each
     * put replaces the last, so the row read last wins.
     */
    private void loadAttachments(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadAttachmentsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        // Passes false as the third argument, as every loader that reads its cursor once does. The
        // loaders that rewind and read their cursor twice pass true.
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String mimeType = cursor.getString(2);
                    // url is the only nullable column here. id, name, mimeType and parentEntryId
                    // are read with no NULL check.
                    String url = cursor.isNull(3) ? null : cursor.getString(3);
                    String parentEntryId = cursor.getString(4);
                    map.put(key, new CarouselCardData(id, name, mimeType, url, parentEntryId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadOptionItemsUnit(ArrayMap map) {
        loadOptionItems(map);
        return Unit.INSTANCE;
    }

    public static Unit loadRoutingWorkResultsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadRoutingWorkResultsUnit(map);
    }

    /**
     * Reads the same table and filter column as loadAttachments, but appends every matching row to
     * a list instead of keeping one. loadCarousels uses this form, so a carousel for an entry gets
     * all of that entry's attachment rows, while loadMessages, through loadAttachments, keeps only
     * the last one read.
     */
    private void loadAttachmentLists(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadAttachmentListsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    String mimeType = cursor.getString(2);
                    String url = cursor.isNull(3) ? null : cursor.getString(3);
                    String parentEntryId = cursor.getString(4);
                    list.add(new CarouselCardData(id, name, mimeType, url, parentEntryId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadChoicesResponsesUnit(ArrayMap map) {
        loadChoicesResponses(map);
        return Unit.INSTANCE;
    }

    public static Unit loadUnknownEntriesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadUnknownEntriesUnit(map);
    }

    /**
     * Two-pass loader. The first pass gathers each carousel's parentEntryId as the key of an items
     * list and an attachments list. After rewinding, the nested loaders fill those lists, and the
     * second pass wraps each carousel with its two lists. DatabaseCarousel holds only
     * parentEntryId, so the carousel key, its children's key and the result key are all the same
     * entry id.
     */
    private void loadCarousels(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadCarouselsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap itemsMap = new ArrayMap();
            ArrayMap attachmentsMap = new ArrayMap();
            while (cursor.moveToNext()) {
                // The containsKey guard makes repeated ids share one list, which the nested loader
                // then fills once.
                String itemsKey = cursor.getString(0);
                if (!itemsMap.containsKey(itemsKey)) {
                    itemsMap.put(itemsKey, new ArrayList<>());
                }
                String attachmentsKey = cursor.getString(0);
                if (!attachmentsMap.containsKey(attachmentsKey)) {
                    attachmentsMap.put(attachmentsKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row. Without this, the second while loop would start
            // past the last row and build nothing.
            cursor.moveToPosition(-1);
            // The nested loads run between the two passes so that the lists are complete by the
            // time the second pass reads them.
            loadItemsWithInteractions(itemsMap);
            loadAttachmentLists(attachmentsMap);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String parentEntryId = cursor.getString(0);
                    CarouselInfo carouselInfo = new CarouselInfo(parentEntryId);
                    // Both lookups use column 0, the value the first pass keyed on, so they find
                    // the lists created there.
                    ArrayList items = (ArrayList) itemsMap.get(cursor.getString(0));
                    ArrayList attachments = (ArrayList) attachmentsMap.get(cursor.getString(0));
                    map.put(key, new CarouselData(carouselInfo, items, attachments));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadItemOptionItemsUnit(LongSparseArray map) {
        loadItemOptionItems(map);
        return Unit.INSTANCE;
    }

    public static Unit loadAttachmentsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadAttachmentsUnit(map);
    }

    /**
     * Builds a StoredEntry for each DatabaseConversationEntry whose identifier is a key of map.
     * The first pass gathers, per row, entryId for seven related maps and identifier for the
     * reply-by-identifier map. After the nested loads, the second pass assembles each entry from
     * its columns and those maps. getConversation calls this twice, once for the inbound and once
     * for the outbound watermark id.
     */
    private void loadEntries(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadEntriesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `identifier` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "identifier");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap participantMap = new ArrayMap();
            ArrayMap messageMap = new ArrayMap();
            ArrayMap participantChangesMap = new ArrayMap();
            ArrayMap replyByEntryIdMap = new ArrayMap();
            ArrayMap replyByIdentifierMap = new ArrayMap();
            ArrayMap routingResultMap = new ArrayMap();
            ArrayMap routingWorkResultMap = new ArrayMap();
            ArrayMap unknownEntryMap = new ArrayMap();
            while (cursor.moveToNext()) {
                // Column 7 is entryId, the key for participant, message, participant changes,
                // replies by entry id, routing results, routing work results and unknown entries.
                // Only the reply-by-identifier map uses column 2.
                participantMap.put(cursor.getString(7), null);
                messageMap.put(cursor.getString(7), null);
                String entryId = cursor.getString(7);
                // Participant changes are the only list-valued child here, so that is the only map
                // given empty lists up front. The other maps start at null and stay null when
                // nothing matches.
                if (!participantChangesMap.containsKey(entryId)) {
                    participantChangesMap.put(entryId, new ArrayList<>());
                }
                replyByEntryIdMap.put(cursor.getString(7), null);
                replyByIdentifierMap.put(cursor.getString(2), null);
                routingResultMap.put(cursor.getString(7), null);
                routingWorkResultMap.put(cursor.getString(7), null);
                unknownEntryMap.put(cursor.getString(7), null);
            }
            cursor.moveToPosition(-1);
            loadEntryParticipants(participantMap);
            loadMessages(messageMap);
            loadParticipantChanges(participantChangesMap);
            // Replies are looked up twice: once for messages whose inReplyToMessageId equals this
            // entry's entryId, and once for those whose inReplyToMessageId equals its identifier.
            // Two separate maps keep the results apart even when entryId and identifier hold the
            // same text.
            loadMessagesByReplyTo(replyByEntryIdMap);
            loadMessagesByReplyTo(replyByIdentifierMap);
            loadRoutingResults(routingResultMap);
            loadRoutingWorkResults(routingWorkResultMap);
            loadUnknownEntries(unknownEntryMap);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String senderDisplayName = cursor.getString(0);
                    UUID conversationId = w8.h_2.a(cursor.getBlob(1));
                    String identifier = cursor.getString(2);
                    // An unknown entryType text throws here, after every nested load has already
                    // run. The exception leaves the loader, and cursor.close still runs in
                    // finally.
                    ConversationEntryType entryType = toConversationEntryType(cursor.getString(3));
                    Long transcriptedTimestamp = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    long timestamp = cursor.getLong(5);
                    // status is stored as an integer and converted by
                    // ConversationEntryStatusConverter, while entryType is stored as the
                    // constant's name and converted by the local switch.
                    ConversationEntryStatus status = ConversationEntryStatusConverter.fromStoredValue(cursor.getInt(6));
                    String entryId = cursor.getString(7);
                    boolean isDirty = cursor.getInt(8) != 0;
                    EntryErrorInfo error;
                    // EntryErrorInfo is null only when both error columns are NULL. Example:
                    // errorMessage NULL with errorCode 500 gives EntryErrorInfo(null, 500), while
                    // both NULL give no error object at all.
                    if (cursor.isNull(9) && cursor.isNull(10)) {
                        error = null;
                    } else {
                        String errorMessage = cursor.isNull(9) ? null : cursor.getString(9);
                        Integer errorCode = cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10));
                        error = new EntryErrorInfo(errorMessage, errorCode);
                    }
                    ConversationKey conversationEntry = new ConversationKey(senderDisplayName, conversationId, identifier, entryType, transcriptedTimestamp, timestamp, status, error, entryId, isDirty);
                    Participant participant = (Participant) participantMap.get(cursor.getString(7));
                    MessageWithRelated messageWithRelated = (MessageWithRelated) messageMap.get(cursor.getString(7));
                    ArrayList participantChanges = (ArrayList) participantChangesMap.get(cursor.getString(7));
                    MessageWithRelated replyByEntryId = (MessageWithRelated) replyByEntryIdMap.get(cursor.getString(7));
                    MessageWithRelated replyByIdentifier = (MessageWithRelated) replyByIdentifierMap.get(cursor.getString(2));
                    RoutingResultRecord routingResult = (RoutingResultRecord) routingResultMap.get(cursor.getString(7));
                    RoutingWorkResultRecord routingWorkResult = (RoutingWorkResultRecord) routingWorkResultMap.get(cursor.getString(7));
                    UnknownEntryRecord unknownEntry = (UnknownEntryRecord) unknownEntryMap.get(cursor.getString(7));
                    // map.put replaces the value set before the call for key. If two rows share an
                    // identifier, the StoredEntry of the row read later is kept.
                    map.put(key, new StoredEntry(conversationEntry, participant, messageWithRelated, participantChanges, replyByEntryId, replyByIdentifier, routingResult, routingWorkResult, unknownEntry));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadSelectionOptionItemsUnit(LongSparseArray map) {
        loadSelectionOptionItems(map);
        return Unit.INSTANCE;
    }

    public static Unit loadUnitParticipantsChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadUnitParticipantsUnit(map);
    }

    /**
     * Same assembly as loadEntries, but the input is keyed by timestamp values and rows are
     * matched on transcriptedTimestamp. getConversation keys it by the conversation's
     * lastActivityTimestamp, so a stored 1700 finds the entry whose transcriptedTimestamp is 1700,
     * or nothing if no entry has it.
     */
    private void loadEntriesByTimestamp(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, false, chunk -> loadEntriesByTimestampChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry` WHERE `transcriptedTimestamp` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        // LongSparseArray has no key set, so the keys are bound by index with keyAt, from 0 to
        // size minus 1, into argument positions 1 to size.
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "transcriptedTimestamp");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap participantMap = new ArrayMap();
            ArrayMap messageMap = new ArrayMap();
            ArrayMap participantChangesMap = new ArrayMap();
            ArrayMap replyByEntryIdMap = new ArrayMap();
            ArrayMap replyByIdentifierMap = new ArrayMap();
            ArrayMap routingResultMap = new ArrayMap();
            ArrayMap routingWorkResultMap = new ArrayMap();
            ArrayMap unknownEntryMap = new ArrayMap();
            while (cursor.moveToNext()) {
                participantMap.put(cursor.getString(7), null);
                messageMap.put(cursor.getString(7), null);
                String entryId = cursor.getString(7);
                if (!participantChangesMap.containsKey(entryId)) {
                    participantChangesMap.put(entryId, new ArrayList<>());
                }
                replyByEntryIdMap.put(cursor.getString(7), null);
                replyByIdentifierMap.put(cursor.getString(2), null);
                routingResultMap.put(cursor.getString(7), null);
                routingWorkResultMap.put(cursor.getString(7), null);
                unknownEntryMap.put(cursor.getString(7), null);
            }
            cursor.moveToPosition(-1);
            loadEntryParticipants(participantMap);
            loadMessages(messageMap);
            loadParticipantChanges(participantChangesMap);
            loadMessagesByReplyTo(replyByEntryIdMap);
            loadMessagesByReplyTo(replyByIdentifierMap);
            loadRoutingResults(routingResultMap);
            loadRoutingWorkResults(routingWorkResultMap);
            loadUnknownEntries(unknownEntryMap);
            while (cursor.moveToNext()) {
                Long key;
                // transcriptedTimestamp is a nullable column, so the key is boxed and checked
                // before containsKey. A NULL value never matches a key of map.
                if (cursor.isNull(keyIndex)) {
                    key = null;
                } else {
                    key = cursor.getLong(keyIndex);
                }
                if (key != null && map.containsKey(key)) {
                    String senderDisplayName = cursor.getString(0);
                    UUID conversationId = w8.h_2.a(cursor.getBlob(1));
                    String identifier = cursor.getString(2);
                    ConversationEntryType entryType = toConversationEntryType(cursor.getString(3));
                    Long transcriptedTimestamp = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    long timestamp = cursor.getLong(5);
                    ConversationEntryStatus status = ConversationEntryStatusConverter.fromStoredValue(cursor.getInt(6));
                    String entryId = cursor.getString(7);
                    boolean isDirty = cursor.getInt(8) != 0;
                    EntryErrorInfo error;
                    if (cursor.isNull(9) && cursor.isNull(10)) {
                        error = null;
                    } else {
                        String errorMessage = cursor.isNull(9) ? null : cursor.getString(9);
                        Integer errorCode = cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10));
                        error = new EntryErrorInfo(errorMessage, errorCode);
                    }
                    ConversationKey conversationEntry = new ConversationKey(senderDisplayName, conversationId, identifier, entryType, transcriptedTimestamp, timestamp, status, error, entryId, isDirty);
                    Participant participant = (Participant) participantMap.get(cursor.getString(7));
                    MessageWithRelated messageWithRelated = (MessageWithRelated) messageMap.get(cursor.getString(7));
                    ArrayList participantChanges = (ArrayList) participantChangesMap.get(cursor.getString(7));
                    MessageWithRelated replyByEntryId = (MessageWithRelated) replyByEntryIdMap.get(cursor.getString(7));
                    MessageWithRelated replyByIdentifier = (MessageWithRelated) replyByIdentifierMap.get(cursor.getString(2));
                    RoutingResultRecord routingResult = (RoutingResultRecord) routingResultMap.get(cursor.getString(7));
                    RoutingWorkResultRecord routingWorkResult = (RoutingWorkResultRecord) routingWorkResultMap.get(cursor.getString(7));
                    UnknownEntryRecord unknownEntry = (UnknownEntryRecord) unknownEntryMap.get(cursor.getString(7));
                    StoredEntry storedEntry = new StoredEntry(conversationEntry, participant, messageWithRelated, participantChanges, replyByEntryId, replyByIdentifier, routingResult, routingWorkResult, unknownEntry);
                    // When several entries share one transcriptedTimestamp, each put replaces the
                    // previous one, and the last row read is the one kept.
                    map.put(key, storedEntry);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadInputValueOptionsUnit(LongSparseArray map) {
        loadInputValueOptions(map);
        return Unit.INSTANCE;
    }

    public static Unit loadFormErrorsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadFormErrorsUnit(map);
    }

    /**
     * Joins DatabaseActiveParticipant to DatabaseConversationEntry on entryId and appends one
     * StoredEntry per joined row to the list for the junction's conversationId. Each conversation
     * thus gets the entries its active participant rows point at. Each StoredEntry is assembled
     * exactly as in loadEntries.
     */
    private void loadParticipantEntries(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadParticipantEntriesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseConversationEntry`.`senderDisplayName` AS `senderDisplayName`,`DatabaseConversationEntry`.`conversationId` AS `conversationId`,`DatabaseConversationEntry`.`identifier` AS `identifier`,`DatabaseConversationEntry`.`entryType` AS `entryType`,`DatabaseConversationEntry`.`transcriptedTimestamp` AS `transcriptedTimestamp`,`DatabaseConversationEntry`.`timestamp` AS `timestamp`,`DatabaseConversationEntry`.`status` AS `status`,`DatabaseConversationEntry`.`entryId` AS `entryId`,`DatabaseConversationEntry`.`isDirty` AS `isDirty`,`DatabaseConversationEntry`.`errorMessage` AS `errorMessage`,`DatabaseConversationEntry`.`errorCode` AS `errorCode`,_junction.`conversationId` FROM `DatabaseActiveParticipant` AS _junction INNER JOIN `DatabaseConversationEntry` ON (_junction.`entryId` = `DatabaseConversationEntry`.`entryId`) WHERE _junction.`conversationId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (ByteBuffer key : (Set<ByteBuffer>) keySet) {
            query.g1(argIndex, key.array());
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            // There is no column-name lookup or -1 return here. The junction's conversationId
            // always sits at column 11, after the eleven entry columns, and the second pass reads
            // it by position.
            ArrayMap participantMap = new ArrayMap();
            ArrayMap messageMap = new ArrayMap();
            ArrayMap participantChangesMap = new ArrayMap();
            ArrayMap replyByEntryIdMap = new ArrayMap();
            ArrayMap replyByIdentifierMap = new ArrayMap();
            ArrayMap routingResultMap = new ArrayMap();
            ArrayMap routingWorkResultMap = new ArrayMap();
            ArrayMap unknownEntryMap = new ArrayMap();
            while (cursor.moveToNext()) {
                participantMap.put(cursor.getString(7), null);
                messageMap.put(cursor.getString(7), null);
                String entryId = cursor.getString(7);
                if (!participantChangesMap.containsKey(entryId)) {
                    participantChangesMap.put(entryId, new ArrayList<>());
                }
                replyByEntryIdMap.put(cursor.getString(7), null);
                replyByIdentifierMap.put(cursor.getString(2), null);
                routingResultMap.put(cursor.getString(7), null);
                routingWorkResultMap.put(cursor.getString(7), null);
                unknownEntryMap.put(cursor.getString(7), null);
            }
            cursor.moveToPosition(-1);
            loadEntryParticipants(participantMap);
            loadMessages(messageMap);
            loadParticipantChanges(participantChangesMap);
            loadMessagesByReplyTo(replyByEntryIdMap);
            loadMessagesByReplyTo(replyByIdentifierMap);
            loadRoutingResults(routingResultMap);
            loadRoutingWorkResults(routingWorkResultMap);
            loadUnknownEntries(unknownEntryMap);
            while (cursor.moveToNext()) {
                // Wrapping column 11 lets the ByteBuffer-keyed map find the conversation's list.
                // Rows whose conversation has no list in the map are dropped.
                ArrayList list = (ArrayList) map.get(ByteBuffer.wrap(cursor.getBlob(11)));
                if (list != null) {
                    String senderDisplayName = cursor.getString(0);
                    UUID conversationId = w8.h_2.a(cursor.getBlob(1));
                    String identifier = cursor.getString(2);
                    ConversationEntryType entryType = toConversationEntryType(cursor.getString(3));
                    Long transcriptedTimestamp = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    long timestamp = cursor.getLong(5);
                    ConversationEntryStatus status = ConversationEntryStatusConverter.fromStoredValue(cursor.getInt(6));
                    String entryId = cursor.getString(7);
                    boolean isDirty = cursor.getInt(8) != 0;
                    EntryErrorInfo error;
                    if (cursor.isNull(9) && cursor.isNull(10)) {
                        error = null;
                    } else {
                        String errorMessage = cursor.isNull(9) ? null : cursor.getString(9);
                        Integer errorCode = cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10));
                        error = new EntryErrorInfo(errorMessage, errorCode);
                    }
                    ConversationKey conversationEntry = new ConversationKey(senderDisplayName, conversationId, identifier, entryType, transcriptedTimestamp, timestamp, status, error, entryId, isDirty);
                    Participant participant = (Participant) participantMap.get(cursor.getString(7));
                    MessageWithRelated messageWithRelated = (MessageWithRelated) messageMap.get(cursor.getString(7));
                    ArrayList participantChanges = (ArrayList) participantChangesMap.get(cursor.getString(7));
                    MessageWithRelated replyByEntryId = (MessageWithRelated) replyByEntryIdMap.get(cursor.getString(7));
                    MessageWithRelated replyByIdentifier = (MessageWithRelated) replyByIdentifierMap.get(cursor.getString(2));
                    RoutingResultRecord routingResult = (RoutingResultRecord) routingResultMap.get(cursor.getString(7));
                    RoutingWorkResultRecord routingWorkResult = (RoutingWorkResultRecord) routingWorkResultMap.get(cursor.getString(7));
                    UnknownEntryRecord unknownEntry = (UnknownEntryRecord) unknownEntryMap.get(cursor.getString(7));
                    list.add(new StoredEntry(conversationEntry, participant, messageWithRelated, participantChanges, replyByEntryId, replyByIdentifier, routingResult, routingWorkResult, unknownEntry));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadEntryParticipantsUnit(ArrayMap map) {
        loadEntryParticipants(map);
        return Unit.INSTANCE;
    }

    public static Unit loadMessagesByReplyToChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadMessagesByReplyToUnit(map);
    }

    /**
     * To-one loader keyed by section id: each parentSectionId key receives one
     * DatePickerInputRecord. Keys with no row keep whatever value the caller put there, which is
     * null when loadSingleInputSections is the caller.
     */
    private void loadDatePickerInputs(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, false, chunk -> loadDatePickerInputsChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentSectionId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                if (map.containsKey(key)) {
                    long parentSectionId = cursor.getLong(0);
                    String id = cursor.getString(1);
                    String label = cursor.getString(2);
                    String hintText = cursor.isNull(3) ? null : cursor.getString(3);
                    Integer requiredValue;
                    if (cursor.isNull(4)) {
                        requiredValue = null;
                    } else {
                        requiredValue = cursor.getInt(4);
                    }
                    // required is three-state: NULL stays null, 0 gives false, and any other
                    // integer gives true. Example: 0 gives false, while 1 or 5 give true.
                    Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
                    String dateFormat = cursor.isNull(5) ? null : cursor.getString(5);
                    String startDate = cursor.isNull(6) ? null : cursor.getString(6);
                    String minimumDate = cursor.isNull(7) ? null : cursor.getString(7);
                    String maximumDate = cursor.isNull(8) ? null : cursor.getString(8);
                    // inputType has no NULL check, and its text must be one of the four names
                    // toInputType accepts.
                    Input.InputType inputType = toInputType(cursor.getString(9));
                    map.put(key, new InputRecords.DatePickerInputRecord(parentSectionId, id, label, hintText, required, dateFormat, startDate, minimumDate, maximumDate, inputType));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadConversationParticipantsUnit(ArrayMap map) {
        loadConversationParticipants(map);
        return Unit.INSTANCE;
    }

    public static Unit loadChoicesResponsesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadChoicesResponsesUnit(map);
    }

    /**
     * Appends one ParticipantChangeWithRelated per DatabaseEntries row to the list for its
     * entryId. Each row's unitId selects a participant and its entryId selects a participant menu,
     * and both are loaded in one batch between the two cursor passes.
     */
    private void loadParticipantChanges(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadParticipantChangesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "entryId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray unitParticipants = new LongSparseArray();
            ArrayMap participantMenus = new ArrayMap();
            while (cursor.moveToNext()) {
                // unitId, column 3, keys the participant lookup, and entryId, column 0, keys the
                // menu lookup. Both maps start with null, so a missing match leaves null in the
                // built change.
                unitParticipants.put(cursor.getLong(3), null);
                participantMenus.put(cursor.getString(0), null);
            }
            cursor.moveToPosition(-1);
            loadUnitParticipants(unitParticipants);
            loadParticipantMenus(participantMenus);
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String entryId = cursor.getString(0);
                    ParticipantChangedOperation operation = toParticipantChangedOperation(cursor.getString(1));
                    String displayName = cursor.getString(2);
                    long unitId = cursor.getLong(3);
                    EntryRecord entryRecord = new EntryRecord(entryId, operation, displayName, unitId);
                    Participant participant = (Participant) unitParticipants.get(cursor.getLong(3));
                    ParticipantMenu participantMenu = (ParticipantMenu) participantMenus.get(cursor.getString(0));
                    list.add(new ParticipantChangeWithRelated(entryRecord, participant, participantMenu));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadUnitParticipantsUnit(LongSparseArray map) {
        loadUnitParticipants(map);
        return Unit.INSTANCE;
    }

    public static Unit loadDorveNoFieldsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadDorveNoFieldsUnit(map);
    }

    /**
     * List loader: appends one FormErrorRecord per DatabaseFormError row to the list for its
     * parentEntryId. errorCode may be NULL, while errorMessage is read with no check.
     */
    private void loadFormErrors(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadFormErrorsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String parentEntryId = cursor.getString(0);
                    // An errorType outside the four names of toFormErrorType throws and ends the
                    // read.
                    FormError.ErrorType errorType = toFormErrorType(cursor.getString(1));
                    String errorMessage = cursor.getString(2);
                    String errorCode = cursor.isNull(3) ? null : cursor.getString(3);
                    list.add(new FormErrorRecord(parentEntryId, errorType, errorMessage, errorCode));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadParticipantMenusUnit(ArrayMap map) {
        loadParticipantMenus(map);
        return Unit.INSTANCE;
    }

    public static Unit loadInputValuesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadInputValuesUnit(map);
    }

    /**
     * To-one loader that yields a FormInputsWithRelated per parentEntryId: the form header from
     * DatabaseFormInputs plus its list of single input sections, loaded in one batch keyed by the
     * same parentEntryId.
     */
    private void loadFormInputs(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadFormInputsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap sectionsMap = new ArrayMap();
            while (cursor.moveToNext()) {
                String sectionsKey = cursor.getString(0);
                if (!sectionsMap.containsKey(sectionsKey)) {
                    sectionsMap.put(sectionsKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            // loadSingleInputSections in turn loads select, date picker and text inputs, and the
            // select inputs load their options. So when nothing is split into chunks, one call
            // here can issue up to five more queries.
            loadSingleInputSections(sectionsMap);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String parentEntryId = cursor.getString(0);
                    String formTitle = cursor.getString(1);
                    String formMessage = cursor.getString(2);
                    InputSectionRecord formInputs = new InputSectionRecord(parentEntryId, formTitle, formMessage);
                    ArrayList sections = (ArrayList) sectionsMap.get(cursor.getString(0));
                    map.put(key, new FormInputsWithRelated(formInputs, sections));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadDorveNoFieldsUnit(ArrayMap map) {
        loadDorveNoFields(map);
        return Unit.INSTANCE;
    }

    public static Unit loadRoutingResultsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadRoutingResultsUnit(map);
    }

    /**
     * To-one loader keyed by parentEntryId. It combines the DatabaseFormResponse row with three
     * lists keyed by the same id: input values, record results and form errors. Each list starts
     * empty, so a response without errors gets an empty list rather than null.
     */
    private void loadFormResponses(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadFormResponsesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap inputValuesMap = new ArrayMap();
            ArrayMap recordResultsMap = new ArrayMap();
            ArrayMap formErrorsMap = new ArrayMap();
            while (cursor.moveToNext()) {
                String inputValuesKey = cursor.getString(0);
                if (!inputValuesMap.containsKey(inputValuesKey)) {
                    inputValuesMap.put(inputValuesKey, new ArrayList<>());
                }
                String recordResultsKey = cursor.getString(0);
                if (!recordResultsMap.containsKey(recordResultsKey)) {
                    recordResultsMap.put(recordResultsKey, new ArrayList<>());
                }
                String formErrorsKey = cursor.getString(0);
                if (!formErrorsMap.containsKey(formErrorsKey)) {
                    formErrorsMap.put(formErrorsKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadInputValues(inputValuesMap);
            loadRecordResults(recordResultsMap);
            loadFormErrors(formErrorsMap);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String parentEntryId = cursor.getString(0);
                    // resultType must be one of the three names toFormResultType accepts.
                    // formTitle is the only nullable column read here.
                    FormResult.FormResultType resultType = toFormResultType(cursor.getString(1));
                    String formTitle = cursor.isNull(2) ? null : cursor.getString(2);
                    FormResultRecord formResult = new FormResultRecord(parentEntryId, resultType, formTitle);
                    ArrayList inputValues = (ArrayList) inputValuesMap.get(cursor.getString(0));
                    ArrayList recordResults = (ArrayList) recordResultsMap.get(cursor.getString(0));
                    ArrayList formErrors = (ArrayList) formErrorsMap.get(cursor.getString(0));
                    map.put(key, new FormResultWithRelated(formResult, inputValues, recordResults, formErrors));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadRecordResultsUnit(ArrayMap map) {
        loadRecordResults(map);
        return Unit.INSTANCE;
    }

    public static Unit loadParticipantChangesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadParticipantChangesUnit(map);
    }

    /**
     * List loader for DatabaseInputValue rows under each parentEntryId. Each row's numeric id,
     * column 6, keys a list of selected options. loadInputValueOptions fills those lists through
     * DatabaseFormOptionItemSelectionCrossRef before the second pass builds each
     * InputValueWithOptions.
     */
    private void loadInputValues(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadInputValuesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray optionsMap = new LongSparseArray();
            while (cursor.moveToNext()) {
                long optionsKey = cursor.getLong(6);
                if (!optionsMap.containsKey(optionsKey)) {
                    optionsMap.put(optionsKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadInputValueOptions(optionsMap);
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String parentEntryId = cursor.getString(0);
                    InputValue.InputValueType inputValueType = toInputValueType(cursor.getString(1));
                    String inputValueId = cursor.getString(2);
                    String inputValueLabel = cursor.isNull(3) ? null : cursor.getString(3);
                    // valueType and value are both nullable. The converter is skipped for NULL, so
                    // a NULL valueType gives null rather than an exception.
                    Value.ValueType valueType = cursor.isNull(4) ? null : toValueType(cursor.getString(4));
                    String inputValue = cursor.isNull(5) ? null : cursor.getString(5);
                    long id = cursor.getLong(6);
                    InputValueRecord inputValueRecord = new InputValueRecord(parentEntryId, inputValueType, inputValueId, inputValueLabel, valueType, inputValue, id);
                    ArrayList options = (ArrayList) optionsMap.get(cursor.getLong(6));
                    list.add(new InputValueWithOptions(inputValueRecord, options));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadRichLinksUnit(ArrayMap map) {
        loadRichLinks(map);
        return Unit.INSTANCE;
    }

    public static Unit loadRecordResultsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadRecordResultsUnit(map);
    }

    /**
     * List loader for carousel items under a parentEntryId. Each item's itemId keys a list of
     * OptionItems joined through DatabaseItemWithInteractionsCrossRef, and those lists are loaded
     * before the items are built.
     */
    private void loadItemsWithInteractions(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadItemsWithInteractionsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray optionItemsMap = new LongSparseArray();
            while (cursor.moveToNext()) {
                long itemId = cursor.getLong(4);
                if (!optionItemsMap.containsKey(itemId)) {
                    optionItemsMap.put(itemId, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadItemOptionItems(optionItemsMap);
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String parentEntryId = cursor.getString(0);
                    String title = cursor.getString(1);
                    String subTitle = cursor.isNull(2) ? null : cursor.getString(2);
                    String imageId = cursor.getString(3);
                    long itemId = cursor.getLong(4);
                    TitleImageData titleImageData = new TitleImageData(parentEntryId, title, subTitle, imageId, itemId);
                    ArrayList optionItems = (ArrayList) optionItemsMap.get(cursor.getLong(4));
                    list.add(new ItemWithRelatedData(titleImageData, optionItems));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadRoutingResultsUnit(ArrayMap map) {
        loadRoutingResults(map);
        return Unit.INSTANCE;
    }

    public static Unit loadParticipantEntriesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadParticipantEntriesUnit(map);
    }

    /**
     * To-one loader: for each DatabaseMessage row whose entryId is a key, it builds a
     * MessageWithRelated from the row and eight child lookups, all keyed by that entryId. Only
     * option items and choices are lists. Attachment, carousel, rich link, web view, form inputs
     * and form response are single values that stay null when absent.
     */
    private void loadMessages(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadMessagesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `entryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "entryId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap attachmentMap = new ArrayMap();
            ArrayMap optionItemsMap = new ArrayMap();
            ArrayMap choicesMap = new ArrayMap();
            ArrayMap carouselMap = new ArrayMap();
            ArrayMap richLinkMap = new ArrayMap();
            ArrayMap webViewMap = new ArrayMap();
            ArrayMap formInputsMap = new ArrayMap();
            ArrayMap formResponseMap = new ArrayMap();
            while (cursor.moveToNext()) {
                attachmentMap.put(cursor.getString(0), null);
                String optionItemsKey = cursor.getString(0);
                if (!optionItemsMap.containsKey(optionItemsKey)) {
                    optionItemsMap.put(optionItemsKey, new ArrayList<>());
                }
                String choicesKey = cursor.getString(0);
                if (!choicesMap.containsKey(choicesKey)) {
                    choicesMap.put(choicesKey, new ArrayList<>());
                }
                carouselMap.put(cursor.getString(0), null);
                richLinkMap.put(cursor.getString(0), null);
                webViewMap.put(cursor.getString(0), null);
                formInputsMap.put(cursor.getString(0), null);
                formResponseMap.put(cursor.getString(0), null);
            }
            cursor.moveToPosition(-1);
            // These eight loaders can load deeper children themselves: carousels load items and
            // attachments, form inputs load sections, and form responses load values, records and
            // errors. One message batch can therefore fan out into many queries, each of them
            // batched across all the messages.
            loadAttachments(attachmentMap);
            loadOptionItems(optionItemsMap);
            loadChoicesResponses(choicesMap);
            loadCarousels(carouselMap);
            loadRichLinks(richLinkMap);
            loadWebViews(webViewMap);
            loadFormInputs(formInputsMap);
            loadFormResponses(formResponseMap);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String entryId = cursor.getString(0);
                    Message.ConversationEntryMessageType messageType = toMessageType(cursor.getString(1));
                    // formatType goes through FormatTypeConverter rather than a local switch. The
                    // same converter reads the type column of option items.
                    MessageFormat.FormatType formatType = FormatTypeConverter.fromStoredValue(cursor.getString(2));
                    String text = cursor.isNull(3) ? null : cursor.getString(3);
                    String inReplyToMessageId = cursor.isNull(4) ? null : cursor.getString(4);
                    // messageReason is nullable and converted only when present. A non-NULL reason
                    // that toMessageReason does not know throws.
                    MessageReason reason = cursor.isNull(5) ? null : toMessageReason(cursor.getString(5));
                    MessageRecord messageRecord = new MessageRecord(entryId, messageType, formatType, text, inReplyToMessageId, reason);
                    CarouselCardData attachment = (CarouselCardData) attachmentMap.get(cursor.getString(0));
                    ArrayList optionItems = (ArrayList) optionItemsMap.get(cursor.getString(0));
                    ArrayList choices = (ArrayList) choicesMap.get(cursor.getString(0));
                    CarouselData carousel = (CarouselData) carouselMap.get(cursor.getString(0));
                    RichLinkData richLink = (RichLinkData) richLinkMap.get(cursor.getString(0));
                    WebViewData webView = (WebViewData) webViewMap.get(cursor.getString(0));
                    FormInputsWithRelated formInputs = (FormInputsWithRelated) formInputsMap.get(cursor.getString(0));
                    FormResultWithRelated formResponse = (FormResultWithRelated) formResponseMap.get(cursor.getString(0));
                    map.put(key, new MessageWithRelated(messageRecord, attachment, optionItems, choices, carousel, richLink, webView, formInputs, formResponse));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadRoutingWorkResultsUnit(ArrayMap map) {
        loadRoutingWorkResults(map);
        return Unit.INSTANCE;
    }

    public static Unit loadEntryParticipantsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadEntryParticipantsUnit(map);
    }

    /**
     * Like loadMessages, but rows are matched and keyed by inReplyToMessageId, so each key
     * receives a message that replies to it. If two messages reply to the same key, the row read
     * later replaces the earlier one.
     */
    private void loadMessagesByReplyTo(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadMessagesByReplyToChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "inReplyToMessageId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap attachmentMap = new ArrayMap();
            ArrayMap optionItemsMap = new ArrayMap();
            ArrayMap choicesMap = new ArrayMap();
            ArrayMap carouselMap = new ArrayMap();
            ArrayMap richLinkMap = new ArrayMap();
            ArrayMap webViewMap = new ArrayMap();
            ArrayMap formInputsMap = new ArrayMap();
            ArrayMap formResponseMap = new ArrayMap();
            while (cursor.moveToNext()) {
                attachmentMap.put(cursor.getString(0), null);
                String optionItemsKey = cursor.getString(0);
                if (!optionItemsMap.containsKey(optionItemsKey)) {
                    optionItemsMap.put(optionItemsKey, new ArrayList<>());
                }
                String choicesKey = cursor.getString(0);
                if (!choicesMap.containsKey(choicesKey)) {
                    choicesMap.put(choicesKey, new ArrayList<>());
                }
                carouselMap.put(cursor.getString(0), null);
                richLinkMap.put(cursor.getString(0), null);
                webViewMap.put(cursor.getString(0), null);
                formInputsMap.put(cursor.getString(0), null);
                formResponseMap.put(cursor.getString(0), null);
            }
            cursor.moveToPosition(-1);
            loadAttachments(attachmentMap);
            loadOptionItems(optionItemsMap);
            loadChoicesResponses(choicesMap);
            loadCarousels(carouselMap);
            loadRichLinks(richLinkMap);
            loadWebViews(webViewMap);
            loadFormInputs(formInputsMap);
            loadFormResponses(formResponseMap);
            while (cursor.moveToNext()) {
                String key;
                // inReplyToMessageId is nullable, so the key is read with a NULL check before
                // containsKey.
                if (cursor.isNull(keyIndex)) {
                    key = null;
                } else {
                    key = cursor.getString(keyIndex);
                }
                if (key != null && map.containsKey(key)) {
                    String entryId = cursor.getString(0);
                    Message.ConversationEntryMessageType messageType = toMessageType(cursor.getString(1));
                    MessageFormat.FormatType formatType = FormatTypeConverter.fromStoredValue(cursor.getString(2));
                    String text = cursor.isNull(3) ? null : cursor.getString(3);
                    String inReplyToMessageId = cursor.isNull(4) ? null : cursor.getString(4);
                    MessageReason reason = cursor.isNull(5) ? null : toMessageReason(cursor.getString(5));
                    MessageRecord messageRecord = new MessageRecord(entryId, messageType, formatType, text, inReplyToMessageId, reason);
                    CarouselCardData attachment = (CarouselCardData) attachmentMap.get(cursor.getString(0));
                    ArrayList optionItems = (ArrayList) optionItemsMap.get(cursor.getString(0));
                    ArrayList choices = (ArrayList) choicesMap.get(cursor.getString(0));
                    CarouselData carousel = (CarouselData) carouselMap.get(cursor.getString(0));
                    RichLinkData richLink = (RichLinkData) richLinkMap.get(cursor.getString(0));
                    WebViewData webView = (WebViewData) webViewMap.get(cursor.getString(0));
                    FormInputsWithRelated formInputs = (FormInputsWithRelated) formInputsMap.get(cursor.getString(0));
                    FormResultWithRelated formResponse = (FormResultWithRelated) formResponseMap.get(cursor.getString(0));
                    map.put(key, new MessageWithRelated(messageRecord, attachment, optionItems, choices, carousel, richLink, webView, formInputs, formResponse));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadSelectInputsUnit(LongSparseArray map) {
        loadSelectInputs(map);
        return Unit.INSTANCE;
    }

    public static Unit loadEntriesByTimestampChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadEntriesByTimestampUnit(map);
    }

    /**
     * List loader for DatabaseOptionItem rows matched on parentId. Rows are appended in cursor
     * order; sortId is copied into each OptionItem but is not used to order the list here.
     */
    private void loadOptionItems(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadOptionItemsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String optionId = cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    MessageFormat.FormatType type = FormatTypeConverter.fromStoredValue(cursor.getString(2));
                    int sortId = cursor.getInt(3);
                    String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
                    String parentId = cursor.getString(5);
                    list.add(new OptionItem(optionId, title, type, sortId, optionValue, parentId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadSingleInputSectionsUnit(ArrayMap map) {
        loadSingleInputSections(map);
        return Unit.INSTANCE;
    }

    /**
     * Joins DatabaseChoicesResponse to DatabaseOptionItem on optionId and appends each chosen
     * option to the list for the junction's entryId. No column lookup is done: column 6 is the
     * junction key by position.
     */
    private void loadChoicesResponses(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadChoicesResponsesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(6));
                if (list != null) {
                    String optionId = cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    MessageFormat.FormatType type = FormatTypeConverter.fromStoredValue(cursor.getString(2));
                    int sortId = cursor.getInt(3);
                    String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
                    String parentId = cursor.getString(5);
                    list.add(new OptionItem(optionId, title, type, sortId, optionValue, parentId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadTextInputsUnit(LongSparseArray map) {
        loadTextInputs(map);
        return Unit.INSTANCE;
    }

    /**
     * LongSparseArray list loader. It joins DatabaseItemWithInteractionsCrossRef to
     * DatabaseOptionItem on parentId, so every option item whose parentId is linked to an itemId
     * is appended to that item's list.
     */
    private void loadItemOptionItems(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, true, chunk -> loadItemOptionItemsChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getLong(6));
                if (list != null) {
                    String optionId = cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    MessageFormat.FormatType type = FormatTypeConverter.fromStoredValue(cursor.getString(2));
                    int sortId = cursor.getInt(3);
                    String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
                    String parentId = cursor.getString(5);
                    list.add(new OptionItem(optionId, title, type, sortId, optionValue, parentId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadUnknownEntriesUnit(ArrayMap map) {
        loadUnknownEntries(map);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as loadItemOptionItems, but through DatabaseFormOptionItemCrossRef: option items
     * linked by parentId to a form section id are appended to that section's list.
     */
    private void loadSelectionOptionItems(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, true, chunk -> loadSelectionOptionItemsChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getLong(6));
                if (list != null) {
                    String optionId = cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    MessageFormat.FormatType type = FormatTypeConverter.fromStoredValue(cursor.getString(2));
                    int sortId = cursor.getInt(3);
                    String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
                    String parentId = cursor.getString(5);
                    list.add(new OptionItem(optionId, title, type, sortId, optionValue, parentId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Unit loadWebViewsUnit(ArrayMap map) {
        loadWebViews(map);
        return Unit.INSTANCE;
    }

    /**
     * Joins DatabaseFormOptionItemSelectionCrossRef to DatabaseOptionItem on optionId rather than
     * parentId. Each option is appended to the list for the junction's numeric id, which
     * loadInputValues takes from the id of the input value row.
     */
    private void loadInputValueOptions(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, true, chunk -> loadInputValueOptionsChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getLong(6));
                if (list != null) {
                    String optionId = cursor.getString(0);
                    String title = cursor.isNull(1) ? null : cursor.getString(1);
                    MessageFormat.FormatType type = FormatTypeConverter.fromStoredValue(cursor.getString(2));
                    int sortId = cursor.getInt(3);
                    String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
                    String parentId = cursor.getString(5);
                    list.add(new OptionItem(optionId, title, type, sortId, optionValue, parentId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one: for each entryId key, stores the DatabaseParticipant linked through
     * DatabaseConversationEntryParticipantCrossRef. If an entry links to several participants, the
     * last row read is the one kept.
     */
    private void loadEntryParticipants(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadEntryParticipantsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                String key = cursor.getString(6);
                if (map.containsKey(key)) {
                    String subject = cursor.getString(0);
                    // isLocal is an integer flag where any non-zero value counts as true. app,
                    // role and context may be NULL, while subject and displayName are read with no
                    // check.
                    boolean isLocal = cursor.getInt(1) != 0;
                    String app = cursor.isNull(2) ? null : cursor.getString(2);
                    String role = cursor.isNull(3) ? null : cursor.getString(3);
                    String context = cursor.isNull(4) ? null : cursor.getString(4);
                    String displayName = cursor.getString(5);
                    map.put(key, new Participant(subject, isLocal, app, role, context, displayName));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * List loader keyed by conversation blob. It appends a ConversationParticipant wrapping each
     * DatabaseParticipant linked to the conversation's identifier through
     * DatabaseConversationParticipantCrossRef.
     */
    private void loadConversationParticipants(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadConversationParticipantsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`identifier` FROM `DatabaseConversationParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`identifier` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (ByteBuffer key : (Set<ByteBuffer>) keySet) {
            query.g1(argIndex, key.array());
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Wrapping column 6 gives a key equal by content to the identifier the caller
                // wrapped, which is what lets the map lookup succeed.
                ArrayList list = (ArrayList) map.get(ByteBuffer.wrap(cursor.getBlob(6)));
                if (list != null) {
                    String subject = cursor.getString(0);
                    boolean isLocal = cursor.getInt(1) != 0;
                    String app = cursor.isNull(2) ? null : cursor.getString(2);
                    String role = cursor.isNull(3) ? null : cursor.getString(3);
                    String context = cursor.isNull(4) ? null : cursor.getString(4);
                    String displayName = cursor.getString(5);
                    Participant participant = new Participant(subject, isLocal, app, role, context, displayName);
                    list.add(new ConversationParticipant(participant));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one loader over unitId keys, joined through DatabaseEntriesParticipantCrossRef;
     * loadParticipantChanges reads the result by unitId. When several participants share one
     * unitId, only the last one read is left.
     */
    private void loadUnitParticipants(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, false, chunk -> loadUnitParticipantsChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                long unitId = cursor.getLong(6);
                if (map.containsKey(unitId)) {
                    String subject = cursor.getString(0);
                    boolean isLocal = cursor.getInt(1) != 0;
                    String app = cursor.isNull(2) ? null : cursor.getString(2);
                    String role = cursor.isNull(3) ? null : cursor.getString(3);
                    String context = cursor.isNull(4) ? null : cursor.getString(4);
                    String displayName = cursor.getString(5);
                    map.put(unitId, new Participant(subject, isLocal, app, role, context, displayName));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one loader: each entryId with a DatabaseParticipantMenu row gets a ParticipantMenu
     * holding its option items. loadOptionItems loads those items using the menu's entryId as
     * their parentId.
     */
    private void loadParticipantMenus(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadParticipantMenusChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "entryId");
            if (keyIndex == -1) {
                return;
            }
            ArrayMap optionItemsMap = new ArrayMap();
            while (cursor.moveToNext()) {
                String optionItemsKey = cursor.getString(0);
                if (!optionItemsMap.containsKey(optionItemsKey)) {
                    optionItemsMap.put(optionItemsKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadOptionItems(optionItemsMap);
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String entryId = cursor.getString(0);
                    ParticipantMenuEntry menuEntry = new ParticipantMenuEntry(entryId);
                    ArrayList optionItems = (ArrayList) optionItemsMap.get(cursor.getString(0));
                    map.put(key, new ParticipantMenu(menuEntry, optionItems));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * List loader for DatabaseDorveNoField rows per conversation blob. Each row becomes a
     * PreChatField whose labels object wraps the display text. Fields are appended in cursor
     * order, and the order column is only copied into the field, not used to sort.
     */
    private void loadDorveNoFields(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadDorveNoFieldsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabaseDorveNoField` WHERE `conversationId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (ByteBuffer key : (Set<ByteBuffer>) keySet) {
            query.g1(argIndex, key.array());
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "conversationId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(ByteBuffer.wrap(cursor.getBlob(keyIndex)));
                if (list != null) {
                    String name = cursor.getString(0);
                    int order = cursor.getInt(1);
                    PreChatFieldType type = toDorveNoFieldType(cursor.getString(2));
                    boolean required = cursor.getInt(3) != 0;
                    int maxLength = cursor.getInt(4);
                    String userInput = cursor.getString(5);
                    PreChatErrorType errorType = toDorveNoErrorType(cursor.getString(6));
                    boolean isHidden = cursor.getInt(7) != 0;
                    UUID conversationId = w8.h_2.a(cursor.getBlob(8));
                    String display = cursor.getString(9);
                    PreChatLabels labels = new PreChatLabels(display);
                    list.add(new PreChatField(name, order, labels, type, required, maxLength, userInput, errorType, isHidden, conversationId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * List loader under parentEntryId. isCreated is true for any non-zero integer, and
     * resultMessage is the only nullable column.
     */
    private void loadRecordResults(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadRecordResultsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String parentEntryId = cursor.getString(0);
                    String recordReferenceId = cursor.getString(1);
                    boolean isCreated = cursor.getInt(2) != 0;
                    String resultMessage = cursor.isNull(3) ? null : cursor.getString(3);
                    list.add(new RecordResultData(parentEntryId, recordReferenceId, isCreated, resultMessage));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one loader keyed by parentEntryId. Only description is nullable; the other seven columns
     * are read directly as text.
     */
    private void loadRichLinks(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadRichLinksChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String imageId = cursor.getString(0);
                    String title = cursor.getString(1);
                    String url = cursor.getString(2);
                    String assetUrl = cursor.getString(3);
                    String mimeType = cursor.getString(4);
                    String description = cursor.isNull(5) ? null : cursor.getString(5);
                    String name = cursor.getString(6);
                    String parentEntryId = cursor.getString(7);
                    map.put(key, new RichLinkData(imageId, title, url, assetUrl, mimeType, description, name, parentEntryId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one loader that builds a RoutingResultRecord per parentEntryId, converting failureType
     * and routingType through the local switches; either one throws on unknown text.
     */
    private void loadRoutingResults(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadRoutingResultsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    String recordId = cursor.getString(1);
                    RoutingFailureType failureType = toRoutingFailureType(cursor.getString(2));
                    RoutingType routingType = toRoutingType(cursor.getString(3));
                    String failureReason = cursor.getString(4);
                    String parentEntryId = cursor.getString(5);
                    EstimatedWaitTime estimatedWaitTime;
                    // EstimatedWaitTime is null only when both columns are NULL. Example:
                    // isEWTRequested 1 with estimatedWaitTimeInSeconds NULL gives
                    // EstimatedWaitTime(true, null), and 0 with 120 gives (false, 120).
                    if (cursor.isNull(6) && cursor.isNull(7)) {
                        estimatedWaitTime = null;
                    } else {
                        Integer requestedValue;
                        if (cursor.isNull(6)) {
                            requestedValue = null;
                        } else {
                            requestedValue = cursor.getInt(6);
                        }
                        Boolean isRequested = requestedValue == null ? null : Boolean.valueOf(requestedValue.intValue() != 0);
                        Integer waitSeconds = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                        estimatedWaitTime = new EstimatedWaitTime(isRequested, waitSeconds);
                    }
                    map.put(key, new RoutingResultRecord(id, recordId, failureType, routingType, failureReason, estimatedWaitTime, parentEntryId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one loader keyed by parentEntryId. Each row gives a RoutingWorkResultRecord whose
     * workType is converted by toRoutingWorkType.
     */
    private void loadRoutingWorkResults(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadRoutingWorkResultsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    RoutingWorkType workType = toRoutingWorkType(cursor.getString(1));
                    String parentEntryId = cursor.getString(2);
                    map.put(key, new RoutingWorkResultRecord(id, workType, parentEntryId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one loader keyed by section id. Each DatabaseSelectInput row's parentSectionId also keys
     * a list of selectable options, which loadSelectionOptionItems fills before each
     * SelectInputWithOptions is built.
     */
    private void loadSelectInputs(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, false, chunk -> loadSelectInputsChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentSectionId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray optionsMap = new LongSparseArray();
            while (cursor.moveToNext()) {
                long optionsKey = cursor.getLong(0);
                if (!optionsMap.containsKey(optionsKey)) {
                    optionsMap.put(optionsKey, new ArrayList<>());
                }
            }
            cursor.moveToPosition(-1);
            loadSelectionOptionItems(optionsMap);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                if (map.containsKey(key)) {
                    long parentSectionId = cursor.getLong(0);
                    String id = cursor.getString(1);
                    String label = cursor.getString(2);
                    String hintText = cursor.isNull(3) ? null : cursor.getString(3);
                    Integer requiredValue;
                    if (cursor.isNull(4)) {
                        requiredValue = null;
                    } else {
                        requiredValue = cursor.getInt(4);
                    }
                    Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
                    // multipleSelection is read as a plain flag with no NULL branch, while
                    // required and selectedOptionIndex keep NULL as null.
                    boolean multipleSelection = cursor.getInt(5) != 0;
                    Integer selectedOptionIndex = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
                    Input.InputType inputType = toInputType(cursor.getString(7));
                    InputRecords.SelectInputRecord selectInput = new InputRecords.SelectInputRecord(parentSectionId, id, label, hintText, required, multipleSelection, selectedOptionIndex, inputType);
                    ArrayList options = (ArrayList) optionsMap.get(cursor.getLong(0));
                    map.put(key, new InputRecords.SelectInputRecord.SelectInputWithOptions(selectInput, options));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * List loader for sections under each parentEntryId. A section's numeric id keys three to-one
     * lookups: select, date picker and text input. Each is filled only if a row of that input
     * table names the section as its parent, so a section with only a text input gets null for the
     * other two.
     */
    private void loadSingleInputSections(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, true, chunk -> loadSingleInputSectionsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, true, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            LongSparseArray selectInputsMap = new LongSparseArray();
            LongSparseArray datePickerInputsMap = new LongSparseArray();
            LongSparseArray textInputsMap = new LongSparseArray();
            while (cursor.moveToNext()) {
                selectInputsMap.put(cursor.getLong(4), null);
                datePickerInputsMap.put(cursor.getLong(4), null);
                textInputsMap.put(cursor.getLong(4), null);
            }
            cursor.moveToPosition(-1);
            loadSelectInputs(selectInputsMap);
            loadDatePickerInputs(datePickerInputsMap);
            loadTextInputs(textInputsMap);
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getString(keyIndex));
                if (list != null) {
                    String parentEntryId = cursor.getString(0);
                    String nextSectionInputId = cursor.isNull(1) ? null : cursor.getString(1);
                    Integer submitFormValue;
                    if (cursor.isNull(2)) {
                        submitFormValue = null;
                    } else {
                        submitFormValue = cursor.getInt(2);
                    }
                    Boolean submitForm = submitFormValue == null ? null : Boolean.valueOf(submitFormValue.intValue() != 0);
                    InputSection.SectionType sectionType = toSectionType(cursor.getString(3));
                    long id = cursor.getLong(4);
                    SingleInputSectionRecord section = new SingleInputSectionRecord(parentEntryId, nextSectionInputId, submitForm, sectionType, id);
                    InputRecords.SelectInputRecord.SelectInputWithOptions selectInput = (InputRecords.SelectInputRecord.SelectInputWithOptions) selectInputsMap.get(cursor.getLong(4));
                    InputRecords.DatePickerInputRecord datePickerInput = (InputRecords.DatePickerInputRecord) datePickerInputsMap.get(cursor.getLong(4));
                    InputRecords.TextInputRecord textInput = (InputRecords.TextInputRecord) textInputsMap.get(cursor.getLong(4));
                    list.add(new DatabaseSingleInputSectionWithRelated(section, selectInput, datePickerInput, textInput));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * To-one loader keyed by section id. textInputType, textContentType and keyboardType skip
     * their converters when NULL, while inputType is always converted and must hold one of the
     * four known names.
     */
    private void loadTextInputs(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.b(map, false, chunk -> loadTextInputsChunk(this, (LongSparseArray) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (");
        int inputSize = map.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.b1(argIndex, map.keyAt(i));
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentSectionId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                if (map.containsKey(key)) {
                    long parentSectionId = cursor.getLong(0);
                    String id = cursor.getString(1);
                    String label = cursor.getString(2);
                    String hintText = cursor.isNull(3) ? null : cursor.getString(3);
                    Integer requiredValue;
                    if (cursor.isNull(4)) {
                        requiredValue = null;
                    } else {
                        requiredValue = cursor.getInt(4);
                    }
                    Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
                    Input.TextInput.TextInputType textInputType = cursor.isNull(5) ? null : toTextInputType(cursor.getString(5));
                    String placeholder = cursor.isNull(6) ? null : cursor.getString(6);
                    String prefixText = cursor.isNull(7) ? null : cursor.getString(7);
                    // A NULL maximumCharacterCount gives a null limit rather than 0.
                    Integer maximumCharacterCount = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
                    Input.TextInput.TextContentType textContentType = cursor.isNull(9) ? null : toTextContentType(cursor.getString(9));
                    Input.TextInput.TextKeyboardType keyboardType = cursor.isNull(10) ? null : toTextKeyboardType(cursor.getString(10));
                    Input.InputType inputType = toInputType(cursor.getString(11));
                    map.put(key, new InputRecords.TextInputRecord(parentSectionId, id, label, hintText, required, textInputType, placeholder, prefixText, maximumCharacterCount, textContentType, keyboardType, inputType));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Five accepted message type names. Both message loaders use it, so an unknown stored type
     * fails both the direct path and the reply path.
     */
    private Message.ConversationEntryMessageType toMessageType(String value) {
        switch (value) {
            case "FormResponseMessage":
                return Message.ConversationEntryMessageType.FormResponseMessage;
            case "ChoicesMessage":
                return Message.ConversationEntryMessageType.ChoicesMessage;
            case "StaticContentMessage":
                return Message.ConversationEntryMessageType.StaticContentMessage;
            case "ChoicesResponseMessage":
                return Message.ConversationEntryMessageType.ChoicesResponseMessage;
            case "FormMessage":
                return Message.ConversationEntryMessageType.FormMessage;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * To-one loader keyed by parentEntryId that stores only the row's id and parentEntryId.
     */
    private void loadUnknownEntries(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadUnknownEntriesChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    String parentEntryId = cursor.getString(1);
                    map.put(key, new UnknownEntryRecord(id, parentEntryId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    public static Unit loadInputValueOptionsChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadInputValueOptionsUnit(map);
    }

    /**
     * Ten accepted names, used by all three loaders that build entries. The switch compares the
     * exact text.
     */
    private ConversationEntryType toConversationEntryType(String value) {
        switch (value) {
            case "Message":
                return ConversationEntryType.Message;
            case "TypingStoppedIndicator":
                return ConversationEntryType.TypingStoppedIndicator;
            case "UnknownEntry":
                return ConversationEntryType.UnknownEntry;
            case "RoutingResult":
                return ConversationEntryType.RoutingResult;
            case "DeliveryAcknowledgement":
                return ConversationEntryType.DeliveryAcknowledgement;
            case "ParticipantChanged":
                return ConversationEntryType.ParticipantChanged;
            case "ReadAcknowledgement":
                return ConversationEntryType.ReadAcknowledgement;
            case "TypingStartedIndicator":
                return ConversationEntryType.TypingStartedIndicator;
            case "TypingIndicator":
                return ConversationEntryType.TypingIndicator;
            case "RoutingWorkResult":
                return ConversationEntryType.RoutingWorkResult;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * To-one loader keyed by parentEntryId. url and formattedUrl go through
     * UrlConverter.fromString, which gets null when the column is NULL. queryParams and pathParams
     * are always handed to JsonMapConverter.fromMapString.
     */
    private void loadWebViews(ArrayMap map) {
        Set keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            w8.d_2.a(map, false, chunk -> loadWebViewsChunk(this, (ArrayMap) chunk));
            return;
        }
        StringBuilder builder = w8.e_2.b();
        builder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (");
        int inputSize = keySet.size();
        w8.e_2.a(builder, inputSize);
        u_2 query = u_2.c(builder.append(")").toString(), inputSize);
        int argIndex = 1;
        for (String key : (Set<String>) keySet) {
            query.H0(argIndex, key);
            argIndex++;
        }
        Cursor cursor = w8.b_2.e(database, query, false, null);
        try {
            int keyIndex = w8.a_2.d(cursor, "parentEntryId");
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (map.containsKey(key)) {
                    String id = cursor.getString(0);
                    String title = cursor.getString(1);
                    URL url = UrlConverter.fromString(cursor.isNull(2) ? null : cursor.getString(2));
                    Map queryParams = JsonMapConverter.fromMapString(cursor.getString(3));
                    Map pathParams = JsonMapConverter.fromMapString(cursor.getString(4));
                    String parentEntryId = cursor.getString(5);
                    URL formattedUrl = UrlConverter.fromString(cursor.isNull(6) ? null : cursor.getString(6));
                    map.put(key, new WebViewData(id, title, url, queryParams, pathParams, parentEntryId, formattedUrl));
                }
            }
        } finally {
            cursor.close();
        }
    }

    public static Unit loadFormInputsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadFormInputsUnit(map);
    }

    /**
     * Four accepted names, used only by loadFormErrors.
     */
    private FormError.ErrorType toFormErrorType(String value) {
        switch (value) {
            case "InternalServerError":
                return FormError.ErrorType.InternalServerError;
            case "InvalidFormResponse":
                return FormError.ErrorType.InvalidFormResponse;
            case "ApiResultErrorCode":
                return FormError.ErrorType.ApiResultErrorCode;
            case "FormRequestExpired":
                return FormError.ErrorType.FormRequestExpired;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Returns the shared immutable empty list from Collections, so a caller that tries to add to
     * it gets UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    public static Unit loadDatePickerInputsChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadDatePickerInputsUnit(map);
    }

    /**
     * Three accepted names, used only by loadFormResponses; any other text throws.
     */
    private FormResult.FormResultType toFormResultType(String value) {
        switch (value) {
            case "FormRecordsResult":
                return FormResult.FormResultType.FormRecordsResult;
            case "FormInputsResponse":
                return FormResult.FormResultType.FormInputsResponse;
            case "FormErrorResult":
                return FormResult.FormResultType.FormErrorResult;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    public static Unit loadActiveParticipantsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadActiveParticipantsUnit(map);
    }

    /**
     * Shared by the select, date picker and text input loaders; four names are accepted.
     */
    private Input.InputType toInputType(String value) {
        switch (value) {
            case "DatePickerInput":
                return Input.InputType.DatePickerInput;
            case "OptionPickerInput":
                return Input.InputType.OptionPickerInput;
            case "TextInput":
                return Input.InputType.TextInput;
            case "SelectInput":
                return Input.InputType.SelectInput;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadActiveParticipantsUnit(ArrayMap map) {
        loadActiveParticipants(map);
        return Unit.INSTANCE;
    }

    public static Unit loadSelectionOptionItemsChunk(ConversationDao2 dao, LongSparseArray map) {
        return dao.loadSelectionOptionItemsUnit(map);
    }

    /**
     * Accepts SelectedOptionsInputValue or SingleInputValue, and nothing else.
     */
    private InputValue.InputValueType toInputValueType(String value) {
        if (!value.equals("SelectedOptionsInputValue")) {
            if (!value.equals("SingleInputValue")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
            return InputValue.InputValueType.SingleInputValue;
        }
        return InputValue.InputValueType.SelectedOptionsInputValue;
    }

    private Unit loadAttachmentsUnit(ArrayMap map) {
        loadAttachments(map);
        return Unit.INSTANCE;
    }

    public static Unit loadFormResponsesChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadFormResponsesUnit(map);
    }

    /**
     * Three accepted reasons. loadMessages and loadMessagesByReplyTo call it only for non-NULL
     * columns.
     */
    private MessageReason toMessageReason(String value) {
        switch (value) {
            case "Consent":
                return MessageReason.Consent;
            case "Unknown":
                return MessageReason.Unknown;
            case "AutomatedResponse":
                return MessageReason.AutomatedResponse;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadAttachmentListsUnit(ArrayMap map) {
        loadAttachmentLists(map);
        return Unit.INSTANCE;
    }

    public static Unit loadConversationParticipantsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadConversationParticipantsUnit(map);
    }

    /**
     * Three accepted operations for DatabaseEntries rows; any other text throws inside
     * loadParticipantChanges.
     */
    private ParticipantChangedOperation toParticipantChangedOperation(String value) {
        switch (value) {
            case "Remove":
                return ParticipantChangedOperation.Remove;
            case "Add":
                return ParticipantChangedOperation.Add;
            case "Unknown":
                return ParticipantChangedOperation.Unknown;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadCarouselsUnit(ArrayMap map) {
        loadCarousels(map);
        return Unit.INSTANCE;
    }

    public static Unit loadOptionItemsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadOptionItemsUnit(map);
    }

    /**
     * Inverse of toDorveNoErrorType: every string returned here must be accepted there. A
     * PreChatErrorType constant without a case reaches default and throws. A null type throws
     * NullPointerException from the switch.
     */
    private String dorveNoErrorToText(PreChatErrorType type) {
        // The stored text is written as literals here rather than taken from name(). Renaming a
        // constant therefore changes only the case label, not the text written.
        switch (type) {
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
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    private Unit loadEntriesUnit(ArrayMap map) {
        loadEntries(map);
        return Unit.INSTANCE;
    }

    public static Unit loadSingleInputSectionsChunk(ConversationDao2 dao, ArrayMap map) {
        return dao.loadSingleInputSectionsUnit(map);
    }

    /**
     * Reads the strings written by dorveNoErrorToText. Both switches must list the same seven
     * names.
     */
    private PreChatErrorType toDorveNoErrorType(String value) {
        // The case order differs from dorveNoErrorToText, which does not matter for a switch; what
        // matters is that the seven string literals are the same.
        switch (value) {
            case "EmailFormat":
                return PreChatErrorType.EmailFormat;
            case "None":
                return PreChatErrorType.None;
            case "PhoneFormat":
                return PreChatErrorType.PhoneFormat;
            case "NumberFormat":
                return PreChatErrorType.NumberFormat;
            case "RequiresTermsAccepted":
                return PreChatErrorType.RequiresTermsAccepted;
            case "MaxLength":
                return PreChatErrorType.MaxLength;
            case "RequiredField":
                return PreChatErrorType.RequiredField;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    private Unit loadEntriesByTimestampUnit(LongSparseArray map) {
        loadEntriesByTimestamp(map);
        return Unit.INSTANCE;
    }

    @Override
    public Object insertAll(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public List call() {
                database.e();
                List ids;
                try {
                    ids = insertionAdapter.l(entities);
                    database.E();
                } finally {
                    database.i();
                }
                // Returns the list l produced, unchanged.
                return ids;
            }
        }, continuation);
    }

    @Override
    public Object insert(Object entity, Continuation continuation) {
        // Casts and forwards to insertConversationRecord. An argument that is not a
        // ConversationRecord throws ClassCastException before any database work.
        return insertConversationRecord((ConversationRecord) entity, continuation);
    }

    @Override
    public Object update(Object entity, Continuation continuation) {
        // Casts and forwards to updateConversationRecord, with the same ClassCastException rule as
        // insert.
        return updateConversationRecord((ConversationRecord) entity, continuation);
    }

    /**
     * Full-row update through updateAdapter, inside the same bracket as the other writes. The
     * returned Integer is whatever j reports for this one entity.
     */
    public Object updateConversationRecord(ConversationRecord entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                database.e();
                try {
                    int count = updateAdapter.j(entity);
                    database.E();
                    return count;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Reads at most one conversation, because of LIMIT 1. A first pass over the row gathers keys,
     * and seven loaders fill participants, pre-chat fields, the inbound and outbound watermark
     * entries, active participants, the last-activity entry and participant entries. moveToFirst
     * then builds the result, and an id with no row gives null.
     */
    @Override
    public Object getConversation(UUID id, Continuation continuation) {
        // The query object is created and bound outside the callable, once for each call of this
        // method.
        final u_2 sql = u_2.c("SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1", 1);
        sql.g1(1, w8.h_2.b(id));
        // The signal goes to CoroutinesRoom.execute, which ties the read to the cancellation of
        // the calling coroutine.
        CancellationSignal signal = w8.b_2.a();
        return CoroutinesRoom.execute(this.database, true, signal, new Callable() {
            @Override
            public ConversationWithDetails call() {
                database.e();
                ConversationWithDetails result;
                try {
                    Cursor cursor = w8.b_2.e(database, sql, true, null);
                    try {
                        // These lookups use w8.a_2.e, and no -1 check follows them, unlike the
                        // w8.a_2.d lookups in the loaders.
                        int identifierIndex = w8.a_2.e(cursor, "identifier");
                        int developerNameIndex = w8.a_2.e(cursor, "developerName");
                        int createdAtIndex = w8.a_2.e(cursor, "createdAt");
                        int inboundIndex = w8.a_2.e(cursor, "inboundHighWatermarkEntryId");
                        int outboundIndex = w8.a_2.e(cursor, "outboundHighWatermarkEntryId");
                        int lastActivityIndex = w8.a_2.e(cursor, "lastActivityTimestamp");
                        int dorveNoSubmissionIndex = w8.a_2.e(cursor, "dorveNoSubmissionTimestamp");
                        int termsEnabledIndex = w8.a_2.e(cursor, "isTermsAndConditionsEnabled");
                        int termsRequiredIndex = w8.a_2.e(cursor, "isTermsAndConditionsRequired");
                        int labelIndex = w8.a_2.e(cursor, "label");
                        int isCheckedIndex = w8.a_2.e(cursor, "isChecked");
                        int errorTypeIndex = w8.a_2.e(cursor, "errorType");
                        ArrayMap participantsMap = new ArrayMap();
                        ArrayMap dorveNoFieldsMap = new ArrayMap();
                        ArrayMap inboundEntryMap = new ArrayMap();
                        ArrayMap outboundEntryMap = new ArrayMap();
                        ArrayMap activeParticipantsMap = new ArrayMap();
                        LongSparseArray lastActivityEntryMap = new LongSparseArray();
                        ArrayMap participantEntriesMap = new ArrayMap();
                        // With LIMIT 1 this loop runs at most once, but it still fills each map
                        // with its key the same way the loaders do.
                        while (cursor.moveToNext()) {
                            ByteBuffer participantsKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!participantsMap.containsKey(participantsKey)) {
                                participantsMap.put(participantsKey, new ArrayList<>());
                            }
                            ByteBuffer dorveNoFieldsKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!dorveNoFieldsMap.containsKey(dorveNoFieldsKey)) {
                                dorveNoFieldsMap.put(dorveNoFieldsKey, new ArrayList<>());
                            }
                            // A NULL watermark adds no key, so loadEntries never queries for it
                            // and the result gets a null entry for that side.
                            String inboundKey;
                            if (cursor.isNull(inboundIndex)) {
                                inboundKey = null;
                            } else {
                                inboundKey = cursor.getString(inboundIndex);
                            }
                            if (inboundKey != null) {
                                inboundEntryMap.put(inboundKey, null);
                            }
                            String outboundKey;
                            if (cursor.isNull(outboundIndex)) {
                                outboundKey = null;
                            } else {
                                outboundKey = cursor.getString(outboundIndex);
                            }
                            if (outboundKey != null) {
                                outboundEntryMap.put(outboundKey, null);
                            }
                            ByteBuffer activeParticipantsKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!activeParticipantsMap.containsKey(activeParticipantsKey)) {
                                activeParticipantsMap.put(activeParticipantsKey, new ArrayList<>());
                            }
                            // lastActivityTimestamp is the key for the entry lookup by
                            // transcriptedTimestamp in loadEntriesByTimestamp.
                            lastActivityEntryMap.put(cursor.getLong(lastActivityIndex), null);
                            ByteBuffer participantEntriesKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!participantEntriesMap.containsKey(participantEntriesKey)) {
                                participantEntriesMap.put(participantEntriesKey, new ArrayList<>());
                            }
                        }
                        // After rewinding, the loaders run in a fixed order, but none reads
                        // another's output; each fills only its own map.
                        cursor.moveToPosition(-1);
                        loadConversationParticipants(participantsMap);
                        loadDorveNoFields(dorveNoFieldsMap);
                        loadEntries(inboundEntryMap);
                        loadEntries(outboundEntryMap);
                        loadActiveParticipants(activeParticipantsMap);
                        loadEntriesByTimestamp(lastActivityEntryMap);
                        loadParticipantEntries(participantEntriesMap);
                        // Uses moveToFirst because only the first row matters. A false result
                        // means the id had no row.
                        if (cursor.moveToFirst()) {
                            UUID identifier = w8.h_2.a(cursor.getBlob(identifierIndex));
                            String developerName = cursor.getString(developerNameIndex);
                            Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                            String inboundEntryId = cursor.isNull(inboundIndex) ? null : cursor.getString(inboundIndex);
                            String outboundEntryId = cursor.isNull(outboundIndex) ? null : cursor.getString(outboundIndex);
                            long lastActivityTimestamp = cursor.getLong(lastActivityIndex);
                            Long dorveNoSubmissionTimestamp = cursor.isNull(dorveNoSubmissionIndex) ? null : Long.valueOf(cursor.getLong(dorveNoSubmissionIndex));
                            PreChatTermsData termsData;
                            // Terms count as absent only when all five columns are NULL. Any
                            // single non-NULL column leads to a PreChatTermsData being built.
                            if (cursor.isNull(termsEnabledIndex) && (cursor.isNull(termsRequiredIndex)
                                    && (cursor.isNull(labelIndex) && (cursor.isNull(isCheckedIndex) && cursor.isNull(errorTypeIndex))))) {
                                termsData = null;
                            } else {
                                boolean isEnabled = cursor.getInt(termsEnabledIndex) != 0;
                                Integer requiredValue;
                                if (cursor.isNull(termsRequiredIndex)) {
                                    requiredValue = null;
                                } else {
                                    requiredValue = cursor.getInt(termsRequiredIndex);
                                }
                                Boolean isRequired = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
                                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                                boolean isChecked = cursor.getInt(isCheckedIndex) != 0;
                                // errorType is read through PreChatErrorTypeConverter, the
                                // converter the insert and full-row update adapters use to write
                                // it. updateTermsAndConditions writes it through
                                // dorveNoErrorToText, so both must produce strings this converter
                                // accepts.
                                PreChatErrorType errorType = PreChatErrorTypeConverter.fromStoredValue(cursor.getString(errorTypeIndex));
                                termsData = new PreChatTermsData(isEnabled, isRequired, label, isChecked, errorType);
                            }
                            ConversationRecord conversation = new ConversationRecord(identifier, developerName, createdAt, inboundEntryId, outboundEntryId, lastActivityTimestamp, dorveNoSubmissionTimestamp, termsData);
                            ArrayList participants = (ArrayList) participantsMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            ArrayList dorveNoFields = (ArrayList) dorveNoFieldsMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            String inboundKey;
                            if (cursor.isNull(inboundIndex)) {
                                inboundKey = null;
                            } else {
                                inboundKey = cursor.getString(inboundIndex);
                            }
                            // Each entry lookup repeats the NULL check from the first pass, so a
                            // conversation without a watermark gets null instead of a map lookup.
                            StoredEntry inboundEntry = inboundKey != null ? (StoredEntry) inboundEntryMap.get(inboundKey) : null;
                            String outboundKey;
                            if (cursor.isNull(outboundIndex)) {
                                outboundKey = null;
                            } else {
                                outboundKey = cursor.getString(outboundIndex);
                            }
                            StoredEntry outboundEntry = outboundKey != null ? (StoredEntry) outboundEntryMap.get(outboundKey) : null;
                            ArrayList activeParticipants = (ArrayList) activeParticipantsMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            // lastActivityEntry is null when no entry's transcriptedTimestamp
                            // equals the stored lastActivityTimestamp.
                            StoredEntry lastActivityEntry = (StoredEntry) lastActivityEntryMap.get(cursor.getLong(lastActivityIndex));
                            ArrayList participantEntries = (ArrayList) participantEntriesMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            result = new ConversationWithDetails(conversation, participants, dorveNoFields, inboundEntry, outboundEntry, activeParticipants, lastActivityEntry, participantEntries);
                        } else {
                            result = null;
                        }
                        // E() is reached only after the result is built. Any loader exception
                        // skips it and leaves through the finally blocks, which still close the
                        // cursor and call i().
                        database.E();
                    } finally {
                        cursor.close();
                        // sql.k() runs here, right after the single read. observeConversation puts
                        // the same call in finalize instead, because its callable may run again
                        // for each change.
                        sql.k();
                    }
                } finally {
                    database.i();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public w30.h_2 observeConversation(UUID id) {
        // Unlike getConversation, the sql object outlives any single read, because the flow reuses
        // it on every rerun.
        final u_2 sql = u_2.c("SELECT * FROM DatabaseConversation WHERE identifier = ? LIMIT 1", 1);
        sql.g1(1, w8.h_2.b(id));
        return CoroutinesRoom.createFlow(this.database, true,
                new String[]{"DatabaseConversationParticipantCrossRef", "DatabaseParticipant", "DatabaseDorveNoField",
                "DatabaseConversationEntryParticipantCrossRef", "DatabaseAttachment", "DatabaseOptionItem",
                "DatabaseChoicesResponse", "DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions",
                "DatabaseCarousel", "DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef",
                "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection",
                "DatabaseFormInputs", "DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue",
                "DatabaseRecordResult", "DatabaseFormError", "DatabaseFormResponse", "DatabaseMessage",
                "DatabaseEntriesParticipantCrossRef", "DatabaseParticipantMenu", "DatabaseEntries",
                "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseUnknownEntry",
                "DatabaseConversationEntry", "DatabaseActiveParticipant", "DatabaseConversation"}, new Callable() {
            @Override
            public ConversationWithDetails call() {
                database.e();
                ConversationWithDetails result;
                try {
                    Cursor cursor = w8.b_2.e(database, sql, true, null);
                    try {
                        int identifierIndex = w8.a_2.e(cursor, "identifier");
                        int developerNameIndex = w8.a_2.e(cursor, "developerName");
                        int createdAtIndex = w8.a_2.e(cursor, "createdAt");
                        int inboundIndex = w8.a_2.e(cursor, "inboundHighWatermarkEntryId");
                        int outboundIndex = w8.a_2.e(cursor, "outboundHighWatermarkEntryId");
                        int lastActivityIndex = w8.a_2.e(cursor, "lastActivityTimestamp");
                        int dorveNoSubmissionIndex = w8.a_2.e(cursor, "dorveNoSubmissionTimestamp");
                        int termsEnabledIndex = w8.a_2.e(cursor, "isTermsAndConditionsEnabled");
                        int termsRequiredIndex = w8.a_2.e(cursor, "isTermsAndConditionsRequired");
                        int labelIndex = w8.a_2.e(cursor, "label");
                        int isCheckedIndex = w8.a_2.e(cursor, "isChecked");
                        int errorTypeIndex = w8.a_2.e(cursor, "errorType");
                        ArrayMap participantsMap = new ArrayMap();
                        ArrayMap dorveNoFieldsMap = new ArrayMap();
                        ArrayMap inboundEntryMap = new ArrayMap();
                        ArrayMap outboundEntryMap = new ArrayMap();
                        ArrayMap activeParticipantsMap = new ArrayMap();
                        LongSparseArray lastActivityEntryMap = new LongSparseArray();
                        ArrayMap participantEntriesMap = new ArrayMap();
                        while (cursor.moveToNext()) {
                            ByteBuffer participantsKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!participantsMap.containsKey(participantsKey)) {
                                participantsMap.put(participantsKey, new ArrayList<>());
                            }
                            ByteBuffer dorveNoFieldsKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!dorveNoFieldsMap.containsKey(dorveNoFieldsKey)) {
                                dorveNoFieldsMap.put(dorveNoFieldsKey, new ArrayList<>());
                            }
                            String inboundKey;
                            if (cursor.isNull(inboundIndex)) {
                                inboundKey = null;
                            } else {
                                inboundKey = cursor.getString(inboundIndex);
                            }
                            if (inboundKey != null) {
                                inboundEntryMap.put(inboundKey, null);
                            }
                            String outboundKey;
                            if (cursor.isNull(outboundIndex)) {
                                outboundKey = null;
                            } else {
                                outboundKey = cursor.getString(outboundIndex);
                            }
                            if (outboundKey != null) {
                                outboundEntryMap.put(outboundKey, null);
                            }
                            ByteBuffer activeParticipantsKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!activeParticipantsMap.containsKey(activeParticipantsKey)) {
                                activeParticipantsMap.put(activeParticipantsKey, new ArrayList<>());
                            }
                            lastActivityEntryMap.put(cursor.getLong(lastActivityIndex), null);
                            ByteBuffer participantEntriesKey = ByteBuffer.wrap(cursor.getBlob(identifierIndex));
                            if (!participantEntriesMap.containsKey(participantEntriesKey)) {
                                participantEntriesMap.put(participantEntriesKey, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        loadConversationParticipants(participantsMap);
                        loadDorveNoFields(dorveNoFieldsMap);
                        loadEntries(inboundEntryMap);
                        loadEntries(outboundEntryMap);
                        loadActiveParticipants(activeParticipantsMap);
                        loadEntriesByTimestamp(lastActivityEntryMap);
                        loadParticipantEntries(participantEntriesMap);
                        // A flow emission of null means the conversation row no longer exists, for
                        // example after a delete matched on its identifier.
                        if (cursor.moveToFirst()) {
                            UUID identifier = w8.h_2.a(cursor.getBlob(identifierIndex));
                            String developerName = cursor.getString(developerNameIndex);
                            Long createdAt = cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex));
                            String inboundEntryId = cursor.isNull(inboundIndex) ? null : cursor.getString(inboundIndex);
                            String outboundEntryId = cursor.isNull(outboundIndex) ? null : cursor.getString(outboundIndex);
                            long lastActivityTimestamp = cursor.getLong(lastActivityIndex);
                            Long dorveNoSubmissionTimestamp = cursor.isNull(dorveNoSubmissionIndex) ? null : Long.valueOf(cursor.getLong(dorveNoSubmissionIndex));
                            PreChatTermsData termsData;
                            if (cursor.isNull(termsEnabledIndex) && (cursor.isNull(termsRequiredIndex)
                                    && (cursor.isNull(labelIndex) && (cursor.isNull(isCheckedIndex) && cursor.isNull(errorTypeIndex))))) {
                                termsData = null;
                            } else {
                                boolean isEnabled = cursor.getInt(termsEnabledIndex) != 0;
                                Integer requiredValue;
                                if (cursor.isNull(termsRequiredIndex)) {
                                    requiredValue = null;
                                } else {
                                    requiredValue = cursor.getInt(termsRequiredIndex);
                                }
                                Boolean isRequired = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
                                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                                boolean isChecked = cursor.getInt(isCheckedIndex) != 0;
                                PreChatErrorType errorType = PreChatErrorTypeConverter.fromStoredValue(cursor.getString(errorTypeIndex));
                                termsData = new PreChatTermsData(isEnabled, isRequired, label, isChecked, errorType);
                            }
                            ConversationRecord conversation = new ConversationRecord(identifier, developerName, createdAt, inboundEntryId, outboundEntryId, lastActivityTimestamp, dorveNoSubmissionTimestamp, termsData);
                            ArrayList participants = (ArrayList) participantsMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            ArrayList dorveNoFields = (ArrayList) dorveNoFieldsMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            String inboundKey;
                            if (cursor.isNull(inboundIndex)) {
                                inboundKey = null;
                            } else {
                                inboundKey = cursor.getString(inboundIndex);
                            }
                            StoredEntry inboundEntry = inboundKey != null ? (StoredEntry) inboundEntryMap.get(inboundKey) : null;
                            String outboundKey;
                            if (cursor.isNull(outboundIndex)) {
                                outboundKey = null;
                            } else {
                                outboundKey = cursor.getString(outboundIndex);
                            }
                            StoredEntry outboundEntry = outboundKey != null ? (StoredEntry) outboundEntryMap.get(outboundKey) : null;
                            ArrayList activeParticipants = (ArrayList) activeParticipantsMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            StoredEntry lastActivityEntry = (StoredEntry) lastActivityEntryMap.get(cursor.getLong(lastActivityIndex));
                            ArrayList participantEntries = (ArrayList) participantEntriesMap.get(ByteBuffer.wrap(cursor.getBlob(identifierIndex)));
                            result = new ConversationWithDetails(conversation, participants, dorveNoFields, inboundEntry, outboundEntry, activeParticipants, lastActivityEntry, participantEntries);
                        } else {
                            result = null;
                        }
                        // As in getConversation, E() follows the full build, and any exception
                        // skips it while i() still runs.
                        database.E();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.i();
                }
                return result;
            }

            // sql.k() waits until this callable object is finalized, since the flow may call
            // call() any number of times with the same bound sql.
            @Override
            protected void finalize() {
                sql.k();
            }
        });
    }

    @Override
    public Object updateActiveConversations(UUID id, long timestamp, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                k_2 stmt = updateActivityStatement.b();
                // Positions 1 and 3 both take timestamp: position 1 is the new value and position
                // 3 is the guard. Example: with 200 stored, 250 updates the row to 250, while 200
                // leaves it as it is, since 200 < 200 is false.
                stmt.b1(1, timestamp);
                stmt.g1(2, w8.h_2.b(id));
                stmt.b1(3, timestamp);
                Integer count;
                try {
                    database.e();
                    try {
                        count = stmt.G();
                        database.E();
                    } finally {
                        database.i();
                    }
                } finally {
                    updateActivityStatement.h(stmt);
                }
                return count;
            }
        }, continuation);
    }

    @Override
    public Object updateInboundHighWatermark(ConversationUpdate entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                database.e();
                try {
                    int count = inboundWatermarkAdapter.j(entity);
                    database.E();
                    return count;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateOutboundHighWatermark(ConversationMemberUpdate entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                database.e();
                try {
                    int count = outboundWatermarkAdapter.j(entity);
                    database.E();
                    return count;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Writes only dorveNoSubmissionTimestamp for the row matched by the entity's identifier.
     */
    @Override
    public Object updateDorveNoSubmissionTimestamp(ConversationDelete entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                database.e();
                try {
                    // An exception from j skips E(), and i() still runs in finally.
                    int count = dorveNoSubmissionAdapter.j(entity);
                    database.E();
                    return count;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateConversationDetails(ConversationRename entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                database.e();
                try {
                    int count = conversationDetailsAdapter.j(entity);
                    database.E();
                    return count;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites the five terms columns. The errorType text comes from dorveNoErrorToText, which
     * throws before E() is reached when it has no case for the value.
     */
    @Override
    public Object updateTermsAndConditions(ConversationSettingsUpdate entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Integer call() {
                database.e();
                try {
                    // termsAdapter.j binds through k, so dorveNoErrorToText runs inside this try,
                    // and i() runs in finally even when it throws.
                    int count = termsAdapter.j(entity);
                    database.E();
                    return count;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    /**
     * Inserts one record through insertionAdapter.k, and the Long result is whatever k gives for
     * that row. Because the SQL is INSERT OR IGNORE, a row that would break a table constraint is
     * skipped instead of raising an error, and the stored row stays as it was.
     */
    public Object insertConversationRecord(ConversationRecord entity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Long call() {
                database.e();
                Long id;
                try {
                    id = insertionAdapter.k(entity);
                    database.E();
                } finally {
                    database.i();
                }
                return id;
            }
        }, continuation);
    }
}
