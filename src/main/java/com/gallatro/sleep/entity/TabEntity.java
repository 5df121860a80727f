/*
 * Holds a tab's label and an int selection value, which starts at 0 when only the name is given.
 */
package com.gallatro.sleep.entity;

/**
 * tab 实体
 */
public class TabEntity {
    private String label;
    private int select = 0;

    public TabEntity(String tabName) {
        this.label = tabName;
    }

    public String getLabel() {
        return label;
    }

    public int getSelect() {
        return select;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * The parameter order is (select, label), the reverse of the field order used elsewhere, so
     * check argument order when calling it.
     */
    public TabEntity(int select, String label) {
        this.select = select;
        this.label = label;
    }
}
