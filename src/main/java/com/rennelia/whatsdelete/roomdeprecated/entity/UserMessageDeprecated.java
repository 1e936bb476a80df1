/*
 * Empty class with no fields or methods, flagged deprecated.
 */
package com.rennelia.whatsdelete.roomdeprecated.entity;

@Deprecated
public class UserMessageDeprecated {
}
