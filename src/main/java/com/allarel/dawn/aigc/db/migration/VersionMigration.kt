/*
 * Room migrations that each add one column: the nullable chapter on chat_msg, then taskType on
 * chat_adventure_img_task.
 */
package com.allarel.dawn.aigc.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE chat_msg ADD COLUMN chapter INTEGER DEFAULT NULL")
    }
}
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs the DEFAULT here so existing rows get 0 for the NOT NULL column.
        db.execSQL("ALTER TABLE chat_adventure_img_task ADD COLUMN taskType INTEGER NOT NULL DEFAULT 0")
    }
}
