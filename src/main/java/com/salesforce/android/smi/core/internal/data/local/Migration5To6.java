/*
 * Moves the schema from version 5 to 6 by adding the DatabaseWebView table and two indexes over
 * it, each statement routed through SQLiteInstrumentation.execSQL for an SQLiteDatabase handle and
 * through db.B otherwise.
 */
package com.salesforce.android.smi.core.internal.data.local;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

final class Migration5To6 extends t8.b_2 {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void a(y8.g_2 db) {
        // Migrate add WebView dto
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )"); } else {db.B("CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )");}
        // Each web view belongs to a conversation entry through parentEntryId; with foreign keys
        // enforced, deleting the entry deletes its web views, while a change to the entry's
        // entryId is not carried over. This index covers lookups by parent.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)"); } else {db.B("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)");}
        // Since id alone is the primary key, every pair is unique anyway; the index lets SQLite
        // find a row by parentEntryId and id together from the index alone.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)"); } else {db.B("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)");}
    }
}
