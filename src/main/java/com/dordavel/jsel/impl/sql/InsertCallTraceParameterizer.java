/*
 * Binds an id, a caller, a callee name and an optional callee id to placeholders 1 to 4 of a
 * prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

class InsertCallTraceParameterizer implements Parameterizer {
    
    private int _Id;
    private int _Caller;
    private String _CalleeName;
    private Integer _Callee;
    
    InsertCallTraceParameterizer(int Id, int Caller, String CalleeName, Integer Callee) {
        _Id = Id;
        _Caller = Caller;
        _CalleeName = CalleeName;
        _Callee = Callee;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _Id);
        ps.setInt(nextParam++, _Caller);
        ps.setString(nextParam++, _CalleeName);
        // _Callee is a boxed Integer that may be null: null is bound with setNull as an INTEGER,
        // and any other value goes through setObject with the INTEGER type, so placeholder 4 is
        // set either way.
        if (_Callee == null) {
            ps.setNull(nextParam++, Types.INTEGER);
        } else {
            ps.setObject(nextParam++, _Callee, Types.INTEGER);
        }
    }
    
}
