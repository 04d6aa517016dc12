package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds the repository then the scan id; the statement's placeholders must expect that order,
 * string first.
 */
class RepositoryPackagesParameterizer implements Parameterizer {
    private String repository;
    private int scanId;
    RepositoryPackagesParameterizer(String repository, int scanId) {
        this.repository = repository;
        this.scanId = scanId;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, repository);
        ps.setInt(2, scanId);
    }
}
