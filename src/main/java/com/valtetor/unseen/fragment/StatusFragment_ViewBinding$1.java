/*
 * Click listener for the ninth circular image on the status screen; after the library's
 * debouncing, it forwards each click to the fragment's main_circular9 method.
 */
package com.valtetor.unseen.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatusFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public final StatusFragment target;

  public StatusFragment_ViewBinding$1(StatusFragment fragment) {
    target = fragment;
  }

  @Override
  public void doClick(View view) {
    target.main_circular9(view);
  }
}
