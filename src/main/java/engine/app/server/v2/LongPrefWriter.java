/*
 * Pairs a long with an opcode. When invoked with a SharedPreferences.Editor, it hands both to one
 * SlavePrefs time setter chosen by the opcode and returns that setter's result.
 */
package engine.app.server.v2;

public final class LongPrefWriter implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    public final long value;

    /**
     * Each branch assigns the same two fields, so the opcode is stored unchanged whatever its
     * value.
     */
    public LongPrefWriter(long value, int opcode) {
        switch (opcode) {
            case 4:
                this.opcode = opcode;
                this.value = value;
                break;
            case 5:
                this.opcode = opcode;
                this.value = value;
                break;
            case 6:
                this.opcode = opcode;
                this.value = value;
                break;
            default:
                this.opcode = opcode;
                this.value = value;
        }
    }

    /**
     * Opcodes 0, 1 and 2 write the offer start time, the minute-offer end time and the
     * minute-offer base time. Any other opcode, for example 5, calls setRetentionOfferStartTime.
     */
    public final Object invoke(Object editor) {
        switch (this.opcode) {
            case 0:
                return SlavePrefs.setOfferStartTime(this.value, (android.content.SharedPreferences.Editor) editor);
            case 1:
                return SlavePrefs.setMinuteOfferEndTimeMillis(this.value, (android.content.SharedPreferences.Editor) editor);
            case 2:
                return SlavePrefs.setMinuteOfferBaseTime(this.value, (android.content.SharedPreferences.Editor) editor);
            default:
                return SlavePrefs.setRetentionOfferStartTime(this.value, (android.content.SharedPreferences.Editor) editor);
        }
    }
}
