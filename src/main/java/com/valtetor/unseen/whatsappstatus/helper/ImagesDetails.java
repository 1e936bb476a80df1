/*
 * Empty public class: it has no fields or methods and holds no state.
 */
package com.valtetor.unseen.whatsappstatus.helper;

public class ImagesDetails {
}
