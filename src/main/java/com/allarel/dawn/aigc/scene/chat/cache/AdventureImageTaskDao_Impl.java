/*
 * Implements the AdventureImageTaskDao suspend operations on the chat_adventure_img_task table
 * with Room, mapping each row to an AdventureImageTaskEntity. Every method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until it has run and then resumes with its
 * result. Writes pass true and open their own transaction, while reads pass false together with a
 * cancellation signal. The constructor prepares the reusable insert, update and delete-by-taskId
 * statements, and the two queries build a fresh RoomSQLiteQuery on each call. Only the imgs column
 * needs conversion: imgConverters turns the Works list into a string on write and back on read,
 * keeping null as SQL NULL both ways.
 */
package com.allarel.dawn.aigc.scene.chat.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allarel.dawn.aigc.scene.chat.http.Works;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AdventureImageTaskDao_Impl extends AdventureImageTaskDao {
  /**
   * Shared by every statement and query; each transaction below begins and ends on this database.
   */
  private final RoomDatabase db;

  /**
   * One converter instance serves both binding adapters and both read loops.
   */
  private final ImgConverters imgConverters = new ImgConverters();

  private final EntityInsertionAdapter<AdventureImageTaskEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<AdventureImageTaskEntity> updateAdapter;

  /**
   * Each use must acquire the statement and later release it, so the compiled form can be handed
   * out again.
   */
  private final SharedSQLiteStatement deleteByTaskIdStatement;

  public AdventureImageTaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AdventureImageTaskEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing the whole batch.
        // nullif(?, 0) stores a pid of 0 as NULL rather than 0. The eleven placeholders follow the
        // column list, matching bind positions 1 to 11.
        return "INSERT OR IGNORE INTO `chat_adventure_img_task` (`id`,`taskInterval`,`createTimestamp`,`roleId`,`messageId`,`taskId`,`usrId`,`status`,`taskType`,`imgs`,`pid`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdventureImageTaskEntity entity) {
        // Bind positions follow the query's column order. The String columns are bound with
        // bindString and no null check, so id, roleId, messageId, taskId and usrId must be
        // non-null here.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getTaskInterval());
        statement.bindLong(3, entity.getCreateTimestamp());
        statement.bindString(4, entity.getRoleId());
        statement.bindString(5, entity.getMessageId());
        statement.bindString(6, entity.getTaskId());
        statement.bindString(7, entity.getUsrId());
        statement.bindLong(8, entity.getStatus());
        statement.bindLong(9, entity.getTaskType());
        // A null list, or a null result from the converter, is bound as SQL NULL; otherwise the
        // converted string is bound.
        final String _tmp;
        if (entity.getImgs() == null) {
          _tmp = null;
        } else {
          _tmp = imgConverters.objectToString(entity.getImgs());
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        // A pid of 0 reaches nullif in the query and is written as NULL.
        statement.bindLong(11, entity.getPid());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AdventureImageTaskEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, pid included, is overwritten, and the WHERE clause picks the row by pid.
        // OR ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `chat_adventure_img_task` SET `id` = ?,`taskInterval` = ?,`createTimestamp` = ?,`roleId` = ?,`messageId` = ?,`taskId` = ?,`usrId` = ?,`status` = ?,`taskType` = ?,`imgs` = ?,`pid` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdventureImageTaskEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getTaskInterval());
        statement.bindLong(3, entity.getCreateTimestamp());
        statement.bindString(4, entity.getRoleId());
        statement.bindString(5, entity.getMessageId());
        statement.bindString(6, entity.getTaskId());
        statement.bindString(7, entity.getUsrId());
        statement.bindLong(8, entity.getStatus());
        statement.bindLong(9, entity.getTaskType());
        final String _tmp;
        if (entity.getImgs() == null) {
          _tmp = null;
        } else {
          _tmp = imgConverters.objectToString(entity.getImgs());
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        statement.bindLong(11, entity.getPid());
        // Position 12 feeds the WHERE pid, so the row is matched by the same pid it is rewritten
        // with. An entity whose pid matches no row changes nothing and raises no error.
        statement.bindLong(12, entity.getPid());
      }
    };
    this.deleteByTaskIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM chat_adventure_img_task WHERE taskId = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because ImgConverters is created directly in this class rather than supplied to the
    // database.
    return Collections.emptyList();
  }

  @Override
  public Object deleteByTaskId(final String taskId, final Continuation<? super Integer> $completion)
      {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is bound before the transaction opens. The outer finally releases it even
        // when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = deleteByTaskIdStatement.acquire();
        _stmt.bindString(1, taskId);
        try {
          db.beginTransaction();
          try {
            // Returns the number of rows removed: for example, 3 when three rows share the taskId
            // and 0 when none do.
            final Integer _result = _stmt.executeUpdateDelete();
            // Reached only after the delete returns. Without it, endTransaction rolls the delete
            // back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteByTaskIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByTaskId(final String taskId,
      final Continuation<? super List<AdventureImageTaskEntity>> $completion) {
    final String _sql = "select * from chat_adventure_img_task WHERE taskId = ?";
    // A pooled query with one argument slot. It is released in the Callable's finally once the
    // rows are read, so it serves a single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, taskId);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AdventureImageTaskEntity>>() {
      @Override
      @NonNull
      public List<AdventureImageTaskEntity> call() throws Exception {
        // maybeCopy is false, so rows are read straight from the cursor the database returns.
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Indexes are found by name because the query is select *. getColumnIndexOrThrow throws
          // if a column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInterval");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUsrId = CursorUtil.getColumnIndexOrThrow(_cursor, "usrId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          // Sized to the row count. With no matching row the loop never runs and an empty list,
          // not null, is returned.
          final List<AdventureImageTaskEntity> _result = new ArrayList<AdventureImageTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdventureImageTaskEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpTaskInterval;
            _tmpTaskInterval = _cursor.getInt(_cursorIndexOfTaskInterval);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final String _tmpRoleId;
            _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final String _tmpUsrId;
            _tmpUsrId = _cursor.getString(_cursorIndexOfUsrId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTaskType;
            _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
            final List<Works> _tmpImgs;
            final String _tmp;
            // isNull is checked first so that a NULL imgs column becomes a null list and never
            // reaches the converter.
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImgs);
            }
            if (_tmp == null) {
              _tmpImgs = null;
            } else {
              _tmpImgs = imgConverters.stringToObject(_tmp);
            }
            final long _tmpPid;
            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            // Arguments follow the entity constructor's order: id, taskInterval, createTimestamp,
            // roleId, messageId, taskId, usrId, status, taskType, imgs, pid.
            _item = new AdventureImageTaskEntity(_tmpId,_tmpTaskInterval,_tmpCreateTimestamp,_tmpRoleId,_tmpMessageId,_tmpTaskId,_tmpUsrId,_tmpStatus,_tmpTaskType,_tmpImgs,_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTasks(final String usrId,
      final Continuation<? super List<AdventureImageTaskEntity>> $completion) {
    // Same read path as getByTaskId, filtered on usrId instead. For example, a user with two
    // stored rows gets a two-element list.
    final String _sql = "select * from chat_adventure_img_task WHERE usrId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, usrId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AdventureImageTaskEntity>>() {
      @Override
      @NonNull
      public List<AdventureImageTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInterval");
          final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUsrId = CursorUtil.getColumnIndexOrThrow(_cursor, "usrId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final List<AdventureImageTaskEntity> _result = new ArrayList<AdventureImageTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdventureImageTaskEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpTaskInterval;
            _tmpTaskInterval = _cursor.getInt(_cursorIndexOfTaskInterval);
            final long _tmpCreateTimestamp;
            _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
            final String _tmpRoleId;
            _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final String _tmpUsrId;
            _tmpUsrId = _cursor.getString(_cursorIndexOfUsrId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpTaskType;
            _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
            final List<Works> _tmpImgs;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImgs)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImgs);
            }
            if (_tmp == null) {
              _tmpImgs = null;
            } else {
              _tmpImgs = imgConverters.stringToObject(_tmp);
            }
            final long _tmpPid;
            _tmpPid = _cursor.getLong(_cursorIndexOfPid);
            _item = new AdventureImageTaskEntity(_tmpId,_tmpTaskInterval,_tmpCreateTimestamp,_tmpRoleId,_tmpMessageId,_tmpTaskId,_tmpUsrId,_tmpStatus,_tmpTaskType,_tmpImgs,_tmpPid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<AdventureImageTaskEntity> imageTask,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The whole list goes in one transaction, so if any insert throws, none of the rows is
        // kept.
        db.beginTransaction();
        try {
          // Returns one row id per entity in input order. A row skipped by OR IGNORE yields -1.
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(imageTask);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AdventureImageTaskEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle's count of changed rows is dropped here, so the caller learns of failure only
          // through an exception.
          updateAdapter.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }
}
