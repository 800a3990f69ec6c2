/*
 * Declares an empty class with no fields or methods.
 */
package cn.garmevio.pococard;

public class DataBindingInfo {
}
