/*
 * Declares a class with no body, members or explicit supertype.
 */
package com.valrobex.teleprompter.widget

class SMKRecyclerView
