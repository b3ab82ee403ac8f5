package com.valrobex.baselib.utils

import java.math.BigDecimal
import java.math.RoundingMode

object StringUtils {
    /**
     * The number with two decimals, e.g. "33.333333333333336" gives "33.33".
     */
    fun retainDecimal(text: String): String = BigDecimal(text).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
