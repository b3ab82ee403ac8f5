/*
 * Integer ids for bindable properties, which InnerBrLookup turns back into names.
 */
package com.valrobex.teleprompter;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int vm = 2;
}
