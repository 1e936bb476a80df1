/*
 * Empty deprecated class with no converter methods or fields.
 */
package com.rennelia.whatsdelete.roomdeprecated.typeconverters;

@Deprecated
public class ConvertersDeprecated {
}
