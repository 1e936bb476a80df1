/*
 * Empty model type, used as the element type of status lists and adapter models.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

public class AllMediaListing_mainModel {
}
