/*
 * Upgrades a local SQLite schema in one fixed sequence of SQL statements. It first renames
 * DatabaseDevice to DatabaseNotificationToken, then rebuilds each other table it lists: it creates
 * a `_new_`-prefixed table with the target columns and constraints, copies the rows across, drops
 * the old table, renames the copy into place and recreates the indexes. A flag computed once
 * decides whether every statement goes through New Relic's SQLiteInstrumentation.execSQL for a
 * platform SQLiteDatabase or through the object's own B method, with the same SQL text on both
 * paths. After each table whose new definition declares a foreign key, w8.b_2.c receives the
 * database and that table's name, and the Migration6To7Spec helper runs last on the same database.
 */
package com.salesforce.android.smi.core.internal.data.local;

import android.database.sqlite.SQLiteDatabase;

import automigration.Migration6To7Spec;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Holds one field, the Migration6To7Spec helper, and one overriding method a that carries out the
 * whole schema change; the class is package-private and final, so only code in this package can
 * create it, and nothing can extend it.
 */
final class Migration6To7 extends t8.b_2 {

    /**
     * Created once per instance and used once, as the final call of a, after every rebuild and
     * rename has run, so whatever it does to the database sees the finished tables under their
     * final names.
     */
    private final t8.a_2 schemaHelper = new Migration6To7Spec();

    /**
     * Takes no arguments and passes the fixed pair 6 and 7 to the superclass constructor, the same
     * two numbers the class name carries; the SQL in a is written for exactly this pair, so
     * changing either number alone would pair these statements with a different schema.
     */
    public Migration6To7() {
        super(6, 7);
    }

