/*
 * Declares a class with no fields or methods.
 */
package com.search.com.platform.data;

public class Tips {
}
