/*
 * Has no members; a view receives it when the girls data loads.
 */
package com.search.mediaVideo.friend.bean;

public class GrilsBean {
}
