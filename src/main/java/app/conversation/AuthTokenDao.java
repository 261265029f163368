/*
 * Maps AuthTokenRecord and AuthStateUpdate objects onto the DatabaseAuthorizationToken table
 * through fixed SQL strings, each held by an adapter object built once in the constructor. Write
 * methods run their adapter inside a Room coroutine call with the transaction flag set. Each one
 * places the adapter call between __db.e() and __db.E() and ends with __db.i() in a finally block.
 * The lookup method instead reads one row through a cursor. The isAuthenticated flag is stored as
 * 1 or 0, and every update and delete matches rows on that flag rather than on a token value.
 */
package app.conversation;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import s8.i_2;
import s8.j_2;
import s8.r_2;
import s8.u_2;
import s8.x_2;

import y8.k_2;

import androidx.room.CoroutinesRoom;

import token.AuthTokenRecord;
import auth.AuthStateUpdate;

public final class AuthTokenDao extends AuthTokenDaoBase {

    /**
     * The same database handle is passed to every adapter and used by each coroutine block below.
     */
    private final r_2 __db;

    private final j_2 __insertionAdapterOfAuthTokenRecord;

    private final i_2 __deletionAdapterOfAuthTokenRecord;

    private final i_2 __updateAdapterOfAuthTokenRecord;

    private final i_2 __updateAdapterOfAuthStateUpdate;

    private final x_2 __preparedStmtOfDeleteAuthQuery;

