/*
 * Callback that reports the chosen quality both as display text and as its numeric value.
 */
package com.garderio.beijingaxj.view;

/**
 * Listener of adapter.SelectDefinitionDialog: the quality the user chose.
 */
public interface SelectDefinition {
    void selectedDefinition(String definitionText, int definition);
}
