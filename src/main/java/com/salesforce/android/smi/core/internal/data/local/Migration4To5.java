/*
 * Moves the schema from version 4 to 5 by adding a NOT NULL isDirty flag to
 * DatabaseConversationEntry; its default is true, so every entry stored before the upgrade reads
 * true.
 */
package com.salesforce.android.smi.core.internal.data.local;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

final class Migration4To5 extends t8.b_2 {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void a(y8.g_2 db) {
        // Migrate ConversationEntry dto to accommodate isDirty property
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `isDirty` INTEGER NOT NULL DEFAULT true"); } else {db.B("ALTER TABLE `DatabaseConversationEntry` ADD COLUMN `isDirty` INTEGER NOT NULL DEFAULT true");}
    }
}
