/*
 * Holds a list and an opcode so that invoke can pass them, with the Editor it receives, to
 * setInappClosedKeys for opcode 0 or to setInappHistoryCards for any other value.
 */
package engine.app.server.v2;

public final class ListPrefWriter implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    public final java.util.ArrayList values;

    /**
     * Both branches store the same reference; the list is kept, not copied, so later changes to it
     * are visible to invoke.
     */
    public ListPrefWriter(java.util.ArrayList values, int opcode) {
        switch (opcode) {
            case 6:
                this.opcode = opcode;
                this.values = values;
                break;
            default:
                this.opcode = opcode;
                this.values = values;
        }
    }

    public final Object invoke(Object editor) {
        switch (this.opcode) {
            case 0:
                return SlavePrefs.setInappClosedKeys(this.values, (android.content.SharedPreferences.Editor) editor);
            default:
                return SlavePrefs.setInappHistoryCards(this.values, (android.content.SharedPreferences.Editor) editor);
        }
    }
}
