/*
 * Declares an empty class with no fields or methods.
 */
package cn.garmevio.pococard.db.greendao_utils;

public class PhotoDBManager {
}
