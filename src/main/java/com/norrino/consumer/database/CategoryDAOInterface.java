/*
 * Declares the category storage operations: list all, look up one by oid, insert, update, delete
 * one and delete all.
 */
package com.norrino.consumer.database;

import com.norrino.consumer.entity.Category;

import java.util.List;

public interface CategoryDAOInterface {

    public List<Category> getAll();

    public Category getFromDB(long categoryOid);

    public void insert(Category category);

    public void update(Category category);

    public void delete(Category category);

    public void deleteAll();


}
