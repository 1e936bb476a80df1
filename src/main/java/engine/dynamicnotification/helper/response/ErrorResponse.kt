package engine.dynamicnotification.helper.response

// The error body of a failed notification request.
data class ErrorResponse(val status: String?, val message: String?)
