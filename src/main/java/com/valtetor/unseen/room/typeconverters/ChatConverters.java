/*
 * An empty class with no members, so it adds no conversions.
 */
package com.valtetor.unseen.room.typeconverters;

public class ChatConverters {

}
