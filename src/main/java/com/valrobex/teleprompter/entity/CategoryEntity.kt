package com.valrobex.teleprompter.entity

/**
 * Payload of getCategory.
 */
class CategoryEntity : ArrayList<CategoryEntityItem>()
