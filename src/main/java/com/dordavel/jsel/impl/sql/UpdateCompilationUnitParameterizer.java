/*
 * Captures eleven values for a compilation unit and binds them at positions 1 through 11 of a
 * caller-supplied statement, with the id last. The binding order follows the constructor's
 * argument order exactly, so a new value has to be added at matching positions in the constructor,
 * here and in the SQL.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class UpdateCompilationUnitParameterizer implements Parameterizer {
    private String repository;
    private int packageId;
    private String path;
    private String name;
    private long compilationUnitSize;
    private long checksum;
    private short storeLevel;
    private String root;
    private String revision;
    /**
     * The array reference is stored as given, so changing its contents before parameterize runs
     * changes what gets bound at position 10.
     */
    private byte[] cuSource;
    private int id;
    UpdateCompilationUnitParameterizer(String repository, int packageId, String path, String name, long compilationUnitSize, long checksum, short storeLevel, String root, String revision, byte[] cuSource, int id) {
        this.repository = repository;
        this.packageId = packageId;
        this.path = path;
        this.name = name;
        this.compilationUnitSize = compilationUnitSize;
        this.checksum = checksum;
        this.storeLevel = storeLevel;
        this.root = root;
        this.revision = revision;
        this.cuSource = cuSource;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setString(1, repository);
        ps.setInt(2, packageId);
        ps.setString(3, path);
        ps.setString(4, name);
        // Size and checksum are both bound as 64-bit longs at positions 5 and 6; being the same
        // type, a swap between them would not fail.
        ps.setLong(5, compilationUnitSize);
        ps.setLong(6, checksum);
        ps.setShort(7, storeLevel);
        ps.setString(8, root);
        ps.setString(9, revision);
        ps.setBytes(10, cuSource);
        ps.setInt(11, id);
    }
}
