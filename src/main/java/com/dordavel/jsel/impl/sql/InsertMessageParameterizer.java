/*
 * Binds a message id, a hash code and the message text to placeholders 1 to 3 of a prepared
 * statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertMessageParameterizer implements Parameterizer {
    
    private int _Id;
    private int _HashCode;
    private String _MessageValue;
    
    InsertMessageParameterizer(int Id, int HashCode, String MessageValue) {
        _Id = Id;
        _HashCode = HashCode;
        _MessageValue = MessageValue;
    }
    
    /**
     * The id and hash code are both ints and are told apart only by their order here: the id goes
     * to 1 and the hash code to 2.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _Id);
        ps.setInt(nextParam++, _HashCode);
        ps.setString(nextParam++, _MessageValue);
    }
    
}
