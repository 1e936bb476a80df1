/*
 * Empty notification listener service marked deprecated. It overrides nothing, and the lint
 * suppression covers its unimplemented callbacks.
 */
package com.valtetor.unseen.service;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;

@Deprecated
@SuppressLint("OverrideAbstract")
public class NLService extends NotificationListenerService {
	public NLService() {
	}
}
