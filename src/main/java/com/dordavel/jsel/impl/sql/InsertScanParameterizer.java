/*
 * Binds the eight values of one scan row to placeholders 1 to 8 of a prepared statement, and four
 * of those values may be null.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

class InsertScanParameterizer implements Parameterizer
{
    /**
     * ScanSize, ByteSize, Checksum and DependencyLoaded are boxed types, so a caller can pass null
     * for any of them; Repository, ScanDate and Description go straight to their setters.
     */
    InsertScanParameterizer(String Repository,
        int Id,
        Timestamp ScanDate,
        Integer ScanSize,
        String Description,
        Long ByteSize,
        Long Checksum,
        Boolean DependencyLoaded)
    {
        _Repository = Repository;
        _Id = Id;
        _ScanDate = ScanDate;
        _ScanSize = ScanSize;
        _Description = Description;
        _ByteSize = ByteSize;
        _Checksum = Checksum;
        _DependencyLoaded = DependencyLoaded;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setString(1, _Repository);
        ps.setInt(2, _Id);
        ps.setTimestamp(3, _ScanDate);
        // Each boxed value takes the same branch: null becomes setNull with the matching SQL type,
        // and any other value goes through setObject with that type. The types are INTEGER for the
        // scan size, BIGINT for the byte size and checksum, and BOOLEAN for the dependency flag.
        if (_ScanSize == null) ps.setNull(4, Types.INTEGER);
        else ps.setObject(4, _ScanSize, Types.INTEGER);
        ps.setString(5, _Description);
        if (_ByteSize == null) ps.setNull(6, Types.BIGINT);
        else ps.setObject(6, _ByteSize, Types.BIGINT);
        if (_Checksum == null) ps.setNull(7, Types.BIGINT);
        else ps.setObject(7, _Checksum, Types.BIGINT);
        if (_DependencyLoaded == null) ps.setNull(8, Types.BOOLEAN);
        else ps.setObject(8, _DependencyLoaded, Types.BOOLEAN);
    }

    private String _Repository;
    private int _Id;
    private Timestamp _ScanDate;
    private Integer _ScanSize;
    private String _Description;
    private Long _ByteSize;
    private Long _Checksum;
    private Boolean _DependencyLoaded;
}
