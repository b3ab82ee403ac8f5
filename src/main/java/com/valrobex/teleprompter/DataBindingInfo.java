/*
 * Empty public class with no state and only a no-argument constructor.
 */
package com.valrobex.teleprompter;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
