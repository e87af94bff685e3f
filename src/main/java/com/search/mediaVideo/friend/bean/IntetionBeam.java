/*
 * Has no members; a view receives it when the intention data loads.
 */
package com.search.mediaVideo.friend.bean;

public class IntetionBeam {
}
