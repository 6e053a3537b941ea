/*
 * Holds a compile-time debug flag, fixed to true here.
 */
package cz.jalmevel.cityguide

object BuildConfig { const val DEBUG = true }
