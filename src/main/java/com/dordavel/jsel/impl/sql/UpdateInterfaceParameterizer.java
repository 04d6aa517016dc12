/*
 * Binds a signature string at position 1, then the compilation unit id, declaring type and
 * interface name as ints at positions 2 to 4.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateInterfaceParameterizer implements Parameterizer {
    private String signature;
    private int compilationUnitId;
    private int declaringType;
    private int interfaceName;
    UpdateInterfaceParameterizer(String signature, int compilationUnitId, int declaringType, int interfaceName) {
        this.signature = signature;
        this.compilationUnitId = compilationUnitId;
        this.declaringType = declaringType;
        this.interfaceName = interfaceName;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, signature);
        // The three ints cannot be told apart by type, so their order here must match the
        // statement's placeholders exactly.
        ps.setInt(2, compilationUnitId);
        ps.setInt(3, declaringType);
        ps.setInt(4, interfaceName);
    }
}
