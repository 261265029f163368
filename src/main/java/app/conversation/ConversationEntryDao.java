/*
 * Stores conversation entries in SQLite and reads each one back together with its related rows:
 * participants, messages and their attachments, option items, carousels, rich links, web views,
 * forms, routing results and unknown-entry records. `entriesPagingSource` queries
 * `DatabaseConversationEntry` for one conversation, newest first. For each page of rows it fills a
 * set of key-to-value maps through the private loaders, then builds one `StoredEntry` per row.
 * Most loaders run in two passes over their own cursor: the first pass gathers child keys, child
 * loaders fill those maps, and the cursor is rewound so the second pass can build the values. Enum
 * columns hold exact constant names and are turned back into enums by switch helpers. Writes go
 * through the insert adapter and the two update statements built in the constructor.
 */
package app.conversation;

import android.database.Cursor;

import androidx.collection.o_2;

import app.ui.input.DatabaseSingleInputSectionWithRelated;
import app.ui.input.FormInputSectionInfo;
import app.ui.input.FormInputsBundle;
import app.ui.input.FormInputsInfo;
import app.ui.input.InputValueBundle;
import app.ui.input.InputValueInfo;
import app.ui.input.SingleInputSectionInfo;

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

import component.CarouselCardData;
import component.CarouselData;
import component.CarouselInfo;
import component.ItemWithRelatedData;
import component.OptionValueData;
import component.RichLinkInfo;
import component.TitleImageData;
import component.WebViewData;

import converter.ConversationEntryStatusConverter;
import converter.FormatTypeConverter;
import converter.StringMapConverter;
import converter.UrlConverter;

import entry.ConversationEntryError;
import entry.DatabaseConversationEntry;
import entry.Participant2;
import entry.StoredEntry;

import event.EntryRecord;
import event.ParticipantChangeBundle;
import event.ParticipantMenu;
import event.ParticipantMenuRecord;
import event.RoutingResult;
import event.RoutingWorkResult;
import event.UnknownEntry;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import l8.n0_2;

import message.MessageBundle;
import message.MessageRecord;

import result.FormErrorInfo;
import result.FormResultBundle;
import result.FormResultInfo;
import result.RecordResultInfo;

import s8.i_2;
import s8.j_2;
import s8.r_2;
import s8.u_2;
import s8.x_2;

import y8.k_2;

// Relation loaders fetch keys in chunks of at most 999, the SQLite bound-parameter limit.
public final class ConversationEntryDao extends ConversationEntryStore {
	/**
	 * Shared handle passed to every adapter, statement, query and loader in this class, so all
	 * reads and writes go to the same database.
	 */
	private final r_2 database;
	/**
	 * Adapter whose SQL uses `INSERT OR IGNORE`: when a new row breaks a uniqueness constraint,
	 * SQLite skips that row and keeps the existing one.
	 */
	private final j_2 insertOrIgnoreAdapter;
	/**
	 * Adapter whose SQL uses `INSERT OR REPLACE`: when a uniqueness constraint conflicts, SQLite
	 * deletes the existing row and inserts the new one. `insertOrReplace` uses it.
	 */
	private final j_2 insertOrReplaceAdapter;
	/**
	 * Adapter for deleting an entry. It matches rows by `entryId` alone, so no other field of the
	 * entity passed in affects which rows are removed.
	 */
	private final i_2 deletionAdapter;
	/**
	 * Adapter for a full-row update keyed by `entryId`, using `UPDATE OR ABORT`. A constraint
	 * conflict aborts the statement.
	 */
	private final i_2 updateAdapter;
	/**
	 * Statement that sets only the two error columns. Its WHERE clause matches a row by either
	 * `entryId` or `identifier`.
	 */
	private final x_2 updateErrorStatement;
	/**
	 * Statement that sets only `status`. It applies only when the row's current status passes the
	 * guard in its WHERE clause.
	 */
	private final x_2 updateStatusStatement;

	/**
	 * Builds the three writing adapters and the two update statements, all bound to the same
	 * `database`. Their SQL text is fixed here. Every binder fills parameters by 1-based position,
	 * so the binder and the column list must stay in the same order.
	 */
	public ConversationEntryDao(r_2 database) {
		this.database = database;
		insertOrIgnoreAdapter = new j_2(database) {
			@Override
			protected String e() {
				// The column list has 11 names and the VALUES clause has 11 placeholders.
				// `bindEntry` below fills them by position, 1 through 11, in this exact order, so
				// reordering one side without the other writes values into the wrong columns.
				return "INSERT OR IGNORE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			protected void i(k_2 statement, Object entity) {
				bindEntry(statement, (DatabaseConversationEntry) entity);
			}

			// Writes one entry's fields into positions 1 to 11. The entry type goes in as text
			// from `entryTypeToString`, so it must be a name `parseEntryType` accepts when read
			// back. The status goes in as the int from `ConversationEntryStatusConverter`.
			// `isDirty` goes in as 1 or 0.
			protected void bindEntry(k_2 statement, DatabaseConversationEntry entry) {
				statement.H0(1, entry.getSenderDisplayName());
				statement.g1(2, w8.h_2.b(entry.getConversationId()));
				statement.H0(3, entry.getIdentifier());
				statement.H0(4, entryTypeToString(entry.getEntryType()));
				// `transcriptedTimestamp` is a nullable `Long` and gets its own branch for the
				// absent case. `timestamp` at position 6 is a primitive and is bound directly.
				if (entry.getTranscriptedTimestamp() == null) {
					statement.z1(5);
				} else {
					statement.b1(5, entry.getTranscriptedTimestamp());
				}
				statement.b1(6, entry.getTimestamp());
				ConversationEntryStatusConverter statusConverter = ConversationEntryStatusConverter.INSTANCE;
				statement.b1(7, ConversationEntryStatusConverter.toInt(entry.getStatus()));
				statement.H0(8, entry.getEntryId());
				// The boolean is stored as 1 or 0. The paging reader turns any non-zero value back
				// into true.
				statement.b1(9, (long) (entry.isDirty() ? 1 : 0));
				ConversationEntryError error = entry.getError();
				// A missing error and an error whose message and code are both absent take the
				// same per-column paths. When the page is read back, two null columns produce a
				// null error, so `new ConversationEntryError(null, null)` does not survive a write
				// and a read.
				if (error != null) {
					if (error.getErrorMessage() == null) {
						statement.z1(10);
					} else {
						statement.H0(10, error.getErrorMessage());
					}
					if (error.getErrorCode() == null) {
						statement.z1(11);
					} else {
						// `intValue()` runs only after the null check, so an absent code never
						// unboxes into a `NullPointerException`.
						statement.b1(11, error.getErrorCode().intValue());
					}
				} else {
					statement.z1(10);
					statement.z1(11);
				}
			}
		};
		insertOrReplaceAdapter = new j_2(database) {
			@Override
			protected String e() {
				// Same 11 columns as the insert-or-ignore adapter. On a conflict, SQLite removes
				// the old row first, so the stored values all come from the entry bound here.
				return "INSERT OR REPLACE INTO `DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			protected void i(k_2 statement, Object entity) {
				bindEntry(statement, (DatabaseConversationEntry) entity);
			}

			// Same binding as the insert-or-ignore adapter, position by position. The three copies
			// of this binder have to change together if the table gains or reorders a column.
			protected void bindEntry(k_2 statement, DatabaseConversationEntry entry) {
				statement.H0(1, entry.getSenderDisplayName());
				statement.g1(2, w8.h_2.b(entry.getConversationId()));
				statement.H0(3, entry.getIdentifier());
				statement.H0(4, entryTypeToString(entry.getEntryType()));
				if (entry.getTranscriptedTimestamp() == null) {
					statement.z1(5);
				} else {
					statement.b1(5, entry.getTranscriptedTimestamp());
				}
				statement.b1(6, entry.getTimestamp());
				ConversationEntryStatusConverter statusConverter = ConversationEntryStatusConverter.INSTANCE;
				statement.b1(7, ConversationEntryStatusConverter.toInt(entry.getStatus()));
				statement.H0(8, entry.getEntryId());
				statement.b1(9, (long) (entry.isDirty() ? 1 : 0));
				ConversationEntryError error = entry.getError();
				if (error != null) {
					if (error.getErrorMessage() == null) {
						statement.z1(10);
					} else {
						statement.H0(10, error.getErrorMessage());
					}
					if (error.getErrorCode() == null) {
						statement.z1(11);
					} else {
						statement.b1(11, error.getErrorCode().intValue());
					}
				} else {
					statement.z1(10);
					statement.z1(11);
				}
			}
		};
		deletionAdapter = new i_2(database) {
			@Override
			protected String e() {
				// Only the entity's `entryId` is bound. Two entity objects with the same `entryId`
				// delete the same row.
				return "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?";
			}

			@Override
			protected void i(k_2 statement, Object entity) {
				bindEntry(statement, (DatabaseConversationEntry) entity);
			}

			protected void bindEntry(k_2 statement, DatabaseConversationEntry entry) {
				statement.H0(1, entry.getEntryId());
			}
		};
		updateAdapter = new i_2(database) {
			@Override
			protected String e() {
				// Twelve placeholders: positions 1 to 11 are the SET values, in the same order as
				// the insert column list, and position 12 is the `entryId` in the WHERE clause.
				return "UPDATE OR ABORT `DatabaseConversationEntry` SET `senderDisplayName` = ?,`conversationId` = ?,`identifier` = ?,`entryType` = ?,`transcriptedTimestamp` = ?,`timestamp` = ?,`status` = ?,`entryId` = ?,`isDirty` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `entryId` = ?";
			}

			@Override
			protected void i(k_2 statement, Object entity) {
				bindEntry(statement, (DatabaseConversationEntry) entity);
			}

			protected void bindEntry(k_2 statement, DatabaseConversationEntry entry) {
				statement.H0(1, entry.getSenderDisplayName());
				statement.g1(2, w8.h_2.b(entry.getConversationId()));
				statement.H0(3, entry.getIdentifier());
				statement.H0(4, entryTypeToString(entry.getEntryType()));
				if (entry.getTranscriptedTimestamp() == null) {
					statement.z1(5);
				} else {
					statement.b1(5, entry.getTranscriptedTimestamp());
				}
				statement.b1(6, entry.getTimestamp());
				ConversationEntryStatusConverter statusConverter = ConversationEntryStatusConverter.INSTANCE;
				statement.b1(7, ConversationEntryStatusConverter.toInt(entry.getStatus()));
				statement.H0(8, entry.getEntryId());
				statement.b1(9, (long) (entry.isDirty() ? 1 : 0));
				ConversationEntryError error = entry.getError();
				if (error != null) {
					if (error.getErrorMessage() == null) {
						statement.z1(10);
					} else {
						statement.H0(10, error.getErrorMessage());
					}
					if (error.getErrorCode() == null) {
						statement.z1(11);
					} else {
						statement.b1(11, error.getErrorCode().intValue());
					}
				} else {
					statement.z1(10);
					statement.z1(11);
				}
				// Position 12 receives the same `entryId` as position 8. The row is found by its
				// id, and the SET clause writes that same id back, so this adapter cannot change
				// an entry's id.
				statement.H0(12, entry.getEntryId());
			}
		};
		updateErrorStatement = new x_2(database) {
			@Override
			public String e() {
				// Positions are 1 message, 2 code, 3 `entryId` match and 4 `identifier` match.
				// `updateError` binds its one id string to both 3 and 4.
				return "\n        UPDATE DatabaseConversationEntry SET errorMessage = ?, errorCode = ? WHERE (entryId = ? OR identifier = ?)\n        ";
			}
		};
		updateStatusStatement = new x_2(database) {
			@Override
			public String e() {
				// Positions are 1 the new status int, 2 and 3 the same id string, and 4 the new
				// status int again. A row is updated only if its current status is 1 or no greater
				// than the new status. For a new status of 3, rows at 1, 2 or 3 change; a row at 4
				// or above keeps its status.
				return "\n        UPDATE DatabaseConversationEntry SET status = ? WHERE (entryId = ? OR identifier = ?) \n        AND (status = 1 OR status <= ?)\n        ";
			}
		};
	}

