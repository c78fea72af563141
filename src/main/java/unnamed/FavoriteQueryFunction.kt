/*
 * Acts as a one-argument function whose behavior kind selects, with value as its only stored
 * input. Kinds 0 to 3 work on a database: run value as raw SQL, delete a Favorite by id, list
 * Favorites whose textInput contains value, or load one Favorite by id. Kind 4 puts value before a
 * string. Each prepared statement is bound to value, stepped, and closed in a finally block, so it
 * is released even when binding, a column lookup or a row read throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollano.shortdrama.data.local.db.entity.Favorite
import io.ktor.http.HeadersBuilder

class FavoriteQueryFunction(private val value: String?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(_connection: Any?): Any? {
        // The argument's type depends on kind: a SupportSQLiteDatabase for 0, an SQLiteConnection
        // for 1 to 3, a String for 4 and a HeadersBuilder otherwise; a mismatch fails the cast
        // with ClassCastException.
        when(kind) {
            // Value must be non-null here, since the !! throws NullPointerException before any SQL
            // runs; the branch returns Unit because execSQL yields nothing.
            0 -> {
                (_connection as SupportSQLiteDatabase).execSQL(this.value!!)
                return Unit
            }
            1 -> {
                val _connection = _connection as SQLiteConnection
                // Returns the changed-row count read from the connection right after the single
                // step; an id with no matching row gives 0.
                val _stmt = _connection.prepare("DELETE FROM Favorite WHERE id = ?")
                try {
                    val _argIndex = 1
                    // A null value binds SQL NULL, and since a comparison with NULL is never true
                    // the delete then removes nothing.
                    if (value == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, value)
                    }
                    _stmt.step()
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val _connection = _connection as SQLiteConnection
                // The search term sits between '%' wildcards, so value abc matches any textInput
                // containing abc, and % or _ inside value keep their wildcard meaning; a null
                // value makes the whole pattern NULL, so no row matches and the list is empty.
                val _stmt = _connection.prepare("SELECT * FROM Favorite WHERE textInput LIKE '%' || ? || '%'")
                try {
                    val _argIndex = 1
                    if (value == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, value)
                    }
                    // Column positions are looked up by name once, before stepping; a missing
                    // column throws instead of reading another one.
                    val _columnIndexOfId =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTextInput =
                        getColumnIndexOrThrow(_stmt, "textInput")
                    val _columnIndexOfTextOutput =
                        getColumnIndexOrThrow(_stmt, "textOutput")
                    val _columnIndexOfSourceLang =
                        getColumnIndexOrThrow(_stmt, "sourceLang")
                    val _columnIndexOfTargetLang =
                        getColumnIndexOrThrow(_stmt, "targetLang")
                    val _columnIndexOfTime =
                        getColumnIndexOrThrow(_stmt, "time")
                    val _result = mutableListOf<Favorite>()
                    // Each step advances one row until it returns false; a query with no rows
                    // returns an empty list, not null.
                    while (_stmt.step()) {
                        val _item: Favorite
                        val _tmpId: Int
                        // The id is read as a long and narrowed with toInt, which keeps only the
                        // low 32 bits.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        // The four text columns are nullable: a NULL cell becomes null instead of
                        // being read with getText.
                        val _tmpTextInput: String?
                        if (_stmt.isNull(_columnIndexOfTextInput)) {
                            _tmpTextInput = null
                        } else {
                            _tmpTextInput = _stmt.getText(_columnIndexOfTextInput)
                        }
                        val _tmpTextOutput: String?
                        if (_stmt.isNull(_columnIndexOfTextOutput)) {
                            _tmpTextOutput = null
                        } else {
                            _tmpTextOutput = _stmt.getText(_columnIndexOfTextOutput)
                        }
                        val _tmpSourceLang: String?
                        if (_stmt.isNull(_columnIndexOfSourceLang)) {
                            _tmpSourceLang = null
                        } else {
                            _tmpSourceLang = _stmt.getText(_columnIndexOfSourceLang)
                        }
                        val _tmpTargetLang: String?
                        if (_stmt.isNull(_columnIndexOfTargetLang)) {
                            _tmpTargetLang = null
                        } else {
                            _tmpTargetLang = _stmt.getText(_columnIndexOfTargetLang)
                        }
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        // Constructor arguments follow the column reads: id, textInput,
                        // textOutput, sourceLang, targetLang, time.
                        _item = Favorite(_tmpId,_tmpTextInput,_tmpTextOutput,_tmpSourceLang,_tmpTargetLang,_tmpTime)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Binds and maps columns as kind 2 does, but returns a single Favorite or null when no
            // row has that id, including when value is null.
            3 -> {
                val _connection = _connection as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM Favorite WHERE Favorite.id = ?")
                try {
                    val _argIndex = 1
                    if (value == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, value)
                    }
                    val _columnIndexOfId =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTextInput =
                        getColumnIndexOrThrow(_stmt, "textInput")
                    val _columnIndexOfTextOutput =
                        getColumnIndexOrThrow(_stmt, "textOutput")
                    val _columnIndexOfSourceLang =
                        getColumnIndexOrThrow(_stmt, "sourceLang")
                    val _columnIndexOfTargetLang =
                        getColumnIndexOrThrow(_stmt, "targetLang")
                    val _columnIndexOfTime =
                        getColumnIndexOrThrow(_stmt, "time")
                    // Only one step is taken, so only the first matching row is read and any later
                    // ones are ignored.
                    val _result: Favorite?
                    if (_stmt.step()) {
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpTextInput: String?
                        if (_stmt.isNull(_columnIndexOfTextInput)) {
                            _tmpTextInput = null
                        } else {
                            _tmpTextInput = _stmt.getText(_columnIndexOfTextInput)
                        }
                        val _tmpTextOutput: String?
                        if (_stmt.isNull(_columnIndexOfTextOutput)) {
                            _tmpTextOutput = null
                        } else {
                            _tmpTextOutput = _stmt.getText(_columnIndexOfTextOutput)
                        }
                        val _tmpSourceLang: String?
                        if (_stmt.isNull(_columnIndexOfSourceLang)) {
                            _tmpSourceLang = null
                        } else {
                            _tmpSourceLang = _stmt.getText(_columnIndexOfSourceLang)
                        }
                        val _tmpTargetLang: String?
                        if (_stmt.isNull(_columnIndexOfTargetLang)) {
                            _tmpTargetLang = null
                        } else {
                            _tmpTargetLang = _stmt.getText(_columnIndexOfTargetLang)
                        }
                        val _tmpTime: Long
                        _tmpTime = _stmt.getLong(_columnIndexOfTime)
                        _result = Favorite(_tmpId,_tmpTextInput,_tmpTextOutput,_tmpSourceLang,_tmpTargetLang,_tmpTime)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            4 -> {
                // Prefixes the given line with the stored value.
                val line = _connection as String
                // String concatenation turns a null value into the text null, so value null with
                // line x gives nullx.
                return this.value + line
            }
            else -> {
                val headersBuilder = _connection as HeadersBuilder
                // This branch handed the headers to a Moloco SDK internal, which is not in this
                // build and whose work no file shows; no caller builds this kind.
                throw UnsupportedOperationException("Moloco header setup for $headersBuilder is not in this build")
            }
        }
    }
}
