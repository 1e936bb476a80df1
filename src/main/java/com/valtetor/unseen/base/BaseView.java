package com.valtetor.unseen.base;

/**
 * T names the matching presenter type; nothing here uses it.
 */
public interface BaseView<T> {
}
