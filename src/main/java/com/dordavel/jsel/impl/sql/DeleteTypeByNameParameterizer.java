/*
 * Binds one name id, a MESSAGE id, to the single placeholder of Engine.deleteTypeByName, which
 * removes types of that name in every unit.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class DeleteTypeByNameParameterizer implements Parameterizer {
    
    private int _Name;
    
    DeleteTypeByNameParameterizer(int Name) {
        _Name = Name;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _Name);
    }
    
}
