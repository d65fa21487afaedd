/*
 * Declares a final subclass of IoBase that adds no members.
 */
package app.io

class IoBaseImpl : IoBase()
