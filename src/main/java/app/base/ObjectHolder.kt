/*
 * Concrete BasePresenter over Any, with no members of its own.
 */
package app.base

import app.core.navigation.BasePresenter

class ObjectHolder : BasePresenter<Any>()
