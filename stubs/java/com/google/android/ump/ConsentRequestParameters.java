// Stand-in for Google's User Messaging Platform (UMP consent SDK), which no registry serves: only the members the
// project calls. With no consent server, consent is "not required" and no form is shown.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
