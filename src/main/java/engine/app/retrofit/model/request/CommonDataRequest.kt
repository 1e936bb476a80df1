/*
 * Wraps a single String payload in the data field of a request.
 */
package engine.app.retrofit.model.request

data class CommonDataRequest(
    val data: String
)
