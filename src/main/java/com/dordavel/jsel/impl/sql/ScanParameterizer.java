/*
 * Binds a repository string at position 1 and an integer id at position 2; the caller's statement
 * must declare its placeholders in that order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class ScanParameterizer implements Parameterizer {
    private String repository;
    private int id;
    ScanParameterizer(String repository, int id) {
        this.repository = repository;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, repository);
        ps.setInt(2, id);
    }
}
