/*
 * Stand-in for the platform's client API (one page of a list result), which no registry serves:
 * only the members that kyxl-core calls.
 */
package com.iflytek.iplat.base;

import java.util.List;

public class PageResult<T> {

    private final List<T> objList;

    public PageResult(List<T> objList) {
        this.objList = objList;
    }

    public List<T> getObjList() {
        return objList;
    }
}
