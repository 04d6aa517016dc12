/*
 * Binds a specification id, an int, to placeholder 1 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class OverrideBySpecificationParameterizer implements Parameterizer
{
    /**
     * This takes the same kind of value that InsertOverrideParameterizer binds to placeholder 2.
     */
    OverrideBySpecificationParameterizer(int Specification)
    {
        _Specification = Specification;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Specification);
    }

    private int _Specification;
}