	/**
	 * Fills a map from entry id to a list of options. It joins the `DatabaseChoicesResponse`
	 * junction table to `DatabaseOptionItem` on `optionId` and appends each option to the list of
	 * the junction's `entryId`. The caller must put a non-null list under each key beforehand. A
	 * key with no junction rows keeps its empty list.
	 */
	private void loadChoicesResponseOptions(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		// At 999 keys the single query below still runs. From 1000 up, the map goes to the
		// chunking helper, which calls back into this method through
		// `choicesResponseOptionsCallback` once per chunk. Then this call returns without running
		// its own query.
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> choicesResponseOptionsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`entryId` FROM `DatabaseChoicesResponse` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`entryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		// The query is built with `size` placeholders and the same count. The loop then binds each
		// key from position 1 upward in key-set order, so the bound arguments match the
		// placeholders one for one.
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		// The cursor is closed in the finally block even when a converter throws partway through
		// the rows.
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			while (cursor.moveToNext()) {
				// Column 6 is the junction `entryId`, the seventh selected column. A row whose key
				// has no list in the map is skipped.
				ArrayList options = (ArrayList) map.get(cursor.getString(6));
				if (options != null) {
					String optionId = cursor.getString(0);
					String title = cursor.isNull(1) ? null : cursor.getString(1);
					// The option's `type` column holds a format type name converted by
					// `FormatTypeConverter`. The nullable `title` and `optionValue` are checked
					// with `isNull` first, while `optionId` and `parentId` are read as they come.
					MessageFormat.FormatType type = FormatTypeConverter.fromString(cursor.getString(2));
					int sortId = cursor.getInt(3);
					String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
					String parentId = cursor.getString(5);
					options.add(new OptionValueData(optionId, title, type, sortId, optionValue, parentId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Fills options for long item ids. The junction `DatabaseItemWithInteractionsCrossRef` is
	 * joined to option items on `parentId`, not `optionId`, so every option that shares a junction
	 * row's `parentId` is attached to that row's `itemId`. It returns without a query when the map
	 * reports empty, and switches to the chunked path when it holds more than 999 ids.
	 */
	private void loadItemOptions(o_2 map) {
		if (map.f()) {
			return;
		}
		if (map.l() > 999) {
			w8.d_2.b(map, true, chunk -> itemOptionsCallback((o_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`itemId` FROM `DatabaseItemWithInteractionsCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`itemId` IN (");
		int size = map.l();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		// The ids are bound by index position as longs, starting at parameter 1, one for each
		// placeholder added above.
		for (int i = 0; i < map.l(); i++) {
			query.b1(argIndex, map.g(i));
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			while (cursor.moveToNext()) {
				// Column 6 is the junction `itemId`, read as a long to look up the target list.
				// Rows for ids without a list are ignored.
				ArrayList options = (ArrayList) map.d(cursor.getLong(6));
				if (options != null) {
					String optionId = cursor.getString(0);
					String title = cursor.isNull(1) ? null : cursor.getString(1);
					MessageFormat.FormatType type = FormatTypeConverter.fromString(cursor.getString(2));
					int sortId = cursor.getInt(3);
					String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
					String parentId = cursor.getString(5);
					options.add(new OptionValueData(optionId, title, type, sortId, optionValue, parentId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Same shape as `loadItemOptions`, but keyed by long `parentSectionId` through
	 * `DatabaseFormOptionItemCrossRef`, again joined on `parentId`. `loadSelectInputs` supplies
	 * the map, with an empty list prepared for each section id it saw.
	 */
	private void loadFormSectionOptions(o_2 map) {
		if (map.f()) {
			return;
		}
		if (map.l() > 999) {
			w8.d_2.b(map, true, chunk -> formSectionOptionsCallback((o_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`parentSectionId` FROM `DatabaseFormOptionItemCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`parentId` = `DatabaseOptionItem`.`parentId`) WHERE _junction.`parentSectionId` IN (");
		int size = map.l();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (int i = 0; i < map.l(); i++) {
			query.b1(argIndex, map.g(i));
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			while (cursor.moveToNext()) {
				ArrayList options = (ArrayList) map.d(cursor.getLong(6));
				if (options != null) {
					String optionId = cursor.getString(0);
					String title = cursor.isNull(1) ? null : cursor.getString(1);
					MessageFormat.FormatType type = FormatTypeConverter.fromString(cursor.getString(2));
					int sortId = cursor.getInt(3);
					String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
					String parentId = cursor.getString(5);
					options.add(new OptionValueData(optionId, title, type, sortId, optionValue, parentId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Fills options for long input-value ids through `DatabaseFormOptionItemSelectionCrossRef`.
	 * This junction is joined on `optionId`, so each junction row contributes exactly the option
	 * it names. `loadInputValues` supplies the map.
	 */
	private void loadSelectOptionItems(o_2 map) {
		if (map.f()) {
			return;
		}
		if (map.l() > 999) {
			w8.d_2.b(map, true, chunk -> selectOptionItemsCallback((o_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `DatabaseOptionItem`.`optionId` AS `optionId`,`DatabaseOptionItem`.`title` AS `title`,`DatabaseOptionItem`.`type` AS `type`,`DatabaseOptionItem`.`sortId` AS `sortId`,`DatabaseOptionItem`.`optionValue` AS `optionValue`,`DatabaseOptionItem`.`parentId` AS `parentId`,_junction.`id` FROM `DatabaseFormOptionItemSelectionCrossRef` AS _junction INNER JOIN `DatabaseOptionItem` ON (_junction.`optionId` = `DatabaseOptionItem`.`optionId`) WHERE _junction.`id` IN (");
		int size = map.l();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (int i = 0; i < map.l(); i++) {
			query.b1(argIndex, map.g(i));
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			while (cursor.moveToNext()) {
				ArrayList options = (ArrayList) map.d(cursor.getLong(6));
				if (options != null) {
					String optionId = cursor.getString(0);
					String title = cursor.isNull(1) ? null : cursor.getString(1);
					MessageFormat.FormatType type = FormatTypeConverter.fromString(cursor.getString(2));
					int sortId = cursor.getInt(3);
					String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
					String parentId = cursor.getString(5);
					options.add(new OptionValueData(optionId, title, type, sortId, optionValue, parentId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Single-valued loader: the caller puts each entry id in with a null value, and this loader
	 * replaces the value with the participant joined through
	 * `DatabaseConversationEntryParticipantCrossRef`. If several participants link to one entry,
	 * each row overwrites the last, so the final cursor row wins. Ids with no match keep their
	 * null.
	 */
	private void loadParticipants(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> participantsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`entryId` FROM `DatabaseConversationEntryParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`entryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			while (cursor.moveToNext()) {
				String entryId = cursor.getString(6);
				if (map.containsKey(entryId)) {
					String subject = cursor.getString(0);
					// `isLocal` is stored as an integer and read as true for any non-zero value.
					// `app`, `role` and `context` may be null, while `subject` and `displayName`
					// are read without a null check.
					boolean isLocal = cursor.getInt(1) != 0;
					String app = cursor.isNull(2) ? null : cursor.getString(2);
					String role = cursor.isNull(3) ? null : cursor.getString(3);
					String context = cursor.isNull(4) ? null : cursor.getString(4);
					String displayName = cursor.getString(5);
					map.put(entryId, new Participant2(subject, isLocal, app, role, context, displayName));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Same as `loadParticipants`, but keyed by the long `unitId` of
	 * `DatabaseEntriesParticipantCrossRef`. `loadEntries` registers each unit id with no value
	 * first, and this loader sets one participant per id, with the last matching row winning.
	 */
	private void loadEntriesParticipants(o_2 map) {
		if (map.f()) {
			return;
		}
		if (map.l() > 999) {
			w8.d_2.b(map, false, chunk -> entriesParticipantsCallback((o_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `DatabaseParticipant`.`subject` AS `subject`,`DatabaseParticipant`.`isLocal` AS `isLocal`,`DatabaseParticipant`.`app` AS `app`,`DatabaseParticipant`.`role` AS `role`,`DatabaseParticipant`.`context` AS `context`,`DatabaseParticipant`.`displayName` AS `displayName`,_junction.`unitId` FROM `DatabaseEntriesParticipantCrossRef` AS _junction INNER JOIN `DatabaseParticipant` ON (_junction.`subject` = `DatabaseParticipant`.`subject`) WHERE _junction.`unitId` IN (");
		int size = map.l();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (int i = 0; i < map.l(); i++) {
			query.b1(argIndex, map.g(i));
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			while (cursor.moveToNext()) {
				long unitId = cursor.getLong(6);
				if (map.c(unitId)) {
					String subject = cursor.getString(0);
					boolean isLocal = cursor.getInt(1) != 0;
					String app = cursor.isNull(2) ? null : cursor.getString(2);
					String role = cursor.isNull(3) ? null : cursor.getString(3);
					String context = cursor.isNull(4) ? null : cursor.getString(4);
					String displayName = cursor.getString(5);
					map.h(unitId, new Participant2(subject, isLocal, app, role, context, displayName));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Builds one `ParticipantMenu` per entry id. Only `entryId` is selected, so the menu's id is
	 * the entry id itself. Its options are the option items whose `parentId` equals that entry id,
	 * loaded through `loadOptionItemsByParent`.
	 */
	private void loadParticipantMenus(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> participantMenusCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `entryId` FROM `DatabaseParticipantMenu` WHERE `entryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			// If the cursor has no `entryId` column, the lookup gives -1 and the method returns
			// before touching the map, so every value stays null.
			int entryIdIndex = w8.a_2.d(cursor, "entryId");
			if (entryIdIndex == -1) {
				return;
			}
			// The first pass gives each distinct entry id an empty list, so
			// `loadOptionItemsByParent` has a list to append to for every menu.
			androidx.collection.a_2 optionsByMenu = new androidx.collection.a_2();
			while (cursor.moveToNext()) {
				String menuId = cursor.getString(0);
				if (!optionsByMenu.containsKey(menuId)) {
					optionsByMenu.put(menuId, new ArrayList<>());
				}
			}
			// Rewinding to before the first row is required: the first pass left the cursor after
			// the last row, and without the rewind the second loop would build nothing.
			cursor.moveToPosition(-1);
			loadOptionItemsByParent(optionsByMenu);
			while (cursor.moveToNext()) {
				String entryId = cursor.getString(entryIdIndex);
				if (map.containsKey(entryId)) {
					String menuId = cursor.getString(0);
					ParticipantMenuRecord menu = new ParticipantMenuRecord(menuId);
					// The options list comes from the first pass, so it is non-null for every row
					// here, though it may be empty when no option has this parent id.
					ArrayList options = (ArrayList) optionsByMenu.get(cursor.getString(0));
					map.put(entryId, new ParticipantMenu(menu, options));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * List loader keyed by `parentEntryId`. It appends one `RecordResultInfo` per
	 * `DatabaseRecordResult` row to the caller's list. `isCreated` is stored as an integer, any
	 * non-zero value reads as true, and `resultMessage` may be null.
	 */
	private void loadRecordResults(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> recordResultsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId`,`recordReferenceId`,`isCreated`,`resultMessage` FROM `DatabaseRecordResult` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				ArrayList results = (ArrayList) map.get(cursor.getString(parentEntryIdIndex));
				if (results != null) {
					String parentEntryId = cursor.getString(0);
					String recordReferenceId = cursor.getString(1);
					boolean isCreated = cursor.getInt(2) != 0;
					String resultMessage = cursor.isNull(3) ? null : cursor.getString(3);
					results.add(new RecordResultInfo(parentEntryId, recordReferenceId, isCreated, resultMessage));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Single-valued loader keyed by `parentEntryId`. Each matching `DatabaseRichLink` row replaces
	 * the value for its key, so with two links for one entry, the row the cursor reaches last is
	 * kept. Only `description` is null-checked.
	 */
	private void loadRichLinks(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> richLinksCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String imageId = cursor.getString(0);
					String title = cursor.getString(1);
					String url = cursor.getString(2);
					String assetUrl = cursor.getString(3);
					String mimeType = cursor.getString(4);
					String description = cursor.isNull(5) ? null : cursor.getString(5);
					String name = cursor.getString(6);
					String parentEntryId = cursor.getString(7);
					map.put(key, new RichLinkInfo(imageId, title, url, assetUrl, mimeType, description, name, parentEntryId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Single-valued loader keyed by `parentEntryId` that builds a `RoutingResult`. `failureType`
	 * and `routingType` are parsed from stored names, and an unknown name throws out of this
	 * loader. The last matching row per key wins.
	 */
	private void loadRoutingResults(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> routingResultsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String id = cursor.getString(0);
					String recordId = cursor.getString(1);
					RoutingFailureType failureType = parseRoutingFailureType(cursor.getString(2));
					RoutingType routingType = parseRoutingType(cursor.getString(3));
					String failureReason = cursor.getString(4);
					String parentEntryId = cursor.getString(5);
					EstimatedWaitTime waitTime;
					// The estimated wait time is null only when both columns are null. Otherwise
					// each part stays nullable on its own: `isEWTRequested` = 1 with a null wait
					// gives `EstimatedWaitTime(true, null)`, and a null flag with 120 gives
					// `EstimatedWaitTime(null, 120)`.
					if (cursor.isNull(6) && cursor.isNull(7)) {
						waitTime = null;
					} else {
						Integer ewtRequestedValue;
						if (cursor.isNull(6)) {
							ewtRequestedValue = null;
						} else {
							ewtRequestedValue = cursor.getInt(6);
						}
						Boolean isEwtRequested = ewtRequestedValue == null ? null : Boolean.valueOf(ewtRequestedValue.intValue() != 0);
						Integer waitTimeInSeconds = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
						waitTime = new EstimatedWaitTime(isEwtRequested, waitTimeInSeconds);
					}
					map.put(key, new RoutingResult(id, recordId, failureType, routingType, failureReason, waitTime, parentEntryId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Single-valued loader keyed by `parentEntryId`. Each `DatabaseRoutingWorkResult` row yields a
	 * `RoutingWorkResult` with its work type parsed from the stored name.
	 */
	private void loadRoutingWorkResults(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> routingWorkCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String id = cursor.getString(0);
					RoutingWorkType workType = parseRoutingWorkType(cursor.getString(1));
					String parentEntryId = cursor.getString(2);
					map.put(key, new RoutingWorkResult(id, workType, parentEntryId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Builds one `SelectInputBundle` per long section id from `DatabaseSelectInput`. The first
	 * pass prepares an empty option list per `parentSectionId`, `loadFormSectionOptions` fills
	 * those lists, and the second pass pairs each input with its section's options.
	 */
	private void loadSelectInputs(o_2 map) {
		if (map.f()) {
			return;
		}
		if (map.l() > 999) {
			w8.d_2.b(map, false, chunk -> selectInputsCallback((o_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`multipleSelection`,`selectedOptionIndex`,`inputType` FROM `DatabaseSelectInput` WHERE `parentSectionId` IN (");
		int size = map.l();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (int i = 0; i < map.l(); i++) {
			query.b1(argIndex, map.g(i));
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int parentSectionIdIndex = w8.a_2.d(cursor, "parentSectionId");
			if (parentSectionIdIndex == -1) {
				return;
			}
			o_2 optionsBySection = new o_2();
			while (cursor.moveToNext()) {
				// Column 0 and the looked-up `parentSectionId` column are the same column, so the
				// option lists are keyed by the same id that selects the bundle's slot in the map.
				long sectionId = cursor.getLong(0);
				if (!optionsBySection.c(sectionId)) {
					optionsBySection.h(sectionId, new ArrayList<>());
				}
			}
			cursor.moveToPosition(-1);
			loadFormSectionOptions(optionsBySection);
			while (cursor.moveToNext()) {
				long key = cursor.getLong(parentSectionIdIndex);
				if (map.c(key)) {
					long parentSectionId = cursor.getLong(0);
					String inputId = cursor.getString(1);
					String label = cursor.getString(2);
					String hintText = cursor.isNull(3) ? null : cursor.getString(3);
					Integer requiredValue;
					if (cursor.isNull(4)) {
						requiredValue = null;
					} else {
						requiredValue = cursor.getInt(4);
					}
					// Tri-state flag: a null column gives null, 0 gives false, and any other
					// integer gives true. `multipleSelection` on the next line has no null case
					// and reads as a plain boolean.
					Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
					boolean multipleSelection = cursor.getInt(5) != 0;
					Integer selectedOptionIndex = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
					Input.InputType inputType = parseInputType(cursor.getString(7));
					FormInputSectionInfo.SelectInputInfo selectInput = new FormInputSectionInfo.SelectInputInfo(parentSectionId, inputId, label, hintText, required, multipleSelection, selectedOptionIndex, inputType);
					ArrayList options = (ArrayList) optionsBySection.d(cursor.getLong(0));
					// If a section has several select inputs, each row overwrites the slot, so the
					// section keeps the select input on the last matching row.
					map.h(key, new FormInputSectionInfo.SelectInputInfo.SelectInputBundle(selectInput, options));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Builds, per `parentEntryId`, a list of single-input sections, each carrying its select,
	 * date-picker and text inputs. The section `id` in column 4 keys three child maps, which the
	 * three input loaders fill before the second pass assembles the sections.
	 */
	private void loadSingleInputSections(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> singleInputSectionsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId`,`nextSectionInputId`,`submitForm`,`sectionType`,`id` FROM `DatabaseSingleInputSection` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			o_2 selectInputs = new o_2();
			o_2 datePickerInputs = new o_2();
			o_2 textInputs = new o_2();
			while (cursor.moveToNext()) {
				// The first pass puts every section id into all three maps with no value. Each
				// input loader sets a value only for ids that have a row in its table, so a
				// section without a given input kind keeps no value for it.
				selectInputs.h(cursor.getLong(4), null);
				datePickerInputs.h(cursor.getLong(4), null);
				textInputs.h(cursor.getLong(4), null);
			}
			cursor.moveToPosition(-1);
			loadSelectInputs(selectInputs);
			loadDatePickerInputs(datePickerInputs);
			loadTextInputs(textInputs);
			while (cursor.moveToNext()) {
				ArrayList sections = (ArrayList) map.get(cursor.getString(parentEntryIdIndex));
				if (sections != null) {
					// `submitForm` is tri-state like the `required` flags. A null column gives
					// null, 0 gives false through the preset `submitFormValue`, and any other
					// value sets it to true. For example, a stored 1 yields `Boolean.TRUE`.
					boolean submitFormValue = false;
					String parentEntryId = cursor.getString(0);
					String nextSectionInputId = cursor.isNull(1) ? null : cursor.getString(1);
					Integer submitFormRaw;
					if (cursor.isNull(2)) {
						submitFormRaw = null;
					} else {
						submitFormRaw = cursor.getInt(2);
					}
					Boolean submitForm;
					if (submitFormRaw == null) {
						submitForm = null;
					} else {
						if (submitFormRaw.intValue() != 0) {
							submitFormValue = true;
						}
						submitForm = submitFormValue;
					}
					// Only "SingleInputSection" is accepted. Any other stored name throws and ends
					// the whole load, with the cursor closed by the finally block.
					InputSection.SectionType sectionType = parseSectionType(cursor.getString(3));
					long id = cursor.getLong(4);
					SingleInputSectionInfo section = new SingleInputSectionInfo(parentEntryId, nextSectionInputId, submitForm, sectionType, id);
					FormInputSectionInfo.SelectInputInfo.SelectInputBundle selectInput = (FormInputSectionInfo.SelectInputInfo.SelectInputBundle) selectInputs.d(cursor.getLong(4));
					FormInputSectionInfo.DatePickerInputInfo datePickerInput = (FormInputSectionInfo.DatePickerInputInfo) datePickerInputs.d(cursor.getLong(4));
					FormInputSectionInfo.TextInputInfo textInput = (FormInputSectionInfo.TextInputInfo) textInputs.d(cursor.getLong(4));
					sections.add(new DatabaseSingleInputSectionWithRelated(section, selectInput, datePickerInput, textInput));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Builds one `TextInputInfo` per long section id from `DatabaseTextInput`. The optional enum
	 * columns are parsed only when non-null, so a null `textInputType`, `textContentType` or
	 * `keyboardType` stays null instead of reaching a parser. `inputType` is parsed without a null
	 * check. The last matching row per section wins.
	 */
	private void loadTextInputs(o_2 map) {
		if (map.f()) {
			return;
		}
		if (map.l() > 999) {
			w8.d_2.b(map, false, chunk -> textInputsCallback((o_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`textInputType`,`placeholder`,`prefixText`,`maximumCharacterCount`,`textContentType`,`keyboardType`,`inputType` FROM `DatabaseTextInput` WHERE `parentSectionId` IN (");
		int size = map.l();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (int i = 0; i < map.l(); i++) {
			query.b1(argIndex, map.g(i));
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentSectionIdIndex = w8.a_2.d(cursor, "parentSectionId");
			if (parentSectionIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				long key = cursor.getLong(parentSectionIdIndex);
				if (map.c(key)) {
					long parentSectionId = cursor.getLong(0);
					String inputId = cursor.getString(1);
					String label = cursor.getString(2);
					String hintText = cursor.isNull(3) ? null : cursor.getString(3);
					Integer requiredValue;
					if (cursor.isNull(4)) {
						requiredValue = null;
					} else {
						requiredValue = cursor.getInt(4);
					}
					Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
					Input.TextInput.TextInputType textInputType = cursor.isNull(5) ? null : parseTextInputType(cursor.getString(5));
					String placeholder = cursor.isNull(6) ? null : cursor.getString(6);
					String prefixText = cursor.isNull(7) ? null : cursor.getString(7);
					// The maximum character count is nullable. A stored 0 is kept as 0, not turned
					// into null.
					Integer maximumCharacterCount = cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8));
					Input.TextInput.TextContentType textContentType = cursor.isNull(9) ? null : parseTextContentType(cursor.getString(9));
					Input.TextInput.TextKeyboardType keyboardType = cursor.isNull(10) ? null : parseKeyboardType(cursor.getString(10));
					Input.InputType inputType = parseInputType(cursor.getString(11));
					map.h(key, new FormInputSectionInfo.TextInputInfo(parentSectionId, inputId, label, hintText, required, textInputType, placeholder, prefixText, maximumCharacterCount, textContentType, keyboardType, inputType));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Single-valued loader keyed by `parentEntryId`. It stores an `UnknownEntry` holding only the
	 * row's `id` and parent id.
	 */
	private void loadUnknownEntries(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> unknownEntriesCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `id`,`parentEntryId` FROM `DatabaseUnknownEntry` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String id = cursor.getString(0);
					String parentEntryId = cursor.getString(1);
					map.put(key, new UnknownEntry(id, parentEntryId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Single-valued loader keyed by `parentEntryId` for `DatabaseWebView` rows. `url` and
	 * `formattedUrl` pass through `UrlConverter` with null allowed, and `queryParams` and
	 * `pathParams` are decoded by `StringMapConverter` from their stored strings.
	 */
	private void loadWebViews(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> webViewsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String id = cursor.getString(0);
					String title = cursor.getString(1);
					URL url = UrlConverter.fromString(cursor.isNull(2) ? null : cursor.getString(2));
					Map queryParams = StringMapConverter.fromString(cursor.getString(3));
					Map pathParams = StringMapConverter.fromString(cursor.getString(4));
					String parentEntryId = cursor.getString(5);
					URL formattedUrl = UrlConverter.fromString(cursor.isNull(6) ? null : cursor.getString(6));
					map.put(key, new WebViewData(id, title, url, queryParams, pathParams, parentEntryId, formattedUrl));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns the shared immutable empty list from `Collections`. Callers that try to add to it
	 * get `UnsupportedOperationException`.
	 */
	public static List emptyEntryList() {
		return Collections.emptyList();
	}

	/**
	 * The methods named `...Callback` each run one loader on the chunk the chunking helper hands
	 * back, then return Kotlin's `Unit` so they fit a Kotlin function type. Each loader passes its
	 * own callback, so a chunk goes through the same query path as a small map.
	 */
	private Unit attachmentsCallback(androidx.collection.a_2 map) {
		loadAttachments(map);
		return Unit.a;
	}

	private Unit attachmentListsCallback(androidx.collection.a_2 map) {
		loadAttachmentLists(map);
		return Unit.a;
	}

	private Unit carouselsCallback(androidx.collection.a_2 map) {
		loadCarousels(map);
		return Unit.a;
	}

	private Unit datePickerInputsCallback(o_2 map) {
		loadDatePickerInputs(map);
		return Unit.a;
	}

	private Unit entriesCallback(androidx.collection.a_2 map) {
		loadEntries(map);
		return Unit.a;
	}

	/**
	 * Parsing is an exact, case-sensitive match on the stored name. Any other string throws
	 * `IllegalArgumentException`, and a null string throws `NullPointerException` from the string
	 * switch, so only non-null names written by this code can be read back.
	 */
	private Message.ConversationEntryMessageType parseMessageType(String value) {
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

	private Unit formErrorsCallback(androidx.collection.a_2 map) {
		loadFormErrors(map);
		return Unit.a;
	}

	/**
	 * Inverse of `parseEntryType` over the same ten names. A new `ConversationEntryType` constant
	 * needs a case here for writes and one there for reads, or the write or the read throws.
	 */
	private String entryTypeToString(ConversationEntryType type) {
		switch (type) {
			case Message:
				return "Message";
			case ParticipantChanged:
				return "ParticipantChanged";
			case TypingIndicator:
				return "TypingIndicator";
			case TypingStartedIndicator:
				return "TypingStartedIndicator";
			case TypingStoppedIndicator:
				return "TypingStoppedIndicator";
			case DeliveryAcknowledgement:
				return "DeliveryAcknowledgement";
			case ReadAcknowledgement:
				return "ReadAcknowledgement";
			case RoutingResult:
				return "RoutingResult";
			case RoutingWorkResult:
				return "RoutingWorkResult";
			case UnknownEntry:
				return "UnknownEntry";
			default:
				throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
		}
	}

	private Unit formInputsCallback(androidx.collection.a_2 map) {
		loadFormInputs(map);
		return Unit.a;
	}

	/**
	 * Accepts the ten names `entryTypeToString` produces, in a different case order that does not
	 * affect the result. An unknown or renamed stored value throws, which fails the whole page
	 * load.
	 */
	private ConversationEntryType parseEntryType(String value) {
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

	private Unit formResponsesCallback(androidx.collection.a_2 map) {
		loadFormResponses(map);
		return Unit.a;
	}

	/**
	 * Maps the four stored form error names. `loadFormErrors` calls it for every error row without
	 * a null check.
	 */
	private FormError.ErrorType parseFormErrorType(String value) {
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

	private Unit inputValuesCallback(androidx.collection.a_2 map) {
		loadInputValues(map);
		return Unit.a;
	}

	/**
	 * Maps the three stored form result names used by `loadFormResponses`.
	 */
	private FormResult.FormResultType parseFormResultType(String value) {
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

	private Unit itemsCallback(androidx.collection.a_2 map) {
		loadItemsWithInteractions(map);
		return Unit.a;
	}

	/**
	 * Shared by the select, date-picker and text input loaders. Each of them reads `inputType`
	 * with no null check, so every input row must hold one of these four names.
	 */
	private Input.InputType parseInputType(String value) {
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

	private Unit messagesCallback(androidx.collection.a_2 map) {
		loadMessages(map);
		return Unit.a;
	}

	/**
	 * Only two names are accepted: "SelectedOptionsInputValue" and "SingleInputValue". Anything
	 * else throws before either enum value is returned.
	 */
	private InputValue.InputValueType parseInputValueType(String value) {
		if (!value.equals("SelectedOptionsInputValue")) {
			if (!value.equals("SingleInputValue")) {
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
			}
			return InputValue.InputValueType.SingleInputValue;
		}
		return InputValue.InputValueType.SelectedOptionsInputValue;
	}

	private Unit messagesByReplyCallback(androidx.collection.a_2 map) {
		loadMessagesByReply(map);
		return Unit.a;
	}

	/**
	 * `loadMessages` and `loadMessagesByReply` call this only when the `messageReason` column is
	 * non-null, so a null reason never reaches the switch.
	 */
	private MessageReason parseMessageReason(String value) {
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

	private Unit optionItemsCallback(androidx.collection.a_2 map) {
		loadOptionItemsByParent(map);
		return Unit.a;
	}

	/**
	 * Maps the stored participant-change operation. "Unknown" is a stored name in its own right,
	 * not a fallback for unrecognised text, which still throws.
	 */
	private ParticipantChangedOperation parseParticipantOperation(String value) {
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

	private Unit choicesResponseOptionsCallback(androidx.collection.a_2 map) {
		loadChoicesResponseOptions(map);
		return Unit.a;
	}

	/**
	 * "None" and "Unknown" are ordinary stored names here. A routing row must hold one of the five
	 * names, since the loader reads the column without a null check.
	 */
	private RoutingFailureType parseRoutingFailureType(String value) {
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

	private Unit itemOptionsCallback(o_2 map) {
		loadItemOptions(map);
		return Unit.a;
	}

	/**
	 * Two accepted names, "Initial" and "Transfer". The nested checks return `Transfer` only after
	 * `Initial` has been ruled out.
	 */
	private RoutingType parseRoutingType(String value) {
		if (!value.equals("Initial")) {
			if (!value.equals("Transfer")) {
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
			}
			return RoutingType.Transfer;
		}
		return RoutingType.Initial;
	}

	private Unit formSectionOptionsCallback(o_2 map) {
		loadFormSectionOptions(map);
		return Unit.a;
	}

	/**
	 * Maps the four stored work-type names read by `loadRoutingWorkResults`.
	 */
	private RoutingWorkType parseRoutingWorkType(String value) {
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

	private Unit selectOptionItemsCallback(o_2 map) {
		loadSelectOptionItems(map);
		return Unit.a;
	}

	/**
	 * A single accepted name. `loadSingleInputSections` depends on this for every section row it
	 * reads.
	 */
	private InputSection.SectionType parseSectionType(String value) {
		if (!value.equals("SingleInputSection")) {
			throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
		}
		return InputSection.SectionType.SingleInputSection;
	}

	private Unit participantsCallback(androidx.collection.a_2 map) {
		loadParticipants(map);
		return Unit.a;
	}

	/**
	 * Maps 27 stored content-type names, case-sensitively. The text input loader calls it only for
	 * a non-null column.
	 */
	private Input.TextInput.TextContentType parseTextContentType(String value) {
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

	private Unit entriesParticipantsCallback(o_2 map) {
		loadEntriesParticipants(map);
		return Unit.a;
	}

	/**
	 * The accepted spellings are "Singleline" and "Multiline", with a lower-case second word.
	 * "SingleLine" would throw.
	 */
	private Input.TextInput.TextInputType parseTextInputType(String value) {
		if (!value.equals("Singleline")) {
			if (!value.equals("Multiline")) {
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
			}
			return Input.TextInput.TextInputType.Multiline;
		}
		return Input.TextInput.TextInputType.Singleline;
	}

	private Unit participantMenusCallback(androidx.collection.a_2 map) {
		loadParticipantMenus(map);
		return Unit.a;
	}

	/**
	 * Maps 11 stored keyboard names. "EmailAddress" and "URL" also appear in
	 * `parseTextContentType` but return constants of a different enum here, so the two parsers
	 * cannot be merged by name alone.
	 */
	private Input.TextInput.TextKeyboardType parseKeyboardType(String value) {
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

	private Unit recordResultsCallback(androidx.collection.a_2 map) {
		loadRecordResults(map);
		return Unit.a;
	}

	/**
	 * Maps six value-type names. `loadInputValues` calls it only when the `valueType` column is
	 * non-null.
	 */
	private Value.ValueType parseValueType(String value) {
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

	private Unit richLinksCallback(androidx.collection.a_2 map) {
		loadRichLinks(map);
		return Unit.a;
	}

	/**
	 * Single-valued attachment loader keyed by `parentEntryId`, used for a message's one
	 * attachment. It runs the same query as `loadAttachmentLists`, but each matching row replaces
	 * the value, so the last row per entry is the one kept.
	 */
	private void loadAttachments(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> attachmentsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String id = cursor.getString(0);
					String name = cursor.getString(1);
					String mimeType = cursor.getString(2);
					String url = cursor.isNull(3) ? null : cursor.getString(3);
					String parentEntryId = cursor.getString(4);
					map.put(key, new CarouselCardData(id, name, mimeType, url, parentEntryId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	private Unit routingResultsCallback(androidx.collection.a_2 map) {
		loadRoutingResults(map);
		return Unit.a;
	}

	/**
	 * List form of the attachment loader: every matching `DatabaseAttachment` row is appended to
	 * the caller's list for its `parentEntryId`. `loadCarousels` uses it so a carousel gets all
	 * its attachments.
	 */
	private void loadAttachmentLists(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> attachmentListsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				ArrayList attachments = (ArrayList) map.get(cursor.getString(parentEntryIdIndex));
				if (attachments != null) {
					String id = cursor.getString(0);
					String name = cursor.getString(1);
					String mimeType = cursor.getString(2);
					String url = cursor.isNull(3) ? null : cursor.getString(3);
					String parentEntryId = cursor.getString(4);
					attachments.add(new CarouselCardData(id, name, mimeType, url, parentEntryId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	private Unit routingWorkCallback(androidx.collection.a_2 map) {
		loadRoutingWorkResults(map);
		return Unit.a;
	}

	/**
	 * Builds one `CarouselData` per `parentEntryId`. The carousel row holds only its parent id.
	 * Its items and attachments are two lists keyed by that same id, filled by
	 * `loadItemsWithInteractions` and `loadAttachmentLists` between the two passes.
	 */
	private void loadCarousels(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> carouselsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId` FROM `DatabaseCarousel` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			androidx.collection.a_2 items = new androidx.collection.a_2();
			androidx.collection.a_2 attachments = new androidx.collection.a_2();
			// Both child maps use column 0, the carousel's `parentEntryId`, as their key, so items
			// and attachments are looked up by the same entry id in the second pass.
			while (cursor.moveToNext()) {
				String itemKey = cursor.getString(0);
				if (!items.containsKey(itemKey)) {
					items.put(itemKey, new ArrayList<>());
				}
				String attachmentKey = cursor.getString(0);
				if (!attachments.containsKey(attachmentKey)) {
					attachments.put(attachmentKey, new ArrayList<>());
				}
			}
			cursor.moveToPosition(-1);
			loadItemsWithInteractions(items);
			loadAttachmentLists(attachments);
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String parentEntryId = cursor.getString(0);
					CarouselInfo carousel = new CarouselInfo(parentEntryId);
					ArrayList itemList = (ArrayList) items.get(cursor.getString(0));
					ArrayList attachmentList = (ArrayList) attachments.get(cursor.getString(0));
					map.put(key, new CarouselData(carousel, itemList, attachmentList));
				}
			}
		} finally {
			cursor.close();
		}
	}

	private Unit selectInputsCallback(o_2 map) {
		loadSelectInputs(map);
		return Unit.a;
	}

	/**
	 * Builds one `DatePickerInputInfo` per long section id. `dateFormat` and the three date bounds
	 * are kept as raw nullable strings, and nothing here parses them as dates.
	 */
	private void loadDatePickerInputs(o_2 map) {
		if (map.f()) {
			return;
		}
		if (map.l() > 999) {
			w8.d_2.b(map, false, chunk -> datePickerInputsCallback((o_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType` FROM `DatabaseDatePickerInput` WHERE `parentSectionId` IN (");
		int size = map.l();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (int i = 0; i < map.l(); i++) {
			query.b1(argIndex, map.g(i));
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentSectionIdIndex = w8.a_2.d(cursor, "parentSectionId");
			if (parentSectionIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				long key = cursor.getLong(parentSectionIdIndex);
				if (map.c(key)) {
					long parentSectionId = cursor.getLong(0);
					String inputId = cursor.getString(1);
					String label = cursor.getString(2);
					String hintText = cursor.isNull(3) ? null : cursor.getString(3);
					Integer requiredValue;
					if (cursor.isNull(4)) {
						requiredValue = null;
					} else {
						requiredValue = cursor.getInt(4);
					}
					Boolean required = requiredValue == null ? null : Boolean.valueOf(requiredValue.intValue() != 0);
					String dateFormat = cursor.isNull(5) ? null : cursor.getString(5);
					String startDate = cursor.isNull(6) ? null : cursor.getString(6);
					String minimumDate = cursor.isNull(7) ? null : cursor.getString(7);
					String maximumDate = cursor.isNull(8) ? null : cursor.getString(8);
					Input.InputType inputType = parseInputType(cursor.getString(9));
					map.h(key, new FormInputSectionInfo.DatePickerInputInfo(parentSectionId, inputId, label, hintText, required, dateFormat, startDate, minimumDate, maximumDate, inputType));
				}
			}
		} finally {
			cursor.close();
		}
	}

	private Unit singleInputSectionsCallback(androidx.collection.a_2 map) {
		loadSingleInputSections(map);
		return Unit.a;
	}

	/**
	 * Builds, per entry id, a list of `ParticipantChangeBundle`. Each `DatabaseEntries` row is
	 * paired with the participant for its `unitId` and the participant menu for its `entryId`,
	 * both loaded between the two passes.
	 */
	private void loadEntries(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> entriesCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries` WHERE `entryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int entryIdIndex = w8.a_2.d(cursor, "entryId");
			if (entryIdIndex == -1) {
				return;
			}
			o_2 participants = new o_2();
			androidx.collection.a_2 menus = new androidx.collection.a_2();
			while (cursor.moveToNext()) {
				// Participants are keyed by the long `unitId` in column 3, while menus are keyed
				// by the string `entryId` in column 0, so the two lookups below use different
				// columns of the same row.
				participants.h(cursor.getLong(3), null);
				menus.put(cursor.getString(0), null);
			}
			cursor.moveToPosition(-1);
			loadEntriesParticipants(participants);
			loadParticipantMenus(menus);
			while (cursor.moveToNext()) {
				ArrayList entries = (ArrayList) map.get(cursor.getString(entryIdIndex));
				if (entries != null) {
					String entryId = cursor.getString(0);
					ParticipantChangedOperation operation = parseParticipantOperation(cursor.getString(1));
					String displayName = cursor.getString(2);
					long unitId = cursor.getLong(3);
					EntryRecord record = new EntryRecord(entryId, operation, displayName, unitId);
					// The participant comes from the `unitId` map. A unit with no
					// `DatabaseEntriesParticipantCrossRef` row yields no participant.
					Participant2 participant = (Participant2) participants.d(cursor.getLong(3));
					ParticipantMenu menu = (ParticipantMenu) menus.get(cursor.getString(0));
					entries.add(new ParticipantChangeBundle(record, participant, menu));
				}
			}
		} finally {
			cursor.close();
		}
	}

	private Unit textInputsCallback(o_2 map) {
		loadTextInputs(map);
		return Unit.a;
	}

	/**
	 * List loader keyed by `parentEntryId`. It appends one `FormErrorInfo` per `DatabaseFormError`
	 * row, with `errorCode` kept as a nullable string and `errorType` parsed from its stored name.
	 */
	private void loadFormErrors(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> formErrorsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId`,`errorType`,`errorMessage`,`errorCode` FROM `DatabaseFormError` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				ArrayList errors = (ArrayList) map.get(cursor.getString(parentEntryIdIndex));
				if (errors != null) {
					String parentEntryId = cursor.getString(0);
					FormError.ErrorType errorType = parseFormErrorType(cursor.getString(1));
					String errorMessage = cursor.getString(2);
					String errorCode = cursor.isNull(3) ? null : cursor.getString(3);
					errors.add(new FormErrorInfo(parentEntryId, errorType, errorMessage, errorCode));
				}
			}
		} finally {
			cursor.close();
		}
	}

	private Unit unknownEntriesCallback(androidx.collection.a_2 map) {
		loadUnknownEntries(map);
		return Unit.a;
	}

	/**
	 * Builds one `FormInputsBundle` per `parentEntryId`. The list of single-input sections for
	 * that entry is keyed by the same id and filled by `loadSingleInputSections`, which in turn
	 * loads each section's inputs.
	 */
	private void loadFormInputs(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> formInputsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId`,`formTitle`,`message` FROM `DatabaseFormInputs` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			androidx.collection.a_2 sections = new androidx.collection.a_2();
			while (cursor.moveToNext()) {
				String sectionKey = cursor.getString(0);
				if (!sections.containsKey(sectionKey)) {
					sections.put(sectionKey, new ArrayList<>());
				}
			}
			cursor.moveToPosition(-1);
			loadSingleInputSections(sections);
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String parentEntryId = cursor.getString(0);
					String formTitle = cursor.getString(1);
					String message = cursor.getString(2);
					FormInputsInfo formInputs = new FormInputsInfo(parentEntryId, formTitle, message);
					ArrayList sectionList = (ArrayList) sections.get(cursor.getString(0));
					map.put(key, new FormInputsBundle(formInputs, sectionList));
				}
			}
		} finally {
			cursor.close();
		}
	}

	private Unit webViewsCallback(androidx.collection.a_2 map) {
		loadWebViews(map);
		return Unit.a;
	}

	/**
	 * Builds one `FormResultBundle` per `parentEntryId`. Three list maps keyed by that id (input
	 * values, record results and form errors) are prepared in the first pass and filled before the
	 * second pass assembles the bundle.
	 */
	private void loadFormResponses(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> formResponsesCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			androidx.collection.a_2 inputValues = new androidx.collection.a_2();
			androidx.collection.a_2 recordResults = new androidx.collection.a_2();
			androidx.collection.a_2 errors = new androidx.collection.a_2();
			while (cursor.moveToNext()) {
				String inputValuesKey = cursor.getString(0);
				if (!inputValues.containsKey(inputValuesKey)) {
					inputValues.put(inputValuesKey, new ArrayList<>());
				}
				String recordResultsKey = cursor.getString(0);
				if (!recordResults.containsKey(recordResultsKey)) {
					recordResults.put(recordResultsKey, new ArrayList<>());
				}
				String errorsKey = cursor.getString(0);
				if (!errors.containsKey(errorsKey)) {
					errors.put(errorsKey, new ArrayList<>());
				}
			}
			cursor.moveToPosition(-1);
			loadInputValues(inputValues);
			loadRecordResults(recordResults);
			loadFormErrors(errors);
			while (cursor.moveToNext()) {
				String key = cursor.getString(parentEntryIdIndex);
				if (map.containsKey(key)) {
					String parentEntryId = cursor.getString(0);
					FormResult.FormResultType resultType = parseFormResultType(cursor.getString(1));
					String formTitle = cursor.isNull(2) ? null : cursor.getString(2);
					FormResultInfo formResult = new FormResultInfo(parentEntryId, resultType, formTitle);
					ArrayList inputValueList = (ArrayList) inputValues.get(cursor.getString(0));
					ArrayList recordResultList = (ArrayList) recordResults.get(cursor.getString(0));
					ArrayList errorList = (ArrayList) errors.get(cursor.getString(0));
					map.put(key, new FormResultBundle(formResult, inputValueList, recordResultList, errorList));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * List loader keyed by `parentEntryId` for `DatabaseInputValue`. Each value's long `id` in
	 * column 6 keys the selected options, which `loadSelectOptionItems` fills through the
	 * selection junction before the second pass pairs them with the value.
	 */
	private void loadInputValues(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> inputValuesCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id` FROM `DatabaseInputValue` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			o_2 optionsByValue = new o_2();
			while (cursor.moveToNext()) {
				long valueId = cursor.getLong(6);
				if (!optionsByValue.c(valueId)) {
					optionsByValue.h(valueId, new ArrayList<>());
				}
			}
			cursor.moveToPosition(-1);
			loadSelectOptionItems(optionsByValue);
			while (cursor.moveToNext()) {
				ArrayList values = (ArrayList) map.get(cursor.getString(parentEntryIdIndex));
				if (values != null) {
					String parentEntryId = cursor.getString(0);
					InputValue.InputValueType inputValueType = parseInputValueType(cursor.getString(1));
					String inputValueId = cursor.getString(2);
					String inputValueLabel = cursor.isNull(3) ? null : cursor.getString(3);
					// `valueType` is parsed only when present, and `value` stays a raw nullable
					// string, so a value row may carry neither.
					Value.ValueType valueType = cursor.isNull(4) ? null : parseValueType(cursor.getString(4));
					String value = cursor.isNull(5) ? null : cursor.getString(5);
					long id = cursor.getLong(6);
					InputValueInfo inputValue = new InputValueInfo(parentEntryId, inputValueType, inputValueId, inputValueLabel, valueType, value, id);
					ArrayList options = (ArrayList) optionsByValue.d(cursor.getLong(6));
					values.add(new InputValueBundle(inputValue, options));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * List loader keyed by `parentEntryId` for carousel items. Each item's long `itemId` in column
	 * 4 keys its options, which `loadItemOptions` loads through
	 * `DatabaseItemWithInteractionsCrossRef`.
	 */
	private void loadItemsWithInteractions(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> itemsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `parentEntryId`,`title`,`subTitle`,`imageId`,`itemId` FROM `DatabaseItemWithInteractions` WHERE `parentEntryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int parentEntryIdIndex = w8.a_2.d(cursor, "parentEntryId");
			if (parentEntryIdIndex == -1) {
				return;
			}
			o_2 optionsByItem = new o_2();
			while (cursor.moveToNext()) {
				long itemId = cursor.getLong(4);
				if (!optionsByItem.c(itemId)) {
					optionsByItem.h(itemId, new ArrayList<>());
				}
			}
			cursor.moveToPosition(-1);
			loadItemOptions(optionsByItem);
			while (cursor.moveToNext()) {
				ArrayList items = (ArrayList) map.get(cursor.getString(parentEntryIdIndex));
				if (items != null) {
					String parentEntryId = cursor.getString(0);
					String title = cursor.getString(1);
					String subTitle = cursor.isNull(2) ? null : cursor.getString(2);
					String imageId = cursor.getString(3);
					long itemId = cursor.getLong(4);
					TitleImageData item = new TitleImageData(parentEntryId, title, subTitle, imageId, itemId);
					ArrayList options = (ArrayList) optionsByItem.d(cursor.getLong(4));
					items.add(new ItemWithRelatedData(item, options));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Builds one `MessageBundle` per entry id from `DatabaseMessage`. All eight child maps are
	 * keyed by the message's `entryId`. Option items are looked up by `parentId` equal to that id,
	 * and selected options by the `DatabaseChoicesResponse` junction.
	 */
	private void loadMessages(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> messagesCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `entryId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			int entryIdIndex = w8.a_2.d(cursor, "entryId");
			if (entryIdIndex == -1) {
				return;
			}
			androidx.collection.a_2 attachments = new androidx.collection.a_2();
			androidx.collection.a_2 optionItems = new androidx.collection.a_2();
			androidx.collection.a_2 selectedOptions = new androidx.collection.a_2();
			androidx.collection.a_2 carousels = new androidx.collection.a_2();
			androidx.collection.a_2 richLinks = new androidx.collection.a_2();
			androidx.collection.a_2 webViews = new androidx.collection.a_2();
			androidx.collection.a_2 formInputs = new androidx.collection.a_2();
			androidx.collection.a_2 formResponses = new androidx.collection.a_2();
			while (cursor.moveToNext()) {
				// Single-valued children (attachment, carousel, rich link, web view, form inputs,
				// form response) start with a null value and stay null when the message has none.
				// The two option children start as empty lists, so they are never null for a
				// message row.
				attachments.put(cursor.getString(0), null);
				String optionItemsKey = cursor.getString(0);
				if (!optionItems.containsKey(optionItemsKey)) {
					optionItems.put(optionItemsKey, new ArrayList<>());
				}
				String selectedOptionsKey = cursor.getString(0);
				if (!selectedOptions.containsKey(selectedOptionsKey)) {
					selectedOptions.put(selectedOptionsKey, new ArrayList<>());
				}
				carousels.put(cursor.getString(0), null);
				richLinks.put(cursor.getString(0), null);
				webViews.put(cursor.getString(0), null);
				formInputs.put(cursor.getString(0), null);
				formResponses.put(cursor.getString(0), null);
			}
			cursor.moveToPosition(-1);
			// All child loads finish before the rewind is used. The second pass only reads the
			// filled maps, so moving a child load after that loop would leave its values null or
			// empty.
			loadAttachments(attachments);
			loadOptionItemsByParent(optionItems);
			loadChoicesResponseOptions(selectedOptions);
			loadCarousels(carousels);
			loadRichLinks(richLinks);
			loadWebViews(webViews);
			loadFormInputs(formInputs);
			loadFormResponses(formResponses);
			while (cursor.moveToNext()) {
				String key = cursor.getString(entryIdIndex);
				if (map.containsKey(key)) {
					String entryId = cursor.getString(0);
					Message.ConversationEntryMessageType messageType = parseMessageType(cursor.getString(1));
					MessageFormat.FormatType formatType = FormatTypeConverter.fromString(cursor.getString(2));
					String text = cursor.isNull(3) ? null : cursor.getString(3);
					String inReplyToMessageId = cursor.isNull(4) ? null : cursor.getString(4);
					// The reason is optional. A null column gives a null reason without calling
					// the parser.
					MessageReason messageReason = cursor.isNull(5) ? null : parseMessageReason(cursor.getString(5));
					MessageRecord record = new MessageRecord(entryId, messageType, formatType, text, inReplyToMessageId, messageReason);
					CarouselCardData attachment = (CarouselCardData) attachments.get(cursor.getString(0));
					ArrayList optionItemList = (ArrayList) optionItems.get(cursor.getString(0));
					ArrayList selectedOptionList = (ArrayList) selectedOptions.get(cursor.getString(0));
					CarouselData carousel = (CarouselData) carousels.get(cursor.getString(0));
					RichLinkInfo richLink = (RichLinkInfo) richLinks.get(cursor.getString(0));
					WebViewData webView = (WebViewData) webViews.get(cursor.getString(0));
					FormInputsBundle formInput = (FormInputsBundle) formInputs.get(cursor.getString(0));
					FormResultBundle formResponse = (FormResultBundle) formResponses.get(cursor.getString(0));
					map.put(key, new MessageBundle(record, attachment, optionItemList, selectedOptionList, carousel, richLink, webView, formInput, formResponse));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Same assembly as `loadMessages`, but the query matches `inReplyToMessageId`, so the map's
	 * keys are the ids being replied to. A key X receives the message whose `inReplyToMessageId`
	 * is X, not the message with id X.
	 */
	private void loadMessagesByReply(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, false, chunk -> messagesByReplyCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage` WHERE `inReplyToMessageId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, true, null);
		try {
			// The key column found by name is `inReplyToMessageId`. The child maps are still keyed
			// by the reply's own `entryId` in column 0.
			int inReplyToIndex = w8.a_2.d(cursor, "inReplyToMessageId");
			if (inReplyToIndex == -1) {
				return;
			}
			androidx.collection.a_2 attachments = new androidx.collection.a_2();
			androidx.collection.a_2 optionItems = new androidx.collection.a_2();
			androidx.collection.a_2 selectedOptions = new androidx.collection.a_2();
			androidx.collection.a_2 carousels = new androidx.collection.a_2();
			androidx.collection.a_2 richLinks = new androidx.collection.a_2();
			androidx.collection.a_2 webViews = new androidx.collection.a_2();
			androidx.collection.a_2 formInputs = new androidx.collection.a_2();
			androidx.collection.a_2 formResponses = new androidx.collection.a_2();
			while (cursor.moveToNext()) {
				attachments.put(cursor.getString(0), null);
				String optionItemsKey = cursor.getString(0);
				if (!optionItems.containsKey(optionItemsKey)) {
					optionItems.put(optionItemsKey, new ArrayList<>());
				}
				String selectedOptionsKey = cursor.getString(0);
				if (!selectedOptions.containsKey(selectedOptionsKey)) {
					selectedOptions.put(selectedOptionsKey, new ArrayList<>());
				}
				carousels.put(cursor.getString(0), null);
				richLinks.put(cursor.getString(0), null);
				webViews.put(cursor.getString(0), null);
				formInputs.put(cursor.getString(0), null);
				formResponses.put(cursor.getString(0), null);
			}
			cursor.moveToPosition(-1);
			loadAttachments(attachments);
			loadOptionItemsByParent(optionItems);
			loadChoicesResponseOptions(selectedOptions);
			loadCarousels(carousels);
			loadRichLinks(richLinks);
			loadWebViews(webViews);
			loadFormInputs(formInputs);
			loadFormResponses(formResponses);
			while (cursor.moveToNext()) {
				String key;
				// A row with a null `inReplyToMessageId` gets a null key and is skipped. The IN
				// clause should not return such rows, but the check keeps a null from reaching the
				// map.
				if (cursor.isNull(inReplyToIndex)) {
					key = null;
				} else {
					key = cursor.getString(inReplyToIndex);
				}
				if (key != null && map.containsKey(key)) {
					String entryId = cursor.getString(0);
					Message.ConversationEntryMessageType messageType = parseMessageType(cursor.getString(1));
					MessageFormat.FormatType formatType = FormatTypeConverter.fromString(cursor.getString(2));
					String text = cursor.isNull(3) ? null : cursor.getString(3);
					String inReplyToMessageId = cursor.isNull(4) ? null : cursor.getString(4);
					MessageReason messageReason = cursor.isNull(5) ? null : parseMessageReason(cursor.getString(5));
					MessageRecord record = new MessageRecord(entryId, messageType, formatType, text, inReplyToMessageId, messageReason);
					CarouselCardData attachment = (CarouselCardData) attachments.get(cursor.getString(0));
					ArrayList optionItemList = (ArrayList) optionItems.get(cursor.getString(0));
					ArrayList selectedOptionList = (ArrayList) selectedOptions.get(cursor.getString(0));
					CarouselData carousel = (CarouselData) carousels.get(cursor.getString(0));
					RichLinkInfo richLink = (RichLinkInfo) richLinks.get(cursor.getString(0));
					WebViewData webView = (WebViewData) webViews.get(cursor.getString(0));
					FormInputsBundle formInput = (FormInputsBundle) formInputs.get(cursor.getString(0));
					FormResultBundle formResponse = (FormResultBundle) formResponses.get(cursor.getString(0));
					// The result is stored under the replied-to id. If several messages reply to
					// the same id, each overwrites the last, so the final cursor row is kept.
					map.put(key, new MessageBundle(record, attachment, optionItemList, selectedOptionList, carousel, richLink, webView, formInput, formResponse));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * List loader keyed by string `parentId`. It appends each `DatabaseOptionItem` whose parent
	 * matches. `loadMessages` passes message entry ids as parents, and `loadParticipantMenus`
	 * passes menu entry ids.
	 */
	private void loadOptionItemsByParent(androidx.collection.a_2 map) {
		Set keys = map.keySet();
		if (keys.isEmpty()) {
			return;
		}
		if (map.size() > 999) {
			w8.d_2.a(map, true, chunk -> optionItemsCallback((androidx.collection.a_2) chunk));
			return;
		}
		StringBuilder builder = w8.e_2.b();
		builder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (");
		int size = keys.size();
		w8.e_2.a(builder, size);
		u_2 query = u_2.c(builder.append(")").toString(), size);
		int argIndex = 1;
		for (String key : (Set<String>) keys) {
			query.H0(argIndex, key);
			argIndex++;
		}
		Cursor cursor = w8.b_2.e(database, query, false, null);
		try {
			int parentIdIndex = w8.a_2.d(cursor, "parentId");
			if (parentIdIndex == -1) {
				return;
			}
			while (cursor.moveToNext()) {
				ArrayList options = (ArrayList) map.get(cursor.getString(parentIdIndex));
				if (options != null) {
					String optionId = cursor.getString(0);
					String title = cursor.isNull(1) ? null : cursor.getString(1);
					MessageFormat.FormatType type = FormatTypeConverter.fromString(cursor.getString(2));
					int sortId = cursor.getInt(3);
					String optionValue = cursor.isNull(4) ? null : cursor.getString(4);
					String parentId = cursor.getString(5);
					options.add(new OptionValueData(optionId, title, type, sortId, optionValue, parentId));
				}
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns a paged source over one conversation's entries. Each page is turned into
	 * `StoredEntry` objects by `n`, which loads every related row for the page's entries before
	 * building the results.
	 */
	@Override
	public n0_2 entriesPagingSource(UUID conversationId) {
		// One bound parameter, the conversation id. Ordering by `timestamp DESC` puts the newest
		// entry first on each page.
		u_2 query = u_2.c("SELECT * FROM DatabaseConversationEntry WHERE conversationId = ? ORDER BY timestamp DESC", 1);
		query.g1(1, w8.h_2.b(conversationId));
		// The table names passed with the query cover every table that the row conversion below
		// reads, from the participant cross-reference through `DatabaseConversationEntry` itself.
		return new u8.a_2(query, database, "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant",
				"DatabaseAttachment", "DatabaseOptionItem", "DatabaseChoicesResponse",
				"DatabaseItemWithInteractionsCrossRef", "DatabaseItemWithInteractions", "DatabaseCarousel",
				"DatabaseRichLink", "DatabaseWebView", "DatabaseFormOptionItemCrossRef", "DatabaseSelectInput",
				"DatabaseDatePickerInput", "DatabaseTextInput", "DatabaseSingleInputSection", "DatabaseFormInputs",
				"DatabaseFormOptionItemSelectionCrossRef", "DatabaseInputValue", "DatabaseRecordResult",
				"DatabaseFormError", "DatabaseFormResponse", "DatabaseMessage", "DatabaseEntriesParticipantCrossRef",
				"DatabaseParticipantMenu", "DatabaseEntries", "DatabaseRoutingResult", "DatabaseRoutingWorkResult",
				"DatabaseUnknownEntry", "DatabaseConversationEntry") {
			@Override
			protected List n(Cursor cursor) {
				// `SELECT *` fixes no column order, so each column is located by name once per
				// page and then read by that index.
				int senderDisplayNameIndex = w8.a_2.e(cursor, "senderDisplayName");
				int conversationIdIndex = w8.a_2.e(cursor, "conversationId");
				int identifierIndex = w8.a_2.e(cursor, "identifier");
				int entryTypeIndex = w8.a_2.e(cursor, "entryType");
				int transcriptedTimestampIndex = w8.a_2.e(cursor, "transcriptedTimestamp");
				int timestampIndex = w8.a_2.e(cursor, "timestamp");
				int statusIndex = w8.a_2.e(cursor, "status");
				int entryIdIndex = w8.a_2.e(cursor, "entryId");
				int isDirtyIndex = w8.a_2.e(cursor, "isDirty");
				int errorMessageIndex = w8.a_2.e(cursor, "errorMessage");
				int errorCodeIndex = w8.a_2.e(cursor, "errorCode");
				// Each map is keyed by `entryId`, except `identifierReplies`, which is keyed by
				// `identifier`. `entries` starts each key with an empty list, while the rest start
				// with a null value that the matching loader may replace.
				androidx.collection.a_2 participants = new androidx.collection.a_2();
				androidx.collection.a_2 messages = new androidx.collection.a_2();
				androidx.collection.a_2 entries = new androidx.collection.a_2();
				androidx.collection.a_2 replies = new androidx.collection.a_2();
				androidx.collection.a_2 identifierReplies = new androidx.collection.a_2();
				androidx.collection.a_2 routingResults = new androidx.collection.a_2();
				androidx.collection.a_2 routingWorkResults = new androidx.collection.a_2();
				androidx.collection.a_2 unknownEntries = new androidx.collection.a_2();
				while (cursor.moveToNext()) {
					participants.put(cursor.getString(entryIdIndex), null);
					messages.put(cursor.getString(entryIdIndex), null);
					String entriesKey = cursor.getString(entryIdIndex);
					if (!entries.containsKey(entriesKey)) {
						entries.put(entriesKey, new ArrayList<>());
					}
					replies.put(cursor.getString(entryIdIndex), null);
					identifierReplies.put(cursor.getString(identifierIndex), null);
					routingResults.put(cursor.getString(entryIdIndex), null);
					routingWorkResults.put(cursor.getString(entryIdIndex), null);
					unknownEntries.put(cursor.getString(entryIdIndex), null);
				}
				// The first pass has consumed the cursor, so it is rewound before the second pass.
				// The loaders run between the two passes.
				cursor.moveToPosition(-1);
				loadParticipants(participants);
				loadMessages(messages);
				loadEntries(entries);
				// Replies are looked up twice. For an entry with entryId E and identifier I,
				// `reply` is a message whose `inReplyToMessageId` is E, and `identifierReply` is
				// one whose `inReplyToMessageId` is I. Either may be null.
				loadMessagesByReply(replies);
				loadMessagesByReply(identifierReplies);
				loadRoutingResults(routingResults);
				loadRoutingWorkResults(routingWorkResults);
				loadUnknownEntries(unknownEntries);
				// The list is sized to the cursor's row count, since exactly one `StoredEntry` is
				// added per row.
				List list = new ArrayList<>(cursor.getCount());
				while (cursor.moveToNext()) {
					String senderDisplayName = cursor.getString(senderDisplayNameIndex);
					// The conversation id column is read as a blob and converted back to a `UUID`,
					// the reverse of how the binders store it.
					UUID entryConversationId = w8.h_2.a(cursor.getBlob(conversationIdIndex));
					String identifier = cursor.getString(identifierIndex);
					ConversationEntryType entryType = parseEntryType(cursor.getString(entryTypeIndex));
					Long transcriptedTimestamp;
					if (cursor.isNull(transcriptedTimestampIndex)) {
						transcriptedTimestamp = null;
					} else {
						transcriptedTimestamp = cursor.getLong(transcriptedTimestampIndex);
					}
					long timestamp = cursor.getLong(timestampIndex);
					// The stored int goes back through the same converter the binders and
					// `updateStatus` use, so the three must agree on the numbering.
					ConversationEntryStatus status = ConversationEntryStatusConverter.fromInt(cursor.getInt(statusIndex));
					String entryId = cursor.getString(entryIdIndex);
					boolean isDirty = cursor.getInt(isDirtyIndex) != 0;
					ConversationEntryError error;
					// Mirrors the write side: only when both error columns are null is the error
					// null. If either column has a value, the error is built with the other part
					// left null.
					if (cursor.isNull(errorMessageIndex) && cursor.isNull(errorCodeIndex)) {
						error = null;
					} else {
						String errorMessage;
						if (cursor.isNull(errorMessageIndex)) {
							errorMessage = null;
						} else {
							errorMessage = cursor.getString(errorMessageIndex);
						}
						Integer errorCode;
						if (cursor.isNull(errorCodeIndex)) {
							errorCode = null;
						} else {
							errorCode = cursor.getInt(errorCodeIndex);
						}
						error = new ConversationEntryError(errorMessage, errorCode);
					}
					DatabaseConversationEntry entry = new DatabaseConversationEntry(senderDisplayName, entryConversationId, identifier, entryType, transcriptedTimestamp, timestamp, status, error, entryId, isDirty);
					Participant2 participant = (Participant2) participants.get(cursor.getString(entryIdIndex));
					MessageBundle message = (MessageBundle) messages.get(cursor.getString(entryIdIndex));
					ArrayList entryList = (ArrayList) entries.get(cursor.getString(entryIdIndex));
					MessageBundle reply = (MessageBundle) replies.get(cursor.getString(entryIdIndex));
					MessageBundle identifierReply = (MessageBundle) identifierReplies.get(cursor.getString(identifierIndex));
					RoutingResult routingResult = (RoutingResult) routingResults.get(cursor.getString(entryIdIndex));
					RoutingWorkResult routingWorkResult = (RoutingWorkResult) routingWorkResults.get(cursor.getString(entryIdIndex));
					UnknownEntry unknownEntry = (UnknownEntry) unknownEntries.get(cursor.getString(entryIdIndex));
					// Entries keep the cursor's newest-first order. Related values that no loader
					// found stay null, apart from `entryList`, which is at least an empty list.
					list.add(new StoredEntry(entry, participant, message, entryList, reply, identifierReply, routingResult, routingWorkResult, unknownEntry));
				}
				return list;
			}
		};
	}

	/**
	 * Runs the insert-or-replace adapter on the calling thread and returns the row id it gives
	 * back. `database.d()` and `database.e()` run before the try block, `database.E()` runs only
	 * after the insert succeeds, and the finally block runs `database.i()` whether or not the
	 * insert throws.
	 */
	@Override
	public long insertOrReplace(DatabaseConversationEntry entry) {
		database.d();
		database.e();
		long rowId;
		try {
			rowId = insertOrReplaceAdapter.k(entry);
			database.E();
		} finally {
			database.i();
		}
		return rowId;
	}

	/**
	 * Wraps the error update in a `Callable` and passes it, with the `Continuation`, to Room's
	 * helper, so the method returns whatever that helper returns rather than the row count itself.
	 */
	@Override
	public Object updateError(String entryId, String errorMessage, Integer errorCode, Continuation continuation) {
		return androidx.room.a_2.c(database, true, new Callable() {
			@Override
			public Integer call() {
				k_2 statement = updateErrorStatement.b();
				// A null message or code takes its own branch. Passing nulls records an entry with
				// no error details, and the paging reader then reads that as a null error.
				String message = errorMessage;
				if (message == null) {
					statement.z1(1);
				} else {
					statement.H0(1, message);
				}
				Integer code = errorCode;
				if (code == null) {
					statement.z1(2);
				} else {
					statement.b1(2, code.intValue());
				}
				// The same string fills both the `entryId` and `identifier` positions, so a caller
				// may pass either id and still reach the row.
				statement.H0(3, entryId);
				statement.H0(4, entryId);
				Integer updatedRows;
				try {
					database.e();
					try {
						updatedRows = statement.G();
						database.E();
					} finally {
						database.i();
					}
				} finally {
					// The outer finally gives the statement back through `updateErrorStatement.h`
					// even when the update or the inner calls throw. The inner finally runs
					// `database.i()` after each attempt.
					updateErrorStatement.h(statement);
				}
				return updatedRows;
			}
		}, continuation);
	}

	/**
	 * Same structure as `updateError`, but for the guarded status update. The returned Integer is
	 * the value the statement's execution yields.
	 */
	@Override
	public Object updateStatus(String entryId, ConversationEntryStatus status, Continuation continuation) {
		return androidx.room.a_2.c(database, true, new Callable() {
			@Override
			public Integer call() {
				k_2 statement = updateStatusStatement.b();
				ConversationEntryStatusConverter statusConverter = ConversationEntryStatusConverter.INSTANCE;
				statement.b1(1, ConversationEntryStatusConverter.toInt(status));
				statement.H0(2, entryId);
				statement.H0(3, entryId);
				// The new status int is bound twice: at position 1 as the value to write, and at
				// position 4 as the upper bound of the guard. A row already at a higher status
				// other than 1 is left unchanged.
				statement.b1(4, ConversationEntryStatusConverter.toInt(status));
				Integer updatedRows;
				try {
					database.e();
					try {
						updatedRows = statement.G();
						database.E();
					} finally {
						database.i();
					}
				} finally {
					updateStatusStatement.h(statement);
				}
				return updatedRows;
			}
		}, continuation);
	}
}
