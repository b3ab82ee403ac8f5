/*
 * Declares an empty BaseViewModel subclass with no state or methods of its own.
 */
package com.valrobex.teleprompter.vm

import com.valrobex.baselib.mvvm.BaseViewModel

class LifeVM : BaseViewModel() {

}
