/*
 * Wraps a response's items in its list field.
 */
package com.common.http.domain;

import java.util.List;

public class ResultList<T> {
    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
