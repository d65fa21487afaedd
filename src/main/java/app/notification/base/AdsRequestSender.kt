package app.notification.base

/**
 * The screens that send ad requests; NotificationScreen is one. Nothing calls a member of it.
 */
interface AdsRequestSender
