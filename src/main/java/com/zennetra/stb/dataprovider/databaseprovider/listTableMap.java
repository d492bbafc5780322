/*
 * Unchangeable pair of an integer id and a table name: both are set once in the constructor and
 * read only through the two getters.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class listTableMap
{
    private String tableName;
    private int id;
    public listTableMap(int id, String name){
        this.id=id;
        tableName=name;
    }
    
    public int getId()
    {
        return id;
    }
    
    public String getTableName()
    {
        return tableName;
    }
}
