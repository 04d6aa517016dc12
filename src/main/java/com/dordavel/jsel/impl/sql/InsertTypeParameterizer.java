/*
 * Binds the eight values of one type row to placeholders 1 to 8 of a prepared statement, and the
 * declaring type may be null.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

class InsertTypeParameterizer implements Parameterizer
{
    InsertTypeParameterizer(int CompilationUnitId,
        int Name,
        Integer DeclaringType,
        String Superclass,
        String EnclosingScopeSignature,
        int Implementor,
        short StoreLevel,
        String SuperclassSignature)
    {
        _CompilationUnitId = CompilationUnitId;
        _Name = Name;
        _DeclaringType = DeclaringType;
        _Superclass = Superclass;
        _EnclosingScopeSignature = EnclosingScopeSignature;
        _Implementor = Implementor;
        _StoreLevel = StoreLevel;
        _SuperclassSignature = SuperclassSignature;
    }

    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _CompilationUnitId);
        ps.setInt(2, _Name);
        // A null declaring type is bound as an INTEGER NULL, and any other value goes through
        // setObject with the INTEGER type; placeholder 3 is set in both cases.
        if (_DeclaringType == null) ps.setNull(3, Types.INTEGER);
        else ps.setObject(3, _DeclaringType, Types.INTEGER);
        ps.setString(4, _Superclass);
        ps.setString(5, _EnclosingScopeSignature);
        ps.setInt(6, _Implementor);
        // The store level is a short bound with setShort, the same setter
        // InsertCompilationUnitParameterizer uses for its own store level.
        ps.setShort(7, _StoreLevel);
        ps.setString(8, _SuperclassSignature);
    }

    private int _CompilationUnitId;
    private int _Name;
    /**
     * Boxed so it can hold null, while the other ints are primitives and are always bound as
     * numbers.
     */
    private Integer _DeclaringType;
    private String _Superclass;
    private String _EnclosingScopeSignature;
    private int _Implementor;
    private short _StoreLevel;
    private String _SuperclassSignature;
}
