/*
 * Singleton object with no members, so it supplies no network objects.
 */
package com.valrobex.teleprompter.di

object NetWorkModule {
}
