/*
 * Binds a repository, then a client name id, for the first Engine.getExternalClientCardinality
 * query, whose placeholders appear in that order: the repository in the shared fragment, then
 * D.CLIENT_NAME.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class ExternalClientCardinalityParameterizer implements Parameterizer {
    
    private String _Repository;
    private int _ClientId;
    
    ExternalClientCardinalityParameterizer(String Repository, int ClientId) {
        _Repository = Repository;
        _ClientId = ClientId;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setString(nextParam++, _Repository);
        ps.setInt(nextParam++, _ClientId);
    }
    
}
