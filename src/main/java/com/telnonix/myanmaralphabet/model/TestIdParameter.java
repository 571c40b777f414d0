package com.telnonix.myanmaralphabet.model;

/**
 * The id of a test level; it is the "id" extra and the database row id.
 */
public final class TestIdParameter {
    public final int id;

    public TestIdParameter(int id) {
        this.id = id;
    }
}
