/*
 * Holds one day or exercise row; getId is what SubListActivity passes on when that row is tapped.
 */
package com.syronia.listdesign.model;

public class SubContent {

    private int id;
    private int mainId;
    private String name;

    public SubContent(int id, int mainId, String name) {
        this.id = id;
        this.mainId = mainId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
