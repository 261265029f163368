/*
 * Builds an OkHttp response standing for a messaging Result, always over HTTP/1.1 and for the
 * request given.
 */
package app.interceptors

import com.salesforce.android.smi.common.api.Result
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException

/**
 * The response that stands for a result that failed: the HTTP status the service gave, else 500,
 * with the failure's message as its body.
 */
fun Result<*>.toErrorResponse(request: Request): Response {
    val exception = (this as? Result.Error)?.exception
    // A result that is not an Error has no exception, so it too becomes status 500 with the body
    // "No result".
    val code = (exception as? HttpException)?.code() ?: 500
    val message = exception?.message ?: "No result"
    return Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message(message)
        .body(message.toResponseBody())
        .build()
}
