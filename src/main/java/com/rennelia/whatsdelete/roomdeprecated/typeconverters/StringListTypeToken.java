/*
 * Subclasses TypeToken so Gson can read the full ArrayList<String> parameterized type at runtime.
 */
package com.rennelia.whatsdelete.roomdeprecated.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
