/*
 * Bundles five separate lists of JiGouModel objects, each created empty so its getter returns a
 * non-null list until a setter replaces it. Unlike the other entities here, it does not implement
 * Serializable.
 */
package com.garderio.beijingaxj.entity;

import java.util.ArrayList;
import java.util.List;

public class ZhuListModel {
    /**
     * The fields are package-private, so classes in this package can read or replace them without
     * going through the setters.
     */
    List<JiGouModel> list1 = new ArrayList<>();
    List<JiGouModel> list2 = new ArrayList<>();
    List<JiGouModel> list3 = new ArrayList<>();
    List<JiGouModel> list4 = new ArrayList<>();
    List<JiGouModel> list5 = new ArrayList<>();

    public List<JiGouModel> getList1() {
        return list1;
    }

    public void setList1(List<JiGouModel> list1) {
        this.list1 = list1;
    }

    public List<JiGouModel> getList2() {
        return list2;
    }

    public void setList2(List<JiGouModel> list2) {
        this.list2 = list2;
    }

    public List<JiGouModel> getList3() {
        return list3;
    }

    public void setList3(List<JiGouModel> list3) {
        this.list3 = list3;
    }

    public List<JiGouModel> getList4() {
        return list4;
    }

    public void setList4(List<JiGouModel> list4) {
        this.list4 = list4;
    }

    public List<JiGouModel> getList5() {
        return list5;
    }

    public void setList5(List<JiGouModel> list5) {
        this.list5 = list5;
    }
}
