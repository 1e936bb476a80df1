package com.valtetor.unseen.room.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic type ArrayList<String> for Gson.
class StringListTypeToken extends TypeToken<ArrayList<String>> {
	/**
	 * Because this is a subclass, the type argument survives at run time, where Gson reads it.
	 */
	public StringListTypeToken() {
	}
}
