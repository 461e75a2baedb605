/*
 * Integer ids for bindable names: 0 for _all, 1 for viewModel.
 */
package com.galvolor.base;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
