package headers

import okhttp3.Headers
import ub.e_2

/**
 * Uses add rather than set, so repeated names are all kept in list order.
 */
fun List<e_2>.toHeaders(): Headers {
    return Headers.Builder().apply {
        forEach { header: e_2 ->
            add(header.a(), header.b())
        }
    }.build()
}
