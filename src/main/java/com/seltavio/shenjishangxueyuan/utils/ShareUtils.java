/*
 * Declares an empty class with no fields or methods.
 */
package com.seltavio.shenjishangxueyuan.utils;

public class ShareUtils {

}
