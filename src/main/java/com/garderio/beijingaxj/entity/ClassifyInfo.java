/*
 * Holds one shop category as plain getters and setters over a name and a list of child categories;
 * the nested ChildBean holds each child's id, name and icon url, and nothing here checks or
 * converts the values.
 */
package com.garderio.beijingaxj.entity;

import java.util.List;

/**
 * A shop category: name and its child categories.
 */
public class ClassifyInfo {
    private String name;
    /**
     * setChild stores the caller's list itself and getChild returns that same reference, so it is
     * null until set and later changes to the list show through.
     */
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * A child category: id (the cate of the goods page), name and thumb (icon url).
     */
    public static class ChildBean {
        private String id;
        private String name;
        private String thumb;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
