/*
 * Converts Apollo HTTP headers to OkHttp Headers, keeping order and repeated names.
 */
package headers

import okhttp3.Headers
import com.apollographql.apollo3.api.http.HttpHeader

fun List<HttpHeader>.toHeaders(): Headers {
    return Headers.Builder().apply {
        forEach { header: HttpHeader ->
            add(header.name, header.value)
        }
    }.build()
}
