package engine.app.socket;

/**
 * Hears the answer of one engine request (EngineApiController), on the main thread.
 */
public interface Response {
    // The decrypted JSON answer; fromServer is true when it came from the engine server.
    void onResponseObtained(Object response, int requestCode, boolean fromServer);

    void onErrorObtained(String errorMsg, int requestCode);
}
