package com.valtetor.unseen.base;

/**
 * Marker type for presenters; it declares nothing.
 */
public interface BasePresenter {
}
