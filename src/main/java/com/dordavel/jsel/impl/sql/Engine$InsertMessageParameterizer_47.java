/*
 * Stores a message row's id, hash code and text and binds them, in that order, to placeholders one
 * to three of a prepared statement each time parameterize is called.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class Engine$InsertMessageParameterizer_47 implements Parameterizer {
    
    private int _Id;
    private int _HashCode;
    private String _MessageValue;
    
    Engine$InsertMessageParameterizer_47(int Id, int HashCode, String MessageValue) {
        _Id = Id;
        _HashCode = HashCode;
        _MessageValue = MessageValue;
    }
    
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _Id);
        ps.setInt(nextParam++, _HashCode);
        ps.setString(nextParam++, _MessageValue);
    }
    
}
