/*
 * One selectable answer option: the letter and text are fixed at construction and only isselect
 * can change, so toggling a choice changes the same object in place.
 */
package com.garderio.beijingaxj.entity;

/**
 * One answer option of a question: zm is the letter ("A".."F"), content the option text and
 * isselect whether the user has chosen it.
 */
public class ExerciseAnswerInfo {
    private String zm;
    private String content;
    /**
     * The only mutable field, changed through setIsselect as the user toggles this option.
     */
    private boolean isselect;

    public ExerciseAnswerInfo(String zm, String content, boolean isselect) {
        this.zm = zm;
        this.content = content;
        this.isselect = isselect;
    }

    public String getZm() {
        return zm;
    }

    public String getContent() {
        return content;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
