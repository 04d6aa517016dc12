/*
 * Binds an id, a specification and an implementation, all ints, to placeholders 1 to 3 of a
 * prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertOverrideParameterizer implements Parameterizer
{
    InsertOverrideParameterizer(int Id,
        int Specification,
        int Implementation)
    {
        _Id = Id;
        _Specification = Specification;
        _Implementation = Implementation;
    }

    /**
     * Positions are written as literals, so adding a value in the middle means renumbering every
     * line after it.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _Id);
        ps.setInt(2, _Specification);
        ps.setInt(3, _Implementation);
    }

    private int _Id;
    private int _Specification;
    private int _Implementation;
}
