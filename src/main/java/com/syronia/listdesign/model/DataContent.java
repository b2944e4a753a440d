/*
 * Holds one content row: its own id, the mainId of the group it belongs to, a display name, and a
 * fav flag where 1 means favourite.
 */
package com.syronia.listdesign.model;

public class DataContent {

    private int id;
    private int mainId;
    private String name;
    private int fav;

    public DataContent(int id, int mainId, String name, int fav) {
        this.id = id;
        this.mainId = mainId;
        this.name = name;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public int getMainId() {
        return mainId;
    }

    public String getName() {
        return name;
    }

    public int getFav() {
        return fav;
    }
}
