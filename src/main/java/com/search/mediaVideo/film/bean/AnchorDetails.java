/*
 * Has no members; a view receives it when anchor details load.
 */
package com.search.mediaVideo.film.bean;

public class AnchorDetails {
}
