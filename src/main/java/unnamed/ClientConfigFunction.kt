/*
 * A single Function1 whose behaviour is fixed by the id chosen at construction. Ids 4 through 8
 * run a SupportSQLiteStatement and return what it yields, and id 2 returns the length of a
 * CharSequence. Id 3 returns null. Every other id, including negatives and anything above 28, only
 * checks the argument's type and returns Unit. Every branch starts with a cast, so an argument of
 * the wrong type throws ClassCastException before anything else happens.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import io.ktor.client.request.HttpRequestBuilder
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * id never changes, so one instance always takes the same branch.
 */
class ClientConfigFunction(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // Nothing is set on the connection; only its type is checked.
                p1 as HttpsURLConnection
                return Unit
            }

            1 -> {
                p1 as HttpURLConnection
                return Unit
            }

            2 -> {
                val text = p1 as CharSequence
                // Returns an Int, for example 5 for "hello".
                return text.length
            }

            3 -> {
                // Unlike the other branches that do nothing, this one returns null rather than
                // Unit.
                p1 as SupportSQLiteDatabase
                return null
            }

            4 -> {
                val statement = p1 as SupportSQLiteStatement
                // Returns the first column of the first result row as a long.
                return statement.simpleQueryForLong()
            }

            5 -> {
                val statement = p1 as SupportSQLiteStatement
                // Same kind of query, but the first column comes back as a String that may be
                // null.
                return statement.simpleQueryForString()
            }

            6 -> {
                val statement = p1 as SupportSQLiteStatement
                // Returns how many rows the UPDATE or DELETE changed.
                return statement.executeUpdateDelete()
            }

            7 -> {
                val statement = p1 as SupportSQLiteStatement
                // Returns the new row id, or -1 if the insert failed.
                return statement.executeInsert()
            }

            8 -> {
                val statement = p1 as SupportSQLiteStatement
                // Used for statements with no result; the branch returns Unit.
                return statement.execute()
            }

            9 -> {
                // Ids 9 through 28 and the else branch all take an HttpRequestBuilder and leave it
                // unchanged.
                p1 as HttpRequestBuilder
                return Unit
            }

            10 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            11 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            12 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            13 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            14 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            15 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            16 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            17 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            18 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            19 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            20 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            21 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            22 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            23 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            24 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            25 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            26 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            27 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            28 -> {
                p1 as HttpRequestBuilder
                return Unit
            }

            else -> {
                // Reached for id 29 and above and for negative ids. Such an id throws only if the
                // argument is not an HttpRequestBuilder.
                p1 as HttpRequestBuilder
                return Unit
            }
        }
    }
}
