/*
 * Carries the eleven values of one compilation unit row, from its id through its source bytes, and
 * binds them to placeholders 1 to 11 of a prepared statement in constructor order.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertCompilationUnitParameterizer implements Parameterizer {
    
    private int _Id;
    private String _Repository;
    private int _Package;
    private String _Path;
    private String _Name;
    private long _CompilationUnitSize;
    private long _Checksum;
    private short _StoreLevel;
    private String _Root;
    private String _Revision;
    /**
     * The array passed in is stored as is, not copied, so changes the caller makes to it before
     * parameterize runs are what gets bound.
     */
    private byte[] _CuSource;
    
    InsertCompilationUnitParameterizer(int Id, String Repository, int Package, String Path, String Name, long CompilationUnitSize, long Checksum, short StoreLevel, String Root, String Revision, byte[] CuSource) {
        _Id = Id;
        _Repository = Repository;
        _Package = Package;
        _Path = Path;
        _Name = Name;
        _CompilationUnitSize = CompilationUnitSize;
        _Checksum = Checksum;
        _StoreLevel = StoreLevel;
        _Root = Root;
        _Revision = Revision;
        _CuSource = CuSource;
    }
    
    /**
     * Each value uses the setter that matches its Java type: setLong for the size and checksum,
     * setShort for the store level and setBytes for the source; the rest are setInt or setString,
     * running from placeholder 1 up to 11.
     */
    public void parameterize(PreparedStatement ps) throws SQLException {
        int nextParam = 1;
        ps.setInt(nextParam++, _Id);
        ps.setString(nextParam++, _Repository);
        ps.setInt(nextParam++, _Package);
        ps.setString(nextParam++, _Path);
        ps.setString(nextParam++, _Name);
        ps.setLong(nextParam++, _CompilationUnitSize);
        ps.setLong(nextParam++, _Checksum);
        ps.setShort(nextParam++, _StoreLevel);
        ps.setString(nextParam++, _Root);
        ps.setString(nextParam++, _Revision);
        ps.setBytes(nextParam++, _CuSource);
    }
    
}
