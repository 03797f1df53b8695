/*
 * Adds only getName, an alias for the topic's htmc, for list code that reads a name.
 */
package com.garderio.beijingaxj.entity;

/**
 * A forum topic as listed by AdapterFindTalk: the topic record, whose name is htmc.
 */
public class FindTalk extends HuaTiModel {

    public String getName() {
        return getHtmc();
    }
}
