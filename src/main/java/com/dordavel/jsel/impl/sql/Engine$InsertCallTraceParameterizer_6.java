/*
 * Holds the values of one call-trace row and binds them to placeholders one to four of a prepared
 * statement, in the order id, caller, callee name, callee, so the paired SQL must list its columns
 * in that order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

class Engine$InsertCallTraceParameterizer_6 implements Parameterizer {
    
    private int _Id;
    private int _Caller;
    private String _CalleeName;
    private Integer _Callee;
    
    Engine$InsertCallTraceParameterizer_6(int Id, int Caller, String CalleeName, Integer Callee) {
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
        // A null callee is bound as an SQL NULL of integer type instead of going through
        // setObject.
        if (_Callee == null) {
            ps.setNull(nextParam++, Types.INTEGER);
        } else {
            ps.setObject(nextParam++, _Callee, Types.INTEGER);
        }
    }
    
}
