package engine.dynamicnotification.utils

import engine.dynamicnotification.listener.NotificationFoundData

// The controller's name for the worker's listener: one type.
typealias NotificationWorkerListener = NotificationFoundData
