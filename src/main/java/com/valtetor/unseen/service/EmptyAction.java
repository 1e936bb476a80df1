/*
 * RxJava Action whose run does nothing, a no-op callback.
 */
package com.valtetor.unseen.service;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
   @Override
   public void run() {
   }
}