    /**
     * Runs every statement in a fixed order on the given database, with no return, loop or catch
     * in between, so an exception thrown by any statement leaves a at that point and skips all
     * later statements, including the helper call at the end.
     */
    @Override
    public void a(y8.g_2 database) {
        // Platform databases are routed through New Relic's instrumented execSQL.
        final boolean isPlatformDatabase = (Object) database instanceof SQLiteDatabase;
        // Only a rename, not a rebuild. The table keeps its columns, rows and constraints, and its
        // indexes stay attached to it under their existing names. No w8.b_2.c call follows, unlike
        // the rebuilt tables that declare foreign keys.
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `DatabaseDevice` RENAME TO `DatabaseNotificationToken`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `DatabaseDevice` RENAME TO `DatabaseNotificationToken`");
        }
        // Starts the four-step rebuild used for each remaining table. SQLite's ALTER TABLE cannot
        // change keys or foreign keys in place, so the definition written in the CREATE becomes
        // the table's whole definition. Here DatabaseConversation gets identifier as its key and a
        // foreign key from developerName to DatabaseDeployment, with updates and deletes
        // cascading.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        // Lists the same four columns on both sides, so each value lands in its namesake. An old
        // row whose identifier repeats one already copied breaks the PRIMARY KEY, and a NULL
        // identifier or developerName breaks NOT NULL; either makes the statement fail and stops
        // the migration here.
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseConversation` (`identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`) SELECT `identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId` FROM `DatabaseConversation`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseConversation` (`identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`) SELECT `identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId` FROM `DatabaseConversation`");
        };
        // Dropping the old table also removes every index built on it. The rename below leaves a
        // table with no indexes, which is why the developerName index is created again afterwards.
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseConversation`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseConversation`");
        };
        // After this step the `_new_` name no longer exists. The final name now carries the new
        // definition and all copied rows, and later foreign keys that name DatabaseConversation
        // resolve to this table.
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseConversation` RENAME TO `DatabaseConversation`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseConversation` RENAME TO `DatabaseConversation`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)");
        };
        // Called after each rebuilt table whose new definition declares a FOREIGN KEY, and after
        // no other table: the three participant cross-reference tables,
        // DatabaseAuthorizationToken, DatabaseDorveNoField and DatabaseDeployment get no such
        // call. It receives the final table name, so it has to come after the rename and the index
        // creation.
        w8.b_2.c(database, "DatabaseConversation");
        // Keyed on the pair (identifier, subject). One conversation can list many subjects and one
        // subject many conversations, but each pair appears once: (c1, s1) and (c1, s2) can both
        // be stored, while a second (c1, s1) in the old table makes the copy fail. No foreign key
        // is declared, so no constraint ties these rows to DatabaseConversation.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) SELECT `identifier`,`subject` FROM `DatabaseConversationParticipantCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) SELECT `identifier`,`subject` FROM `DatabaseConversationParticipantCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseConversationParticipantCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseConversationParticipantCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseConversationParticipantCrossRef` RENAME TO `DatabaseConversationParticipantCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseConversationParticipantCrossRef` RENAME TO `DatabaseConversationParticipantCrossRef`");
        };
        // Both indexes name the final table, so they must follow the rename; the old table's
        // indexes were removed by the DROP above.
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)");
        };
        // Same rebuild for the entry-level cross reference, keyed on (entryId, subject). entryId
        // is TEXT, the type DatabaseConversationEntry gives its own entryId, but no foreign key
        // connects the two tables.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) SELECT `entryId`,`subject` FROM `DatabaseConversationEntryParticipantCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) SELECT `entryId`,`subject` FROM `DatabaseConversationEntryParticipantCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseConversationEntryParticipantCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseConversationEntryParticipantCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseConversationEntryParticipantCrossRef` RENAME TO `DatabaseConversationEntryParticipantCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseConversationEntryParticipantCrossRef` RENAME TO `DatabaseConversationEntryParticipantCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)");
        };
        // Unlike the other rebuilds, the rows come from a table with a different name,
        // DatabaseEntriesCrossRef. That table is dropped after the copy, so after this step only
        // the name DatabaseEntriesParticipantCrossRef exists. Code that still reads the old name
        // would find no table.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))");
        };
        // unitId is copied unchanged, so each row keeps pointing at the same unitId value. The
        // DatabaseEntries rebuild further down also copies unitId explicitly, so the numbers on
        // both sides still match after the migration.
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) SELECT `unitId`,`subject` FROM `DatabaseEntriesCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) SELECT `unitId`,`subject` FROM `DatabaseEntriesCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseEntriesCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseEntriesCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseEntriesParticipantCrossRef` RENAME TO `DatabaseEntriesParticipantCrossRef`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseEntriesParticipantCrossRef` RENAME TO `DatabaseEntriesParticipantCrossRef`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)");
        };
        // The new token table takes lastEventId and isAuthenticated with declared defaults and
        // uses isAuthenticated as its primary key. As a result it holds at most one row per
        // isAuthenticated value.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))");
        };
        // Only jwt and refreshToken are copied, so every copied row takes the defaults:
        // lastEventId '0' and isAuthenticated false. Since isAuthenticated is the key, all copied
        // rows share one key value, and the copy succeeds only if DatabaseAuth holds at most one
        // row. Two rows would collide on the key and make this statement fail.
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseAuthorizationToken` (`jwt`,`refreshToken`) SELECT `jwt`,`refreshToken` FROM `DatabaseAuth`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseAuthorizationToken` (`jwt`,`refreshToken`) SELECT `jwt`,`refreshToken` FROM `DatabaseAuth`");
        };
        // Removes the old authorization table for good. From this point only
        // DatabaseAuthorizationToken holds the jwt and refreshToken values.
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseAuth`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseAuth`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`");
        };
        // Entries are keyed on entryId alone and link to DatabaseConversation through
        // conversationId, a BLOB like that table's identifier. Updates and deletes cascade from
        // the conversation. DatabaseConversation already has its final name from the steps above,
        // so the foreign key resolves against the rebuilt table.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        // isDirty is listed in the copy, so its default of true applies only to later inserts that
        // leave the column out. An old row with NULL in isDirty or in any other NOT NULL column
        // makes this statement fail, because an explicit NULL does not fall back to the default.
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseConversationEntry`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseConversationEntry`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`");
        };
        // Can reject copied data. Two entries with conversationId c1 and transcriptedTimestamp 100
        // break it, while two with c1 and a NULL timestamp do not, because SQLite treats NULLs in
        // a unique index as distinct. If it fails, the remaining statements never run.
        if (!isPlatformDatabase) {
            database.B("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)");
        };
        // Makes identifier unique only within one conversation: (c1, "x") and (c2, "x") can both
        // be stored, but a second (c1, "x") cannot. Unlike the entryId key, this constraint can
        // reject rows the copy above accepted.
        if (!isPlatformDatabase) {
            database.B("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)");
        };
        w8.b_2.c(database, "DatabaseConversationEntry");
        // A message shares its entryId key with DatabaseConversationEntry and references it, so
        // each message belongs to exactly one entry, and deleting or rekeying the entry cascades
        // to the message. The referenced table already has its final name from the rebuild above.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseMessage`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseMessage`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseMessage` RENAME TO `DatabaseMessage`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseMessage` RENAME TO `DatabaseMessage`");
        };
        // entryId alone is already the primary key, so no two copied rows share an entryId, and
        // this unique pair index cannot reject the rows just copied. Later inserts are held to the
        // entryId key in any case.
        if (!isPlatformDatabase) {
            database.B("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)");
        };
        w8.b_2.c(database, "DatabaseMessage");
        // unitId is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates it whenever an
        // insert leaves it out. The copy below supplies the old values instead. Several rows may
        // share an entryId, which is indexed but not unique, and each row cascades with its
        // DatabaseConversationEntry row.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        if (!isPlatformDatabase) {
            // Listing unitId on both sides preserves every existing id rather than renumbering,
            // which keeps the unitId values stored in DatabaseEntriesParticipantCrossRef pointing
            // at the same rows.
            database.B("INSERT INTO `_new_DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseEntries`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseEntries`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseEntries` RENAME TO `DatabaseEntries`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseEntries` RENAME TO `DatabaseEntries`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)");
        };
        w8.b_2.c(database, "DatabaseEntries");
        // Routing results are keyed on id and hang off a DatabaseConversationEntry through
        // parentEntryId; one entry can own several results. isEWTRequested and
        // estimatedWaitTimeInSeconds are the only nullable columns.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        // failureReason is copied explicitly, so its declared default never applies here. An old
        // row with NULL failureReason would break NOT NULL and fail the statement, while later
        // inserts that omit the column get the default.
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseRoutingResult`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseRoutingResult`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseRoutingResult` RENAME TO `DatabaseRoutingResult`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseRoutingResult` RENAME TO `DatabaseRoutingResult`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)");
        };
        w8.b_2.c(database, "DatabaseRoutingResult");
        // Same parent as DatabaseRoutingResult: each work result has its own id and references
        // DatabaseConversationEntry.entryId. Deleting an entry cascades to its work results as
        // well.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseRoutingWorkResult`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseRoutingWorkResult`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseRoutingWorkResult` RENAME TO `DatabaseRoutingWorkResult`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseRoutingWorkResult` RENAME TO `DatabaseRoutingWorkResult`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)");
        };
        w8.b_2.c(database, "DatabaseRoutingWorkResult");
        // Attachments reference DatabaseMessage(entryId), not DatabaseConversationEntry directly,
        // so they cascade through the message. The key is the pair (id, parentEntryId): attachment
        // a1 can appear under entries e1 and e2 at once, but only once under each.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseAttachment`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseAttachment`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseAttachment` RENAME TO `DatabaseAttachment`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseAttachment` RENAME TO `DatabaseAttachment`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)");
        };
        w8.b_2.c(database, "DatabaseAttachment");
        // imageId alone is the primary key, so an image id can appear under only one message
        // across the whole table. A second old row with the same imageId, even under another
        // parentEntryId, makes the copy below fail.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseRichLink`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseRichLink`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseRichLink` RENAME TO `DatabaseRichLink`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseRichLink` RENAME TO `DatabaseRichLink`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)");
        };
        // imageId is already unique on its own, so the pair (parentEntryId, imageId) is unique for
        // every copied row, and this index cannot reject the data just copied.
        if (!isPlatformDatabase) {
            database.B("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)");
        };
        w8.b_2.c(database, "DatabaseRichLink");
        // Web views are keyed on id and reference DatabaseMessage(entryId) like attachments and
        // rich links. Of the copied columns, only formattedUrl may hold NULL.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseWebView`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseWebView`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseWebView` RENAME TO `DatabaseWebView`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseWebView` RENAME TO `DatabaseWebView`");
        };
        if (!isPlatformDatabase) {
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)");
        };
        // As with DatabaseRichLink, id is already the primary key, so this unique pair index
        // cannot reject the copied rows.
        if (!isPlatformDatabase) {
            database.B("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)");
        };
        w8.b_2.c(database, "DatabaseWebView");
        // The backticks let `order`, an SQL keyword, serve as a column name. The same quoting in
        // the INSERT and SELECT below keeps the copy from being parsed as an ORDER clause. Rows
        // are keyed on (name, conversationId).
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseDorveNoField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseDorveNoField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseDorveNoField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display`) SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabaseDorveNoField`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseDorveNoField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display`) SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabaseDorveNoField`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseDorveNoField`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseDorveNoField`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseDorveNoField` RENAME TO `DatabaseDorveNoField`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseDorveNoField` RENAME TO `DatabaseDorveNoField`");
        };
        if (!isPlatformDatabase) {
            // DatabaseDorveNoField declares no foreign key. conversationId is only indexed here,
            // and the fields are keyed together with name, so one conversation holds each field
            // name once.
            database.B("CREATE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_conversationId` ON `DatabaseDorveNoField` (`conversationId`)");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE INDEX IF NOT EXISTS `index_DatabaseDorveNoField_conversationId` ON `DatabaseDorveNoField` (`conversationId`)");
        };
        // developerName is both the primary key here and the column DatabaseConversation's foreign
        // key points at. SQLite needs that parent column to be a primary key or covered by a
        // unique index for the reference to resolve. A duplicated developerName in the old table
        // makes the copy fail.
        if (!isPlatformDatabase) {
            database.B("CREATE TABLE IF NOT EXISTS `_new_DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "CREATE TABLE IF NOT EXISTS `_new_DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))");
        };
        if (!isPlatformDatabase) {
            database.B("INSERT INTO `_new_DatabaseDeployment` (`developerName`,`organizationId`) SELECT `developerName`,`organizationId` FROM `DatabaseDeployment`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "INSERT INTO `_new_DatabaseDeployment` (`developerName`,`organizationId`) SELECT `developerName`,`organizationId` FROM `DatabaseDeployment`");
        };
        if (!isPlatformDatabase) {
            database.B("DROP TABLE `DatabaseDeployment`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "DROP TABLE `DatabaseDeployment`");
        };
        if (!isPlatformDatabase) {
            database.B("ALTER TABLE `_new_DatabaseDeployment` RENAME TO `DatabaseDeployment`");
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database), "ALTER TABLE `_new_DatabaseDeployment` RENAME TO `DatabaseDeployment`");
        };
        // The last step: it receives the database only after every rename, copy, drop and index
        // statement above has completed. An exception thrown by any earlier statement means this
        // call never happens.
        schemaHelper.a(database);
    }
}
