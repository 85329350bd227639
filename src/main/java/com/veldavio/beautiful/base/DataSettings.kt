/*
 * Declares a singleton object that has no members.
 */
package com.veldavio.beautiful.base

object DataSettings {
}
