/*
 * Moves the schema from version 3 to 4 by adding a NOT NULL isHidden flag to DatabaseDorveNoField;
 * the false default lets SQLite add it to a table with rows, and those rows read false.
 */
package com.salesforce.android.smi.core.internal.data.local;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

final class Migration3To4 extends t8.b_2 {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void a(y8.g_2 db) {
        // Migrate DorveNoField dto to accommodate isHidden property
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "ALTER TABLE `DatabaseDorveNoField` ADD COLUMN `isHidden` INTEGER NOT NULL DEFAULT false"); } else {db.B("ALTER TABLE `DatabaseDorveNoField` ADD COLUMN `isHidden` INTEGER NOT NULL DEFAULT false");}
    }
}
