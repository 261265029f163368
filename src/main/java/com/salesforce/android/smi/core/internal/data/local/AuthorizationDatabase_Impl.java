/*
 * Opens the authorization SQLite store, checks its one table's schema and hands out a shared
 * AuthTokenDao. h builds a t_2 from the configuration, an anonymous callback and two fixed hex
 * strings, then passes it through a builder to configuration.c to get the y8.h_2 handle. The
 * callback creates or drops DatabaseAuthorizationToken, records db in a_5, calls x, forwards
 * events to each entry of the list field h, and compares the live columns with the expected ones.
 * g ties the table to an InvalidationTracker, and authTokenDao builds the DAO on first use.
 */
package com.salesforce.android.smi.core.internal.data.local;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.InvalidationTracker;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import app.conversation.AuthTokenDao;
import app.conversation.AuthTokenDaoBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s8.r_2;
import s8.t_2;

@SuppressWarnings("unchecked")
@Instrumented
public final class AuthorizationDatabase_Impl extends AuthorizationDatabase {
  /**
   * Read without locking in authTokenDao, so volatile makes a DAO written inside the synchronized
   * block visible to other threads once it is non-null.
   */
  private volatile AuthTokenDaoBase _authTokenDaoBase;

  @Override
  protected y8.h_2 h(s8.g_2 configuration) {
    final t_2 _openHelper = new t_2(configuration, new t_2.b_2(1) {
      @Override
      public void a(y8.g_2 db) {
        // The primary key is isAuthenticated, so the table holds at most one row per distinct
        // value of that column. An SQLiteDatabase handle goes through
        // SQLiteInstrumentation.execSQL, any other through db.B.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))"); } else {db.B("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))");} 
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); } else {db.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");} 
        // The value stored under id 42 is the same literal as the first hex string passed to t_2
        // at the end of h; keep the two identical when either changes.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')"); } else {db.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')");} 
      }

      @Override
      public void b(y8.g_2 db) {
        // Drops only the token table, then calls b on each entry of the list field h, skipping a
        // null list; c and d loop over h the same way.
        if((Object) db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL( (SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `DatabaseAuthorizationToken`"); } else {db.B("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`");} 
        if (AuthorizationDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AuthorizationDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((r_2.b_2) AuthorizationDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(y8.g_2 db) {
        if (AuthorizationDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AuthorizationDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((r_2.b_2) AuthorizationDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(y8.g_2 db) {
        // a_5 is set and x is called before any entry in h gets c, so those entries run after both
        // steps.
        AuthorizationDatabase_Impl.this.a_5 = db;
        AuthorizationDatabase_Impl.this.x(db);
        if (AuthorizationDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AuthorizationDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((r_2.b_2) AuthorizationDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(y8.g_2 db) {}

      @Override
      public void f(y8.g_2 db) {
        // e does nothing, while f hands db to w8.b_2.b.
        w8.b_2.b(db);
      }

      @Override
      public t_2.c_2 g(y8.g_2 db) {
        // Mirrors the CREATE TABLE in a: the fourth argument is 1 only for isAuthenticated, the
        // one primary-key column, and the fifth repeats each declared default.
        final HashMap<String, w8.f_2.a_2> _columnsDatabaseAuthorizationToken = new HashMap<String, w8.f_2.a_2>(4);
        _columnsDatabaseAuthorizationToken.put("jwt", new w8.f_2.a_2("jwt", "TEXT", true, 0, null, 1));
        _columnsDatabaseAuthorizationToken.put("refreshToken", new w8.f_2.a_2("refreshToken", "TEXT", true, 0, null, 1));
        _columnsDatabaseAuthorizationToken.put("lastEventId", new w8.f_2.a_2("lastEventId", "TEXT", true, 0, "'0'", 1));
        _columnsDatabaseAuthorizationToken.put("isAuthenticated", new w8.f_2.a_2("isAuthenticated", "INTEGER", true, 1, "false", 1));
        final HashSet _foreignKeysDatabaseAuthorizationToken = new HashSet(0);
        final HashSet _indicesDatabaseAuthorizationToken = new HashSet(0);
        final w8.f_2 _infoDatabaseAuthorizationToken = new w8.f_2("DatabaseAuthorizationToken", _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken);
        final w8.f_2 _existingDatabaseAuthorizationToken = w8.f_2.a(db, "DatabaseAuthorizationToken");
        // Any difference, such as a stored lastEventId lacking its '0' default, yields a c_2 with
        // false and a message showing expected and found info; no foreign keys or indexes are
        // expected.
        if (! _infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return new t_2.c_2(false, "DatabaseAuthorizationToken(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseAuthorizationToken).\n"
                  + " Expected:\n" + _infoDatabaseAuthorizationToken + "\n"
                  + " Found:\n" + _existingDatabaseAuthorizationToken);
        }
        return new t_2.c_2(true, null);
      }
    }, "011ff6707b1816ff75f2855ad308d145", "ebf4a29c7fa16934910b96b8c4b27ad2");
    // Passes configuration's a and b fields and the open helper through the builder;
    // configuration.c turns the result into the returned handle.
    final y8.h_2.b_2 _sqlhConfig = y8.h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openHelper)
        .b();
    final y8.h_2 _db = configuration.c.a(_sqlhConfig);
    return _db;
  }

  @Override
  protected InvalidationTracker g() {
    // Empty shadow-table and view maps, so the tracker follows only DatabaseAuthorizationToken.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseAuthorizationToken");
  }

  /**
   * Both j and p return new empty collections, and j ignores its map.
   */
  @Override
  public List j(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set p() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _daoImplementationsMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoImplementationsMap.put(AuthTokenDaoBase.class, AuthTokenDao.getRequiredConverters());
    return _daoImplementationsMap;
  }

  @Override
  public AuthTokenDaoBase authTokenDao() {
    // The fast path returns an existing DAO without locking; the second null check under the lock
    // means two racing first callers still share one AuthTokenDao built with this database.
    if (_authTokenDaoBase != null) {
      return _authTokenDaoBase;
    } else {
      synchronized(this) {
        if(_authTokenDaoBase == null) {
          _authTokenDaoBase = new AuthTokenDao(this);
        }
        return _authTokenDaoBase;
      }
    }
  }
}
