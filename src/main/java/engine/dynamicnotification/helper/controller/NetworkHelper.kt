/*
 * An empty class with no members, state or behavior.
 */
package engine.dynamicnotification.helper.controller

class NetworkHelper
