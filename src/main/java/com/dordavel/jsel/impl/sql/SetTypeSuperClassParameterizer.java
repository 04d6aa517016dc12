package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds four values in this order: superclass name, signature, compilation unit id, name; swapping
 * the two strings would bind silently without any error.
 */
class SetTypeSuperClassParameterizer implements Parameterizer {
    private String superClassName;
    private String superClassSignature;
    private int compilationUnitId;
    private int name;
    SetTypeSuperClassParameterizer(String superClassName, String superClassSignature, int compilationUnitId, int name) {
        this.superClassName = superClassName;
        this.superClassSignature = superClassSignature;
        this.compilationUnitId = compilationUnitId;
        this.name = name;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, superClassName);
        ps.setString(2, superClassSignature);
        ps.setInt(3, compilationUnitId);
        ps.setInt(4, name);
    }
}
