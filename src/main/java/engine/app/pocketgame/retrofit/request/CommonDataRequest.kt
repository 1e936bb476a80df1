package engine.app.pocketgame.retrofit.request

class CommonDataRequest {

    // The request carries no data, so every instance equals every other one
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The type check also rejects null, so equals(null) is false.
        if (other !is CommonDataRequest) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "CommonDataRequest(data=null)"
    }
}
