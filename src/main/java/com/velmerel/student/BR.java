/*
 * Distinct int keys for data-binding variables: _all is 0, and the view-model keys run from 1 to 6
 * in alphabetical order.
 */
package com.velmerel.student;

public class BR {
  public static final int _all = 0;

  public static final int aceViewModel = 1;

  public static final int hubViewModel = 2;

  public static final int libraryViewModel = 3;

  public static final int loginViewModel = 4;

  public static final int profileViewModel = 5;

  public static final int textbooksViewModel = 6;
}
