/*
 * Declares a class with no fields or methods.
 */
package com.search.mediaVideo.window;

public class GlobalConfig {
}
