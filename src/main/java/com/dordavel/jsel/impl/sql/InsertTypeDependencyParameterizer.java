/*
 * Binds five int ids that describe one dependency, from supplier name through client package, to
 * placeholders 1 to 5 of a prepared statement.
 */
package com.dordavel.jsel.impl.sql;

import com.dordavel.sql.Parameterizer;

import java.sql.PreparedStatement;
import java.sql.SQLException;

class InsertTypeDependencyParameterizer implements Parameterizer
{
    InsertTypeDependencyParameterizer(int SupplierName,
        int ClientCuId,
        int ClientName,
        int SupplierPackage,
        int ClientPackage)
    {
        _SupplierName = SupplierName;
        _ClientCuId = ClientCuId;
        _ClientName = ClientName;
        _SupplierPackage = SupplierPackage;
        _ClientPackage = ClientPackage;
    }

    /**
     * The order is supplier name, client compilation unit, client name, supplier package, client
     * package, so supplier and client values alternate. All five are ints, so a line moved out of
     * place still compiles.
     */
    public void parameterize(PreparedStatement ps) throws SQLException
    {
        ps.setInt(1, _SupplierName);
        ps.setInt(2, _ClientCuId);
        ps.setInt(3, _ClientName);
        ps.setInt(4, _SupplierPackage);
        ps.setInt(5, _ClientPackage);
    }

    private int _SupplierName;
    private int _ClientCuId;
    private int _ClientName;
    private int _SupplierPackage;
    private int _ClientPackage;
}
