package com.valrobex.teleprompter.entity

/**
 * A JSON array of content items maps onto this list.
 */
class AListOfContent : ArrayList<AListOfContentItem>()
