/*
 * Mutable ArrayList of ProblemEntityItem, given its own named type with no added members.
 */
package com.valrobex.teleprompter.entity

class ProblemEntity : ArrayList<ProblemEntityItem>()
