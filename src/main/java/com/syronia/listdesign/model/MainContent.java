/*
 * Holds one week row, whose name MainActivity shows in its list.
 */
package com.syronia.listdesign.model;

public class MainContent {

    private int id;
    private String name;

    public MainContent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
