/*
 * Moves the schema from version 1 to 2 by adding columns only: error text and code on conversation
 * entries, and a failure reason plus wait-time fields on routing results. Each ALTER goes through
 * SQLiteInstrumentation.execSQL for an SQLiteDatabase handle and through db.B otherwise.
 */
package com.salesforce.android.smi.core.internal.data.local;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

final class Migration1To2 extends t8.b_2 {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void a(y8.g_2 db) {
        // Both error columns are nullable, so entries already stored read NULL for them.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorMessage` TEXT DEFAULT NULL"); } else {db.B("ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorMessage` TEXT DEFAULT NULL");};
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorCode` INTEGER DEFAULT NULL"); } else {db.B("ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `errorCode` INTEGER DEFAULT NULL");};
        // SQLite only adds a NOT NULL column when it has a non-null default, so existing routing
        // results get an empty failureReason.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `failureReason` TEXT NOT NULL DEFAULT ''"); } else {db.B("ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `failureReason` TEXT NOT NULL DEFAULT ''");};
        // isEWTRequested and estimatedWaitTimeInSeconds stay NULL on rows written before the
        // upgrade.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `isEWTRequested` INTEGER DEFAULT NULL"); } else {db.B("ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `isEWTRequested` INTEGER DEFAULT NULL");};
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `estimatedWaitTimeInSeconds` INTEGER DEFAULT NULL"); } else {db.B("ALTER TABLE `DatabaseRoutingResult` ADD COLUMN `estimatedWaitTimeInSeconds` INTEGER DEFAULT NULL");};
    }
}
