/*
 * Holds the single binding-variable id, _all, set to zero.
 */
package cn.garmevio.pococard;

public class BR {
  public static final int _all = 0;
}
