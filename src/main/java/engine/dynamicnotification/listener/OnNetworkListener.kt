package engine.dynamicnotification.listener

// The outcome of one notification request: the HTTP code with the body, or an error code (-1 transport, -3 offline).
interface OnNetworkListener {
    fun onSuccess(statusCode: Int, data: Any?)
    fun onError(statusCode: Int)
}
