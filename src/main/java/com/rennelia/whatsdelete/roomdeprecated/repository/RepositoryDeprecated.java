/*
 * Deprecated holder whose static initializer reads the external storage directory once, plus a
 * background task keyed on its first argument and an unassigned static instance field.
 */
package com.rennelia.whatsdelete.roomdeprecated.repository;

import android.os.AsyncTask;
import android.os.Environment;

import java.util.Objects;

@Deprecated
public class RepositoryDeprecated {

    static {
        // The string result is discarded, so this runs only for the side effect of the call when
        // the class first initializes.
        Objects.toString(Environment.getExternalStorageDirectory());
    }

    public static class DBTask extends AsyncTask<Integer, Integer, String> {

        @Override
        public String doInBackground(Integer... params) {
            // Only params[0] is read, and an empty argument list throws
            // ArrayIndexOutOfBoundsException before any case is checked.
            switch (params[0]) {
                case 1:
                    throw new NullPointerException();
            }
            // Any code other than 1 finishes with a null result.
            return null;
        }
    }

    public static RepositoryDeprecated instance;
}
