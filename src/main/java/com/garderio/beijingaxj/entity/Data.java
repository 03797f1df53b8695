/*
 * Two-level picker data: the picker reads getPickerViewText of each Data for the first column, and
 * the CityBean list under that entry supplies the second column; both levels carry an id beside
 * the shown name.
 */
package com.garderio.beijingaxj.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;

/**
 * First column of a two-level picker (e.g. course, then its subjects): id, name and city, the
 * entries of the second column. The picker shows getPickerViewText(), the name.
 */
public class Data implements IPickerViewData {
    private String id;
    private String name;
    /**
     * Stored as the caller's list itself, with no copy or null check; this entry's second column
     * comes from it.
     */
    private ArrayList<CityBean> city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityBean> getCity() {
        return city;
    }

    public void setCity(ArrayList<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * An entry of the second column: id and name.
     */
    public static class CityBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