    public AuthTokenDao(r_2 __db) {
        this.__db = __db;
        __insertionAdapterOfAuthTokenRecord = new j_2(__db) {
            @Override
            protected String e() {
                // INSERT OR IGNORE makes SQLite skip a row that conflicts with an existing one
                // instead of failing, so a duplicate insert leaves the stored row as it was.
                return "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (AuthTokenRecord) value);
            }

            protected void bind(k_2 stmt, AuthTokenRecord value) {
                stmt.H0(1, value.getJwt());
                stmt.H0(2, value.getRefreshToken());
                stmt.H0(3, value.getLastEventId());
                // The boolean is written as an integer, true as 1 and false as 0, which is the
                // encoding findByAuthenticated reads back with != 0.
                final int _tmp = value.isAuthenticated() ? 1 : 0;
                stmt.b1(4, _tmp);
            }
        };
        __deletionAdapterOfAuthTokenRecord = new i_2(__db) {
            @Override
            protected String e() {
                // Deletes by flag alone, so deleting a record whose isAuthenticated is true
                // removes every row holding 1, whatever its jwt or refreshToken.
                return "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (AuthTokenRecord) value);
            }

            protected void bind(k_2 stmt, AuthTokenRecord value) {
                final int _tmp = value.isAuthenticated() ? 1 : 0;
                stmt.b1(1, _tmp);
            }
        };
        __updateAdapterOfAuthTokenRecord = new i_2(__db) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (AuthTokenRecord) value);
            }

            protected void bind(k_2 stmt, AuthTokenRecord value) {
                stmt.H0(1, value.getJwt());
                stmt.H0(2, value.getRefreshToken());
                stmt.H0(3, value.getLastEventId());
                final int _tmp = value.isAuthenticated() ? 1 : 0;
                stmt.b1(4, _tmp);
                // The flag is bound twice, as the new value at index 4 and as the match key at
                // index 5, so this update never changes a row's flag; a record with
                // isAuthenticated false writes only into rows that already hold 0.
                final int _tmp_1 = value.isAuthenticated() ? 1 : 0;
                stmt.b1(5, _tmp_1);
            }
        };
        __updateAdapterOfAuthStateUpdate = new i_2(__db) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (AuthStateUpdate) value);
            }

            // The same double binding applies here: isAuthenticated goes to index 1 and index 3,
            // so on matching rows only lastEventId actually changes, and jwt and refreshToken are
            // left untouched.
            protected void bind(k_2 stmt, AuthStateUpdate value) {
                final int _tmp = value.isAuthenticated() ? 1 : 0;
                stmt.b1(1, _tmp);
                stmt.H0(2, value.getLastEventId());
                final int _tmp_1 = value.isAuthenticated() ? 1 : 0;
                stmt.b1(3, _tmp_1);
            }
        };
        this.__preparedStmtOfDeleteAuthQuery = new x_2(__db) {
            @Override
            public String e() {
                // Takes no parameters and deletes each row whose flag is 1, leaving rows with 0 in
                // place.
                String sql = "DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1";
                return sql;
            }
        };
    }

    @Override
    public Object insertAll(List tokens, Continuation continuation) {
        // The true argument asks Room to run the block as a transaction; the List the adapter
        // returns for the whole batch becomes the coroutine result.
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.e();
            try {
                List __result = __insertionAdapterOfAuthTokenRecord.l(tokens);
                // __db.E() is reached only if the adapter call returns normally; if it throws,
                // control jumps to finally and __db.i() runs without it.
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }, continuation);
    }

    @Override
    public Object insertEntity(Object entity, Continuation continuation) {
        // An argument that is not an AuthTokenRecord fails here with ClassCastException before any
        // database work starts.
        return insert((AuthTokenRecord) entity, continuation);
    }

    @Override
    public Object updateEntity(Object entity, Continuation continuation) {
        return update((AuthTokenRecord) entity, continuation);
    }

    @Override
    public Object updateAuthState(final AuthStateUpdate authStateUpdate, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.e();
            try {
                // The int the adapter returns is passed back unchanged as the coroutine result.
                int __result = __updateAdapterOfAuthStateUpdate.j(authStateUpdate);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }, continuation);
    }

    @Override
    public Object findByAuthenticated(boolean isAuthed, Continuation<? super AuthTokenRecord> continuation) {
        // With LIMIT 1, when several rows share the flag only the first row the cursor yields is
        // returned.
        final String _tmpSQL = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1";
        final u_2 _statement = u_2.c(_tmpSQL, 1);
        int _argIndex = 1;
        final int _tmp = isAuthed ? 1 : 0;
        _statement.b1(_argIndex, _tmp);
        final CancellationSignal _cancellationSignal = w8.b_2.a();
        // The false argument runs this read outside a transaction, and the cancellation signal is
        // handed to Room so cancelling the coroutine can stop the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
            final Cursor _cursor = w8.b_2.e(__db, _statement, false, null);
            try {
                // Each index is resolved from the column name string passed in, so reading does
                // not depend on the table's column order.
                final int _cursorIndexOfJwt = w8.a_2.e(_cursor, "jwt");
                final int _cursorIndexOfRefreshToken = w8.a_2.e(_cursor, "refreshToken");
                final int _cursorIndexOfLastEventId = w8.a_2.e(_cursor, "lastEventId");
                final int _cursorIndexOfIsAuthenticated = w8.a_2.e(_cursor, "isAuthenticated");
                final AuthTokenRecord _result;
                if (_cursor.moveToFirst()) {
                    final String _tmpJwt;
                    _tmpJwt = _cursor.getString(_cursorIndexOfJwt);
                    final String _tmpRefreshToken;
                    _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                    final String _tmpLastEventId;
                    _tmpLastEventId = _cursor.getString(_cursorIndexOfLastEventId);
                    final boolean _tmpIsAuthenticated;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsAuthenticated);
                    // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0
                    // gives false.
                    _tmpIsAuthenticated = _tmp_1 != 0;
                    _result = new AuthTokenRecord(_tmpJwt, _tmpRefreshToken, _tmpLastEventId, _tmpIsAuthenticated);
                } else {
                    // An empty result yields null rather than an exception, so callers must handle
                    // a missing token.
                    _result = null;
                }
                return _result;
            } finally {
                // Cleanup in finally runs even when reading a column throws, closing the cursor
                // first and then calling _statement.k().
                _cursor.close();
                _statement.k();
            }
        }, continuation);
    }

    public Object insert(final AuthTokenRecord token, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.e();
            try {
                // Returns the Long the adapter produces for this single record, inside the same
                // transaction bracket as insertAll.
                Long __result = __insertionAdapterOfAuthTokenRecord.k(token);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }, continuation);
    }

    public Object update(final AuthTokenRecord token, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.e();
            try {
                // Returns the int the adapter produces for the record matched by its flag.
                int __result = __updateAdapterOfAuthTokenRecord.j(token);
                __db.E();
                return __result;
            } finally {
                __db.i();
            }
        }, continuation);
    }

    /**
     * Returns the shared immutable empty list from Collections, typed as a raw List.
     */
    public static List emptyList() {
        List emptyList = Collections.emptyList();
        return emptyList;
    }

}
