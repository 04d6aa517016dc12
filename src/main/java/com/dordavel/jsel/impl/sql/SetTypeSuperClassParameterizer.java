package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Binds four values in this order: superclass name, signature, type id, id; swapping the two
 * strings would bind silently without any error.
 */
class SetTypeSuperClassParameterizer implements Parameterizer {
    private String superClassName;
    private String superClassSignature;
    private int typeId;
    private int id;
    SetTypeSuperClassParameterizer(String superClassName, String superClassSignature, int typeId, int id) {
        this.superClassName = superClassName;
        this.superClassSignature = superClassSignature;
        this.typeId = typeId;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, superClassName);
        ps.setString(2, superClassSignature);
        ps.setInt(3, typeId);
        ps.setInt(4, id);
    }
}
