/*
 * An ArrayList of VideoEntityItem under its own type name, adding no members.
 */
package com.valrobex.teleprompter.entity

class VideoEntity:ArrayList<VideoEntityItem>()
