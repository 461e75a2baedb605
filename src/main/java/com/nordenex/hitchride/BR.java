/*
 * Holds the integer ids that bindings use to name their bound variables.
 */
package com.nordenex.hitchride;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
