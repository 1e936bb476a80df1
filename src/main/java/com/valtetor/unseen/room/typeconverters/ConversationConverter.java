/*
 * Converts a Chat's conversation list to a JSON string and back with Gson, so Room can store the
 * list in the allChats TEXT column. Null maps to null in both directions.
 */
package com.valtetor.unseen.room.typeconverters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtetor.unseen.room.entity.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConversationConverter {
	@TypeConverter
	public String toJson2(ArrayList<Conversation> conversations) {
		if (conversations == null) {
			return null;
		} else {
			Gson gson = new Gson();
			// The TypeToken carries the element type, so Gson writes and reads Conversation fields
			// rather than treating the elements as plain objects.
			Type type = new TypeToken<List<Conversation>>() {
			}.getType();

			return gson.toJson(conversations, type);
		}

	}

	@TypeConverter
	public ArrayList<Conversation> fromJson2(String json) {

		if (json == null) {
			return null;
		} else {
			Gson gson = new Gson();
			Type type = new TypeToken<List<Conversation>>() {
			}.getType();
			// Gson's default implementation for a List type is ArrayList, which is what lets this
			// result be returned as an ArrayList.
			return gson.fromJson(json, type);
		}
	}
}
