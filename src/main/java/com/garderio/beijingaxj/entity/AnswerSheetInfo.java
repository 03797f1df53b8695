/*
 * Groups questions by section for the answer sheet; the child list is held as given, not copied.
 */
package com.garderio.beijingaxj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the answer sheet: type is the section title (e.g. "单选题 (共5题)"), child the
 * questions of that section. Serializable because the sheet is passed on as the extra "words".
 */
public class AnswerSheetInfo implements Serializable {
    private String type;
    /**
     * Java serialization also writes every ZuotiModel in child, so ZuotiModel must be serializable
     * too, or passing the sheet fails with NotSerializableException.
     */
    private List<ZuotiModel> child;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ZuotiModel> getChild() {
        return child;
    }

    public void setChild(List<ZuotiModel> child) {
        this.child = child;
    }
}
