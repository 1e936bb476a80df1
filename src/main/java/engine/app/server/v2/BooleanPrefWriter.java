/*
 * Wraps one boolean and an opcode as a Kotlin one-argument function. When invoked with a
 * SharedPreferences.Editor, it passes the boolean and the editor to the SlavePrefs setter the
 * opcode selects and returns that setter's result.
 */
package engine.app.server.v2;

public final class BooleanPrefWriter implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    /**
     * Handed unchanged to whichever setter invoke selects.
     */
    public final boolean value;

    /**
     * Every branch assigns both fields the same way, so any opcode value is stored as given.
     */
    public BooleanPrefWriter(boolean value, int opcode) {
        switch (opcode) {
            case 1:
                this.opcode = opcode;
                this.value = value;
                break;
            case 2:
                this.opcode = opcode;
                this.value = value;
                break;
            case 3:
                this.opcode = opcode;
                this.value = value;
                break;
            case 4:
                this.opcode = opcode;
                this.value = value;
                break;
            default:
                this.opcode = opcode;
                this.value = value;
        }
    }

    /**
     * Opcodes 0 to 3 each have their own setter, and every other value, such as 4 or -1, goes to
     * setIsShowRetansionPrompt. An argument that is not an Editor throws ClassCastException.
     */
    public final Object invoke(Object editor) {
        switch (this.opcode) {
            case 0:
                return SlavePrefs.setIsLimitAlreadyExpaire(this.value, (android.content.SharedPreferences.Editor) editor);
            case 1:
                return SlavePrefs.setOfferTimeExceedP2P(this.value, (android.content.SharedPreferences.Editor) editor);
            case 2:
                return SlavePrefs.setIsShowRetensionNotification(this.value, (android.content.SharedPreferences.Editor) editor);
            case 3:
                return SlavePrefs.setIsShowSubscriptionExpaireNotification(this.value, (android.content.SharedPreferences.Editor) editor);
            default:
                return SlavePrefs.setIsShowRetansionPrompt(this.value, (android.content.SharedPreferences.Editor) editor);
        }
    }
}
