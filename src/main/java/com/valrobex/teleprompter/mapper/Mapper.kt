package com.valrobex.teleprompter.mapper

interface Mapper<I,O> {
     fun dataChange(input:I):O
}
