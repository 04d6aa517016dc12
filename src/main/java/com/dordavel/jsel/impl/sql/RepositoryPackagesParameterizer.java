package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the name then the id; the statement's placeholders must expect that order, string first.
 */
class RepositoryPackagesParameterizer implements Parameterizer {
    private String name;
    private int id;
    RepositoryPackagesParameterizer(String name, int id) {
        this.name = name;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, name);
        ps.setInt(2, id);
    }
}
