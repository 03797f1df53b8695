/*
 * Maps one row of the xUtils table command: the no-argument constructor lets the database layer
 * build instances when reading, and the three-argument one fills a new row before it is saved.
 */
package com.garderio.beijingaxj.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A row of log.db (DButil.saveLog): the time, the command and its data.
 */
@Table(name = "command")
public class CommandModel {
    /**
     * Both constructors leave the id at 0; autoGen has the database assign it on insert.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "time")
    private String time;
    @Column(name = "command")
    private String command;
    @Column(name = "data")
    private String data;

    public CommandModel() {
    }

    public CommandModel(String time, String command, String data) {
        this.time = time;
        this.command = command;
        this.data = data;
    }
}
