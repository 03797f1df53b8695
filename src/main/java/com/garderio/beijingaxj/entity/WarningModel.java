/*
 * Maps one row of the xUtils table warning; the empty constructor serves the database layer when
 * reading, the two-argument one builds a row to save.
 */
package com.garderio.beijingaxj.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A row of warning.db (DButil.saveWarning): the time and the message.
 */
@Table(name = "warning")
public class WarningModel {
    /**
     * Left at 0 by both constructors; the database assigns it on insert.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "time")
    private String time;
    @Column(name = "message")
    private String message;

    public WarningModel() {
    }

    public WarningModel(String time, String message) {
        this.time = time;
        this.message = message;
    }
}
