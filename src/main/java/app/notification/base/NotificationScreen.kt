/*
 * Notification screen type that adds nothing beyond AdsRequestSender.
 */
package app.notification.base

interface NotificationScreen : AdsRequestSender
