/*
 * Empty marker interface that StatusPresenter extends; it declares no methods.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

public interface BasePresenter {

}
