package com.bellavia.ucc.zlib.repository;

/**
 * A named node of the logger repository tree.
 */
public abstract class AbstractRepositoryNode {

    protected String name;

    public String getName() {
        return name;
    }
}
