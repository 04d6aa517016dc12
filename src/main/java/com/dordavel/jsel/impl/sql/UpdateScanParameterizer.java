/*
 * Binds eight scan values to a caller-supplied statement, with repository and id at positions 7
 * and 8. Four values are boxed so they can be absent: each is null-checked and sent either through
 * setNull or through setObject with an explicit SQL type.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

class UpdateScanParameterizer implements Parameterizer {
    private Timestamp scanDate;
    private Integer scanSize;
    private String description;
    private Long byteSize;
    private Long checksum;
    private Boolean dependencyLoaded;
    private String repository;
    private int id;
    UpdateScanParameterizer(Timestamp scanDate, Integer scanSize, String description, Long byteSize, Long checksum, Boolean dependencyLoaded, String repository, int id) {
        this.scanDate = scanDate;
        this.scanSize = scanSize;
        this.description = description;
        this.byteSize = byteSize;
        this.checksum = checksum;
        this.dependencyLoaded = dependencyLoaded;
        this.repository = repository;
        this.id = id;
    }
    public void parameterize(PreparedStatement ps) throws SQLException {
        ps.setTimestamp(1, scanDate);
        // Example: a null scanSize binds setNull(2, INTEGER), while a scanSize of 150 binds
        // integer 150.
        if (scanSize == null) {
            ps.setNull(2, Types.INTEGER);
        }
        else {
            ps.setObject(2, scanSize, Types.INTEGER);
        }
        ps.setString(3, description);
        // byteSize and checksum both map to BIGINT, so values past the int range fit, such as a
        // byte size of 5000000000.
        if (byteSize == null) {
            ps.setNull(4, Types.BIGINT);
        }
        else {
            ps.setObject(4, byteSize, Types.BIGINT);
        }
        if (checksum == null) {
            ps.setNull(5, Types.BIGINT);
        }
        else {
            ps.setObject(5, checksum, Types.BIGINT);
        }
        // A null dependencyLoaded leaves position 6 as a typed BOOLEAN NULL rather than false.
        if (dependencyLoaded == null) {
            ps.setNull(6, Types.BOOLEAN);
        }
        else {
            ps.setObject(6, dependencyLoaded, Types.BOOLEAN);
        }
        ps.setString(7, repository);
        ps.setInt(8, id);
    }
}
