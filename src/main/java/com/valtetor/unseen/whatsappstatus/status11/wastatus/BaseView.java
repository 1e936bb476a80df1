/*
 * Empty generic marker interface; StatusView extends it with StatusPresenter as T.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

public interface BaseView<T> {

}
