package com.valrobex.teleprompter.entity

/**
 * Payload of myDeskList.
 */
class DeskListEntity : ArrayList<DeskListEntityItem>()
