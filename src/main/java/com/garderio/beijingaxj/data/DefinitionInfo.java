/*
 * Immutable value for one picker row: the constructor sets it once, and it is only read back
 * through getters.
 */
package com.garderio.beijingaxj.data;

/**
 * One video definition (清晰度) in the picker: its text, its definition code and whether it is the
 * one playing now.
 */
public class DefinitionInfo {
    private String definitionText;
    private int definition;
    private boolean selected;

    public DefinitionInfo(String definitionText, Integer definition, boolean selected) {
        this.definitionText = definitionText;
        // The Integer is unboxed into the int field, so passing null throws NullPointerException.
        this.definition = definition;
        this.selected = selected;
    }

    public String getDefinitionText() {
        return definitionText;
    }

    public int getDefinition() {
        return definition;
    }

    public boolean isSelected() {
        return selected;
    }
}
