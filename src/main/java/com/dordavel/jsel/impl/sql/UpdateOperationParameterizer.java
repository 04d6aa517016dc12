/*
 * Binds eight values for one operation: compilation unit id and declaring type as ints, five
 * strings, and the id as the final placeholder.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateOperationParameterizer implements Parameterizer {
    private int compilationUnitId;
    private int declaringType;
    private String name;
    private String returnType;
    private String parameters;
    private String modifiers;
    private String signature;
    private int id;
    UpdateOperationParameterizer(int compilationUnitId, int declaringType, String name, String returnType, String parameters, String modifiers, String signature, int id) {
        this.compilationUnitId = compilationUnitId;
        this.declaringType = declaringType;
        this.name = name;
        this.returnType = returnType;
        this.parameters = parameters;
        this.modifiers = modifiers;
        this.signature = signature;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setInt(1, compilationUnitId);
        ps.setInt(2, declaringType);
        // Positions 3 to 7 are all strings (name, return type, parameters, modifiers, signature),
        // so an order slip among them binds without error; parameters and modifiers arrive already
        // joined into single strings.
        ps.setString(3, name);
        ps.setString(4, returnType);
        ps.setString(5, parameters);
        ps.setString(6, modifiers);
        ps.setString(7, signature);
        ps.setInt(8, id);
    }
}
