/*
 * Holds one list setting as received; there is no setter, so value is filled by direct field
 * assignment.
 */
package com.chat.dukou.data.config;

import java.util.List;

/**
 * One list setting (labels, occupations, projects ...); an item's index is the value stored for it.
 */
public class ConfigItemInfo {

    /**
     * A stored number n maps to value.get(n), so reordering the list changes what stored numbers
     * mean.
     */
    public List<String> value;

    public List<String> getValue() {
        return value;
    }
}
