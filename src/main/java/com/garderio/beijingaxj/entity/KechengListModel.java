/*
 * A chapter row of the player: three strings from the reply plus a select flag that only the
 * client sets, which starts false on every new object.
 */
package com.garderio.beijingaxj.entity;

/**
 * One chapter of a course in the player's chapter list: chapterName, length (minutes), playId (the
 * video id handed to the player) and select, the row playing now (client side only).
 */
public class KechengListModel {
    private String chapterName;
    private String length;
    /**
     * Kept as given; nothing here checks that it is non-null or non-empty before it is handed to
     * the player.
     */
    private String playId;
    private boolean select;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
